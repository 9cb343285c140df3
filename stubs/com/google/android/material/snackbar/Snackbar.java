// Stand-in for material's Snackbar (h = make, a = dispatchDismiss): c_4 = its view, e = duration, t = has action,
// s = accessibility manager, n = the manager's callback, which adds the view at the bottom of the parent and
// removes it again.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import c.g.a.d.g0.p;

public class Snackbar {
    public final FrameLayout c_4;
    public final AccessibilityManager s;
    public int e;
    public boolean t;
    private final ViewGroup parent;

    public final p.b_2 n = new p.b_2() {
        @Override
        public void a() {
            parent.addView(c_4, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            p.b().onShown(this);
        }

        @Override
        public void b(int event) {
            parent.removeView(c_4);
            p.b().onDismissed(this);
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        Context context = parent.getContext();
        s = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        c_4 = new FrameLayout(context);
        c_4.setBackgroundColor(0xFF323232);
        SnackbarContentLayout content = new SnackbarContentLayout(context);
        content.getMessageView().setText(text);
        c_4.addView(content);
        e = duration;
    }

    public static Snackbar h(View view, CharSequence text, int duration) {
        View parent = view;
        while (!(parent instanceof FrameLayout) && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text, duration);
    }

    public void a(int event) {
        p.b().dismiss(n, event);
    }
}
