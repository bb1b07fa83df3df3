/*
 * Fills each list row from an InningBowlingDetail, putting its wicket total in tvWicketNumber and
 * its run total in tvRun through BaseQuickAdapter's convert callback.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.ArrayList;

public class FallOfWicketsAdapterAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {

    public Activity activity;
    public ArrayList<InningBowlingDetail> details;

    /**
     * details keeps the same list reference that is handed to the base adapter.
     */
    public FallOfWicketsAdapterAdapter(int layoutResId, ArrayList<InningBowlingDetail> data,
                                       Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
        this.details = data;
    }


    @Override
    public void convert(BaseViewHolder h, final InningBowlingDetail inningBowlingDetail) {

        // Totals go through String.valueOf because BaseViewHolder also has a setText taking a
        // string resource id, which a raw int would hit.
        h.setText(R.id.tvWicketNumber, String.valueOf(inningBowlingDetail.getTotalWkt()));
        h.setText(R.id.tvRun, String.valueOf(inningBowlingDetail.getTotalRun()));

    }
}
