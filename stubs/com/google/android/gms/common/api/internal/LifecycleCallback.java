// Stand-in for play-services' LifecycleCallback: c gives an activity's lifecycle fragment, which keeps callbacks by
// name and calls their onStop when the activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import c.g.a.c.e.m.l.i_2;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, i_2> FRAGMENTS = new WeakHashMap<>();

    public final i_2 a;

    public LifecycleCallback(i_2 fragment) {
        a = fragment;
    }

    public void onStop() {
    }

    public static synchronized i_2 c(Activity activity) {
        return FRAGMENTS.computeIfAbsent(activity, LifecycleFragment::new);
    }

    private static class LifecycleFragment implements i_2, Application.ActivityLifecycleCallbacks {
        private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

        LifecycleFragment(Activity activity) {
            activity.registerActivityLifecycleCallbacks(this);
        }

        @Override
        public synchronized <T extends LifecycleCallback> T G(String name, Class<T> type) {
            return type.cast(callbacks.get(name));
        }

        @Override
        public synchronized void a(String name, LifecycleCallback callback) {
            callbacks.put(name, callback);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (LifecycleCallback callback : callbacks.values()) {
                callback.onStop();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
