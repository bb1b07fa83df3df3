/*
 * Lists bowling styles and marks at most one as selected, tracked by position. selectPosition
 * toggles the choice and redraws every row. Binding the row at the chosen position also records
 * its style in selectedType.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BowlingType;

import java.util.List;

public class BowlingStyleAdapter extends BaseQuickAdapter<BowlingType, BaseViewHolder> {

  public List<BowlingType> styles;
  /**
   * -1 means no style is selected.
   */
  public int selectedPosition = -1;
  public Context context;
  public BowlingType selectedType;

  public BowlingStyleAdapter(Context context, int layoutResId, List<BowlingType> styles) {
    super(layoutResId, styles);
    this.styles = styles;
    this.context = context;
  }

  @Override
  public void convert(BaseViewHolder holder, BowlingType item) {

    holder.setText(R.id.tvStyleName, item.getType());
    CircleImageView ivPlyaerProfile = holder.getView(R.id.ivPlayer);

    if (selectedPosition == holder.getLayoutPosition()) {
      // Refreshing selectedType from the bound item keeps it matching the row on screen.
      selectedType = item;
      holder.setGone(R.id.cvSelectedBackground, true);
      holder.setGone(R.id.imgSelected, true);
    } else {
      holder.setGone(R.id.cvSelectedBackground, false);
      holder.setGone(R.id.imgSelected, false);
    }
  }

  @Override public int getItemCount() {
    return styles.size();
  }

  public void selectPosition(int position) {
    // Choosing the selected row again clears the selection; for example, selecting 2 and then 2
    // again leaves -1 and null.
    if (selectedPosition == position) {
      selectedPosition = -1;
      selectedType = null;
    }
    else {
      selectedPosition = position;
      selectedType = getData().get(selectedPosition);
    }
    // A full refresh is used because both the old and the new selected rows change.
    notifyDataSetChanged();
  }
}
