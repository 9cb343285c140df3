// Stand-in for play-services' TaskExecutors (a = the main-thread executor).
package c.g.a.c.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
