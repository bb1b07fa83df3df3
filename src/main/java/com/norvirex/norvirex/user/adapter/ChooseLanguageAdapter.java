/*
 * Shows FilterModel rows as selectable cards and supports section lookup by first letter.
 * selectItem keeps one item checked and redraws, and convert colours each row from its check flag.
 * getSections fills sectionPositions, so it must run before getPositionForSection.
 */
package com.norvirex.norvirex.user.adapter;

import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> implements SectionIndexer {
    /**
     * The list given to the constructor; the section methods read this list rather than getData().
     */
    public List<FilterModel> items;
    public ArrayList<Integer> sectionPositions;
    public int selectedPosition = 0;
    public int lastSelected = 0;

    public ChooseLanguageAdapter(int raw_people, ArrayList<FilterModel> players) {
        super(raw_people, players);
        items = players;
    }

    @Override
    public void convert(BaseViewHolder helper, FilterModel item) {
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvNote, item.getNote());
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the previous item's look.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.lnrMain, R.drawable.border_background_14b393);
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tvNote, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.lnrMain, R.drawable.border_background_e7e8ea);
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.pie_text));
            helper.setTextColor(R.id.tvNote, ContextCompat.getColor(mContext, R.color.pie_text));
        }
    }

    public void selectItem(int position) {
        // An out-of-range position unchecks every item but is still stored in selectedPosition.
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
        List<String> sections = new ArrayList<String>(26);
        sectionPositions = new ArrayList<Integer>(26);
        for (int i = 0, size = items.size(); i < size; i++) {
            // Names of length 0 are skipped, so they never start a section.
            if (items.get(i).getName().length() > 0) {
                // Example: names "apple", "Avocado", "banana" give the sections ["A","B"] with
                // positions [0,2]. Only the first index of each letter is kept.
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
    public int getPositionForSection(int sectionIndex) {
        // Throws if getSections has not run yet (the list is null) or if sectionIndex is outside
        // the list it built.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
