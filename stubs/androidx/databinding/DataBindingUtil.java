// Stand-in for androidx.databinding.DataBindingUtil: inflates a layout and binds it with the binding
// registered for that layout id in BINDINGS (filled by the application), or a plain ViewDataBinding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class DataBindingUtil {
    public static final Map<Integer, Function<View, ViewDataBinding>> BINDINGS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return (T) BINDINGS.getOrDefault(layoutId, ViewDataBinding::new).apply(root);
    }
}
