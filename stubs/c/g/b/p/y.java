// Stand-in for Firebase Messaging's TopicsSubscriber: keeps and logs the topics subscribed to.
package c.g.b.p;

import android.util.Log;

import c.g.a.c.m.f0;
import c.g.a.c.m.h_2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class y {
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public h_2<Void> subscribe(String topic) {
        topics.add(topic);
        Log.d("TopicsSubscriber", "Subscribed to topic: " + topic);
        f0<Void> task = new f0<>();
        task.l(null);
        return task;
    }
}
