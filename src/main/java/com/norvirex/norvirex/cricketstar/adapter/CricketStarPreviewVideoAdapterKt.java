/*
 * Binds each CricketStarVideosModel to a preview row. The row's label comes from the video angle
 * and its thumbnail comes from either a thumbnail URL or the video itself. The row hides the
 * action card and note and shows the overlay and delete icon. Play, start and delete taps are
 * registered so the adapter's child-click listener receives them.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.model.SpannableTextKt;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.utils.AppUtils;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public final class CricketStarPreviewVideoAdapterKt extends BaseQuickAdapter<CricketStarVideosModel, BaseViewHolder> {
    public Context context;
    public DisplayMetrics displayMetrics;

    public CricketStarPreviewVideoAdapterKt(Context context, int i, List<CricketStarVideosModel> list) {
        super(i, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, CricketStarVideosModel model) {
        RelativeLayout rtlVideoPreview = holder.getView(R.id.rtlVideoPreview);
        PrepareView prepareView = holder.getView(R.id.prepareView);
        ImageView thumb = prepareView.findViewById(R.id.thumb);

        // mContext is the context held by BaseQuickAdapter. Display metrics are re-read on every
        // bind.
        displayMetrics = mContext.getResources().getDisplayMetrics();

        // A null model passes null as the format argument of upload_video.
        holder.setText(R.id.tvSelectVideo, mContext.getString(R.string.upload_video, model != null ? model.getAngle() : null));
        CharSequence videoThumbnailUrl = model != null ? model.getVideoThumbnailUrl() : null;
        // A null or empty thumbnail URL makes Glide load a frame from the video URL,
        // center-cropped. Otherwise the thumbnail URL goes through AppUtils.setImageFromUrl.
        if (videoThumbnailUrl == null || videoThumbnailUrl.length() == 0) {
            RequestOptions fileRequestOptions = new RequestOptions();
            fileRequestOptions.centerCrop();
            Glide.with(mContext)
                    .setDefaultRequestOptions(fileRequestOptions)
                    .load(model != null ? model.getVideoUrl() : null)
                    .into(thumb);
        } else {
            AppUtils.setImageFromUrl(mContext, model != null ? model.getVideoThumbnailUrl() : null, thumb, true, true, -1, false, null, "l", "video_thumbnail/");
        }


        List<SpannableTextKt> listSpannable = new ArrayList<>();
        listSpannable.add(new SpannableTextKt(String.valueOf(model != null ? model.getAngle() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1.0f));
        listSpannable.add(new SpannableTextKt(String.valueOf(model != null ? model.getTimeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1.0f));
        listSpannable.add(new SpannableTextKt(String.valueOf(model != null ? model.getSizeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1.0f));

        // Registering these ids routes their taps to the adapter's item-child click listener with
        // this position.
        holder.addOnClickListener(R.id.imgPlay);
        holder.addOnClickListener(R.id.start_play);

        // In this holder, setGone(id, false) sets the view to GONE and setGone(id, true) makes it
        // visible. Here the action card and note are hidden, and the overlay and delete icon are
        // shown.
        holder.setGone(R.id.cardAction, false);
        holder.setGone(R.id.tvVideoNote, false);
        holder.setGone(R.id.imgOverlay, true);
        holder.setGone(R.id.imgDelete, true);

        holder.addOnClickListener(R.id.imgDelete);
    }
}
