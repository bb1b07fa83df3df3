/*
 * Lists player highlights, giving each item a built title, a play or lock icon, and a thumbnail.
 * The locked flag, set at construction, applies to every item alike.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHighlight;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class PlayerHighlightAdapterKt
    extends BaseQuickAdapter<PlayerHighlight, BaseViewHolder> {
  public boolean locked;

  public Context context;

  public PlayerHighlightAdapterKt(Context mContext, int layoutResId, List<PlayerHighlight> data,
      boolean locked) {
    super(layoutResId, data);
    Intrinsics.checkNotNullParameter(mContext, "mContext");
    context = mContext;
    this.locked = locked;
  }

  @Override
  public void convert(BaseViewHolder holder, PlayerHighlight data) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(data, "data");
    holder.setText(R.id.tvTitle, formatTitle(data));
    holder.setImageResource(R.id.ivPlay, locked ? R.drawable.ic_lock_white : R.drawable.ic_play_white);
    // The thumbnail URL and the item's image view are passed to v.q3 together with fixed flag and
    // string arguments.
    v.q3(context, data.getThumbnailUrl(), (ImageView)holder.getView(R.id.ivThumbnail), true, true, -1, false, null, "", "");
  }

  public final String formatTitle(PlayerHighlight data) {
    // For summary "50 runs" and opponent "Lions", the title starts "50 runs vs Lions " and ends
    // with what v.n returns for the match date and the two date patterns.
    return data.getSummary() + " vs " + data.getOpponentTeam() + " " + v.n(data.getMatchDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
  }
}
