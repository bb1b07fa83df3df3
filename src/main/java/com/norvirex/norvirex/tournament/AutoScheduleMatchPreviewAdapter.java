/*
 * Fills one row per previewed auto-scheduled match with its time, group, venue and teams. Taps on
 * the delete and edit icons are registered as child clicks for whoever listens on the adapter.
 * Rows alternate between two background colours by position.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AutoScheduleMatchPreview;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class AutoScheduleMatchPreviewAdapter extends BaseQuickAdapter<AutoScheduleMatchPreview, BaseViewHolder> {

    public AutoScheduleMatchPreviewAdapter(int layoutResId, List<AutoScheduleMatchPreview> data, Activity mContext) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public void convert(BaseViewHolder holder, AutoScheduleMatchPreview item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The start time is passed to v.n with an input and an output date pattern, and the
        // returned text is shown. Each field read is guarded, so a null item does not throw here.
        holder.setText(R.id.tvDateTime, v.n(item != null ? item.getMatchStartTime() : null, "yyyy-MM-dd'T'HH:mm:ss", "EE dd, MMM (hh:mm a)"));
        holder.setText(R.id.tvGroup, item != null ? item.getGroupName() : null);
        holder.setText(R.id.tvVenue, (item != null ? item.getGroundName() : null) + ", " + (item != null ? item.getCityName() : null));
        holder.setText(R.id.tvTeams, (item != null ? item.getTeamAName() : null) + " vs " + (item != null ? item.getTeamBName() : null));

        holder.addOnClickListener(R.id.ivDelete);
        holder.addOnClickListener(R.id.ivEdit);
        // set background color
        if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() % 2 == 0) {
            holder.setBackgroundRes(R.id.layRaw, R.color.white);
        } else {
            holder.setBackgroundRes(R.id.layRaw, R.color.raw_background);
        }
    }

}
