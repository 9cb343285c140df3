// Stand-in for the snackbar action's click listener: runs the action, then dismisses the snackbar (event 1, action).
package c.g.a.d.g0;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class o_2 implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public o_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.a(1);
    }
}
