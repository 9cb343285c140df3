// Stand-in for androidx.fragment.app.FragmentActivity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fragments get start only, never stop.
        fragmentManager.start();
    }
}
