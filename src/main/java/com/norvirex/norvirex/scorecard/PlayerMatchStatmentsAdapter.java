/*
 * Binds each string of the list as one row of the raw_match_tip layout, rendered from HTML.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class PlayerMatchStatmentsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PlayerMatchStatmentsAdapter(List<String> data) {
        super(R.layout.raw_match_tip, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        // setGone's flag means visible, so the count label is hidden and the dot is shown.
        helper.setGone(R.id.tvItemCount, false);
        helper.setGone(R.id.ivDot, true);
        helper.setText(R.id.tvStatement, Html.fromHtml(item));
    }
}
