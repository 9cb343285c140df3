// Stand-in for dagger.android's HasSupportFragmentInjector (G0 = supportFragmentInjector).
package d.a.d;

import androidx.fragment.app.Fragment;

public interface a_2 {
    d.a.a_2<Fragment> G0();
}
