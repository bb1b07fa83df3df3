/*
 * Shows each InsightVideos item as a row, with its title in tvName and its media passed to v.q3
 * together with the row's ivIcon view.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class LiveStreamNeedAdapter extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {
    public final Context context;
    public final List<InsightVideos> insightVideos;

    public LiveStreamNeedAdapter(Context context, int resource, List<InsightVideos> mDataArray) {
        super(resource, mDataArray);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mDataArray, "mDataArray");
        this.context = context;
        insightVideos = mDataArray;
    }


    @Override
    public void convert(BaseViewHolder holder, InsightVideos item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The title and image are set on every bind because rows are reused and would otherwise
        // keep another item's content.
        holder.setText(R.id.tvName, item.getTitle());

        // The item's media and the target view are the only inputs that vary by item; every other
        // argument is the same for all rows.
        v.q3(context, item.getMedia(), (ImageView) holder.getView(R.id.ivIcon), false, false, -1, false, null, "", "");
    }
}
