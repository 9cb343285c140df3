/*
 * Home tab whose whole view is one TextView made in code, showing the home title string; no layout
 * is inflated and no data is loaded.
 */
package app.ui.main.tabs.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrilia.tamrinet.R;

public class HomeFragment extends Fragment {
    public static final String TAG = "HomeFragment";

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.tabHome);
        // setPadding takes pixels, so 32 is a different physical size on each screen density.
        title.setPadding(32, 32, 32, 32);
        return title;
    }
}
