/*
 * Binds each Player into one list row with the pro tag, the name and the photo, and falls back to
 * a bundled placeholder when no photo is set. The selection fields are kept beside the data, but
 * convert reads none of them.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class PlayerViewedAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public ArrayList<Player> selectedPlayers;
    public boolean isSelectionMode = false;
    public boolean isMultiSelect = false;

    public PlayerViewedAdapter(int layoutResId, ArrayList<Player> data) {
        super(layoutResId, data);
        selectedPlayers = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {

        // In this adapter library's BaseViewHolder, setGone(id, true) makes the view visible, so
        // the tag shows only when getIsPlayerPro() is exactly 1.
        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() == 1);
        helper.setText(R.id.tvPlayerName, item.getName());
        // A null photo uses the placeholder; any non-null value, even an empty one, is passed to
        // v.q3 with the "m" and "user_profile/" arguments.
        if (item.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getPhoto(), helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }
    }
}
