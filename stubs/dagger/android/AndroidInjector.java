// Stand-in for dagger.android's AndroidInjector.
package dagger.android;

public interface AndroidInjector<T> {
    void inject(T instance);
}
