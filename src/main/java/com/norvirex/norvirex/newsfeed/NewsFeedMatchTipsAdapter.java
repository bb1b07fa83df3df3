/*
 * Shows a numbered list of tip strings, each row pairing a zero-padded index with the tip text
 * rendered from HTML.
 */
package com.norvirex.norvirex.newsfeed;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class NewsFeedMatchTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewsFeedMatchTipsAdapter(List<String> data) {
        super(R.layout.raw_match_tip, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final String item) {
        // The number is the adapter position plus one, so position 0 shows "01." and position 11
        // shows "12.".
        String index;

        // Zero-pad single-digit item numbers
        if (helper.getAdapterPosition() + 1 < 10)
            index = "0" + (helper.getAdapterPosition() + 1) + ".";
        else
            index = (helper.getAdapterPosition() + 1) + ".";

        helper.setText(R.id.tvItemCount, index);
        // Html.fromHtml turns the markup in the tip string into styled text.
        helper.setText(R.id.tvStatement, Html.fromHtml(item));


    }
}
