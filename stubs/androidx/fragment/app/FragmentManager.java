// Stand-in for androidx.fragment.app.FragmentManager: a committed transaction applies at once.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> fragments = new ArrayList<>();
    boolean started;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * The tag is ignored and the fragment attaches immediately, while the library runs committed
     * work later.
     */
    void add(Fragment fragment, int containerId, String tag) {
        fragment.activity = activity;
        fragments.add(fragment);
        fragment.attach(containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId));
        if (started) {
            fragment.onStart();
        }
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.detach();
        }
    }

    void start() {
        started = true;
        for (Fragment fragment : getFragments()) {
            fragment.onStart();
        }
    }
}
