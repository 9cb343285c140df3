// Stand-in for RxJava 2's Observable as the code calls it (e = subscribeOn, a = observeOn, b = subscribe);
// hands on to io.reactivex.Observable.
package e.a;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class f<T> {
    private final Observable<T> source;

    public f(Observable<T> source) {
        this.source = source;
    }

    public f<T> e(Scheduler scheduler) {
        return new f<>(source.subscribeOn(scheduler));
    }

    public f<T> a(Scheduler scheduler) {
        return new f<>(source.observeOn(scheduler));
    }

    public Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }
}
