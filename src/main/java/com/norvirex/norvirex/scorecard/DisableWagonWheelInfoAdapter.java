/*
 * Fills a list of InsightVideos cards: each row loads the item's media image into its ImageView
 * and sizes its card from the display width. The list is passed to BaseQuickAdapter and also kept
 * in dataArray.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class DisableWagonWheelInfoAdapter extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {
    public final List<InsightVideos> dataArray;

    public DisableWagonWheelInfoAdapter(int layoutResId, List<InsightVideos> mDataArray) {
        super(layoutResId, mDataArray);
        dataArray = mDataArray;
    }

    @Override
    public void convert(BaseViewHolder holder, InsightVideos item) {
        AppUtils.loadImageFromUrl(mContext, item.getMedia(), (ImageView) holder.getView(R.id.ivImage), false, false, -1, false, null, "", "");
        View view = holder.getView(R.id.cardView);
        CardView cardView = (CardView) view;
        // Card takes half of the screen width
        int scanWidth = (mContext.getResources().getDisplayMetrics().widthPixels * 50) / 100;
        ViewGroup.LayoutParams lp = cardView.getLayoutParams();
        lp.width = scanWidth;
    }
}
