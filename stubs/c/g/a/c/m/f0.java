// Stand-in for play-services' task implementation: b = its listener queue, o = run the queued listeners once it is
// complete, l = complete with a result, m = fail; a_2 = the lifecycle callback that cancels listeners on stop.
package c.g.a.c.m;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.tasks.SuccessContinuation;

import c.g.a.c.e.m.l.i_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class f0<T> extends h_2<T> {
    public final b_2<T> b = new b_2<>();
    private boolean complete;
    public T e;
    public Exception f;

    /** The listener queue (b = add). */
    public static class b_2<T> {
        private final Queue<Consumer<f0<T>>> listeners = new ArrayDeque<>();

        public synchronized void b(Consumer<f0<T>> listener) {
            listeners.add(listener);
        }

        synchronized void flush(f0<T> task) {
            Consumer<f0<T>> listener;
            while ((listener = listeners.poll()) != null) {
                listener.accept(task);
            }
        }
    }

    /** Kept under "TaskOnStopCallback" on an activity's lifecycle fragment: cancels its listeners on stop. */
    public static class a_2 extends LifecycleCallback {
        public final List<WeakReference<z<?>>> b = new ArrayList<>();

        public a_2(i_2 fragment) {
            super(fragment);
            fragment.a("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (b) {
                for (WeakReference<z<?>> listener : b) {
                    if (listener.get() != null) {
                        listener.get().cancel();
                    }
                }
                b.clear();
            }
        }
    }

    public synchronized boolean isSuccessful() {
        return complete && f == null;
    }

    public void o() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.flush(this);
    }

    public void l(T result) {
        synchronized (this) {
            e = result;
            complete = true;
        }
        o();
    }

    public void m(Exception exception) {
        synchronized (this) {
            f = exception;
            complete = true;
        }
        o();
    }

    @Override
    public <R> h_2<R> k(Executor executor, SuccessContinuation<T, R> continuation) {
        f0<R> next = new f0<>();
        b.b(task -> executor.execute(() -> {
            if (!task.isSuccessful()) {
                next.m(task.f);
                return;
            }
            try {
                f0<R> made = (f0<R>) continuation.then(task.e);
                made.b.b(done -> {
                    if (done.isSuccessful()) {
                        next.l(done.e);
                    } else {
                        next.m(done.f);
                    }
                });
                made.o();
            } catch (Exception exception) {
                next.m(exception);
            }
        }));
        o();
        return next;
    }
}
