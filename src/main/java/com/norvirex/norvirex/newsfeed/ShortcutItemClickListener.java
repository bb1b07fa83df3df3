/*
 * Row click listener added to the shortcut list; on a click it only checks that the view is not
 * null and takes no further action.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutItemClickListener extends OnItemClickListener {
    @Override
    public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i2) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
