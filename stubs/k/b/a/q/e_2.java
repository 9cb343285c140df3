// Stand-in for the showcase library's listener that fills a step's inflated help layout.
package k.b.a.q;

import android.view.View;

public interface e_2 {
    void a(View view);
}
