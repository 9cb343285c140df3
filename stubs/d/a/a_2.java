// Stand-in for dagger.android's AndroidInjector (a = inject).
package d.a;

public interface a_2<T> {
    void a(T instance);
}
