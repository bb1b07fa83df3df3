package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_login (LoginActivity): the root and the container of the login steps.
 */
public final class o1 {
    private final FrameLayout a;
    public final FrameLayout b;

    private o1(FrameLayout root, FrameLayout layContainer) {
        this.a = root;
        this.b = layContainer;
    }

    public static o1 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_login, null, false);
        return new o1((FrameLayout) root, (FrameLayout) root.findViewById(R.id.layContainer));
    }

    public FrameLayout b() {
        return a;
    }
}
