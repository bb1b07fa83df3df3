/*
 * Binds each player of a playing eleven to a row with a name, captain and wicket-keeper badges,
 * and a photo. For every displayed row, convert sets each badge from the player's flags and either
 * loads the photo from its URL through AppUtils or shows a default image when no photo is set.
 */
package com.norvirex.norvirex.scorecard;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public class OverlayPlayingXiAdapter  extends BaseQuickAdapter<Player, BaseViewHolder> {

    public OverlayPlayingXiAdapter(int layoutResId, List<Player> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        helper.setText(R.id.tvPlayerName, item.getName());

        // Only a flag value of exactly 1 marks the captain. In that case the badge's visibility
        // flag is passed true and the captain icon is assigned, while any other value passes
        // false. Only the non-captain branch sets the name colour.
        if (item.getIsCaptain() == 1) {
            helper.setGone(R.id.imgCaptain, true);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
        } else {
            helper.setTextColor(R.id.tvPlayerName, Color.parseColor("#2A373F"));
            helper.setGone(R.id.imgCaptain, false);
        }

        // The wicket-keeper badge follows the same rule, with 1 meaning keeper and any other value
        // hiding the badge.
        if (item.getIsWicketKeeper() == 1) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else {
            helper.setGone(R.id.imgPlayerRoll, false);
        }

        ImageView imgPlayer = helper.getView(R.id.imgPlayer);
        // A null photo falls back to the bundled default image. An empty string is not treated as
        // missing and goes to the loader.
        if (item.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImageFromUrl(mContext, item.getPhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
    }
}
