/*
 * Shows each highlight as a ball card labeled with its type. The outer card's color follows the
 * type, and the top card marks the item at highlightPosition. highlightPosition starts at 0, so
 * the first item is marked until setHighlightPosition is called, and a new value shows only on
 * items bound after that call.
 */
package com.norvirex.norvirex.login;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlight;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class PlayerHighlightVideoAdapterKt
    extends BaseQuickAdapter<PlayerHighlight, BaseViewHolder> {
  public int highlightPosition;

  public Context context;

  public PlayerHighlightVideoAdapterKt(Context mContext, int layoutResId,
      List<PlayerHighlight> data) {
    super(layoutResId, data);
    Intrinsics.checkNotNullParameter(mContext, "mContext");
    context = mContext;
  }

  public final void setHighlightPosition(int highlightPosition) {
    this.highlightPosition = highlightPosition;
  }

  @Override
  public void convert(BaseViewHolder holder, PlayerHighlight data) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // A null item gives a null type, which shows empty text and falls through to the last color
    // branch.
    String type = data != null ? data.getType() : null;
    holder.setText(R.id.tvBallText, type);
    holder.setGone(R.id.tvExtraText, false);
    // Black text is set first so that the else branch below can override it with white. Without
    // this reset, a recycled holder that once showed another type would keep white text.
    holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.black_text));
    CardView card = (CardView)holder.getView(R.id.card);
    CardView cardTop = (CardView)holder.getView(R.id.cardTop);
    if (holder.getLayoutPosition() == highlightPosition) {
      cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.win_team));
    } else {
      cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    // The comparison is case-sensitive and handles null. "6" picks the color_AFC01F card, "4"
    // picks orange_light, and anything else, including null, gets white text on red_text.
    if (StringsKt.equals(data != null ? data.getType() : null, "6", false)) {
      card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_AFC01F));
    } else if (StringsKt.equals(data != null ? data.getType() : null, "4", false)) {
      card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light));
    } else {
      holder.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white));
      card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text));
    }
  }
}
