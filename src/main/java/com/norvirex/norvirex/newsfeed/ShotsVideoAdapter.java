/*
 * Binds video thumbnails into cards for the raw_shots_video layout, showing the play count and
 * sizing each card from screen metrics. isWideLayout chooses between a fixed card size and a
 * random height, and displayMetrics must be set before any row is bound because both branches
 * require it to be non-null.
 */
package com.norvirex.norvirex.newsfeed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ShotsVideoModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import com.microsoft.clarity.z6.v;

public final class ShotsVideoAdapter extends BaseQuickAdapter<ShotsVideoModel, BaseViewHolder> {
    public DisplayMetrics displayMetrics;
    public boolean isWideLayout;

    protected ShotsVideoAdapter() {
        super(R.layout.raw_shots_video);
    }

    @Override
    public void convert(BaseViewHolder holder, ShotsVideoModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvPlayCount, item.getTotalView());
        View cardView = holder.getView(R.id.cardView);
        // Wide cards are 38% of screen width by 28% of screen height; for example, 1080 by 2340
        // pixels gives 410 by 655 with integer division.
        if (this.isWideLayout) {
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            DisplayMetrics displayMetrics = this.displayMetrics;
            Intrinsics.checkNotNull(displayMetrics);
            layoutParams.width = (displayMetrics.widthPixels * 38) / 100;
            ViewGroup.LayoutParams layoutParams2 = cardView.getLayoutParams();
            DisplayMetrics displayMetrics2 = this.displayMetrics;
            Intrinsics.checkNotNull(displayMetrics2);
            layoutParams2.height = (displayMetrics2.heightPixels * 28) / 100;
        } else {
            ViewGroup.LayoutParams layoutParams3 = cardView.getLayoutParams();
            DisplayMetrics displayMetrics3 = this.displayMetrics;
            Intrinsics.checkNotNull(displayMetrics3);
            // Otherwise only the height changes, to a random 30 to 42 percent (both ends included)
            // drawn on every bind. For example, 35 on a 2340-pixel screen gives 819, so a recycled
            // card can change height.
            layoutParams3.height = (displayMetrics3.heightPixels * RangesKt.random(new IntRange(30, 42), kotlin.random.Random.Default)) / 100;
        }
        v.q3(this.mContext, item.getThumbnailUrl(), (ImageView) holder.getView(R.id.ivThumbnail), true, true, -1, false, null, "pt", "ch_shots_thumbnail/");
    }
}
