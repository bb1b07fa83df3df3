/*
 * Binds each TeamData item to a team row: the name, a second line, match counts, the logo and a
 * verified tag. The hideExtras flag is read on every bind, so a change to it affects only rows
 * bound afterwards. The Context argument is not used; the adapter's own mContext is used to load
 * logos.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamData;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class TeamRecycleAdapter extends BaseQuickAdapter<TeamData, com.chad.library.adapter.base.BaseViewHolder> {

  /**
   * Applied to the stats block and the divider of each row as it is bound. Rows already on screen
   * keep their old state until they are rebound.
   */
  public boolean hideExtras = false;

  public TeamRecycleAdapter(Context context, int layoutResId, ArrayList<TeamData> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, TeamData item) {
    helper.setText(R.id.tvTeamName, item.getTeamName());
    if (!TextUtils.isEmpty(item.getCity())) {
      helper.setText(R.id.tvTeamCityName, item.getCity());
    } else {
      // When the city is empty, the second line shows "Since " followed by the team date. v.n gets
      // that date with the source pattern yyyy-MM-dd'T'HH:mm:ss and the display pattern dd MMM,
      // yyyy.
      helper.setText(R.id.tvTeamCityName, "Since " + v.n(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
    }

    helper.setGone(R.id.lnrTeamStats,hideExtras);
    helper.setGone(R.id.imgDivider,hideExtras);
    helper.setText(R.id.txt_played, item.getMatchPlayed());
    helper.setText(R.id.txt_player_won, item.getMatchWon());
    helper.setText(R.id.txt_player_lost, item.getMatchLost());

    CircleImageView imgPlayer = (CircleImageView) helper.getView(R.id.ivTeam);

    // An empty logo value falls back to a local drawable; otherwise v.q3 loads the logo with the
    // "team_logo/" folder argument.
    if (v.l2(item.getLogo())) {
      imgPlayer.setImageResource(R.drawable.about);
    } else {
      v.q3(mContext, item.getLogo(), imgPlayer, true, true, -1, false, null, "m",
          "team_logo/");
    }

    helper.setGone(R.id.ivVerifiedTag, item.getIsVerified() == 1);
  }
}
