/*
 * Binds each Player in a list to a follow row showing the name, a photo or placeholder, a
 * follow/following button, a block/unblock label, a pro badge and an optional reaction icon. The
 * owning fragment sets hideBlock before attaching the adapter. It also receives the taps
 * registered here for the follow button, photo and block label. The logged-in user's id is
 * captured once at construction and compared with each row's player id to decide whether the
 * follow button shows. reactionIconRes maps one of six reaction names to its small drawable.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class FollowsAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Context context;
    /**
     * Holds the same list reference that the constructor handed to the base adapter.
     */
    public List<Player> players;
    public boolean showReactions = false;
    public boolean hideBlock = false;
    /**
     * Stays 0 when nobody is logged in at construction, and it is not refreshed if the login state
     * changes later.
     */
    public int currentUserId = 0;
    public FollowsAdapter(Context context, int layoutResId, List<Player> data) {
        super(layoutResId, data);
        players = data;
        this.context = context;
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            currentUserId = NorviRex.getInstance().getCurrentUser().getUserId();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final Player items) {
        e.a("name " + items.getName());
        helper.setText(R.id.tvPlayerName, items.getName());
        CircleImageView imageView = helper.getView(R.id.ivPlayer);
        // When v.l2 returns true for the photo value, the static player placeholder is used.
        // Otherwise the photo and the target view are passed to v.q3 with the "s" and
        // "user_profile/" arguments.
        if (v.l2(items.getPhoto())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(context, items.getPhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
        }
        // Registering these child ids is what routes taps on them to the fragment's
        // onItemChildClick instead of its row click.
        helper.addOnClickListener(R.id.btnFollow);
        helper.addOnClickListener(R.id.ivPlayer);
        helper.addOnClickListener(R.id.tvBlock);
        helper.setGone(R.id.tvBlock, hideBlock);
        TextView tvBlock = helper.getView(R.id.tvBlock);
        // isBlock 0 shows the Block label in gray with start and end icons. Any other value shows
        // Unblock in the win_team color with all compound icons removed, so a recycled row never
        // keeps the previous row's icons.
        if (items.getIsBlock() == 0) {
            tvBlock.setText(mContext.getString(R.string.block));
            tvBlock.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));
            tvBlock.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_block_gray_12, 0, R.drawable.pro_badge_green_without_shadow, 0);
        } else {
            tvBlock.setText(mContext.getString(R.string.unblock));
            tvBlock.setTextColor(ContextCompat.getColor(mContext, R.color.win_team));
            tvBlock.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // Only the value 1 counts as following; any other value gets the Follow style. The button
        // below is shown only when the row's player id differs from currentUserId, so with no
        // login (id 0) it shows for every player whose id is not 0.
        if (items.getIsFollow() == 1) {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
            helper.setText(R.id.btnFollow, context.getString(R.string.following));
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
        } else {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
            helper.setText(R.id.btnFollow, context.getString(R.string.follow));
        }
        //hide show follow btn, for own player profile
        helper.setGone(R.id.btnFollow, items.getPkPlayerId() != currentUserId);

        // The badge view is an ImageView despite its tv prefix. For non-pro rows it is removed
        // from the layout rather than left showing on a recycled row.
        if (items.getIsPlayerPro() == 1) {
            helper.setGone(R.id.tvProTag, true);
            ImageView icon = helper.getView(R.id.tvProTag);
            icon.setImageDrawable(context.getResources().getDrawable(R.drawable.pro_badge_green_without_shadow));
        } else {
            helper.setGone(R.id.tvProTag, false);
        }

        // The icon is set only while reactions are shown; rows bound with showReactions false keep
        // whatever image the view already had.
        helper.setGone(R.id.ivReaction, showReactions);
        if (showReactions) {
            helper.setImageResource(R.id.ivReaction, reactionIconRes(items.getReactionType()));
        }
    }

    /**
     * Matches case-insensitively against six fixed names; for example, "WOW" gives
     * wow_reaction_small. Any other text returns 0, and a null reaction throws a
     * NullPointerException at the first comparison.
     */
    public final int reactionIconRes(String reaction) {
        if (reaction.equalsIgnoreCase("like")) {
            return R.drawable.like_reaction_small;
        } else if (reaction.equalsIgnoreCase("love")) {
            return R.drawable.love_reaction_small;
        } else if (reaction.equalsIgnoreCase("respect")
        ) {
            return R.drawable.respect_reaction_small;
        } else if (reaction.equalsIgnoreCase("wellplay")
        ) {
            return R.drawable.wellplayed_reaction_small;
        } else if (reaction.equalsIgnoreCase("wow")
        ) {
            return R.drawable.wow_reaction_small;
        } else if (reaction.equalsIgnoreCase("sad")) {
            return R.drawable.sad_reaction_small;
        }
        return 0;
    }
}
