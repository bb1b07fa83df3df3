/*
 * Keeps a page count and a current index, fed by a ViewPager's page-selected callback or by a
 * RecyclerView's scroll callback, and draws a window of at most five dots around the current
 * index. Measuring sizes the view for the number of visible dots. Drawing clamps the window's
 * start so that it never runs past either end of the pages.
 */
package com.norvirex.android.viewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots for the pages of a view pager or the items of a horizontal list, the current one filled. At
 * most {@link #VISIBLE_DOTS} dots show; with more pages the row scrolls to keep the current one in
 * view.
 */
public class ScrollingPagerIndicator extends View {

    private static final int VISIBLE_DOTS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius and centre-to-centre distance, fixed at 3 dp and 8 dp in the constructor.
     */
    private final float radius;
    private final float spacing;
    private int count;
    private int current;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void attachToPager(ViewPager pager) {
        // The pager's page count is read from its adapter at attach time only.
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        current = pager.getCurrentItem();
        // Each call adds another listener; it updates current but not count.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrent(position);
            }
        });
        // requestLayout because the count changes the measured width.
        requestLayout();
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        current = 0;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (rv.getAdapter() != null) {
                    // On this path the count is refreshed from the adapter on each scroll.
                    count = rv.getAdapter().getItemCount();
                }
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    // Uses the first fully visible item, or else the first partly visible one; if
                    // there is neither, current stays as it was.
                    int position = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        position = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                    if (position != RecyclerView.NO_POSITION) {
                        setCurrent(position);
                    }
                }
            }
        });
        requestLayout();
        invalidate();
    }

    private void setCurrent(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = Math.min(count, VISIBLE_DOTS);
        // Spans from the first dot's left edge to the last dot's right edge: 5 dots at density 1
        // give 4×8 + 6 = 38 px plus padding, and with 0 pages only the 6 px of one dot plus
        // padding.
        int width = (int) (Math.max(0, dots - 1) * spacing + 2 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most spec from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dots = Math.min(count, VISIBLE_DOTS);
        // Centres the window on current, then clamps it. With count 10, current 8 and 5 dots,
        // min(6, 5) = 5, so dots 5–9 show; with current 1, max(0, -1) = 0.
        int first = Math.max(0, Math.min(current - dots / 2, count - dots));
        // Centres the row of dot centres in the full view width, without regard to padding.
        float x = (getWidth() - (Math.max(0, dots - 1) * spacing)) / 2f;
        float y = getHeight() / 2f;
        for (int i = first; i < first + dots; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, y, radius, paint);
            x += spacing;
        }
    }
}
