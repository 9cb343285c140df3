// Stand-in for material's SnackbarManager (b = getInstance): shows one snackbar at a time, the current (c) then the
// next (d), and dismisses a shown one when its duration runs out. a = lock, b = handler for the timeouts.
package c.g.a.d.g0;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class p {
    /** A snackbar's side of the manager: a() shows it, b(event) dismisses it. */
    public interface b_2 {
        void a();

        void b(int event);
    }

    /** A record: the snackbar's callback and its duration (b). */
    public static class c_2 {
        public final WeakReference<b_2> a;
        public int b;

        public c_2(int duration, b_2 callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }
    }

    private static p instance;

    public final Object a = new Object();
    public c_2 c;
    public c_2 d;
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        c_2 record = (c_2) message.obj;
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
        return true;
    });
    public static synchronized p b() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    public boolean c(b_2 callback) {
        return c != null && c.a.get() == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && d.a.get() == callback;
    }

    /** Schedules the timeout of a shown record; -2 (indefinite) has none. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int duration = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(b.obtainMessage(0, record), duration);
    }

    /** Shows the next record, if any. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            b_2 callback = c.a.get();
            if (callback != null) {
                callback.a();
            } else {
                c = null;
            }
        }
    }

    public boolean a(c_2 record, int event) {
        b_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.b(event);
        return true;
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    public void onShown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                g(c);
            }
        }
    }

    public void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            } else if (d(callback)) {
                d = null;
            }
        }
    }
}
