/*
 * Binds each sample-video slot to a card sized at 87% of the screen width. The card shows a
 * thumbnail and a note with the angle, duration, size and format highlighted. Visibility is driven
 * by videoStatus. 0 shows the select prompt. 1 and 2 require local media; they show the file name,
 * with 1 offering the upload button and 2 showing upload progress. 3 shows the success icon and
 * the preview buttons. onCreateDefViewHolder inflates a fixed row layout into a CustomViewHolder
 * and tags the view with it.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.model.SpannableTextKt;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.luck.picture.lib.entity.LocalMedia;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.utils.AppUtils;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CricketStarSampleVideoAdapterKt extends BaseQuickAdapter<CricketStarVideosModel, CricketStarSampleVideoAdapterKt.CustomViewHolder> {

    public Context context;
    public DisplayMetrics displayMetrics;

    /**
     * A subclass of BaseViewHolder with no members of its own, used as the holder type for this
     * adapter.
     */
    public final class CustomViewHolder extends BaseViewHolder {
        public CustomViewHolder(View view) {
            super(view);
        }
    }

    public CricketStarSampleVideoAdapterKt(Context context, int i, List<CricketStarVideosModel> list) {
        super(i, list);
        this.context = context;
    }

    @Override
    public void convert(CustomViewHolder holder, CricketStarVideosModel model) {
        // Tags the row view with its holder, as onCreateDefViewHolder also does, so the holder can
        // be recovered from the view.
        holder.itemView.setTag(holder);

        RelativeLayout rtlVideoPreview = holder.getView(R.id.rtlVideoPreview);
        LinearLayout lnrMain = holder.getView(R.id.lnrMain);
        PrepareView prepareView = holder.getView(R.id.prepareView);
        ImageView thumb = prepareView.findViewById(R.id.thumb);

        displayMetrics = mContext.getResources().getDisplayMetrics();

        // Set card width to 87% of screen width
        ViewGroup.LayoutParams layoutParams = lnrMain.getLayoutParams();
        // Integer arithmetic is used. For example, 1080 px times 87 is 93960, which divided by 100
        // gives 939 px. The layout params are changed in place.
        layoutParams.width = (int) (displayMetrics != null ? displayMetrics.widthPixels * 87 : 0) / 100;

        CharSequence videoThumbnailUrl = model != null ? model.getVideoThumbnailUrl() : null;
        // As in the preview adapter, an empty thumbnail URL falls back to a Glide frame from the
        // video URL.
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

        // Create formatted text with colors
        List<SpannableTextKt> listSpannable = new ArrayList<>();
        // String.valueOf turns a null model or field into the text "null".
        listSpannable.add(new SpannableTextKt(String.valueOf(model != null ? model.getAngle() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1.0f));
        listSpannable.add(new SpannableTextKt(String.valueOf(model != null ? model.getTimeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1.0f));
        listSpannable.add(new SpannableTextKt(String.valueOf(model != null ? model.getSizeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1.0f));
        listSpannable.add(new SpannableTextKt(String.valueOf(model != null ? model.getFormatType() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1.0f));

        // The detail string is formatted with the angle, time, size and format. The four span
        // entries, each pie_text colour at scale 1.0, are passed to AppUtils.getSpannableText
        // alongside it.
        holder.setText(R.id.tvVideoNote, AppUtils.getSpannableText(mContext, mContext.getString(R.string.video_selection_details, model != null ? model.getAngle() : null, model != null ? model.getTimeText() : null, model != null ? model.getSizeText() : null, model != null ? model.getFormatType() : null), listSpannable));

        // Every tappable part of the card is registered for the adapter's item-child click
        // listener.
        holder.addOnClickListener(R.id.imgPlay);
        holder.addOnClickListener(R.id.start_play);
        holder.addOnClickListener(R.id.tvSelectVideo);
        holder.addOnClickListener(R.id.tvVideoName);
        holder.addOnClickListener(R.id.tvUploadVideo);
        holder.addOnClickListener(R.id.tvPreview);
        holder.addOnClickListener(R.id.tvReUpload);
        holder.addOnClickListener(R.id.rtlProgress);

        // Status is compared with Objects.equals, so a null status matches none of the branches.
        if (model != null && model.getLocalMedia() != null && ((model != null && Objects.equals(model.getVideoStatus(), 1)) || (model != null && Objects.equals(model.getVideoStatus(), 2)))) {
            holder.setGone(R.id.tvSelectVideo, false);
            holder.setGone(R.id.lnrVideoStatus, true);
            holder.setGone(R.id.tvVideoName, true);

            holder.setGone(R.id.imgSuccess, false);
            holder.setGone(R.id.lnrPreviewButtons, false);

            // Status 1 shows the "selected" text with the upload button and hides progress. Status
            // 2 shows "uploading" with progress and hides the upload button.
            if (model != null && Objects.equals(model.getVideoStatus(), 1)) {
                holder.setText(R.id.tvVideoStatus, mContext.getString(R.string.video_selected));
                holder.setGone(R.id.tvUploadVideo, true);
                holder.setGone(R.id.rtlProgress, false);

            } else if (model != null && Objects.equals(model.getVideoStatus(), 2)) {
                holder.setText(R.id.tvVideoStatus, mContext.getString(R.string.uploading));
                holder.setGone(R.id.rtlProgress, true);
                holder.setGone(R.id.tvUploadVideo, false);
            }

            // Show only the file name part of the selected video's path
            LocalMedia localMedia = model.getLocalMedia();
            String videoPath = localMedia != null ? localMedia.getRealPath() : null;
            // Keeps only the part after the last slash. For example, /a/b/clip.mp4 has its last
            // slash at index 4, which yields clip.mp4. A path with no slash gives -1 + 1 = 0, so
            // the whole path is kept.
            holder.setText(R.id.tvVideoName, videoPath != null ? videoPath.substring(videoPath.lastIndexOf("/") + 1) : null);

        } else if (model != null && Objects.equals(model.getVideoStatus(), 3)) {
            holder.setGone(R.id.tvSelectVideo, false);
            holder.setGone(R.id.lnrVideoStatus, true);
            holder.setText(R.id.tvVideoStatus, mContext.getString(R.string.uploaded_successful));
            holder.setGone(R.id.tvVideoName, false);
            holder.setGone(R.id.tvUploadVideo, false);
            holder.setGone(R.id.imgSuccess, true);
            holder.setGone(R.id.lnrPreviewButtons, true);
            holder.setGone(R.id.rtlProgress, false);
        } else if (model != null && Objects.equals(model.getVideoStatus(), 0)) {
            holder.setGone(R.id.tvSelectVideo, true);
            holder.setGone(R.id.lnrVideoStatus, false);
        }
    }

    @Override
    public CustomViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        // Always inflates raw_cric_star_video into a CustomViewHolder and tags the view with it
        // for later view-to-holder lookups.
        View view = getItemView(R.layout.raw_cric_star_video, viewGroup);
        CustomViewHolder customViewHolder = new CustomViewHolder(view);
        view.setTag(customViewHolder);
        return customViewHolder;
    }
}
