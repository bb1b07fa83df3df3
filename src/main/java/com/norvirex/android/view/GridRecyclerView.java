/*
 * Gives each child grid layout-animation parameters when a GridLayoutManager is in use, so a grid
 * layout animation can stagger children by column and row; with no adapter or any other layout
 * manager, RecyclerView's own parameters are kept.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || !(layoutManager instanceof GridLayoutManager)) {
            super.attachLayoutAnimationParameters(child, params, index, count);
            return;
        }
        // Parameters left on the child from an earlier pass are reused only if they are grid
        // parameters; any other kind is replaced by a new grid object.
        LayoutAnimationController.AnimationParameters animationParams = params.layoutAnimationParameters;
        if (!(animationParams instanceof GridLayoutAnimationController.AnimationParameters)) {
            animationParams = null;
        }
        GridLayoutAnimationController.AnimationParameters animationParameters =
                (GridLayoutAnimationController.AnimationParameters) animationParams;
        if (animationParameters == null) {
            animationParameters = new GridLayoutAnimationController.AnimationParameters();
        }
        params.layoutAnimationParameters = animationParameters;
        int col = ((GridLayoutManager) layoutManager).getSpanCount();
        animationParameters.count = count;
        animationParameters.index = index;
        animationParameters.columnsCount = col;
        // Rounds up so a partly filled last row still counts: count 10 with 3 spans gives (10 + 2)
        // / 3 = 4 rows, and index 7 lands in column 1, row 2.
        animationParameters.rowsCount = (count + col - 1) / col;
        // Column and row are counted forward from the first item
        animationParameters.column = index % col;
        animationParameters.row = index / col;
    }
}
