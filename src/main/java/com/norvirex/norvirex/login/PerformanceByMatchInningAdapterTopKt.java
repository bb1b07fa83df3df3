/*
 * Binds each row of a stats table. The row map and the shared header list go into a new inner cell
 * adapter, which is attached to the row's nested RecyclerView with a computed column width.
 * Adapter position 0 is flagged so that its cells use the first-row styling.
 */
package com.norvirex.norvirex.login;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.HashMap;

public final class PerformanceByMatchInningAdapterTopKt
    extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
  public final ArrayList<String> headers;

  public final ArrayList<HashMap<String, String>> rows;

  public PerformanceByMatchInningAdapterTopKt(int layoutRes, ArrayList<String> headers,
      ArrayList<HashMap<String, String>> rows) {
    super(layoutRes, rows);
    this.headers = headers;
    this.rows = rows;
  }

  @Override
  public void convert(BaseViewHolder holder, HashMap<String, String> statDataItem) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(statDataItem, "statDataItem");
    RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recyclerView);
    holder.setBackgroundColor(R.id.lnrMain, ContextCompat.getColor(mContext, R.color.pie_text));
    // A new inner adapter is built on every bind, so a recycled row never keeps a previous row's
    // values.
    PerformanceByMatchInningAdapterInsideKt performanceByMatchInningAdapterInside = new PerformanceByMatchInningAdapterInsideKt(R.layout.raw_player_stats_value_data, headers, statDataItem, holder.getAdapterPosition() == 0);
    Integer headerCount;
    if (headers != null) {
      headerCount = headers.size();
    } else {
      headerCount = null;
    }
    // A null headers list throws here. An empty list passes this check but makes the divisor below
    // zero.
    Intrinsics.checkNotNull(headerCount);

    // Splits the screen width (less 60dp) between at most five columns.
    int columnSize = 102 / (headerCount.intValue() < 6 ? headers.size() : 5) * (mContext.getResources().getDisplayMetrics().widthPixels - v.y(mContext, 60)) / 100;
    performanceByMatchInningAdapterInside.setColumnWidth(columnSize);
    recyclerView.setAdapter(performanceByMatchInningAdapterInside);
  }
}
