// Stand-in for androidx.databinding.ViewDataBinding: holds the root view; a layout's own binding adds its views.
package androidx.databinding;

import android.view.View;

public class ViewDataBinding {
    private final View root;

    public ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Sets the variable with the given id; false when the binding has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
