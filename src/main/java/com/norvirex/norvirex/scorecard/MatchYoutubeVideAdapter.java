/*
 * Binds a list of StreamDetails to rows in one of two layouts, chosen once by the expanded flag.
 * Expanded rows show a name, a thumbnail, a colored status badge with a blinking dot for live
 * streams, and a duration; compact rows show only the name. Both fall back to a name built from
 * the row's position and show the play icon.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamDetails;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class MatchYoutubeVideAdapter extends BaseQuickAdapter<StreamDetails, BaseViewHolder> {

    public Context context;
    /**
     * Fixed at construction; it picks which set of view ids convert fills, so it has to agree with
     * the layout passed as layoutResId.
     */
    public boolean expanded;


    public MatchYoutubeVideAdapter(Context context, List<StreamDetails> data, int layoutResId, boolean expanded) {
        super(layoutResId, data);
        this.context = context;
        this.expanded = expanded;
    }


    @Override
    public void convert(BaseViewHolder holder, StreamDetails media2) {
        if (expanded) {
            CardView cardStatus = (CardView) holder.getView(R.id.cardStatus);
            holder.setText(R.id.tvTitle, "");
            // When v.l2 is true for the stream name, the row falls back to the video_stream string
            // with its 1-based position, so the third row gets "3".
            holder.setText(R.id.tvDescription, v.l2(media2.getStreamName()) ? context.getString(R.string.video_stream, String.valueOf(holder.getLayoutPosition() + 1)) : media2.getStreamName());

            // The thumbnail is a fixed image when v.l2 is true for the streaming URL, and
            // otherwise the youtube_thumb_url string formatted with that URL value.
            if (v.l2(media2.getStreamingUrl())) {
                v.q3(context, "https://media.example/android_resources/fb-live-stream-thumb-01.jpg", holder.getView(R.id.imgMedia), true, true, -1, false,
                        null, "", "");
            } else {
                v.q3(context, context.getString(R.string.youtube_thumb_url, media2.getStreamingUrl()), holder.getView(R.id.imgMedia), true, true, -1, false,
                        null, "", "");
            }


            com.microsoft.clarity.xl.e.a("media.getStatus() " + media2.getStatus());
            // Status is compared ignoring case against three values. Any other status hides the
            // badge.
            holder.getView(R.id.ivDot).clearAnimation();
            holder.setGone(R.id.ivDot, false);
            if (media2.getStatus().equalsIgnoreCase("Scheduled")) {
                holder.setGone(R.id.cardStatus, true);
                cardStatus.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.orange_light));
                holder.setText(R.id.tvStreamStatus, media2.getStatus());
            } else if (media2.getStatus().equalsIgnoreCase("Completed")) {
                cardStatus.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.match_team_b_bg_color));
                holder.setText(R.id.tvStreamStatus, media2.getStatus());
                holder.setGone(R.id.cardStatus, true);
            } else if (media2.getStatus().equalsIgnoreCase("Live")) {
                cardStatus.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.red_text));
                holder.setText(R.id.tvStreamStatus, media2.getStatus());
                holder.setGone(R.id.ivDot, true);
                blinkView(holder.getView(R.id.ivDot));
                holder.setGone(R.id.cardStatus, true);
            } else {
                holder.setGone(R.id.cardStatus, false);
            }


            com.microsoft.clarity.xl.e.a("IS VISISBLE " + (cardStatus.getVisibility() == View.VISIBLE));
            // The duration view is shown only when v.l2 is false for the duration; its text is set
            // either way.
            holder.setGone(R.id.tvZone, !v.l2(media2.getDuration()));
            holder.setText(R.id.tvZone, media2.getDuration());
        } else {
            holder.setText(R.id.tvStreamName, v.l2(media2.getStreamName()) ? context.getString(R.string.video_stream, String.valueOf(holder.getLayoutPosition() + 1)) : media2.getStreamName());
        }

        // Both layouts show the play icon.
        holder.setGone(R.id.ivPlay, true);
    }

    /**
     * Loads R.anim.blink and attaches it to the view; convert calls this only for Live rows, after
     * making the dot visible.
     */
    public final void blinkView(View view) {
        Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
        view.setAnimation(startAnimation);
    }

}
