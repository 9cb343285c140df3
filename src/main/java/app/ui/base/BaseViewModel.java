/*
 * Shared base holding the data manager and the scheduler provider, plus one CompositeDisposable
 * that onDestroy disposes all at once. It also keeps a loading flag that bindings can observe and
 * a view that stays null until setView. After onDestroy, anything added to the disposable is
 * disposed at once.
 */
package app.ui.base;

import androidx.databinding.ObservableBoolean;

import app.data.DataManager;
import app.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel<V> {
    public final DataManager dataManager;
    public final SchedulerProvider schedulerProvider;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    private V view;

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /** Sets the loading flag only; the view is not called. */
    public void showLoading(boolean loading) {
        isLoading.set(loading);
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
