/*
 * Binds the two kinds of rows of a sectioned list: convert fills a player row from the section's
 * player, and convertHead fills a header with its text. Clicks on the follow, message and two
 * category views, and on the header's team-profile link, are registered as child clicks for the
 * list's owner to handle.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;

import java.util.ArrayList;

/**
 * A match's squad of one team in sections (playing squad, rest of the team) for TeamPlayerFragment's
 * squad view: each player's photo with its squad or substitute mark, name, batting and bowling styles,
 * and the follow and message actions; the first header links to the team's profile.
 */
public class PlayerSectionSquadChangeAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {
    public Activity activity;

    public PlayerSectionSquadChangeAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> data, Activity activity) {
        super(layoutResId, sectionHeadResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerSection item) {
        // The section item carries its player in t; header items go to convertHead instead.
        Player player = item.t;
        helper.setText(R.id.tvPlayerName, player.getName());
        // With no photo path the row gets the placeholder drawable; otherwise the path and the
        // image view go to v.q3.
        if (player.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, player.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false,
                    null, "m", "user_profile/");
        }
        // The flag passed to setGone is the show condition, so the pro tag shows only when
        // isPlayerPro is 1.
        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);
        helper.setText(R.id.tvBatterCategory, player.getBatterCategory());
        helper.setGone(R.id.tvBatterCategory, !v.l2(player.getBatterCategory()));
        helper.setText(R.id.tvBowlerCategory, player.getBowlerCategory());
        helper.setGone(R.id.tvBowlerCategory, !v.l2(player.getBowlerCategory()));
        // The float tick shows only for substitutes, and only then is it given the substitute
        // drawable; for everyone else it is hidden.
        helper.setGone(R.id.floatTick, player.isSubstitute());
        if (player.isSubstitute()) {
            helper.setImageResource(R.id.floatTick, R.drawable.substitute);
        }
        helper.setImageResource(R.id.ivFollow, player.getIsFollow() == 1 ? R.drawable.ic_following_circle : R.drawable.ic_follow_circle);
        helper.addOnClickListener(R.id.ivFollow);
        helper.addOnClickListener(R.id.ivMessage);
        helper.addOnClickListener(R.id.tvBatterCategory);
        helper.addOnClickListener(R.id.tvBowlerCategory);
    }

    @Override
    public void convertHead(BaseViewHolder holder, PlayerSection item) {
        holder.setText(R.id.txtSponsors, item.header);
        // Only the header at layout position 0, the top of the list, shows the team-profile link.
        holder.setVisible(R.id.tvTeamProfile, holder.getLayoutPosition() == 0);
        holder.addOnClickListener(R.id.tvTeamProfile);
    }
}
