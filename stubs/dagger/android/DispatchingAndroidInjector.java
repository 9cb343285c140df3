// Stand-in for dagger.android's DispatchingAndroidInjector: injects an instance with the injector kept for its class.
package dagger.android;

import java.util.Map;

public class DispatchingAndroidInjector<T> implements AndroidInjector<T> {
    private final Map<Class<?>, AndroidInjector<T>> injectors;

    public DispatchingAndroidInjector(Map<Class<?>, AndroidInjector<T>> injectors) {
        this.injectors = injectors;
    }

    @Override
    public void inject(T instance) {
        AndroidInjector<T> injector = injectors.get(instance.getClass());
        if (injector == null) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
        }
        injector.inject(instance);
    }
}
