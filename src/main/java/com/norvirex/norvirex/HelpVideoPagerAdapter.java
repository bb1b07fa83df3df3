/*
 * Pager adapter for the intro help screens, one page per entry of R.array.intro_screen_image_path.
 * Each page inflates a layout, hides its play icon, paints a dark background and loads that
 * entry's image from a fixed remote base address through AppUtils.loadImage. Pages are the
 * inflated views themselves, which isViewFromObject and destroyItem rely on.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpVideoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public LayoutInflater inflater;
    public Context context;
    public List<String> introDetails = new ArrayList<>();
    public List<String> introTitles = new ArrayList<>();
    public String[] imagePaths;


    /**
     * The string arrays are read once here; later resource changes are not picked up.
     * "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
     */
    public HelpVideoPagerAdapter(Context context) {
        this.context = context;
        this.inflater = ((LayoutInflater) this.context.getSystemService("layout_inflater"));
        introDetails = Arrays.asList(context.getResources().getStringArray(R.array.intro_detail));
        introTitles = Arrays.asList(context.getResources().getStringArray(R.array.intro_title));
        imagePaths = this.context.getResources().getStringArray(R.array.intro_screen_image_path);


    }

    // Builds the page for the given position and adds it to the container
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated without attaching so the explicit addView below is the only one; attaching here
        // as well would add the page twice.
        View view = inflater.inflate(R.layout.raw_help_video_tournament, container, false);

        ImageView imgVideos =  view.findViewById(R.id.ivVideos);
        ImageView imgPlayIcon =  view.findViewById(R.id.ivPlayIcon);


        imgPlayIcon.setVisibility(View.GONE);
        imgVideos.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark_bold_text));

        // position is below imagePaths.length because the pager asks only for positions under
        // getCount; the entry is appended to the fixed base address to form the image URL.
        AppUtils.loadImage(context, "https://media.example/android_resources/" + imagePaths[position], imgVideos, true, false, -1, false,
                null, "", "");

        container.addView(view);

        return view;
    }

    // Number of pages
    @Override
    public int getCount() {
        return imagePaths.length;
    }

    // Whether the page view belongs to the given object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Removes the page view from the container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
