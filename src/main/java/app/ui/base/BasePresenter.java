/*
 * A BaseViewModel under another name; it only passes the data manager and schedulers up.
 */
package app.ui.base;

import app.data.DataManager;
import app.utils.rx.SchedulerProvider;

public abstract class BasePresenter<V> extends BaseViewModel<V> {
    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
