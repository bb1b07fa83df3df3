/*
 * Renders each ball of an over as a small coloured card for a list adapter. convert picks the
 * card's label and colour by checking the ball's dismissal id first, then its extra type code,
 * then its run count and boundary flag. A dismissal shows a name looked up through the app's
 * database helper, an extra shows its code, and a plain ball shows its runs. A secondary label may
 * carry any added runs, and the card and its top card always get the same colour.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OverBall;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class OverBallAdaperKt extends BaseQuickAdapter<OverBall, BaseViewHolder> {
    /**
     * Stored from the constructor, but the colour lookups below use the inherited mContext
     * instead.
     */
    public Context context;
    public OverBallAdaperKt(Context mContext, int layoutResId, List<OverBall> data) {

        super(layoutResId, data);

        // A null context makes construction throw here.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }


    @Override
    public void convert(BaseViewHolder holder, OverBall ball) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        Intrinsics.checkNotNull(ball);
        holder.setText(R.id.tvBallText, String.valueOf(ball.getRun()));
        // Each bind starts the secondary label from the same state, because rows are reused and a
        // previous ball's extra text must not linger; only branches with runs to add switch it
        // back.
        holder.setGone(R.id.tvExtraText,false);
        CardView card = holder.getView(R.id.card);
        CardView cardTop = holder.getView(R.id.cardTop);
        // A null dismissal id throws here; zero or below means the ball was not a dismissal.
        Intrinsics.checkNotNull(ball.getDismissTypeId());
        if (ball.getDismissTypeId()  > 0) {

            // The dismissal name comes from the database helper looked up by dismissal id,
            // replacing the run count set above.
            holder.setText(R.id.tvBallText, NorviRex.getInstance().getDatabaseHelper().O0(ball.getDismissTypeId()));
            card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.start_match_bg_overlay_color));
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.start_match_bg_overlay_color));
            if (!v.l2(ball.getExtraTypeCode())) {
                // Extra and batted runs are summed: extraRun 1 with run 0 shows the code followed
                // by +1, while a total of 0 shows the bare code.
                int run = ball.getExtraRun() + ball.getRun();
                holder.setGone(R.id.tvExtraText,true);
                holder.setText(R.id.tvExtraText, ball.getExtraTypeCode() + ((run > 0) ? "+" + run : ""));
            } else if (ball.getRun() > 0)
            {
                holder.setGone(R.id.tvExtraText,true);
                // A dismissal with no extra and 2 runs shows +2; with 0 runs the secondary label
                // keeps its reset state.
                holder.setText(R.id.tvExtraText, "" + "+" + ball.getRun());}
        } else if (!v.l2(ball.getExtraTypeCode())) {
            // Same sum as above, but here the code becomes the main label: extraRun 1 and run 4
            // show the code with +5 beside it.
            int run = ball.getExtraRun() + ball.getRun();
            holder.setText(R.id.tvBallText, ball.getExtraTypeCode());
            card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.ball_wide_no));
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.ball_wide_no));
            if(run>0)
            {
                holder.setGone(R.id.tvExtraText,true);
                holder.setText(R.id.tvExtraText, "" + "+" + (run));}
        } else {
            // A ball with no dismissal, no extra and no runs gets its own colour.
            if (ball.getRun() == 0) {
                holder.setText(R.id.tvBallText, String.valueOf(ball.getRun()));
                card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.sign_up_text_light));
                cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.sign_up_text_light));
            } else {
                // A null boundary flag counts as not a boundary.
                if (ball.isBoundry() != null && ball.isBoundry() == 1) {
                    if (ball.getRun() == 4){
                        card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.ball_four));
                        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.ball_four));}
                    else {
                        // Any boundary run other than 4 takes the six colour, not only a run of 6.
                        card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.ball_six));
                        cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.ball_six));}
                } else {

                    // Runs without the boundary flag share one colour whatever their count.
                    card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.dark_gray));
                    cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.dark_gray));
                }
                holder.setText(R.id.tvBallText, String.valueOf(ball.getRun()));
            }
        }
    }


}
