/*
 * Lists players with a photo, a name and a mobile or email line, and tracks at most one selected
 * player. toggleSelection and clearSelection change the selection and then redraw every row.
 * convert then gives the matching row a tick, a divider and a green border, and resets every other
 * row.
 */
package com.norvirex.norvirex.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class PlayerSelectionAdapter extends BaseQuickAdapter<Player, com.chad.library.adapter.base.BaseViewHolder> {


    public List<Player> players;
    public Context context;
    /**
     * Defaults to false, so the contact line is shown unless a caller sets this before rows are
     * drawn.
     */
    public boolean hideMobile = false;
    public Player selectedPlayer;
    /**
     * -1 means no selection; it is always changed together with selectedPlayer.
     */
    public int selectedPosition = -1;
    public boolean hideTick;

    public PlayerSelectionAdapter(Context context1, int layoutResourceId, List<Player> data, boolean hideTick) {
        super(layoutResourceId, data);
        this.players = data;
        this.context = context1;
        this.hideTick = hideTick;
    }

    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, Player item) {

        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setGone(R.id.cbTick, hideTick);
        CircleImageView ivPlayer = helper.getView(R.id.ivPlayer);
        if (v.l2(item.getPhoto())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        }else{
            v.q3(context, item.getPhoto(), ivPlayer, true,
                    true, -1, false, null, "m", "user_profile/");
        }

        // Rows are matched by player id rather than by position, so the highlight follows the
        // chosen player even if that player now sits at another index.
        if(selectedPosition >= 0 && selectedPlayer!=null){
            if(selectedPlayer.getPkPlayerId() == item.getPkPlayerId()){
                helper.setChecked(R.id.cbTick,true);
                helper.setGone(R.id.ivDivider,false);
                helper.setBackgroundRes(R.id.layRoot, R.drawable.round_border_green_trans_bg);
            }else{
                helper.setChecked(R.id.cbTick,false);
                helper.setBackgroundRes(R.id.layRoot, 0);
                helper.setGone(R.id.ivDivider,true);
            }

        }else{
            helper.setChecked(R.id.cbTick,false);
            helper.setBackgroundRes(R.id.layRoot, 0);
            helper.setGone(R.id.ivDivider,true);
        }

        // A login type of 0 shows the mobile number; any other value shows the email.
        if(item.getPrimaryLoginType() == 0){
            helper.setText(R.id.tvMobile, v.A(item.getMobile()));
        }else{
            helper.setText(R.id.tvMobile, v.z(item.getEmail()));
        }
        helper.setGone(R.id.tvMobile,hideMobile);
    }

    public void clearSelection(){
        selectedPlayer = null;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Tapping the selected position again clears it. Any other position must be a valid index into
     * getData(), or get throws.
     */
    public void toggleSelection(int position) {
        if(selectedPosition == position){
            selectedPosition = -1;
            selectedPlayer = null;
        }else{
            selectedPosition = position;
            selectedPlayer = getData().get(position);
        }
        // A full refresh redraws the previously selected row without its highlight as well as the
        // new one.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return players.size();
    }

}
