// Stand-in for play-services' LifecycleFragment: G = getCallbackOrNull, a = addCallback.
package c.g.a.c.e.m.l;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface i_2 {
    <T extends LifecycleCallback> T G(String name, Class<T> type);

    void a(String name, LifecycleCallback callback);
}
