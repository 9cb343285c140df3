/*
 * Acts on broadcasts by their action: when registration completes it subscribes the device to the
 * global topic, and on a push it logs the message extra.
 */
package app.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belrilia.uI.mainPage.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseMessageReceiver extends BroadcastReceiver {
    public FirebaseMessageReceiver(MainActivity mainActivity) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("firebase","findstatus");
        // checking for type intent filter
        if (intent.getAction().equals("registrationComplete")) {
            // subscribe to the "global" topic
            FirebaseMessaging.getInstance().subscribeToTopic("global");

            // This logs once the subscribe call is made, not once it completes, because the
            // returned task is not awaited.
            Log.v("firebase","ok");
        } else if (intent.getAction().equals("pushNotification")) {
            // new push message is received
            Log.v("firebase",intent.getStringExtra("message"));
        }
    }
}
