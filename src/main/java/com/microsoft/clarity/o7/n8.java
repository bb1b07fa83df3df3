/*
 * Inflates the pro-plan bottom sheet layout and keeps typed references to its title, features
 * text, upgrade note block and text, plan list and upgrade button, so callers skip repeated
 * lookups. c inflates the layout, optionally attaches it to the parent, then passes the root to a,
 * which finds each child once and builds the binding; b hands back the root view.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_pro_plan (ProPlanBottomSheetDialog): the root, the upgrade note block, the plan list, the upgrade button, the features text, the upgrade note and the title.
 */
public final class n8 {
    /**
     * Root layout, kept private and reachable only through b().
     */
    private final LinearLayout a;
    public final TextView i;
    public final TextView g;
    public final LinearLayout c;
    public final TextView h;
    public final RecyclerView d;
    public final Button e;

    private n8(LinearLayout root, TextView tvTitle, TextView tvFeatures, LinearLayout layUpgradeNote, TextView tvUpgradeNote, RecyclerView rvPlans, Button btnUpgrade) {
        this.a = root;
        this.i = tvTitle;
        this.g = tvFeatures;
        this.c = layUpgradeNote;
        this.h = tvUpgradeNote;
        this.d = rvPlans;
        this.e = btnUpgrade;
    }

    public static n8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand makes the inflated root
        // come back in both cases, since inflate with true would return the parent instead.
        View root = inflater.inflate(R.layout.bottom_sheet_pro_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static n8 a(View root) {
        // Each lookup is cast to its expected widget type, so an id bound to another view type in
        // the layout throws ClassCastException here.
        return new n8((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvFeatures),
                (LinearLayout) root.findViewById(R.id.layUpgradeNote),
                (TextView) root.findViewById(R.id.tvUpgradeNote),
                (RecyclerView) root.findViewById(R.id.rvPlans),
                (Button) root.findViewById(R.id.btnUpgrade));
    }

    public LinearLayout b() {
        return a;
    }
}
