package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose only change is that predictive item animations are turned off.
 */
public class NpaGridLayoutManager extends GridLayoutManager {
    /**
     * Creates a vertical GridLayoutManager
     *
     * @param context     Current context, will be used to access resources.
     * @param spanCount   The number of columns in the grid
     */
    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * @param context      Current context, will be used to access resources.
     * @param attrs        Layout attributes.
     * @param defStyleAttr Default style attribute for the item View.
     * @param defStyleRes  Default style resource for the item View.
     */
    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Predictive item animations are turned off
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView runs simple item animations instead of predictive ones, which
        // need an extra pre-layout pass.
        return false;
    }
}
