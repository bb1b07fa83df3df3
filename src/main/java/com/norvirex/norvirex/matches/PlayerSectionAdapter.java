/*
 * Binds a sectioned squad list: header rows show a title, and player rows show photo, tags, a role
 * or substitute marker and an action button. In edit mode the button adds or removes a player from
 * the squad, and it is hidden for secured players or a locked squad. Otherwise it shows follow
 * text. Clicks on btnModify and tvTeamProfile go to the adapter's child click listener.
 * getFloatTickResource chooses the marker icon for a squad member who is not a substitute.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class PlayerSectionAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {

    public Activity activity;
    public boolean isEditMode = false;
    public boolean isSquadLocked = false;
    public ArrayList<PlayerSection> sectionList;
    /**
     * Set to 0 when the user is logged out and compared with player ids to find the user's own
     * row.
     */
    public int currentUserId;

    public PlayerSectionAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> data, Activity activity) {
        super(layoutResId, sectionHeadResId, data);
        this.activity = activity;
        sectionList = new ArrayList<>();

        currentUserId = !NorviRex.getInstance().isUserLoggedOut() ? NorviRex.getInstance().getCurrentUser().getUserId() : 0;
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerSection item) {
        // The section item's t field holds the player; header rows are handled by convertHead
        // instead.
        final Player player = item.t;
        helper.addOnClickListener(R.id.btnModify);
        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);
        if (!v.l2(player.getAssociationTag())) {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            // setGone(true) shows the view, so the tag appears only when v.l2 rejects it.
            helper.setGone(R.id.tvAssociationTag, true);
        } else {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, false);
        }

        helper.setText(R.id.tvPlayerName, player.getName());
        if (player.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, player.getPhoto(),
                    (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false,
                    null, "m", "user_profile/");
        }

        if (isEditMode) {
            if (isSquadLocked){
                helper.setGone(R.id.btnModify, false);
            }else {
                // Shown only when the player is not secured (isSecured 0); a locked squad hides it
                // in all cases.
                helper.setGone(R.id.btnModify, player.getIsSecured() == 0);
            }

            // A squad member who is not a substitute gets a grey "remove" button; anyone else,
            // substitutes in the squad included, gets the "add" button.
            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                helper.setText(R.id.btnModify, mContext.getString(R.string.remove));
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.gray_text));
            } else {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.btnModify, mContext.getString(R.string.btn_title_add));
            }

        } else {
            //follow
            if (player.getIsFollow() == 1) {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                helper.setText(R.id.btnModify, mContext.getString(R.string.following));
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.gray_text));
            } else {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.btnModify, mContext.getString(R.string.follow));
            }

            if (isSquadLocked){
                helper.setGone(R.id.btnModify, false);
            }else {
                // Each of these branches hides btnModify, so outside edit mode the follow text
                // above is set but not shown.
                if (currentUserId == player.getPkPlayerId()) {
                    helper.setGone(R.id.btnModify, false);
                } else {
                    if (!NorviRex.getInstance().isUserLoggedOut()) {
                        helper.setGone(R.id.btnModify, false);
                    } else {
                        helper.setGone(R.id.btnModify, false);
                    }
                }
            }
        }


        e.a(" POS " + helper.getLayoutPosition() + "  IS IN SQUAD " + player.getIsInSquad());

        // Marker rules: a substitute shows the substitute icon whether or not it is in the squad;
        // a squad member who is not a substitute shows a role icon; anyone else has no marker.
        if (player.getIsInSquad() == 1) {
            helper.setGone(R.id.floatTick, true);
            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                helper.setImageResource(R.id.floatTick, getFloatTickResource(player));
            }
        } else {
            e.a("SUBSTITUTE " + player.isSubstitute());
            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                helper.setGone(R.id.floatTick, false);

            }
        }

    }

    @Override
    public void convertHead(BaseViewHolder holder, PlayerSection item) {

        holder.setText(R.id.txtSponsors, item.header);

        // setVisible keeps the view's space when it is hidden (INVISIBLE), and only the header at
        // layout position 0 shows the team profile link.
        holder.setVisible(R.id.tvTeamProfile, holder.getLayoutPosition() == 0);
        holder.addOnClickListener(R.id.tvTeamProfile);
    }


    public final int getFloatTickResource(Player player) {
        // Checked first because the combined icon must win over the two single-role icons; a
        // player with neither role gets the plain tick.
        if (player.getIsCaptain() == 1 && player.getIsWicketKeeper() == 1) {
            return R.drawable.captain_wicketkeeper;
        } else if (player.getIsCaptain() == 1) {
            return R.drawable.captain;
        } else if (player.getIsWicketKeeper() == 1) {
            return R.drawable.wicket_keeper_active;
        } else {
            return R.drawable.tick_active;
        }
    }

}
