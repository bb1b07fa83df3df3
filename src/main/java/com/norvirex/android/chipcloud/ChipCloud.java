/*
 * Keeps one TextView chip per label as this group's children, plus a parallel list of selection
 * flags where flag i belongs to child i. Each fill method rebuilds both from scratch. A tap on a
 * chip, or setSelectedChip, goes through toggle, which applies the selection limit, repaints the
 * chips it changes and reports each change to the listener. onMeasure and onLayout share one
 * wrapping rule: chips flow left to right and start a new row when the next one would pass the
 * right edge.
 */
package com.norvirex.android.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.microsoft.clarity.g6.a;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.marketplace.model.SubCategoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips laid out in rows that wrap. A tap selects a chip or, when it is selected, deselects it;
 * with a selection limit of 1 selecting a chip deselects the other, with a higher limit no more
 * chips than that may be selected at once (0 means no limit).
 */
public class ChipCloud extends ViewGroup {

    private static final int SELECTED_COLOR = Color.rgb(0, 150, 136);
    private static final int UNSELECTED_COLOR = Color.rgb(224, 224, 224);

    /**
     * Sizes are converted from dp to pixels at the screen density; at density 2 the spacing is 16
     * px, and the chip padding is 24 px across and 12 px down.
     */
    private final int spacing;
    private final int chipPaddingHorizontal;
    private final int chipPaddingVertical;
    /**
     * Indexed like the children: every fill method clears it together with removeAllViews, so the
     * two lists stay the same length.
     */
    private final List<Boolean> selected = new ArrayList<>();
    /**
     * A limit of 1 makes selection single-choice, and above 1 it caps how many chips may be on. At
     * 0 or less there is no cap, since toggle only checks the cap when it is greater than 1.
     */
    private int chipSelectionLimit = 1;
    private a chipListener;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        chipPaddingHorizontal = (int) (12 * density);
        chipPaddingVertical = (int) (6 * density);
    }

    public void setChipListener(a chipListener) {
        this.chipListener = chipListener;
    }

    public void setChipSelectionLimit(int chipSelectionLimit) {
        this.chipSelectionLimit = chipSelectionLimit;
    }

    /** Chips of the sub-categories' names, those marked selected shown selected. */
    public void addChips(ArrayList<SubCategoryData> subCategories) {
        // A null list leaves the cloud empty, and a null isSelected counts as unselected. Chips
        // marked selected are added as they are, without applying the limit or calling the
        // listener.
        removeAllViews();
        selected.clear();
        if (subCategories == null) {
            return;
        }
        for (SubCategoryData subCategory : subCategories) {
            addChip(subCategory.getSubCategoryName(), Boolean.TRUE.equals(subCategory.isSelected()));
        }
    }

    /** Chips of the shortcuts' names. */
    public void j(ArrayList<PopularShortcutModel> shortcuts) {
        removeAllViews();
        selected.clear();
        // The list must not be null, as the loop reads it directly; every chip starts unselected,
        // as in h and k.
        for (PopularShortcutModel shortcut : shortcuts) {
            addChip(shortcut.getName(), false);
        }
    }

    /** Chips of the items' titles. */
    public void h(ArrayList<TitleValueModel> items) {
        removeAllViews();
        selected.clear();
        for (TitleValueModel item : items) {
            addChip(item.getTitle(), false);
        }
    }

    /** Chips of the labels. */
    public void k(ArrayList<String> labels) {
        removeAllViews();
        selected.clear();
        for (String label : labels) {
            addChip(label, false);
        }
    }

    /** Selects the chip at index (as a tap on an unselected chip would), telling the listener. */
    public void setSelectedChip(int index) {
        // An out-of-range or already selected index does nothing, so this never deselects. When a
        // cap above 1 is already reached, toggle leaves the chip unchanged as well.
        if (index >= 0 && index < selected.size() && !selected.get(index)) {
            toggle(index);
        }
    }

    private void addChip(String label, boolean isSelected) {
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setGravity(Gravity.CENTER);
        chip.setPadding(chipPaddingHorizontal, chipPaddingVertical, chipPaddingHorizontal, chipPaddingVertical);
        // The index is taken before the flag is added, so it equals the position addView gives
        // this chip, and the click lambda keeps pointing at that chip.
        final int index = selected.size();
        selected.add(isSelected);
        chip.setOnClickListener(v -> toggle(index));
        addView(chip);
        // Paint runs after addView, since it finds the chip through getChildAt(index).
        paint(index);
    }

    private void toggle(int index) {
        // Deselecting reports the index through c, then calls b once no flag is true, as happens
        // after turning off the last selected chip.
        if (selected.get(index)) {
            selected.set(index, false);
            paint(index);
            if (chipListener != null) {
                chipListener.c(index);
                if (!selected.contains(true)) {
                    chipListener.b();
                }
            }
            return;
        }
        // Single choice: clears every other selected chip, reporting each through c, then falls
        // through to select the tapped one. b is not called on this path because one chip ends up
        // selected.
        if (chipSelectionLimit == 1) {
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i)) {
                    selected.set(i, false);
                    paint(i);
                    if (chipListener != null) {
                        chipListener.c(i);
                    }
                }
            }
        } else if (chipSelectionLimit > 1 && countSelected() >= chipSelectionLimit) {
            // With a cap above 1 and that many chips already on, the tap is ignored. For example,
            // with cap 3 and chips 0, 2 and 5 on, tapping chip 7 changes nothing, while tapping
            // chip 2 still deselects it.
            return;
        }
        selected.set(index, true);
        paint(index);
        if (chipListener != null) {
            chipListener.a(index);
        }
    }

    private int countSelected() {
        int count = 0;
        for (Boolean isSelected : selected) {
            if (isSelected) {
                count++;
            }
        }
        return count;
    }

    private void paint(int index) {
        TextView chip = (TextView) getChildAt(index);
        boolean isSelected = selected.get(index);
        GradientDrawable background = new GradientDrawable();
        // A fresh drawable is built for each paint, and the 100 px corner radius gives round ends
        // to any chip up to 200 px high.
        background.setCornerRadius(100);
        background.setColor(isSelected ? SELECTED_COLOR : UNSELECTED_COLOR);
        chip.setBackground(background);
        chip.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        chip.setSelected(isSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width the limit is unbounded, so every chip stays in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 check puts a chip wider than the row on a row of its own instead of
            // leaving an empty row. Example: with a limit of 300, spacing 16 and three chips each
            // 120 wide, x goes to 136 and then 272. The third chip would reach 392, so it wraps;
            // the height is two row heights plus 16, and widest is 256.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Subtracting spacing leaves out the gap after the row's last chip.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap rule as onMeasure, but against the width actually given and starting
        // at the left padding, so rows break at the same chips when the given width equals the
        // measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + width > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + width, y + child.getMeasuredHeight());
            x += width + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
