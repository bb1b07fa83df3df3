/*
 * Lists matches grouped under round headers: convertHead writes a section's header into
 * tvRoundName, and convert shows each match's formatted start time and a "TeamA vs TeamB" line.
 */
package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchItemSection;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class ShareMatchScheduleAdapterKt extends BaseSectionQuickAdapter<MatchItemSection, BaseViewHolder> {

    public ShareMatchScheduleAdapterKt(int layoutResId, int sectionHeadResId, List<? extends MatchItemSection> data) {
        // The wildcard list is cast unchecked so a list of any MatchItemSection subtype can reach
        // the superclass.
        super(layoutResId, sectionHeadResId, (List<MatchItemSection>) data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final MatchItemSection matchItemSection) {
        final MultipleMatchItem item = matchItemSection.t;

        // Passes the start time with a year-month-day, T-separated 24-hour input pattern and a
        // day, short-month, two-digit-year, 12-hour output pattern to v.n.
        helper.setText(R.id.tvDate, v.n(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm a"));
        helper.setText(R.id.tvTeamName, item.getTeamA() +" vs "+item.getTeamB());
    }

    @Override
    public void convertHead(BaseViewHolder helper, MatchItemSection section) {
        // A null section leaves the round name text set to null.
        if (helper != null) {
            helper.setText(R.id.tvRoundName, section!= null?section.header:null);
        }
    }
}
