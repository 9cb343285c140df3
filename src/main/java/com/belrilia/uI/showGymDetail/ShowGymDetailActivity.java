/*
 * Empty Activity subclass; getStartIntent returns an explicit Intent for this class from the given
 * Context.
 */
package com.belrilia.uI.showGymDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShowGymDetailActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ShowGymDetailActivity.class);
    }
}
