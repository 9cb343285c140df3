// Stand-in for androidx.fragment.app.FragmentManager (K = getFragments); changes apply at once.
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

    public List<Fragment> K() {
        return new ArrayList<>(fragments);
    }

    public void add(Fragment fragment, int containerId, String tag) {
        fragment.activity = activity;
        fragments.add(fragment);
        fragment.attach(containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId));
        if (started) {
            fragment.H0();
        }
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.detach();
        }
    }

    void start() {
        started = true;
        for (Fragment fragment : K()) {
            fragment.H0();
        }
    }
}
