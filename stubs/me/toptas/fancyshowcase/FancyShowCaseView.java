// Stand-in for FancyShowCaseView, one step of a tour: over the activity it shows a dimmed overlay holding its help layout (placed by
// its gravity, filled by its listener) and a frame around the target view; only those arguments are used.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FancyShowCaseView {
    private final Activity activity;
    private final View target;
    private final int gravity;
    private final int layoutId;
    private final OnViewInflateListener listener;
    private final FocusShape shape;

    public FancyShowCaseView(Activity activity, View target, Object p2, Object p3, Object p4, Object p5, int gravity, int p7,
               int p8, int p9, double p10, int p11, int p12, int p13, int layoutId, OnViewInflateListener listener, Object p16,
               Object p17, Object p18, boolean p19, boolean p20, boolean p21, FocusShape shape, Object p23, int p24,
               int p25, int p26, int p27, int p28, int p29, boolean p30, int p31, int p32, long p33, boolean p34,
               Object p35) {
        this.activity = activity;
        this.target = target;
        this.gravity = gravity;
        this.layoutId = layoutId;
        this.listener = listener;
        this.shape = shape;
    }

    /** Shows the step; a tap on it removes it and runs next. */
    void show(Runnable next) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xB3000000);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        // A stroked outline marks the target where the library cuts a clear hole, so the target
        // stays dimmed under the overlay here.
        View frame = new View(activity);
        GradientDrawable outline = new GradientDrawable();
        outline.setShape(shape == FocusShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        outline.setCornerRadius(shape == FocusShape.ROUNDED_RECTANGLE ? 24 : 0);
        outline.setStroke(6, 0xFFFFFFFF);
        frame.setBackground(outline);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
        frameParams.leftMargin = at[0] - origin[0];
        frameParams.topMargin = at[1] - origin[1];
        overlay.addView(frame, frameParams);
        View help = activity.getLayoutInflater().inflate(layoutId, overlay, false);
        overlay.addView(help, new FrameLayout.LayoutParams(-2, -2, gravity));
        listener.onViewInflated(help);
        overlay.setOnClickListener(v -> {
            content.removeView(overlay);
            next.run();
        });
        content.addView(overlay, -1, -1);
    }
}
