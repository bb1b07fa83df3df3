/*
 * Renders one row of a stats table. Each item is a header key, and the cell text is that key's
 * value in the row map statValues. The owning row adapter sets the cell width through
 * setColumnWidth before attaching this adapter, and the colors depend on whether this is the first
 * row.
 */
package com.norvirex.norvirex.login;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public final class PerformanceByMatchInningAdapterInsideKt
    extends BaseQuickAdapter<String, BaseViewHolder> {
  public final HashMap<String, String> statValues;

  public final boolean firstColumn;

  public boolean header;

  public int columnWidth;

  public PerformanceByMatchInningAdapterInsideKt(int layoutRes, ArrayList<String> data,
      HashMap<String, String> statValues, boolean firstColumn) {
    super(layoutRes, data);
    this.statValues = statValues;
    this.firstColumn = firstColumn;
  }

  public final void setColumnWidth(int columnWidth) {
    this.columnWidth = columnWidth;
  }

  @Override
  public void convert(BaseViewHolder holder, String data) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(data, "data");
    // header defaults to false, so the else branch runs unless it is set. In header mode, the key
    // and its value fill two separate text views.
    if (header) {
      holder.setText(R.id.tvTitle, data);
      holder.setText(R.id.tvValue, statValues != null ? statValues.get((Object)data) : null);
    } else {
      com.norvirex.android.view.TextView tvTitle = (com.norvirex.android.view.TextView)holder.getView(R.id.tvTitle);
      LinearLayout lnrData = (LinearLayout)holder.getView(R.id.lnrData);
      ViewGroup.LayoutParams lp = lnrData.getLayoutParams();
      // If setColumnWidth was never called, columnWidth is 0 and each cell gets a width of 0
      // pixels.
      lp.width = columnWidth;
      // A key that is missing from the map gives null text.
      tvTitle.setText(statValues != null ? statValues.get((Object)data) : null);
      tvTitle.setTextSize(12.0F);
      tvTitle.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_regular)));
      // firstColumn is true for the outer list's first row, which gets color_72797f text on a
      // pie_text background. Other rows get white text on dark_bold_text.
      if (firstColumn) {
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_72797f));
        holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(mContext, R.color.pie_text));
      } else {
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        holder.setBackgroundColor(R.id.lnrData, ContextCompat.getColor(mContext, R.color.dark_bold_text));
      }
    }
  }
}
