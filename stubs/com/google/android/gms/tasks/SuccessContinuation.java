// Stand-in for play-services' SuccessContinuation: the next task, made from a successful task's result.
package com.google.android.gms.tasks;

import c.g.a.c.m.h_2;

public interface SuccessContinuation<T, R> {
    h_2<R> then(T result) throws Exception;
}
