package com.norvirex.norvirex.insights.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamLastMatches;

import java.util.List;

/**
 * A team's last matches (CurrentFormViewAllActivity, team current form): each row numbers the match,
 * shows "team vs opponent", the date, the overs and the result with its margin. teamId is the team
 * whose form is listed.
 */
public class TeamLastMatchesAdapter extends BaseQuickAdapter<TeamLastMatches, BaseViewHolder> {

    public final String teamId;
    public boolean zeroBasedNumbering = false;

    public TeamLastMatchesAdapter(String teamId, int layoutResId, List<TeamLastMatches> data) {
        super(layoutResId, data);
        this.teamId = teamId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamLastMatches item) {
        SpannableString title = new SpannableString(item.getTeamName() + " vs " + item.getOppositeTeamName());
        title.setSpan(new UnderlineSpan(), 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tvMatch, title);
        helper.setText(R.id.tvSrNo, (zeroBasedNumbering ? helper.getBindingAdapterPosition() : (helper.getBindingAdapterPosition() + 1)) + "");
        helper.setText(R.id.tvDate, v.n(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"));
        helper.setText(R.id.tvOvers, item.getOvers());
        helper.setGone(R.id.tvScore, false);
        helper.setGone(R.id.tvEconomy, false);
        helper.setText(R.id.tvOutType, v.l2(item.getWinBy()) ? item.getMatchResult() : item.getMatchResult() + " (" + item.getWinBy() + ")");
    }
}
