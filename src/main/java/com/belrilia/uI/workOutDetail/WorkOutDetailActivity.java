/*
 * Returns an explicit Intent aimed at this Activity for the caller's Context; the class declares
 * nothing else.
 */
package com.belrilia.uI.workOutDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WorkOutDetailActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, WorkOutDetailActivity.class);
    }
}
