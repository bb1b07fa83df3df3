/*
 * Renders fighting-total cards whose layout position decides the wording: position 0 uses ground
 * data, positions 1 and 2 team data. Each card shows a title, then either an HTML info line with
 * ground, overs and match count or, when overs is null, a fallback message, plus the bat-first and
 * bat-second figures. The info line is written to topInfo and read straight back before it is set
 * on the view.
 */
package com.norvirex.norvirex.insights.adapter;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FightingTotalTeamGround;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class FightingTotalAdapterKt extends BaseQuickAdapter<FightingTotalTeamGround, BaseViewHolder> {

    /**
     * A gray " | " padded with non-breaking spaces, put between the parts of the info line.
     */
    public String separator = "<font color='#a1a6aa'>&#160&#160 | &#160&#160</font>";
    /**
     * Holds the last info line built; each bind that has overs data overwrites it.
     */
    public String topInfo;

    public FightingTotalAdapterKt(int layoutResId, List<FightingTotalTeamGround> data, Activity mContext) {
        super(layoutResId, data);

    }


    @Override
    public void convert(BaseViewHolder holderKt, FightingTotalTeamGround item) {
        // Only positions 0 to 2 get a title and info line; later rows set just the bat figures.
        if (holderKt.getLayoutPosition() == 0) {
            holderKt.setText(R.id.tvFightingTotalName, item.getTitle());
            if (item.getOvers() == null) {
                // Null overs means no data: the item's own blank text is shown if present, else
                // the no_data_fighting_total string filled with "ground".
                if (AppUtils.isEmptyString(item.getBlankStatText())) {
                    holderKt.setText(R.id.tvGroundOverMatches, mContext.getString(R.string.no_data_fighting_total, "ground"));
                } else {
                    holderKt.setText(R.id.tvGroundOverMatches, item.getBlankStatText());
                }
            } else {
                // An overs value of -1 picks the two_inning string; any other value prints as a
                // count, e.g. 20 gives "20 Ov.".
                String overString = Integer.valueOf(-1).equals( item.getOvers()) ? mContext.getString(R.string.two_inning) : item.getOvers() + " Ov.";
                String ground = "<font color='#14b393'>" + (item.getGround()) + "</font>";
                // Gives e.g. a green "Ground A", separator, "20 Ov. ", separator, "15 Matches",
                // which Html.fromHtml turns into styled text; here the ground is used as is, even
                // when empty.
                setTopInfo(ground + separator + overString + " " + separator + item.getMatches() + " Matches");
                holderKt.setText(R.id.tvGroundOverMatches, Html.fromHtml(getTopInfo()));
            }
        } else if (holderKt.getLayoutPosition() == 1) {
            holderKt.setText(R.id.tvFightingTotalName, item.getTitle());
            if (item.getOvers() == null) {
                if (AppUtils.isEmptyString(item.getBlankStatText())) {
                    holderKt.setText(R.id.tvGroundOverMatches, mContext.getString(R.string.no_data_fighting_total, "team"));
                } else {
                    holderKt.setText(R.id.tvGroundOverMatches, item.getBlankStatText());
                }
            } else {
                String overString = Integer.valueOf(-1).equals( item.getOvers()) ? mContext.getString(R.string.two_inning) : item.getOvers() + " Ov.";
                // Unlike position 0, an empty ground falls back to the overall_record string.
                String ground = "<font color='#14b393'>" + (AppUtils.isEmptyString(item.getGround()) ? mContext.getString(R.string.overall_record) : (item.getGround())) + "</font>";
                setTopInfo(ground + separator + overString + " " + separator + item.getMatches() + " Matches");
                holderKt.setText(R.id.tvGroundOverMatches, Html.fromHtml(getTopInfo()));
            }
        } else if (holderKt.getLayoutPosition() == 2) {
            holderKt.setText(R.id.tvFightingTotalName, item.getTitle());
            if (item.getOvers() == null) {
                // Same fallback as position 1, also filled with "team".
                if (AppUtils.isEmptyString(item.getBlankStatText())) {
                    holderKt.setText(R.id.tvGroundOverMatches, mContext.getString(R.string.no_data_fighting_total, "team"));
                } else {
                    holderKt.setText(R.id.tvGroundOverMatches, item.getBlankStatText());
                }
            } else {
                String overString = Integer.valueOf(-1).equals( item.getOvers()) ? mContext.getString(R.string.two_inning) : item.getOvers() + " Ov.";
                String ground = "<font color='#14b393'>" + (AppUtils.isEmptyString(item.getGround()) ? mContext.getString(R.string.overall_record) : (item.getGround())) + "</font>";
                setTopInfo( ground + separator + overString + " " + separator + item.getMatches() + " Matches");
                holderKt.setText(R.id.tvGroundOverMatches, Html.fromHtml(getTopInfo()));
            }
        }
        // Set for every row, whatever its position.
        holderKt.setText(R.id.tvBatFirstRun, item.getBat1());
        holderKt.setText(R.id.tvBatSecondRun, item.getBat2());
    }

    public final void setTopInfo(String topInfo) {
        this.topInfo = topInfo;
    }

    public final String getTopInfo() {
        return this.topInfo;
    }

}
