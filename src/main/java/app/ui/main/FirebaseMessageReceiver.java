package app.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import c.g.b.p.y;

import com.belrilia.uI.mainPage.MainActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseMessageReceiver extends BroadcastReceiver {
    /**
     * The activity argument is ignored; the receiver keeps no state.
     */
    public FirebaseMessageReceiver(MainActivity mainActivity) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("firebase","findstatus");
        // checking for type intent filter
        if (intent.getAction().equals("registrationComplete")) {
            FirebaseMessaging instance;
            // Acquiring the instance under the class lock keeps it to one call at a time.
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            // subscribe to the "global" topic
            c.g.a.c.m.h_2<y> topicsTask = instance.c_4;
            topicsTask.k(c.g.a.c.m.j_2.a, new c.g.b.p.i_2("global"));

            Log.v("firebase","ok");
        } else if (intent.getAction().equals("pushNotification")) {
            // new push message is received
            Log.v("firebase",intent.getStringExtra("message"));
        }
    }
}
