/*
 * Renders each Player as a row with name, photo, follow button and pro tag for BaseQuickAdapter.
 * convert combines the row's follow state with settings fixed in the constructor to choose texts,
 * styles and visibility. It also registers child views for clicks, which the owning screen
 * handles. The list passed to the constructor backs the adapter data, so a caller that changes an
 * item's follow flag and notifies that position sees the row redrawn.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class SuggestedPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Context context;
    public List<Player> playerList = null;
    public int cardWidth;
    public boolean showFollowers;
    public final User currentUser;
    public ArrayList<Player> suggestedPlayers;

    public SuggestedPlayerAdapter(int layoutResId, Context context, List<Player> playerList, boolean showFollowers) {
        super(layoutResId, playerList);
        this.playerList = playerList;
        this.context = context;
        // Card width is 38 percent of the screen width in integer pixels, e.g. 1080 px gives 1080
        // * 38 / 100 = 410.
        cardWidth = (context.getResources().getDisplayMetrics().widthPixels) * (38) / 100;
        this.showFollowers = showFollowers;
        // The current user is read once here, so a later login change does not affect rows drawn
        // by this adapter.
        currentUser = NorviRex.getInstance().getCurrentUser();
    }

    @Override
    public void convert(BaseViewHolder helper, Player player) {

        // The card width is forced only in follower mode; otherwise the layout's own width stands.
        if (showFollowers) {
            CardView cardView = helper.getView(R.id.card_view);
            cardView.getLayoutParams().width = cardWidth;
        }

        if (showFollowers) {
            // Follower mode shows the count with a followers suffix, e.g. "12 followers";
            // otherwise the player skill text is shown.
            helper.setText(R.id.tvFollowersCount, player.getFollowersCount() + " followers");
        } else {
            helper.setText(R.id.tvFollowersCount, player.getPlayerSkill());
        }

        SquaredImageView ivPlayer = (SquaredImageView) helper.getView(R.id.ivPlayer);
        ivPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        helper.getView(R.id.btnFollow).setVisibility(View.VISIBLE);


        helper.setText(R.id.tvName, player.getName());
        // The follow button is hidden, keeping its space, when the player id equals the signed-in
        // user's id.
        if (currentUser != null && currentUser.getUserId() == player.getPkPlayerId()) {
            helper.getView(R.id.btnFollow).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
        }
        // A null photo falls back to the bundled default image; otherwise v.q3 loads it with the m
        // and user_profile/ arguments.
        if (player.getPhoto() == null) {
            ivPlayer.setImageResource(R.drawable.default_player);
        } else {
            v.q3(context, player.getPhoto(), ivPlayer, false, false, -1, false, null, "m", "user_profile/");
        }

        // Followed rows get the gray Following style, and only the other branch registers
        // btnFollow and ivCross for child clicks.
        if (player.getIsFollow() == 1) {
            helper.setText(R.id.btnFollow, context.getString(R.string.following));
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
        } else {
            helper.addOnClickListener(R.id.btnFollow);
            helper.addOnClickListener(R.id.ivCross);
            helper.setText(R.id.btnFollow, context.getString(R.string.follow));
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
        }
        // btnRemove is registered for child clicks on every row, whatever the follow state.
        helper.addOnClickListener(R.id.btnRemove);

        // The flag passed to setGone is true only when isPlayerPro equals 1.
        if (player.getIsPlayerPro() == 1) {
            helper.setGone(R.id.ivProTag,true);
        } else {
            helper.setGone(R.id.ivProTag,false);
        }
    }


    public List<Player> getSuggestedPlayers() {
        return suggestedPlayers;
    }

    public void setSuggestedPlayers(ArrayList<Player> suggestedPlayers) {
        this.suggestedPlayers = suggestedPlayers;
    }
}
