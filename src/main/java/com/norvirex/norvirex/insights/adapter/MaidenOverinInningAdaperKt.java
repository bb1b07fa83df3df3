/*
 * Lists maiden overs, one row per GraphDataMaidenOverInInning, showing the over number with the
 * batsmen and bowlers lists passed through v.J1. The constructor's context is only null-checked
 * and is not stored.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class MaidenOverinInningAdaperKt extends BaseQuickAdapter<GraphDataMaidenOverInInning, BaseViewHolder> {
    public MaidenOverinInningAdaperKt(Context mContext, int layoutResId, List<? extends GraphDataMaidenOverInInning> list) {
        // The raw List cast lets a List<? extends GraphDataMaidenOverInInning> reach the base
        // constructor.
        super(layoutResId, (List) list);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, GraphDataMaidenOverInInning item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item fails right here, before any view is touched.
        Intrinsics.checkNotNull(item);
        holder.setText(R.id.tvOverNumber, String.valueOf(item.getOver()));
        holder.setText(R.id.tvBatsman, v.J1(item.getBatsmenList()));
        holder.setText(R.id.tvBowler, v.J1(item.getBowlersList()));
    }
}
