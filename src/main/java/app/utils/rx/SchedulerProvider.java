/*
 * io() is RxJava's shared I/O pool; ui() runs each task by posting it to the main looper's
 * Handler.
 */
package app.utils.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider {
    private final Scheduler ui = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return ui;
    }
}
