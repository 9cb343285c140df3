// Stand-in for Firebase Messaging's subscribe-to-topic continuation.
package c.g.b.p;

import c.g.a.c.m.h_2;

import com.google.android.gms.tasks.SuccessContinuation;

public class i_2 implements SuccessContinuation<y, Void> {
    private final String topic;

    public i_2(String topic) {
        this.topic = topic;
    }

    @Override
    public h_2<Void> then(y subscriber) {
        return subscriber.subscribe(topic);
    }
}
