package com.microsoft.clarity.g8;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Media;

import java.util.ArrayList;

/**
 * The photo pager of a news feed post: one page a media item of the post. Cropped to fill the
 * (square) feed pager, or whole when fullScreen. Once bound to a feed card (bindItem), a tap on a
 * page is a tap on that card.
 */
public class j extends PagerAdapter {

    public final Context context;
    public final ArrayList<Media> mediaList;
    public final boolean fullScreen;
    public p itemListener;
    public MainNewsFeed item;
    public int position;

    public j(Context context, ArrayList<Media> mediaList, boolean fullScreen) {
        this.context = context;
        this.mediaList = mediaList;
        this.fullScreen = fullScreen;
    }

    /**
     * The feed card the pages belong to, and who is told of a tap on them.
     */
    public void bindItem(p itemListener, MainNewsFeed item, int position) {
        this.itemListener = itemListener;
        this.item = item;
        this.position = position;
    }

    /**
     * How many pages the post has (the feed's "1/N" counter).
     */
    public int e() {
        return getCount();
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(fullScreen ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.q3(context, mediaList.get(position).getMediaUrl(), imageView, true, true, -1, false, null, "", "");
        imageView.setOnClickListener(view -> {
            if (itemListener != null) {
                itemListener.D0(view, item, this.position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
