package com.microsoft.clarity.o7;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of layout_insights_statement_empty (the divider shown under an insight card's
 * statements): the root only.
 */
public final class y9 {
    private final LinearLayout a;

    private y9(LinearLayout root) {
        this.a = root;
    }

    public static y9 a(View root) {
        return new y9((LinearLayout) root);
    }

    public LinearLayout b() {
        return a;
    }
}
