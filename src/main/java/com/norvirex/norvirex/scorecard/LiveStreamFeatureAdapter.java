/*
 * Fills each row of a list of Card items. The corner text, title and description go into text
 * views, and the card's media list feeds a pager in the row with a circle indicator attached to
 * it.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Card;
import com.microsoft.clarity.l8.z3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveStreamFeatureAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
    public final Context context;
    public final List<Card> cards;

    public LiveStreamFeatureAdapter(Context context, int resource, List<Card> mDataArray) {
        super(resource, mDataArray);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mDataArray, "mDataArray");
        this.context = context;
        cards = mDataArray;
    }

    @Override
    public void convert(BaseViewHolder holder, Card item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setGone(R.id.tvNumber, true);

        holder.setText(R.id.tvNumber, item.getCornerText());
        holder.setText(R.id.tvTitleExample, item.getTitle());
        holder.setText(R.id.tvDescExample, item.getDescription());

        WrapContentViewPager recPlayerDataPhto = holder.getView(R.id.pagerHelpVideos);
        // A new pager adapter is built on every bind because rows are recycled. Without it, a
        // reused row would keep the previous card's media.
        recPlayerDataPhto.setAdapter(new z3(item.getMediaList(), context, false));

        // Keeps as many offscreen pages as there are media items, so every page of the card stays
        // alive. With three items the limit is 3; ViewPager raises a limit of 0 to 1.
        recPlayerDataPhto.setOffscreenPageLimit(item.getMediaList().size());
        recPlayerDataPhto.setClipToPadding(false);
        CircleIndicator indicatorImage = holder.getView(R.id.indicatorHelpVideos);
        indicatorImage.setViewPager(recPlayerDataPhto);

        // The indicator's visibility depends on there being more than one media item, since a
        // single page has nothing to indicate.
        holder.setGone(R.id.indicatorHelpVideos, item.getMediaList().size() > 1);
    }
}
