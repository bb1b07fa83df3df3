package com.microsoft.clarity.g7;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.microsoft.clarity.l8.x3;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.model.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo pager at the top of a detail screen (a ground, a coach, a provider, a market post, a
 * news item): one page a media item, its image loaded from the server folder {@link #f}; a tap
 * opens the full-screen slideshow ({@link x3}) at that photo.
 */
public class n2 extends PagerAdapter {

    public final Context context;
    public final List<Media> mediaList;
    /** The server folder of the images, e.g. "marketplace/"; set before the pager gets the adapter. */
    public String f = "";

    public n2(Context context, List<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList != null ? mediaList : new ArrayList<>();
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
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.q3(context, mediaList.get(position).getMediaUrl(), imageView, true, true, -1, false, null, "", f);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSlideshow(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void openSlideshow(int position) {
        if (context instanceof FragmentActivity) {
            x3.show(((FragmentActivity) context).getSupportFragmentManager(), new ArrayList<>(mediaList), position, f);
        }
    }
}
