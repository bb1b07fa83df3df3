package com.norvirex.norvirex.user.adapter;

import com.norvirex.norvirex.model.ProPlanFeatureGrid;
import com.norvirex.norvirex.model.ProPlanItem;

import java.util.List;

/**
 * The pro plans' feature grid (ProPlanFeaturesGridAdapter) under the name the premium screen uses:
 * the starting plan column is set before the grid is shown, a picked plan is highlighted at once.
 */
public class YourAppPlanGridAdapter extends ProPlanFeaturesGridAdapter {

    public YourAppPlanGridAdapter(int layoutResId, List<ProPlanFeatureGrid> data, List<ProPlanItem> planData) {
        super(layoutResId, data, planData);
    }

    public final void setInitialSelection(int index) {
        setHighlightedColumnSilently(index);
    }

    public final void selectPlan(int index) {
        setHighlightedColumn(index);
    }
}
