// Stand-in for androidx.fragment.app.Fragment: the fragment's view goes into its container.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;
    Bundle arguments;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    /** Creates the view and puts it in the container (id 0: no container). */
    void attach(ViewGroup container) {
        // Only onCreateView runs here; the library's onCreate and onViewCreated callbacks are
        // never made.
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null && container != null) {
            container.addView(view);
        }
    }

    void detach() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
