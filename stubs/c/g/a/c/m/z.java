// Stand-in for play-services' success-listener entry: on a successful task it calls the listener on the executor,
// unless it was cancelled first.
package c.g.a.c.m;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class z<T> implements Consumer<f0<T>> {
    private final Executor executor;
    private volatile OnSuccessListener<? super T> listener;

    public z(Executor executor, OnSuccessListener<? super T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(f0<T> task) {
        if (task.isSuccessful()) {
            executor.execute(() -> {
                OnSuccessListener<? super T> current = listener;
                if (current != null) {
                    current.onSuccess(task.e);
                }
            });
        }
    }

    public void cancel() {
        listener = null;
    }
}
