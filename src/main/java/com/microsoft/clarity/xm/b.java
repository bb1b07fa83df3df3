package com.microsoft.clarity.xm;

import android.view.View;

import com.microsoft.clarity.ym.a;

/**
 * What {@link d} does when the active row changes: the new row's item is made active, the old
 * one's inactive.
 */
public class b {

    public void a(a item, View view, int position) {
        item.setActive(view, position);
    }

    public void b(a item, View view, int position) {
        item.deactivate(view, position);
    }
}
