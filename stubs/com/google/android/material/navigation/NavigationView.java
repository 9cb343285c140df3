// Stand-in for material's NavigationView: lists the items of its app:menu under the header views; a tap on an item
// goes to the item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.R;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final LinearLayout headerLayout;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        menuView.addView(headerLayout);
        addView(menuView);
        // Only app:menu is read; other attributes such as app:headerLayout are ignored here,
        // unlike the library.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        PopupMenu holder = new PopupMenu(context, this);
        holder.inflate(values.getResourceId(R.styleable.NavigationView_menu, 0));
        values.recycle();
        Menu menu = holder.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(48, 32, 48, 32);
            row.setTextSize(16);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener's result is ignored, while the library uses a true result to
                    // mark the item checked.
                    listener.onNavigationItemSelected(item);
                }
            });
            menuView.addView(row);
        }
    }

    public void addHeaderView(View view) {
        headerLayout.addView(view);
    }

    public int getHeaderCount() {
        return headerLayout.getChildCount();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
