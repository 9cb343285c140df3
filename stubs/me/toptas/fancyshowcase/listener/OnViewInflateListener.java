// Stand-in for FancyShowCaseView's OnViewInflateListener, which fills a step's inflated custom view.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
