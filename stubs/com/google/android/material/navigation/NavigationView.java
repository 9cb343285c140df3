// Stand-in for material's NavigationView: lists the items of its app:menu under the header; a tap on an item
// goes to the item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import c.g.a.d.z.g_2;

import com.google.android.material.R;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final g_2 g;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        g = new g_2(context);
        addView(g.a);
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
                    listener.onNavigationItemSelected(item);
                }
            });
            g.a.addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
