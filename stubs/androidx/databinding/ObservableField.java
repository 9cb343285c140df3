// Stand-in for androidx.databinding.ObservableField: a value holder.
package androidx.databinding;

public class ObservableField<T> {
    private volatile T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /**
     * Sets without notifying, unlike the library.
     */
    public void set(T value) {
        this.value = value;
    }
}
