/*
 * Fills one list row for each StandingMatchInfo through the quick-adapter base, which calls
 * convert once per row with a view holder. It sets the date, opponent and score text, registers
 * the score view for child clicks, and colours the score by the isWon value.
 */
package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StandingMatchInfo;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class StandingMatchInfoAdapter extends BaseQuickAdapter<StandingMatchInfo, BaseViewHolder> {

    public StandingMatchInfoAdapter(int layoutResId, List<StandingMatchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StandingMatchInfo item) {

        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tvDate, v.n(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy"));
        // The opponent name gets a "v " prefix, so a team named Lions shows as "v Lions".
        helper.setText(R.id.tvTeamName, "v " + item.getTeamName());
        helper.setText(R.id.tvScore, item.getWinBy());
        // This registers the score view with the adapter's child-click listener and sets no
        // handler of its own, so whoever owns the adapter must handle R.id.tvScore.
        helper.addOnClickListener(R.id.tvScore);

        // isWon is an int with three outcomes: 1 picks the win colour, 0 the primary colour, and
        // any other value, for example -1 or 2, falls through to orange.
        if (item.isWon() == 1) {
            helper.setTextColor(R.id.tvScore, androidx.core.content.ContextCompat.getColor(mContext, R.color.win_team));
        } else if (item.isWon() == 0) {
            helper.setTextColor(R.id.tvScore, androidx.core.content.ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tvScore, androidx.core.content.ContextCompat.getColor(mContext, R.color.orange_dark));
        }
    }
}
