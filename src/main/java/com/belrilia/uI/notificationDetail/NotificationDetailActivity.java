/*
 * Activity subclass with no behaviour of its own; getStartIntent returns an explicit Intent naming
 * this class for the given Context.
 */
package com.belrilia.uI.notificationDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class NotificationDetailActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, NotificationDetailActivity.class);
    }
}
