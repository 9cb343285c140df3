// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a child with a horizontal layout_gravity is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (drawerGravity(child) != 0) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    private int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (drawerGravity(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static String gravityToString(int gravity) {
        return (gravity & Gravity.LEFT) == Gravity.LEFT ? "LEFT" : (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }

    public void openDrawer(int gravity) {
        View drawerView = findDrawerWithGravity(gravity);
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravityToString(gravity));
        }
        // Opens at once by visibility and z-order, without the library's slide animation or drawer
        // listener calls.
        drawerView.setVisibility(View.VISIBLE);
        drawerView.bringToFront();
    }

    public void closeDrawer(int gravity) {
        View drawerView = findDrawerWithGravity(gravity);
        // A missing drawer is ignored here, while the library's closeDrawer throws
        // IllegalArgumentException.
        if (drawerView != null) {
            drawerView.setVisibility(View.INVISIBLE);
        }
    }
}
