package com.microsoft.clarity.p;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * AppCompat's PopupMenu under the short names the screens use.
 */
public class h2 extends PopupMenu {

    /** Click on an item of the menu. */
    public interface c extends PopupMenu.OnMenuItemClickListener {
    }

    public h2(Context context, View anchor) {
        super(context, anchor);
    }

    /** The menu, to inflate into and to show or hide items. */
    public Menu a() {
        return getMenu();
    }

    public MenuInflater b() {
        return getMenuInflater();
    }

    public void c(c listener) {
        setOnMenuItemClickListener(listener);
    }

    public void d() {
        show();
    }
}
