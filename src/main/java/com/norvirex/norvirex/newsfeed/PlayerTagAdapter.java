/*
 * Fills each mention row with the person's display name, city and round avatar, using
 * BaseQuickAdapter's binding for the layout given at construction.
 */
package com.norvirex.norvirex.newsfeed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.UserMention;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class PlayerTagAdapter extends BaseQuickAdapter<UserMention, BaseViewHolder> {
    public PlayerTagAdapter(int layoutResId, List<UserMention> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, UserMention item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvPlayerName, item.getDisplayName());
        holder.setText(R.id.tvCityName, item.getCityName());
        CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);
        // When v.l2 accepts the avatar value, the bundled placeholder is set instead of loading
        // anything. Setting it explicitly also replaces an avatar left on a recycled row.
        // Otherwise v.q3 loads the avatar into ivPlayer with the "m" and "user_profile/"
        // arguments.
        if (v.l2(item.getAvatar())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(mContext, item.getAvatar(), ivPlayer, true, true, -1, false, null, "m", "user_profile/");
        }
    }
}
