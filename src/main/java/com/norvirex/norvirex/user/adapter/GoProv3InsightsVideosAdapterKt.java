/*
 * Binds video cards with a title, a description and a thumbnail at a fixed width. An item with no
 * usable id gets a default image; otherwise a thumbnail URL built from the id is handed to v.q3
 * with the image view.
 */
package com.norvirex.norvirex.user.adapter;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class GoProv3InsightsVideosAdapterKt extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {
    /**
     * Kept from the constructor; convert reads the item passed to it, not this list.
     */
    public ArrayList<InsightVideos> videos;

    /**
     * Forty-five percent of the display width, for example 1080 * 45 / 100 = 486, computed once at
     * construction.
     */
    public int thumbWidth;

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable InsightVideos videos) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        LayoutParams layoutParams = ((CardView)holder.getView(R.id.card_header)).getLayoutParams();
        layoutParams.width = this.thumbWidth;

         // A null item gives null title and description text instead of throwing.
         holder.setText(R.id.tvTitle, videos!=null?videos.getTitle():null);
         holder.setText(R.id.tvDescription, videos!=null?videos.getDescription():null);
        AppCompatImageView ivTile = (AppCompatImageView)holder.getView(R.id.ivVideos);

        // When v.l2 returns true for the id (which is null for a null item), the default_player
        // image is shown.
        if (v.l2(videos!=null?videos.getId():null)) {
            ivTile.setImageResource(R.drawable.default_player);
        } else {
            Context mContext = this.mContext;
            int errorImage = -1;
            // The id fills the youtube_thumb_url string resource to form the thumbnail address.
            v.q3(mContext, mContext.getString(R.string.youtube_thumb_url, videos!=null?videos.getId():null), ivTile, true, true, errorImage, false, null, "", "");
        }

    }

    public GoProv3InsightsVideosAdapterKt(@NonNull Context context, int layoutResId, @NonNull ArrayList<InsightVideos> whatYouGetList) {
        super(layoutResId, whatYouGetList);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whatYouGetList, "whatYouGetList");
        this.videos = whatYouGetList;
        this.thumbWidth = context.getResources().getDisplayMetrics().widthPixels * 45 / 100;
    }
}
