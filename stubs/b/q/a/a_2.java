// Stand-in for androidx.localbroadcastmanager's LocalBroadcastManager (a = getInstance, b = registerReceiver, c = unregisterReceiver);
// hands each registration on to the platform, not exported, so the app's own broadcasts reach it.
package b.q.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class a_2 {
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context.getApplicationContext());
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void c(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
