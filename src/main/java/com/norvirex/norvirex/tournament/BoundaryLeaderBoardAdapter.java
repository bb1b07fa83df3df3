/*
 * Binds a ranked list of players to boundary leaderboard rows, showing either each player's fours
 * or sixes depending on a flag fixed at construction. The row at layout position 0 is styled as
 * the leader, with a gradient background, a larger photo frame and larger white text. Every other
 * row is set back to sizes and colours captured once from the first row the adapter binds. That
 * capture runs before any position-0 styling in the same call, so the stored defaults reflect the
 * layout as inflated. The photo, pro badge and photo tap event are set for every row.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class BoundaryLeaderBoardAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public List<Player> players;
    public Context context;
    public boolean showFours = false;
    private ColorStateList defaultNameColors;
    private ColorStateList defaultTeamColors;
    /**
     * These layout sizes are read from the first bound row, and they are only valid once
     * defaultNameColors is non-null, which serves as the captured flag.
     */
    private int defaultImageWidth, defaultImageHeight, defaultFrameWidth, defaultFrameHeight;
    public BoundaryLeaderBoardAdapter(Context context, int layoutResId, List<Player> data, boolean showFours) {
        super(layoutResId, data);
        this.players = data;
        this.context = context;
        this.showFours = showFours;
    }

    @Override
    public void convert(BaseViewHolder holder, Player item) {

        // Rows are recycled, so both branches must set the same properties. The else branch
        // restores the image sizes and name colours taken from the first, freshly inflated row.
        if (defaultNameColors == null) {
            CircleImageView civ = holder.getView(R.id.ivPlayer);
            RelativeLayout layImage = holder.getView(R.id.layImage);
            defaultImageWidth = civ.getLayoutParams().width;
            defaultImageHeight = civ.getLayoutParams().height;
            defaultFrameWidth = layImage.getLayoutParams().width;
            defaultFrameHeight = layImage.getLayoutParams().height;
            defaultNameColors = ((TextView) holder.getView(R.id.tvPlayerName)).getTextColors();
            defaultTeamColors = ((TextView) holder.getView(R.id.tvTeamName)).getTextColors();
        }
        // Text sizes are in sp: 20, 12 and 36 for name, team and count on the leader row, against
        // 14, 11 and 28 in the else branch.
        if(holder.getLayoutPosition()==0){
            CircleImageView civ = holder.getView(R.id.ivPlayer);
            RelativeLayout layImage = holder.getView(R.id.layImage);
            // The photo gets v.y of 64 and its surrounding frame gets v.y of 74, so the value
            // passed for the frame stays 10 above the image's.
            civ.getLayoutParams().height = v.y(context, 64);
            civ.getLayoutParams().width = v.y(context, 64);

            layImage.getLayoutParams().height = v.y(context, 74);
            layImage.getLayoutParams().width = v.y(context, 74);

            TextView tv = holder.getView(R.id.tvPlayerName);
            tv.setTextSize(20f);
            tv = holder.getView(R.id.tvTeamName);
            tv.setTextSize(12f);
            tv = holder.getView(R.id.tvBoundary);
            tv.setTextSize(36f);

            holder.setBackgroundRes(R.id.llBoundryData, R.drawable.red_shade_horizontal_gradient);
            holder.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tvTeamName, ContextCompat.getColor(context, R.color.white));

        }else{
            holder.setBackgroundRes(R.id.llBoundryData, R.color.white);
            CircleImageView civ = holder.getView(R.id.ivPlayer);
            RelativeLayout layImage = holder.getView(R.id.layImage);
            civ.getLayoutParams().height = defaultImageHeight;
            civ.getLayoutParams().width = defaultImageWidth;
            layImage.getLayoutParams().height = defaultFrameHeight;
            layImage.getLayoutParams().width = defaultFrameWidth;
            TextView tv = holder.getView(R.id.tvPlayerName);
            tv.setTextSize(14f);
            tv.setTextColor(defaultNameColors);
            tv = holder.getView(R.id.tvTeamName);
            tv.setTextSize(11f);
            tv.setTextColor(defaultTeamColors);
            tv = holder.getView(R.id.tvBoundary);
            tv.setTextSize(28f);
        }

        holder.setText(R.id.tvPlayerName, item.getName());
        holder.setText(R.id.tvTeamName, item.getTeamName());
        // showFours picks the count. For a player with 12 fours and 3 sixes, true shows 12 and
        // false shows 3.
        holder.setText(R.id.tvBoundary, String.valueOf(showFours ? item.getTotalFour() : item.getTotalSix()));

        CircleImageView civ = holder.getView(R.id.ivPlayer);
        // When v.l2 is true for the photo, the placeholder drawable is set directly. Otherwise the
        // photo, with the user_profile/ prefix, is passed to v.q3 along with civ. Setting a
        // drawable in the first branch keeps a recycled row from showing the previous player's
        // picture.
        if (v.l2(item.getPhoto())) {
            civ.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(context, item.getPhoto(), civ, true, true, -1, false, null, "s", "user_profile/");
        }
        holder.addOnClickListener(R.id.ivPlayer);

        TextView tvProTag = holder.getView(R.id.tvProTag);
        // The badge goes in the end (right) slot only when getIsPlayerPro() is 1. Passing 0
        // otherwise clears a badge left over from a recycled row.
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(0, 0,item.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0, 0);
    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor, which is the same list handed to
        // the base class.
        return players.size();
    }
}
