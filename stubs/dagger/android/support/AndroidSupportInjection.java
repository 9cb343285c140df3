// Stand-in for dagger.android's AndroidSupportInjection: injects a fragment with the fragment injector of its
// activity, or else of its application.
package dagger.android.support;

import androidx.fragment.app.Fragment;

public class AndroidSupportInjection {
    public static void inject(Fragment fragment) {
        Object holder = fragment.getActivity();
        if (!(holder instanceof HasSupportFragmentInjector)) {
            holder = fragment.getActivity().getApplication();
        }
        if (!(holder instanceof HasSupportFragmentInjector)) {
            throw new IllegalArgumentException("No fragment injector for " + fragment.getClass().getName());
        }
        ((HasSupportFragmentInjector) holder).supportFragmentInjector().inject(fragment);
    }
}
