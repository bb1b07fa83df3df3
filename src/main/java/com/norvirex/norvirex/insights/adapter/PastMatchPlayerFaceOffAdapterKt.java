/*
 * Shows player avatars with names and a pro tag, and highlights the row whose layout position
 * equals highlightedPosition. The highlighted row gets a win_team border, white name text and true
 * for the arrow flag; every other row gets border width 0, sign_up_text_light text and false for
 * the arrow flag. setHighlightedPosition only stores the index, so the caller must trigger a
 * rebind for the change to appear.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class PastMatchPlayerFaceOffAdapterKt extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {
    /**
     * Defaults to 0, so position 0 is highlighted until the setter is called.
     */
    public int highlightedPosition;

    public PastMatchPlayerFaceOffAdapterKt(int layoutResId, List<TopBatsman> list) {
        super(layoutResId, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, TopBatsman data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.ivPlayer);
        holder.setText(R.id.tvName, data.getPlayerName());
        // A null photo shows the default_player drawable. Otherwise the photo and the image view
        // go to v.q3.
        if (data.getProfilePhoto() == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            v.q3(mContext, data.getProfilePhoto(), circleImageView, true, true, -1, false, null, "s", "user_profile/");
        }
        Integer playerPro = data.isPlayerPro();
        // The pro tag flag is true only when isPlayerPro is exactly 1; null or any other value
        // passes false.
        holder.setGone(R.id.ivProTag, playerPro != null && playerPro.intValue() == 1);
        // The check uses the layout position, so the highlight follows what is on screen rather
        // than the adapter's data index.
        if (holder.getLayoutPosition() == this.highlightedPosition) {
            circleImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.win_team));
            // The border width is the result of v.y for 2.
            circleImageView.setBorderWidth(v.y(mContext, 2));
            holder.setGone(R.id.ivArrow, true);
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Setting the width back to 0 clears the highlight border a recycled view may have
            // kept; the border color is left as it was.
            circleImageView.setBorderWidth(0);
            holder.setGone(R.id.ivArrow, false);
            holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.sign_up_text_light));
        }
    }

    /**
     * No notify call is made here, so rows already on screen keep their old highlight until they
     * are rebound.
     */
    public final void setHighlightedPosition(int position) {
        this.highlightedPosition = position;
    }
}
