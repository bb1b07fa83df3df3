/*
 * Colors a strip of ball cards so that only the item at selectedPosition stands out.
 * selectedPosition starts at 0, so the first card is marked until the field is changed.
 */
package com.norvirex.norvirex.login;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlightVideo;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PlayerHighlightBallsAdapterKt
    extends BaseQuickAdapter<PlayerHighlightVideo, BaseViewHolder> {
  public int selectedPosition;

  protected PlayerHighlightBallsAdapterKt() {
    super((int) 0);
  }

  @Override
  public void convert(BaseViewHolder holder, PlayerHighlightVideo video) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The extra-text view's visibility is set on every bind, so a recycled holder always starts
    // from the same state.
    holder.setGone(R.id.tvExtraText, false);
    CardView card = (CardView)holder.getView(R.id.card);
    CardView cardTop = (CardView)holder.getView(R.id.cardTop);
    // Both branches set the text color and both card colors because holders are recycled. A branch
    // that left one out would keep the colors of a previously selected item.
    if (holder.getLayoutPosition() == selectedPosition) {
      holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white));
      card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
      cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_dark));
    } else {
      card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
      cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
      holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text));
    }

  }
}
