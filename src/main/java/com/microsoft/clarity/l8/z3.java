/*
 * Builds ViewPager pages from a list of InsightVideos; each page is a FrameLayout with a full-size
 * cropped image and, when a title is set, a title strip along the bottom. With isVideo and a
 * usable id, the image is the YouTube thumbnail for that id, a play mark is centred and a tap
 * opens the video. Otherwise the item's media fills the image, and the image stays empty when that
 * is missing too. The pager creates and removes pages on demand.
 */
package com.microsoft.clarity.l8;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of the videos or photos of a landing screen (live streaming, score ticker): with
 * isVideo each page is a YouTube video (its thumbnail by id, a play mark, a tap plays it in the
 * YouTube app), else a photo loaded from its media URL.
 */
public class z3 extends PagerAdapter {

    public final List<InsightVideos> items;
    public final Context context;
    public final boolean isVideo;

    public z3(List<InsightVideos> items, Context context, boolean isVideo) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<>();
        this.context = context;
        this.isVideo = isVideo;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final InsightVideos item = items.get(position);
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A video item whose id v.l2 returns true for falls through to its media, so a video pager
        // can still show photos.
        if (isVideo && !v.l2(item.getId())) {
            // The thumbnail URL is the youtube_thumb_url string formatted with the video id.
            v.q3(context, context.getString(R.string.youtube_thumb_url, item.getId()), imageView, true, true, -1, false, null, "", "");
            ImageView play = new ImageView(context);
            play.setImageResource(android.R.drawable.ic_media_play);
            page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playVideo(item.getId());
                }
            });
        } else if (!v.l2(item.getMedia())) {
            v.q3(context, item.getMedia(), imageView, true, true, -1, false, null, "", "");
        }
        if (!v.l2(item.getTitle())) {
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextColor(Color.WHITE);
            // 0x80000000 is black at half opacity, so the photo stays visible behind the title.
            title.setBackgroundColor(0x80000000);
            // 8 dp in pixels; at a density of 3.0 that is 24 px.
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // The page must be added to the container and returned, because destroyItem later removes
        // that same object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Opens the video in the YouTube app; without one, tells the user nothing can play it. */
    private void playVideo(String videoId) {
        // The vnd.youtube scheme with the id is aimed at an installed app that handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        // The context need not be an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the Intent.
            com.microsoft.clarity.z6.g.A(context, context.getString(R.string.something_wrong));
        }
    }
}
