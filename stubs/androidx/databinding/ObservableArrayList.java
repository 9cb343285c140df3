// Stand-in for androidx.databinding.ObservableArrayList: an ArrayList that is an ObservableList.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
}
