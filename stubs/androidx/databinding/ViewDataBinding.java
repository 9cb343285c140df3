// Stand-in for androidx.databinding.ViewDataBinding: holds the root view (f); a layout's own binding adds its views.
package androidx.databinding;

import android.view.View;

public class ViewDataBinding {
    public final View f;

    public ViewDataBinding(View root) {
        f = root;
    }

    public View getRoot() {
        return f;
    }

    /** Sets the variable with the given id; false when the binding has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
