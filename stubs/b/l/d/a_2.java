// Stand-in for androidx.fragment.app.BackStackRecord: a transaction over the stand-in FragmentManager.
package b.l.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends a0 {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** This stand-in keeps no back stack, so there is nothing to disallow. */
    @Override
    public a0 f() {
        return this;
    }

    @Override
    public a0 g(int containerViewId, Fragment fragment, String tag, int opcmd) {
        ops.add(() -> manager.add(fragment, containerViewId, tag));
        return this;
    }

    @Override
    public a0 h(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    @Override
    public int c() {
        ops.forEach(Runnable::run);
        return -1;
    }
}
