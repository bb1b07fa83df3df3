/*
 * Binds top performers into cards showing name, photo, rank, ordinal and pro tag. getItemCount
 * limits the list to at most nine rows.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class NewsFeedTopPerformersAdapter extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {
    public List<MVPPLayerModel> performers;
    public Context context;
    public int selectedPosition = -1;
    public int itemWidth;

    public NewsFeedTopPerformersAdapter(int layoutResId, Context context, List<MVPPLayerModel> performers) {
        super(layoutResId, performers);
        this.performers = performers;
        this.context = context;

        itemWidth = (context.getResources().getDisplayMetrics().widthPixels * 30) / 100;

    }

    @Override
    public void convert(BaseViewHolder helper, MVPPLayerModel item) {
        CardView cardView = helper.getView(R.id.card_view);

        helper.setText(R.id.tvName, item.getName());

        ImageView img = helper.getView(R.id.ivPlayer);

        // A null photo falls back to the bundled default player image.
        if (item.getProfilePhoto() == null)
            img.setImageResource(R.drawable.default_player);
        else
            v.q3(context, item.getProfilePhoto(), img, false, false, -1, false, null
                    , "m", "user_profile/");

        // Rank is converted with toString and the ordinal is used as it is, and both are parsed as
        // HTML so any markup in them shows as styling.
        helper.setText(R.id.tvRank, Html.fromHtml(item.getRank().toString()));
        helper.setText(R.id.tvOrdinal, Html.fromHtml(item.getOrdinal()));

        if (item.getIsPlayerPro() == 1)
            helper.setGone(R.id.ivProTag, true);
        else
            helper.setGone(R.id.ivProTag, false);

    }

    // Caps the list at nine items once it holds ten or more
    @Override
    public int getItemCount() {
        // With 9 items all 9 rows show; with 12 items the count stays at 9, so only positions 0 to
        // 8 are ever bound.
        if (super.getItemCount() < 10)
            return super.getItemCount();
        else
            return 9;
    }


}
