// Stand-in for play-services' Task (k = onSuccessTask).
package c.g.a.c.m;

import com.google.android.gms.tasks.SuccessContinuation;

import java.util.concurrent.Executor;

public abstract class h_2<T> {
    public abstract <R> h_2<R> k(Executor executor, SuccessContinuation<T, R> continuation);
}
