/*
 * Binds a player card: profile photo or a placeholder, the name, an optional card background color
 * from the item, and a tick shown only for players in the playing squad.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.microsoft.clarity.utils.AppUtils;

import java.util.List;

public final class BowlingOptionsPreMatchAdapterKt extends
        BaseQuickAdapter<PlayerDataItem, BaseViewHolder> {
    public static final BowlingOptionsPreMatchAdapterKt.Companion Companion = new BowlingOptionsPreMatchAdapterKt.Companion();
    public static final int playingSquadFlag;

    public BowlingOptionsPreMatchAdapterKt(int layoutResId, List<PlayerDataItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holderKt, PlayerDataItem playerDataItem) {
        CircleImageView playerImage = (CircleImageView)holderKt.getView(R.id.ivPlayerIcon);
        CardView card = (CardView)holderKt.getView(R.id.cardView);

        // A photo that AppUtils.isEmptyString treats as empty shows the placeholder instead of
        // loading.
        if(!AppUtils.isEmptyString(playerDataItem.getProfilePhoto())){
            AppUtils.loadImageFromUrl(mContext,playerDataItem.getProfilePhoto() ,playerImage, true,
                    true, -1,false,null,"s","user_profile/");
        }else {
            playerImage.setImageResource(R.drawable.ic_placeholder_player);

        }
        holderKt.setText(R.id.tvPlayerName, playerDataItem.getPlayerName());

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // item's color is applied only after AppUtils.isValidColor accepts it; otherwise the card
        // keeps its current background.
        if(AppUtils.isValidColor(playerDataItem.getColor())){
            card.setCardBackgroundColor(Color.parseColor(playerDataItem.getColor()));
        }

        Integer playingSquad = playerDataItem.isPlayingSquad();
        // A null flag counts as not in the squad instead of failing on unboxing; only the value 1
        // counts as in it.
        boolean isPlayingSquad = playingSquad != null && playingSquad == 1;

        // setGone shows the tick when the flag is true and sets it GONE otherwise.
        holderKt.setGone(R.id.ivTick, isPlayingSquad);
    }

    static {
        playingSquadFlag = 1;
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
