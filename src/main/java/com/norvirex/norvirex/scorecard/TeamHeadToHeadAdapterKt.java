/*
 * Fills raw_team_head_to_head rows from TeamHeadToHeadStat items: the title is rendered from HTML,
 * and each team's stat string is shown as plain text, with empty values blanked.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamHeadToHeadStat;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeamHeadToHeadAdapterKt extends BaseQuickAdapter<TeamHeadToHeadStat, BaseViewHolder> {
    public TeamHeadToHeadAdapterKt(List<TeamHeadToHeadStat> data) {
        super(R.layout.raw_team_head_to_head, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamHeadToHeadStat item) {
        // A null helper or item throws at once, and the message names the parameter.
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");

        helper.setText(R.id.tvTitle, Html.fromHtml(item.getTitle()));
        // A null or empty stat clears the view's text; non-empty values
        // are written.
        if(!TextUtils.isEmpty(item.getTeamAStats())){
            helper.setText(R.id.tvTeamAStat, String.valueOf(item.getTeamAStats()));
        } else {
            // Rows are recycled, so without this blank write a reused row would keep the previous
            // item's stat.
            helper.setText(R.id.tvTeamAStat, "");
        }

        if(!TextUtils.isEmpty(item.getTeamBStats())){
            helper.setText(R.id.tvTeamBStat, String.valueOf(item.getTeamBStats()));
        } else {
            helper.setText(R.id.tvTeamBStat, "");
        }
    }


}
