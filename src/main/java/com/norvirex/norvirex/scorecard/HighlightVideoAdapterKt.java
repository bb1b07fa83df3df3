/*
 * Binds each highlight video's run count and colours its card: a six and a four get their own
 * colours, and anything else is white. The top strip is coloured only on the row at
 * selectedPosition. setSelectedPosition only stores the value, so rows change on their next bind.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlightVideo;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The highlight videos VideoStreamingActivity plays one after another: each shows its runs, coloured
 * for a six or a four, and the video playing (selectedPosition) gets a coloured top strip.
 */
public final class HighlightVideoAdapterKt extends BaseQuickAdapter<PlayerHighlightVideo, BaseViewHolder> {
    /**
     * Starts at 0, so the first video is marked until a position is set.
     */
    public int selectedPosition;

    public Context context;

    public HighlightVideoAdapterKt(Context mContext, int layoutResId, List<PlayerHighlightVideo> data) {
        super(layoutResId, data);
        context = mContext;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, PlayerHighlightVideo data) {
        // A null run count shows as 0 on a white card.
        int run = data.getRun() != null ? data.getRun() : 0;
        holder.setText(R.id.tvBallText, String.valueOf(run));
        holder.setGone(R.id.tvExtraText, false);
        // Black text is set on every bind because recycled rows keep their earlier settings.
        holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text));
        CardView card = (CardView) holder.getView(R.id.card);
        CardView cardTop = (CardView) holder.getView(R.id.cardTop);
        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, holder.getLayoutPosition() == selectedPosition ? R.color.win_team : R.color.white));
        // Only exactly 6 and 4 are coloured; for example, 5 runs stays white.
        if (run == 6) {
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_AFC01F));
        } else if (run == 4) {
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light));
        } else {
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
