/*
 * Binds Player items into cards that show a name, a photo, a selection highlight and a WK or Sub
 * tag. selectedPosition, itemWidth and context are public fields with no setters here, so the
 * caller has to assign them before rows bind. convert reads all three on every call, and
 * markSelected and markUnselected resolve their colours through context.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

public class ScorePlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Compared with each row's layout position. A value that matches no row leaves every card
     * unselected.
     */
    public int selectedPosition;
    public int itemWidth;
    public Context context;

    @Override
    public void convert(final BaseViewHolder helper, Player item) {
        CardView card = (CardView) helper.getView(R.id.card_view);
        // Every card gets the same width from itemWidth, which replaces the width given in the
        // layout.
        card.getLayoutParams().width = itemWidth;
        helper.setText(R.id.tvName, item.getName());
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.img);
        // A null photo shows the bundled default image. Any other value, even an empty string, is
        // passed to v.q3.
        if (item.getPhoto() == null) {
            imageView.setImageResource(R.drawable.default_player);
        } else {
            v.q3(context, item.getPhoto(), imageView, false, false, -1, false, null, "m", "user_profile/");
        }

        View view = helper.convertView;
        // Each branch sets the card colour and both selection views, so a recycled view never
        // keeps another row's highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            markSelected(view);
        } else {
            markUnselected(view);
        }
        // When a player is both a substitute and the wicket keeper, "WK" wins. txtSub is hidden
        // when neither applies.
        if (item.isSubstitute() || item.getIsWicketKeeper() == 1){
            helper.setGone(R.id.txtSub, true);
            if (item.getIsWicketKeeper() == 1) {
                helper.setText(R.id.txtSub,"WK");
            } else {
                helper.setText(R.id.txtSub,"Sub");
            }
        } else {
            helper.setGone(R.id.txtSub, false);
        }
    }

    public final void markUnselected(View view) {
        ((CardView) view.findViewById(R.id.card_view)).setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
    }

    public final void markSelected(View view) {
        ((CardView) view.findViewById(R.id.card_view)).setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    }

    /**
     * Protected, so only subclasses or code in the same package can create this adapter. It passes
     * layout id 0 to the base class.
     */
    protected ScorePlayerAdapter() {
        super(0);
    }

}
