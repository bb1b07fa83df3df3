/*
 * Shows each ball of recent overs as text on a circle tinted by its outcome.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class RecentOverAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public Context context;

    public RecentOverAdapter(Context context, int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.scoredcard_item_text_view, item);

        CircleImageView circleImageView = helper.getView(R.id.ivBackground);
        // Checks run in order: an exact 4 or 6 (case-insensitive) first, then any string
        // containing wd or nb, then any containing W. So 4nb is tinted as an extra, not a
        // boundary, and Wd reaches only the W branch because contains is case-sensitive.
        if (item.equalsIgnoreCase("4")) {
            circleImageView.setColorFilter(Color.parseColor("#BF7F0E"));
        } else if (item.equalsIgnoreCase("6")) {
            circleImageView.setColorFilter(Color.parseColor("#768800"));
        } else if (item.contains("wd") || item.contains("nb")) {
            // With no app config, the default colour is used instead of the accent colour.
            if (NorviRex.getInstance().getYourAppConfig() != null) {
                circleImageView.setColorFilter(Color.parseColor(NorviRex.getInstance().getYourAppConfig().getColorAccent()));
            } else {
                circleImageView.setColorFilter(mContext.getResources().getColor(R.color.match_team_a_bg_color));
            }
        } else if (item.contains("W")) {
            // A string such as 1W lands here; anything unmatched, such as 1 or 2, gets the default
            // colour below.
            circleImageView.setColorFilter(mContext.getResources().getColor(R.color.red_text));
        } else {
            circleImageView.setColorFilter(mContext.getResources().getColor(R.color.match_team_a_bg_color));
        }
    }
}
