/*
 * Binds a ball's result text and card colour for each commentary entry. A wicket shows W in white
 * on red, a six and a four get their own card colours, and anything else stays white. The top
 * strip of the row at highlightPosition is coloured and every other one is white.
 * setHighlightPosition only stores the value, so rows change on their next bind.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The balls of a commentary whose videos VideoStreamingActivity plays one after another: each ball
 * shows its runs (W for a wicket), coloured by what it was, and the ball playing (highlightPosition)
 * gets a coloured top strip, as PlayerHighlightVideoAdapterKt does for a player's highlights.
 */
public final class BallByBallVideoAdaperKt extends BaseQuickAdapter<CommentaryModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first ball is highlighted until a position is set.
     */
    public int highlightPosition;

    public Context context;

    public BallByBallVideoAdaperKt(Context mContext, int layoutResId, List<CommentaryModel> data) {
        super(layoutResId, data);
        context = mContext;
    }

    public final void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, CommentaryModel data) {
        // Only an isOut value of exactly 1 counts as a wicket.
        boolean wicket = data.getIsOut() == 1;
        holder.setText(R.id.tvBallText, wicket ? "W" : String.valueOf(data.getRun()));
        holder.setGone(R.id.tvExtraText, false);
        // Text colour is reset to black on each bind because a recycled row may still carry a
        // wicket's white text.
        holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text));
        CardView card = (CardView) holder.getView(R.id.card);
        CardView cardTop = (CardView) holder.getView(R.id.cardTop);
        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, holder.getLayoutPosition() == highlightPosition ? R.color.win_team : R.color.white));
        // The wicket is checked first, so a ball with isOut 1 and 6 runs gets W on the red card,
        // not the six colour.
        if (wicket) {
            holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white));
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text));
        } else if (data.getRun() == 6) {
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_AFC01F));
        } else if (data.getRun() == 4) {
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light));
        } else {
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
