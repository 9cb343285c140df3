// Stand-in for FirebaseInstanceId (g = getInstance, h = getInstanceId): a completed task with this process's token,
// generated once.
package com.google.firebase.iid;

import c.g.a.c.m.f0;
import c.g.a.c.m.h_2;
import c.g.b.l.w;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId g() {
        return INSTANCE;
    }

    public h_2<w> h() {
        f0<w> task = new f0<>();
        task.l(new w(token));
        return task;
    }
}
