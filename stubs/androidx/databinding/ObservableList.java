// Stand-in for androidx.databinding.ObservableList: a List type.
package androidx.databinding;

import java.util.List;

public interface ObservableList<T> extends List<T> {
}
