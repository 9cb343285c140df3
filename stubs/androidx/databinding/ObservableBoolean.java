// Stand-in for androidx.databinding.ObservableBoolean: a boolean value holder.
package androidx.databinding;

public class ObservableBoolean {
    private volatile boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /**
     * Sets without notifying, unlike the library.
     */
    public void set(boolean value) {
        this.value = value;
    }
}
