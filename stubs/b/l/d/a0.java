// Stand-in for androidx.fragment.app.FragmentTransaction: f = disallowAddToBackStack, g = add, h = remove, c = commit.
package b.l.d;

import androidx.fragment.app.Fragment;

public abstract class a0 {
    public abstract a0 f();

    public abstract a0 g(int containerViewId, Fragment fragment, String tag, int opcmd);

    public abstract a0 h(Fragment fragment);

    public abstract int c();
}
