/*
 * Fills each close-of-play row with a "Day: N" title and its note text. BaseQuickAdapter calls
 * convert once per visible row with that row's model.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CloseOfPlayModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class CloseOfPlayAdapter extends BaseQuickAdapter<CloseOfPlayModel, BaseViewHolder> {

    public List<CloseOfPlayModel> models;
    public Activity activity;

    public CloseOfPlayAdapter(int layoutResId, @Nullable List<CloseOfPlayModel> data, Activity activity) {
        super(layoutResId, data);
        // models keeps the same list reference that was passed to the superclass, or null if none
        // was given.
        this.models = data;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, CloseOfPlayModel item) {
        // The date and the two pattern strings are passed to v.n, and its result follows the day
        // number in the title.
        helper.setText(R.id.tvNoteTitle, "Day: " + item.getDay() + " " + v.n(item.getMatchDayDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        helper.setText(R.id.tvNote, item.getNote());
    }
}
