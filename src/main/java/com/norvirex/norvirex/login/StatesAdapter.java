/*
 * Binds StatesModel entries to rows of the given layout, writing each item's title into tvTitle
 * and its value into tvValue. The list passed in goes to the base adapter and is also kept in
 * statesList as the same reference.
 */
package com.norvirex.norvirex.login;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;

import java.util.List;

public class StatesAdapter extends BaseQuickAdapter<StatesModel, BaseViewHolder> {
    public boolean isSelectable = false;
    public List<StatesModel> statesList;

    public StatesAdapter(Context context, int layout, List<StatesModel> modelList) {
        super(layout, modelList);
        statesList = modelList;
    }

    @Override
    public void convert(BaseViewHolder holder, StatesModel team) {
        holder.setText(R.id.tvTitle, team.getTitle());
        holder.setText(R.id.tvValue, team.getValue());
    }
}
