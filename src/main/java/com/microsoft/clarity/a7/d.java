/*
 * Snaps a linear list to one edge instead of the centre. b records whether the list runs right to
 * left and attaches the helper. After that, RecyclerView asks findSnapView which item should rest
 * at the edge, and calculateDistanceToFinalSnap how far to scroll it there. The two
 * OrientationHelper fields are cached and rebuilt when the layout manager changes.
 */
package com.microsoft.clarity.a7;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list's items to one edge (START, END, TOP or BOTTOM) instead of the centre, so a
 * horizontal strip always rests with a whole item at its start. Attach with {@link #b}.
 */
public class d extends LinearSnapHelper {

    private final int gravity;
    private final boolean snapLastItem;
    /**
     * Set only by b with a non-null list; otherwise it stays false and gravities resolve left to
     * right.
     */
    private boolean rtl;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    public d(int gravity, boolean snapLastItem) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
    }

    /** Attaches to the list: from now on it snaps after each scroll or fling. */
    public void b(RecyclerView recyclerView) {
        if (recyclerView != null) {
            rtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        attachToRecyclerView(recyclerView);
    }

    private boolean snapsToStart() {
        // In a right-to-left list START resolves to RIGHT, so it still means the leading edge. An
        // explicit LEFT there resolves to LEFT and snaps to the end, as BOTTOM does, since its
        // horizontal bits are 0.
        int absolute = Gravity.getAbsoluteGravity(gravity, rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return gravity == Gravity.TOP || (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == (rtl ? Gravity.RIGHT : Gravity.LEFT);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, horizontal(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, vertical(layoutManager));
        }
        return out;
    }

    private int distance(View targetView, OrientationHelper helper) {
        // This is the offset of the item's edge from the padded edge. An item starting at 120 with
        // 16 padding gives 104, which is scrolled forward.
        if (snapsToStart()) {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = manager.canScrollHorizontally() ? horizontal(manager) : vertical(manager);
        boolean reverse = manager.getReverseLayout();
        // A reversed layout swaps the ends, so start snapping then works on the last visible item,
        // and end snapping on the first.
        boolean toStart = snapsToStart() != reverse;
        int lastIndex = manager.getItemCount() - 1;
        if (toStart) {
            int first = manager.findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return null;
            }
            // With snapLastItem off, nothing snaps once the final item is fully visible, so the
            // list can rest at its end.
            if (!snapLastItem && manager.findLastCompletelyVisibleItemPosition() == lastIndex) {
                return null;
            }
            View child = manager.findViewByPosition(first);
            if (child == null) {
                return null;
            }
            // The first item is kept while at least half of it shows. An item 200 wide with its
            // end at 120 stays; with its end at 80 the next item is chosen, and if that view is
            // missing the result is null, so there is no snap.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            }
            return manager.findViewByPosition(first + 1);
        }
        int last = manager.findLastVisibleItemPosition();
        if (last == RecyclerView.NO_POSITION) {
            return null;
        }
        if (!snapLastItem && manager.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }
        View child = manager.findViewByPosition(last);
        if (child == null) {
            return null;
        }
        // The same half rule from the far side: in 1000 pixels, an item 200 wide starting at 880
        // shows 120 and is kept.
        if (helper.getTotalSpace() - helper.getDecoratedStart(child) >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return manager.findViewByPosition(last - 1);
    }

    private OrientationHelper vertical(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper horizontal(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
