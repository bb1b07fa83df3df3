/*
 * Binds players into cards with name, photo, follow button and pro tag. The signed-in user is read
 * once at construction so the follow button can be hidden on that user's own card. In limited mode
 * every card is set to 30% of the screen width, and rows from position 10 on become a "view all"
 * tile instead of a player. Follow taps reach the adapter's child-click handling only for players
 * not yet followed.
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

import java.util.List;

public class NewsFeedPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Read once in the constructor; a later sign-in or sign-out shows only in adapters created
     * after it.
     */
    public final User currentUser;
    public boolean limited;
    public List<Player> players;
    public Context context;
    /**
     * Thirty percent of the screen width in pixels, using integer division; a screen 1080 pixels
     * wide gives 324.
     */
    public int itemWidth;

    public NewsFeedPlayerAdapter(Context context, List<Player> players, boolean limited) {
        super(R.layout.raw_player, players);
        this.players = players;
        this.context = context;

        itemWidth = (context.getResources().getDisplayMetrics().widthPixels * 30) / 100;

        this.limited = limited;
        currentUser = NorviRex.getInstance().getCurrentUser();

    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        if (limited) {
            CardView cardView = helper.getView(R.id.card_view);
            // Changes the card's existing layout params in place, so every card bound in limited
            // mode gets the same width.
            cardView.getLayoutParams().width = itemWidth;

        }

        SquaredImageView img = helper.getView(R.id.ivPlayer);

        // In the limited list, positions from 10 on show a "view all" tile
        if (helper.getLayoutPosition() >= 10 && limited) {
            // From position 10 on, the tile ignores the item's own data; the follow button is
            // removed and the pro tag hidden.
            helper.setText(R.id.tvName, context.getString(R.string.view_all));
            img.setImageResource(R.drawable.add_icon_square);
            helper.getView(R.id.btnFollow).setVisibility(View.GONE);
            helper.setGone(R.id.ivProTag, false);
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            helper.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvName, item.getName());

            // INVISIBLE, rather than GONE, keeps the button's space in the layout on the user's
            // own card.
            if (currentUser != null && currentUser.getUserId() == item.getPkPlayerId())
                helper.getView(R.id.btnFollow).setVisibility(View.INVISIBLE);
            else
                helper.getView(R.id.btnFollow).setVisibility(View.VISIBLE);

            if (item.getPhoto() == null)
                img.setImageResource(R.drawable.default_player);
            else
                v.q3(context, item.getPhoto(), img, false, false, -1, false, null
                        , "m", "user_profile/");

            // Followed players get no click listener and the gray following style, while others
            // register btnFollow for child clicks with the white style; clearing the listener
            // matters because the view may be recycled from an unfollowed row.
            if (item.getIsFollow() == 1) {
                helper.getView(R.id.btnFollow).setOnClickListener(null);
                helper.setText(R.id.btnFollow, context.getString(R.string.following));
                helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
                helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
            } else {
                helper.addOnClickListener(R.id.btnFollow);
                helper.setText(R.id.btnFollow, context.getString(R.string.follow));
                helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
            }

            if (item.getIsPlayerPro() == 1)
                helper.setGone(R.id.ivProTag, true);
            else
                helper.setGone(R.id.ivProTag, false);
        }

    }

}
