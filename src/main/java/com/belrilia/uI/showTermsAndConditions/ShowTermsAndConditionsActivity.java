/*
 * Activity subclass with no behaviour of its own; static getStartIntent returns an explicit Intent
 * whose component is this class, built from the given Context.
 */
package com.belrilia.uI.showTermsAndConditions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShowTermsAndConditionsActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ShowTermsAndConditionsActivity.class);
    }
}
