/*
 * Renders one row per LastMatch: an underlined "A vs B" title, a serial number, a date, and either
 * bowling or batting detail columns, chosen by showBowlingStats. List fields such as the spell and
 * the out types become newline-separated text through joinLines. tvOvers, and tvEconomy when overs
 * is "-1", are registered as child click targets so the host can react to taps.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LastMatch;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class LastMatchesAdapter extends BaseQuickAdapter<LastMatch, BaseViewHolder> {

    /**
     * These two flags are read on every bind, so changing them takes effect only when rows are
     * rebound.
     */
    public boolean hideDate = true;
    public boolean zeroBasedNumbering = false;
    public boolean showBowlingStats;

    public LastMatchesAdapter(int layoutResId, List<LastMatch> data, boolean showBowlingStats) {
        super(layoutResId, data);
        this.showBowlingStats = showBowlingStats;
    }

    @Override
    public void convert(BaseViewHolder helper, LastMatch item) {
        String updatedTitle = item.getTeamAName() + " vs " + item.getTeamBName();

        // The full title, the player's team name and the color #14B493 go to v.B1. The whole
        // result is then underlined from index 0 to its length.
        SpannableString content = v.B1(mContext, updatedTitle, item.getPlayerTeamName(), Color.parseColor("#14B493"), 1.0f);
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        helper.setText(R.id.tvMatch, content);
        helper.setGone(R.id.tvDate, hideDate);
        // Binding position 0 shows "1" by default, or "0" when zeroBasedNumbering is set.
        helper.setText(R.id.tvSrNo, (zeroBasedNumbering ? helper.getBindingAdapterPosition() : (helper.getBindingAdapterPosition() + 1)) + "");
        // The match date-time is passed to v.n with the source pattern yyyy-MM-dd'T'HH:mm:ss and
        // the display pattern dd/MM/yy.
        helper.setText(R.id.tvDate, v.n(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"));

        helper.addOnClickListener(R.id.tvOvers);

        String score = item.getOvers();

        // getOvers must not be null here. The value "-1" is replaced by "T", and only then is
        // tvEconomy made clickable.
        if (item.getOvers().equalsIgnoreCase("-1")) {
            helper.addOnClickListener(R.id.tvEconomy);
            score = "T";
        }

        // In bowling mode the spell lines go to tvOvers. In batting mode they go to tvScore, and
        // the out types go to tvOutType. Both branches give tvEconomy the overs value, or "T",
        // through v.W1.
        if (showBowlingStats) {
            helper.setGone(R.id.tvOutType, false);
            helper.setGone(R.id.tvEconomy, true);
            helper.setGone(R.id.tvScore, false);
            helper.setText(R.id.tvEconomy, v.W1(mContext, score, "T"));
            helper.setText(R.id.tvOvers, joinLines(item.getSpell()));

        } else {
            helper.setText(R.id.tvEconomy, v.W1(mContext, score, "T"));

            helper.setGone(R.id.tvOvers, false);
            helper.setGone(R.id.tvEconomy, true);
            helper.setGone(R.id.tvOutType, true);

            helper.setText(R.id.tvScore, joinLines(item.getSpell()));
            helper.setText(R.id.tvOutType, joinLines(item.getOutTypeList()));
        }
    }

    /**
     * A null or empty list gives "". For ["a", "b", "c"], the result starts as "a" and becomes
     * "a\nb\nc", with no trailing newline.
     */
    public final String joinLines(ArrayList<String> list) {
        String answer = "";
        if (list != null && list.size() > 0) {

            answer = list.get(0);

            for (int i = 1; i < list.size(); i++) {
                answer = answer + "\n" + list.get(i);
            }
        }
        return answer;
    }
}
