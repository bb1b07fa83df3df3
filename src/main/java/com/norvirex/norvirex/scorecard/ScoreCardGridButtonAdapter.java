/*
 * Draws each BallTypeText as a round card whose colours and labels follow the item's type: run,
 * four, six, wicket or extra. A main text view shows the item's text, and a second label, tvExtra,
 * shows extra runs or an extra code. isCompact, set at construction, chooses the card size. At the
 * end of each bind it also recolours tvExtra and decides whether that label shows. setBallTypes
 * replaces the list while keeping ballTypes and the adapter's data pointing at the same list.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallTypeText;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class ScoreCardGridButtonAdapter extends BaseQuickAdapter<BallTypeText, BaseViewHolder> {
    public List<BallTypeText> ballTypes;
    public Context context;
    /**
     * The default is overwritten by the constructor.
     */
    public boolean isCompact = false;

    public ScoreCardGridButtonAdapter(Context mContext, int layoutId, List<BallTypeText> data, boolean isCompact) {
        super(layoutId, data);
        this.context = mContext;
        ballTypes = data;
        this.isCompact = isCompact;
    }

    /**
     * Points both ballTypes and the adapter's data at the new list. setNewData also refreshes the
     * list on screen.
     */
    public void setBallTypes(List<BallTypeText> data) {
        this.ballTypes = data;
        setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, BallTypeText item) {
        // The ivBackground view must be a CircleImageView, or this cast throws ClassCastException.
        CardView card = (CardView) helper.getView(R.id.card);
        ImageView image = (CircleImageView) helper.getView(R.id.ivBackground);

        // Width and height get the same value and the radius is half the width, so the card is
        // drawn as a circle. The halving is integer division: a width of 91 pixels gives a radius
        // of 45.
        if (isCompact) {
            card.getLayoutParams().width = v.y(context, 30);
            card.getLayoutParams().height = v.y(context, 30);
            card.setRadius((card.getLayoutParams().width / 2));
        } else {
            card.getLayoutParams().width = v.y(context, 45);
            card.getLayoutParams().height = v.y(context, 45);
            card.setRadius((card.getLayoutParams().width / 2));
        }
        // getType() must be non-null. A type matching none of the branches gets no colour or text
        // from this method. Run, four and six differ only in colour, and each clears tvExtra so
        // that a recycled view does not keep an earlier wicket or extra label.
        if (item.getType().equalsIgnoreCase("run")) {
            card.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            image.setColorFilter(mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivBackground,true);
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setText(R.id.tvExtra,"");
        } else if (item.getType().equalsIgnoreCase("four")) {
            card.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_four));
            image.setColorFilter(mContext.getResources().getColor(R.color.ball_four));
            helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivBackground,true);
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setText(R.id.tvExtra,"");
        } else if (item.getType().equalsIgnoreCase("six")) {
            card.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_six));
            image.setColorFilter(mContext.getResources().getColor(R.color.ball_six));
            helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivBackground,true);
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setText(R.id.tvExtra,"");
        } else if (item.getType().equalsIgnoreCase("wicket")) {
            // "REH" in any case gets the indicator colour with black text. Every other wicket
            // text, including null, gets red with white text.
            if (item.getText() != null && item.getText().equalsIgnoreCase("REH")) {
                card.setCardBackgroundColor(mContext.getResources().getColor(R.color.indicator));
                image.setColorFilter(mContext.getResources().getColor(R.color.indicator));
                helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            } else {
                card.setCardBackgroundColor(mContext.getResources().getColor(R.color.red_text));
                image.setColorFilter(mContext.getResources().getColor(R.color.red_text));
                helper.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.white));
            }
            helper.setText(R.id.scoredcard_item_text_view, item.getText());
            helper.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.white));
            helper.setGone(R.id.ivBackground,true);
            // extraRunText is built from extraRun and then a suffix taken from extraType. For
            // example, run 1 with "wide_ball" gives "1wd", run 0 with "no_ball" gives "nb", and
            // run 2 with an unrecognised type gives "2". All three no-ball types give "nb", and
            // both wide types give "wd".
            String extraRunText = "";
            if (item.getExtraRun() == 0 && item.getExtraType() == null) {
                extraRunText = "";
                helper.setText(R.id.tvExtra, extraRunText);
            } else {
                if (item.getExtraRun() != 0) {
                    extraRunText = String.valueOf(item.getExtraRun());
                }
                if (item.getExtraType() != null) {

                    if (item.getExtraType().equalsIgnoreCase("wide_ball") || item.getExtraType().equalsIgnoreCase("wide_ball_bye")) {
                        extraRunText = extraRunText + "wd";
                    } else if (item.getExtraType().equalsIgnoreCase("no_ball")) {
                        extraRunText = extraRunText + "nb";
                    } else if (item.getExtraType().equalsIgnoreCase("no_ball_bye")) {
                        extraRunText = extraRunText + "nb";
                    } else if (item.getExtraType().equalsIgnoreCase("no_ball_leg_bye")) {
                        extraRunText = extraRunText + "nb";
                    } else if (item.getExtraType().equalsIgnoreCase("bye")) {
                        extraRunText = extraRunText + "bye";
                    } else if (item.getExtraType().equalsIgnoreCase("leg_bye")) {
                        extraRunText = extraRunText + "lb";

                    }
                }
                helper.setText(R.id.tvExtra, extraRunText);
            }
            // For text like "1,RN" the part after the comma becomes the main text and "1" can fill
            // the extra label. The text needs something after the comma: "RN," splits to one
            // element and index 1 throws. A wicket with no text keeps the extra label as it is.
            if (item.getText() != null && item.getText().contains("RN") && item.getText().contains(",")) {
                if (v.l2(extraRunText)) {
                    extraRunText = item.getText().split(",")[0];
                }
                helper.setText(R.id.scoredcard_item_text_view, item.getText().split(",")[1]);

            }
            // Sets tvExtra again, because the RN handling above may have replaced extraRunText
            // after it was first written.
            helper.setText(R.id.tvExtra, extraRunText);
        } else if (item.getType().equalsIgnoreCase("extra")) {
            helper.setGone(R.id.ivBackground,true);
            // Extra text must hold a comma with something after it, such as "1,WD". The part
            // before the comma becomes the main text and the part after fills tvExtra; without a
            // second part, the index 1 access throws. "WD" in any case picks light_cream, and
            // every other code picks ball_extra.
            if (item.getText().split(",")[1].equalsIgnoreCase("WD")) {
                card.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_cream));
                image.setColorFilter(mContext.getResources().getColor(R.color.light_cream));
            } else {
                card.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_extra));
                image.setColorFilter(mContext.getResources().getColor(R.color.ball_extra));
            }
            // This colour holds outside compact mode only; the compact block below replaces it.
            helper.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.ball_extra));


            helper.setText(R.id.scoredcard_item_text_view, item.getText().split(",")[0]);
            helper.setText(R.id.tvExtra, item.getText().split(",")[1]);
        }

        // Runs after all type branches, so in compact mode it overrides any tvExtra colour they
        // set. The label's visibility is the negation of v.l2 applied to the label's final text,
        // so each item decides it separately.
        if (isCompact) {
            helper.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.black_text));
            helper.setGone(R.id.tvExtra,!v.l2(((TextView)helper.getView(R.id.tvExtra)).getText().toString()));

        }

    }
}
