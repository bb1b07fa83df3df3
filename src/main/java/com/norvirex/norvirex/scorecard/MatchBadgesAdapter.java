/*
 * Binds Gamification badges into rows. Each row shows the name, description, badge icon, player
 * photo, player name and pro tag, and registers taps on its leaderboard and share areas.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class MatchBadgesAdapter extends BaseQuickAdapter<Gamification, BaseViewHolder> {
    public List<Gamification> gamifications;
    public Context context;


    public MatchBadgesAdapter(Context context, int layoutResId, List<Gamification> data) {
        super(layoutResId, data);
        this.gamifications = data;
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder holder, Gamification gamification) {
        holder.setText(R.id.tvName, gamification.getName());
        holder.setText(R.id.tvDesc, gamification.getDescription());
        holder.setTextColor(R.id.tvName, androidx.core.content.ContextCompat.getColor(mContext, R.color.green_background_color));
        // When v.l2 holds for the icon, a local placeholder drawable is set instead of passing the
        // icon to v.q3.
        if (v.l2(gamification.getIcon())) {
            holder.setImageResource(R.id.ivUnlockedBadge, R.drawable.ic_placeholder_player);
        } else {
            v.q3(context, gamification.getIcon(), (ImageView) (holder.getView(R.id.ivUnlockedBadge)), true, true, -1, false, null, "m", "gamification_icon/");
        }

        v.q3(context, gamification.getPlayerPhoto(), (ImageView) (holder.getView(R.id.ivPlayerPhoto)), true, true, -1, false, null, "m", "user_profile/");

        holder.setText(R.id.tvPlayerName, gamification.getPlayerName());
        // The pro tag's visibility depends on isPlayerPro being exactly 1; any other value is
        // treated as not pro.
        holder.setGone(R.id.ivProTag, gamification.getIsPlayerPro() == 1);
        // Taps on these two children go to the adapter's item-child click listener, so the host
        // tells leaderboard from share by view id.
        holder.addOnClickListener(R.id.layLeaderboard);
        holder.addOnClickListener(R.id.layShare);
    }

    @Override
    public int getItemCount() {
        // The row count comes from gamifications, the list given to the constructor.
        return gamifications.size();
    }
}
