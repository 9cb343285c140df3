// Stand-in for RxJava 2's Single as the code calls it (a = subscribeOn, e = observeOn, b = subscribe);
// hands on to io.reactivex.Single.
package e.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class l<T> {
    private final Single<T> source;

    public l(Single<T> source) {
        this.source = source;
    }

    public l<T> a(Scheduler scheduler) {
        return new l<>(source.subscribeOn(scheduler));
    }

    public l<T> e(Scheduler scheduler) {
        return new l<>(source.observeOn(scheduler));
    }

    public Disposable b(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return source.subscribe(onSuccess, onError);
    }
}
