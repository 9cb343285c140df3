/*
 * Builds an explicit Intent naming this Activity class from the given Context; no other members
 * are declared.
 */
package com.belrilia.uI.userProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UserProfileActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, UserProfileActivity.class);
    }
}
