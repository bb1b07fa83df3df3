/*
 * Binds each Player into a card with name, city, a colored HTML stats line, a playing-role label
 * with an icon, a pro tag, a follow button styled by follow state, and a photo that is loaded
 * through v.q3 or replaced by a placeholder. Clicks on the follow button and the photo are
 * registered as child clicks, so the host handles them through the quick adapter's item-child
 * click listener. buildStatsHtml supplies the markup that convert renders with Html.fromHtml.
 */
package com.norvirex.norvirex.login;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class PopularPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
  public List<Player> players;
  public Activity activity;
  public ArrayList<Player> selectedPlayers;

  public PopularPlayerAdapter(int layoutResId, List<Player> data, Activity activity) {
    super(layoutResId, data);
    this.players = data;
    this.activity = activity;
    selectedPlayers = new ArrayList<>();
  }

  @Override
  public void convert(BaseViewHolder helper, Player item) {
    helper.setText(R.id.tvPlayerName, item.getName());
    helper.setText(R.id.tvCity, item.getCityName());
    helper.setText(R.id.tvStats, Html.fromHtml(buildStatsHtml(item)));
    helper.addOnClickListener(R.id.btnFollow);
    helper.addOnClickListener(R.id.imgPlayerLogo);

    // When v.l2 returns true for the skill, the label is hidden. Otherwise the first matching
    // phrase picks the icon, tested in the order All Rounder, Wicket keeper, Bowler, Batsman, so a
    // skill naming several roles gets the earliest. Matching is case-sensitive, and no match
    // clears the icon.
    if (v.l2(item.getPlayerSkill())) {
      helper.setGone(R.id.tvPlayingRole, false);
    } else {
      helper.setGone(R.id.tvPlayingRole, true);
      helper.setText(R.id.tvPlayingRole, item.getPlayerSkill());

      TextView textView = helper.getView(R.id.tvPlayingRole);
      if(item.getPlayerSkill().contains("All Rounder"))
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0);
      else if(item.getPlayerSkill().contains("Wicket keeper"))
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0);
      else if(item.getPlayerSkill().contains("Bowler"))
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0);
      else if(item.getPlayerSkill().contains("Batsman"))
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0);
      else
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    // Only a value of exactly 1 shows the tag; any other value hides it.
    helper.setGone(R.id.ivProTag, item.getIsPlayerPro()==1);

    // follow
    if(item.getIsFollow()==1){
      // A follow value of exactly 1 selects the following style; both branches set background,
      // text and color, so a recycled row never keeps the previous player's state.
      helper.setBackgroundRes(R.id.btnFollow,R.drawable.ripple_btn_from_gallary_corner);
      helper.setText(R.id.btnFollow,activity.getString(R.string.following));
      helper.setTextColor(R.id.btnFollow,activity.getResources().getColor(R.color.gray_text));

    }else {
      helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
      helper.setTextColor(R.id.btnFollow, activity.getResources().getColor(R.color.white));
      helper.setText(R.id.btnFollow, activity.getString(R.string.follow));
    }

    // set player photo
    if(item.getPhoto()!=null)
      v.q3(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.imgPlayerLogo), false, false, -1,
            false, null, "m", "user_profile/");
    else
      helper.setImageResource(R.id.imgPlayerLogo,R.drawable.ic_placeholder_player);
  }

  /**
   * Example: 12 matches, 340 runs and 5 wickets render as M: 12 | R: 340 | W: 5, with gray labels,
   * dark values and bars padded by non-breaking spaces.
   */
  public final String buildStatsHtml(Player item) {
    String s = "<font color='#72797F'> M: </font><font color='#2A373F'>" + item.getMatches() + "</font><font color='#cfcfcf'>&#160&#160 | &#160&#160</font>";
    s += "<font color='#72797F'> R: </font><font color='#2A373F'>" + item.getRuns() + "</font><font color='#cfcfcf'>&#160&#160 | &#160&#160</font>";
    s += "<font color='#72797F'> W: </font><font color='#2A373F'>" + item.getWickets() + "</font>";
    return s;
  }
}
