// Stand-in for dagger.android's DispatchingAndroidInjector: injects an instance with the injector kept for its class.
package d.a;

import java.util.Map;

public class b_2<T> implements a_2<T> {
    private final Map<Class<?>, a_2<T>> injectors;

    public b_2(Map<Class<?>, a_2<T>> injectors) {
        this.injectors = injectors;
    }

    @Override
    public void a(T instance) {
        a_2<T> injector = injectors.get(instance.getClass());
        if (injector == null) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
        }
        injector.a(instance);
    }
}
