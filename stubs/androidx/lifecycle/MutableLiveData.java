// Stand-in for androidx.lifecycle.MutableLiveData: observers run on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void postValue(T newValue) {
        // Every post is delivered, whereas the library delivers only the latest pending one.
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }

    public void setValue(T newValue) {
        value = newValue;
        set = true;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }
}
