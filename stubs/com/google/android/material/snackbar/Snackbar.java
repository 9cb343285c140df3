// Stand-in for material's Snackbar: a bar with the message (snackbar_text) and an optional action (snackbar_action),
// added at the bottom of the nearest FrameLayout when shown and removed when dismissed; a timed one dismisses itself.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final FrameLayout view;
    private final Button actionView;
    private int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        LinearLayout content = new LinearLayout(context);
        TextView messageView = new TextView(context);
        messageView.setId(R.id.snackbar_text);
        messageView.setText(text);
        content.addView(messageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(context);
        actionView.setId(R.id.snackbar_action);
        actionView.setVisibility(View.GONE);
        content.addView(actionView);
        view.addView(content);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        View parent = view;
        // Stops at the nearest FrameLayout, possibly the view itself; the library prefers a
        // CoordinatorLayout or the content frame and climbs past other FrameLayouts.
        while (!(parent instanceof FrameLayout) && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text, duration);
    }

    /** The action runs its listener, then dismisses the snackbar. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        actionView.setVisibility(View.VISIBLE);
        actionView.setText(text);
        actionView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        // Shown at once with no queue, so several bars can overlap, unlike the library, which
        // shows one at a time.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
