// Stand-in for the material NavigationMenuPresenter: b_4 = header layout, a = menu view (header, then items).
package c.g.a.d.z;

import android.content.Context;
import android.widget.LinearLayout;

public class g_2 {
    public final LinearLayout b_4;
    public final LinearLayout a;

    public g_2(Context context) {
        a = new LinearLayout(context);
        a.setOrientation(LinearLayout.VERTICAL);
        b_4 = new LinearLayout(context);
        b_4.setOrientation(LinearLayout.VERTICAL);
        a.addView(b_4);
    }
}
