// Stand-in for androidx.lifecycle.MutableLiveData (i = postValue, j = setValue): observers run on the main thread.
package b.o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class n_2<T> {
    private final List<Consumer<T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public void observe(Consumer<T> observer) {
        observers.add(observer);
        if (set) {
            observer.accept(value);
        }
    }

    public void i(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> j(newValue));
    }

    public void j(T newValue) {
        value = newValue;
        set = true;
        for (Consumer<T> observer : new ArrayList<>(observers)) {
            observer.accept(newValue);
        }
    }
}
