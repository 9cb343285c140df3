/*
 * Empty Activity subclass; getStartIntent returns an explicit Intent for this class, which callers
 * start or compare by component name.
 */
package com.belrilia.uI.createWorkOut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CreateWorkOutActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreateWorkOutActivity.class);
    }
}
