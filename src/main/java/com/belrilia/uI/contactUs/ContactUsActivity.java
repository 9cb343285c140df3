/*
 * Empty activity; getStartIntent returns an explicit Intent for it, to pass to startActivity.
 */
package com.belrilia.uI.contactUs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ContactUsActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }
}
