/*
 * Renders a list of FilterModel rows for the filter pages and tracks which rows are checked.
 * convert draws each row with its title, shown raw or passed through v.n with two date patterns,
 * its check state and an info icon whose tap is passed to the owner. Selection changes go through
 * toggleItem, which can cap checks at three, or selectOnly for a single choice. getCheckedIds
 * reads the result back. Its SectionIndexer methods group rows by the first letter of their name
 * for fast scrolling, and getSections must run before getPositionForSection.
 */
package com.norvirex.norvirex.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> implements SectionIndexer {
    public Context context;
    /**
     * Index of the row last changed by toggleItem or selectOnly.
     */
    public int selectedPosition = 0;
    public boolean hideCheckBox = true;
    /**
     * Counts only checks made through toggleItem, starting at 0 even when rows arrive already
     * checked.
     */
    public int checkedCount = 0;
    public List<FilterModel> items;
    public ArrayList<Integer> sectionPositions;
    /**
     * When true, convert passes each name to v.n with a source and a target date pattern instead
     * of showing it as is.
     */
    public boolean formatDate = false;
    public boolean showChecked;
    public boolean limitSelection;

    public FilterAdapter(Context context, int layoutResId, ArrayList<FilterModel> items, boolean showChecked, boolean limitSelection) {
        super(layoutResId, items);
        this.items = items;
        this.context = context;
        this.showChecked = showChecked;
        this.limitSelection = limitSelection;
    }

    @Override
    public void convert(BaseViewHolder helper, FilterModel item) {

        if (formatDate)
            helper.setText(R.id.txt_filter_title,v.n(item.getName(),"yyyy-MM-dd'T'HH:mm:ss","EE dd, MMM (hh:mm a)"));
        else
            helper.setText(R.id.txt_filter_title, item.getName());

        // Both branches set the box from item.isCheck(), so showChecked does not change what is
        // drawn.
        if (showChecked) {
            if (item.isCheck()) {
                helper.setChecked(R.id.txt_filter_check, true);
            } else {
                helper.setChecked(R.id.txt_filter_check, false);
            }
        } else {
            helper.setChecked(R.id.txt_filter_check, item.isCheck());
        }
        // setGone shows the view when passed true, so with hideCheckBox (true unless an owner
        // clears it) each row shows its check box, and an owner that clears the flag hides them.
        if (hideCheckBox) {
            helper.setGone(R.id.txt_filter_check, true);
        } else {
            helper.setGone(R.id.txt_filter_check, false);
        }

        // The info icon is shown only when v.l2 returns false for the row's note, and
        // addOnClickListener passes its taps to the owner's child-click listener.
        helper.setGone(R.id.ivInfo, !v.l2(item.getNote()));
        helper.addOnClickListener(R.id.ivInfo);
    }

    /**
     * Joins the ids of checked rows in list order; for example, rows with ids 4 and 9 checked
     * build "4,9," and the trailing comma is cut to give "4,9". An empty string comes back when
     * nothing is checked.
     */
    public String getCheckedIds() {
        StringBuilder selGTIds = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheck()) {
                selGTIds.append("" + getData().get(i).getId()).append(",");
            }
        }

        if (selGTIds.toString().trim().length() == 0) {
            return "";
        } else {

            selGTIds.replace(selGTIds.length() - 1, selGTIds.length(), "");

            e.a("checked list " + selGTIds.toString());

            return selGTIds.toString();
        }
    }

    public void toggleItem(int position) {
        // The cap uses two counts: countT recounts every checked row in items, so pre-checked rows
        // count too, and checkedCount tracks this adapter's own toggles. A new check needs both
        // below 3; with three rows already checked, countT is 3 and the tap is refused with a
        // message.
        if (limitSelection) {
            int countT = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isCheck()) {
                    countT = countT + 1;
                }
            }
            if (getData().get(position).isCheck()) {
                getData().get(position).setCheck(false);
                checkedCount = checkedCount - 1;
            } else {
                if (checkedCount < 3 && countT < 3) {
                    getData().get(position).setCheck(true);
                    checkedCount = checkedCount + 1;
                } else {
                    // The cast requires the context to be an Activity, otherwise it throws
                    // ClassCastException.
                    g.H((Activity) context, "You can Select Any 3 Overs");
                }
            }
        } else {
            // Without a limit, the row's check state simply flips.
            if (getData().get(position).isCheck()) {
                getData().get(position).setCheck(false);
            } else {
                getData().get(position).setCheck(true);
            }
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Checks only the given row and clears all others; a position outside the list leaves every
     * row unchecked without throwing.
     */
    public void selectOnly(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        // Rebuilds the section list on every call: each distinct uppercased first letter in list
        // order, with the index of its first row. For example, names apple, Avocado and banana
        // give sections A and B at positions 0 and 2. Names must be non-null, and empty names are
        // skipped.
        List<String> sections = new ArrayList<>(26);
        sectionPositions = new ArrayList<>(26);

        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).getName().length() > 0) {
                String section = String.valueOf(items.get(i).getName().charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    sectionPositions.add(i);
                }
            }
        }

        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int i) {
        // Reads positions stored by the last getSections call, so it throws before that call or
        // for an index past the last section.
        return sectionPositions.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns section 0 for every position.
        return 0;
    }
}
