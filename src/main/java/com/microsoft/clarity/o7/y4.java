package com.microsoft.clarity.o7;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvirex.norvirex.R;

/**
 * View binding of layout_no_internet (the no-network view screens include): the root and the
 * retry button.
 */
public final class y4 {
    private final LinearLayout a;
    public final Button b;

    private y4(LinearLayout root, Button btnRetry) {
        this.a = root;
        this.b = btnRetry;
    }

    public static y4 a(View root) {
        return new y4((LinearLayout) root, (Button) root.findViewById(R.id.btnRetry));
    }

    public LinearLayout b() {
        return a;
    }
}
