// Stand-in for play-services' executor check: a gives back the executor, which must not be null.
package c.g.a.c.m;

import java.util.Objects;
import java.util.concurrent.Executor;

public class h0 {
    public static Executor a(Executor executor) {
        return Objects.requireNonNull(executor, "Executor must not be null");
    }
}
