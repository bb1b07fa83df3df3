/*
 * Stand-in for com.yarolegovich.discretescrollview.DiscreteScrollView (DiscreteScrollView), which
 * no registry here serves: a horizontal RecyclerView that settles on one item at a time (snapping
 * to the centre), tells its listeners when a scroll starts and ends and which item is current, and
 * lets an item transformer change items by their distance from the centre. The app's code names
 * two of its members R1 (addOnItemChangedListener) and S1 (addScrollStateChangeListener), and the
 * scroll listener's start and end a and b.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    /** Told when a scroll starts (a) and ends (b), and as it goes. */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void a(T currentItemHolder, int adapterPosition);

        void b(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    /** Told which item is current once a scroll settles. */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean slideOnFling = false;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING || newState == SCROLL_STATE_SETTLING && currentPosition == NO_POSITION) {
                    notifyScrollStart();
                } else if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
                int centre = centreItem();
                if (centre != NO_POSITION && centre != currentPosition) {
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) {
                        l.onScroll(0f, currentPosition, centre, findViewHolderForAdapterPosition(currentPosition), findViewHolderForAdapterPosition(centre));
                    }
                }
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            applyTransformer();
            if (currentPosition == NO_POSITION && getAdapter() != null && getAdapter().getItemCount() > 0) {
                settle();
            }
        });
    }

    /** The adapter position of the item nearest the centre. */
    private int centreItem() {
        int centre = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCentre = (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCentre - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    private void applyTransformer() {
        if (itemTransformer == null || getWidth() == 0) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float width = child.getWidth() == 0 ? 1f : child.getWidth();
            float position = Math.max(-1f, Math.min(1f, (childCentre - centre) / width));
            itemTransformer.transformItem(child, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyScrollStart() {
        ViewHolder holder = currentPosition == NO_POSITION ? null : findViewHolderForAdapterPosition(currentPosition);
        for (ScrollStateChangeListener l : scrollStateChangeListeners) {
            l.a(holder, currentPosition);
        }
    }

    @SuppressWarnings("unchecked")
    private void settle() {
        int centre = centreItem();
        if (centre == NO_POSITION) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(centre);
        for (ScrollStateChangeListener l : scrollStateChangeListeners) {
            l.b(holder, centre);
        }
        if (centre != currentPosition) {
            currentPosition = centre;
            for (OnItemChangedListener l : onItemChangedListeners) {
                l.onCurrentItemChanged(holder, centre);
            }
        }
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransformer();
    }

    /** How long a scroll to the next item takes. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    /** Whether a fling may pass over several items (else it moves one). */
    public void setSlideOnFling(boolean result) {
        slideOnFling = result;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!slideOnFling && currentPosition != NO_POSITION && getAdapter() != null) {
            int target = currentPosition + (velocityX > 0 ? 1 : velocityX < 0 ? -1 : 0);
            target = Math.max(0, Math.min(getAdapter().getItemCount() - 1, target));
            smoothScrollToPosition(target);
            return true;
        }
        return super.fling(velocityX, velocityY);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> scrollStateChangeListener) {
        scrollStateChangeListeners.add(scrollStateChangeListener);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add(onItemChangedListener);
    }

    /** addOnItemChangedListener, as the app's code names it. */
    public void R1(OnItemChangedListener<?> onItemChangedListener) {
        addOnItemChangedListener(onItemChangedListener);
    }

    /** addScrollStateChangeListener, as the app's code names it. */
    public void S1(ScrollStateChangeListener<?> scrollStateChangeListener) {
        addScrollStateChangeListener(scrollStateChangeListener);
    }
}
