package com.microsoft.clarity.o7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_insights_lock (the overlay over a locked insight card): the root, the
 * unlock button, its text and the lock message.
 */
public final class ga {
    private final LinearLayout a;
    public final LinearLayout b;
    public final TextView c;
    public final TextView d;

    private ga(LinearLayout root, LinearLayout lnrUnlock, TextView tvUnlock, TextView tvLockText) {
        this.a = root;
        this.b = lnrUnlock;
        this.c = tvUnlock;
        this.d = tvLockText;
    }

    public static ga a(View root) {
        return new ga((LinearLayout) root, (LinearLayout) root.findViewById(R.id.lnrUnlock),
                (TextView) root.findViewById(R.id.tvUnlock), (TextView) root.findViewById(R.id.tvLockText));
    }

    public LinearLayout b() {
        return a;
    }
}
