// Stand-in for dagger.android's AndroidSupportInjection (B0 = inject): injects a fragment with the fragment
// injector of its activity, or else of its application.
package c.g.a.c.e.o;

import androidx.fragment.app.Fragment;

import d.a.d.a_2;

public class o_2 {
    public static void B0(Fragment fragment) {
        Object holder = fragment.getActivity();
        if (!(holder instanceof a_2)) {
            holder = fragment.getActivity().getApplication();
        }
        if (!(holder instanceof a_2)) {
            throw new IllegalArgumentException("No fragment injector for " + fragment.getClass().getName());
        }
        ((a_2) holder).G0().a(fragment);
    }
}
