/*
 * Offers a static factory for an explicit Intent that targets this Activity, which declares
 * nothing else.
 */
package com.belrilia.uI.userLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UserLoginActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, UserLoginActivity.class);
    }
}
