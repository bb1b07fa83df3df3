/*
 * Lists run values and highlights at most one of them by its layout position. toggleSelection
 * picks or clears that position and then redraws every row.
 */
package com.norvirex.norvirex.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class RunSelectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public List<String> runs;
    public Context context;
    public String selectedRun;
    public int selectedPosition = -1;

    public RunSelectionAdapter(Context context1, int layoutResourceId, List<String> data) {
        super(layoutResourceId, data);
        this.runs = data;
        this.context = context1;
    }

    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
        helper.setText(R.id.tvRun, item);

        // Compares positions, not values, so two equal strings are never both highlighted.
        if(selectedPosition == helper.getLayoutPosition()){
            helper.setBackgroundRes(R.id.layMain,R.drawable.border_round_corner_background_fill_green);
        }else{
            helper.setBackgroundRes(R.id.layMain,R.drawable.border_round_corner_background);
        }
    }

    public void toggleSelection(int position) {
        if(selectedPosition == position){
            selectedPosition = -1;
            selectedRun = null;
        }else{
            selectedPosition = position;
            // A negative position is stored but leaves selectedRun null. For example,
            // toggleSelection(-2) then matches no row.
            if (position>=0)
                selectedRun = getData().get(position);
            else
                selectedRun = null;
        }
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        // Counts the list given to the constructor.
        return runs.size();
    }
}
