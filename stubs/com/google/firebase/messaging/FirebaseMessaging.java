// Stand-in for FirebaseMessaging: c_4 = the completed task of its topics subscriber. No messaging service is reached.
package com.google.firebase.messaging;

import c.g.a.c.m.f0;
import c.g.a.c.m.h_2;
import c.g.b.p.y;

import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final h_2<y> c_4;

    private FirebaseMessaging() {
        f0<y> task = new f0<>();
        task.l(new y());
        c_4 = task;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
