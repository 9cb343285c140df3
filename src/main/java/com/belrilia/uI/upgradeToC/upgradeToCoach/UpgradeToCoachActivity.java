/*
 * Supplies an explicit Intent for starting this Activity subclass, which declares nothing besides
 * that static factory.
 */
package com.belrilia.uI.upgradeToC.upgradeToCoach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UpgradeToCoachActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, UpgradeToCoachActivity.class);
    }
}
