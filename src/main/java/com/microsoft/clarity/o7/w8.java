/*
 * Inflates the paywall bottom sheet and holds its buy button, plans list and three texts. c
 * inflates the layout against the given parent without attaching it, and adds it to the parent
 * only when attachToParent is true. It then looks up the five children and passes them in order to
 * the private constructor.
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
 * View binding of bottom_sheet_pay_wall (PlayerCareerInfoDialog): the root, the buy button, the
 * plans, the description, the selected plan's features and the title.
 */
public final class w8 {
    private final LinearLayout a;
    public final Button b;
    public final RecyclerView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;

    private w8(LinearLayout root, Button btnBuyPlan, RecyclerView rvPayWallPlans, TextView tvPayWallDescription, TextView tvPlanFeatures,
            TextView tvPayWallTitle) {
        this.a = root;
        this.b = btnBuyPlan;
        this.d = rvPayWallPlans;
        this.e = tvPayWallDescription;
        this.f = tvPlanFeatures;
        this.g = tvPayWallTitle;
    }

    public static w8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_pay_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments are matched by position, and e, f and g are all TextViews. Swapping two of
        // those lookups would still compile but would bind the wrong text to each field.
        return new w8((LinearLayout) root, (Button) root.findViewById(R.id.btnBuyPlan), (RecyclerView) root.findViewById(R.id.rvPayWallPlans),
                (TextView) root.findViewById(R.id.tvPayWallDescription), (TextView) root.findViewById(R.id.tvPlanFeatures),
                (TextView) root.findViewById(R.id.tvPayWallTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
