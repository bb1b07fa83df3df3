/*
 * Binds each Club in the list to one RecyclerView row through BaseQuickAdapter. Each row gets the
 * club name, a subtitle that is either the city or a "Since" date line, optional match counts, and
 * a logo. The public showStats flag is read on every bind, so rows only change after they are
 * rebound.
 */
package com.norvirex.norvirex.club;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Club;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class ClubRecycleAdapter extends BaseQuickAdapter<Club, BaseViewHolder> {
    // When true, the match stats row and divider are shown for each club
    public boolean showStats = false;

    public ClubRecycleAdapter(Context context, int layoutResId, ArrayList<Club> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Club item) {
        helper.setText(R.id.tvTeamName, item.getClubName());

        if (!v.l2(item.getCity())) {
            helper.setText(R.id.tvTeamCityName, item.getCity());
        } else {
            // Taken when v.l2 is true for the city; the date and both patterns go to v.n.
            helper.setText(R.id.tvTeamCityName, "Since " + v.n(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        }

        // The second argument means visible, so false removes both views from layout.
        helper.setGone(R.id.lnrTeamStats, showStats);
        helper.setGone(R.id.imgDivider, showStats);

        if (showStats) {
            helper.setText(R.id.txt_played, item.getMatchesPlayed());
            helper.setText(R.id.txt_player_won, item.getMatchesWon());
            helper.setText(R.id.txt_player_lost, item.getMatchesLoss());
        }
        CircleImageView profileImage = helper.getView(R.id.ivTeam);
        if (!v.l2(item.getLogo())) {
            v.q3(mContext, item.getLogo(), profileImage, true, true, -1, false, null, "m", "team_logo/");
        } else {
            // Setting the fallback explicitly replaces any logo left on a recycled row.
            profileImage.setImageResource(R.drawable.about);
        }
    }
}
