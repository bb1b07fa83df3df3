package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_insight_card (InsightCardSheet, what turning off the wagon wheel for some balls means): b() the root, b close (unchecks the setting), c keep the setting, f the cards, h the title.
 */
public final class z4 {
    private final LinearLayout a;
    public final TextView h;
    public final RecyclerView f;
    public final Button b;
    public final Button c;

    private z4(LinearLayout root, TextView tvTitle, RecyclerView rvCards, Button btnClose, Button btnContinue) {
        this.a = root;
        this.h = tvTitle;
        this.f = rvCards;
        this.b = btnClose;
        this.c = btnContinue;
    }

    public static z4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static z4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_insight_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static z4 a(View root) {
        return new z4((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvTitle),
                (RecyclerView) root.findViewById(R.id.rvCards),
                (Button) root.findViewById(R.id.btnClose),
                (Button) root.findViewById(R.id.btnContinue));
    }

    public LinearLayout b() {
        return a;
    }
}
