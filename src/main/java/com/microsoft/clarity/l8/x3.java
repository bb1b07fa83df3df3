/*
 * Shows a list of Media full screen in a ViewPager over black, with a top bar holding a position
 * counter, an optional Share action and Close. onCreate copies the arguments once into images,
 * position, isShare and folder. onViewCreated then builds the pager over images and jumps to
 * position, and each page change writes position back and refreshes the counter. images and
 * position are the state read by the pager, the counter and sharing. C appends to images, and the
 * adapter picks up the longer list whether it already exists or is built later.
 */
package com.microsoft.clarity.l8;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen photo slideshow. Its arguments: "images" (the Media list), "position" (the photo
 * shown first), "isShare" (whether a Share action is offered) and "folder" (the images' server
 * folder). A screen that loads more photos while it is open hands them on with {@link #C}.
 */
public class x3 extends DialogFragment {

    /**
     * The pager reads its size and items directly, so any change must be followed by
     * notifyDataSetChanged on the adapter, as C does.
     */
    public final ArrayList<Media> images = new ArrayList<>();
    /**
     * Zero-based index of the shown photo: first the starting page from the arguments, then
     * updated on every page change; showCount and shareCurrent read it.
     */
    public int position;
    public boolean isShare;
    /**
     * Passed as the last argument to v.q3 for every page.
     */
    public String folder = "";
    private ViewPager viewPager;
    private TextView tvCount;
    private PagerAdapter pagerAdapter;

    public static x3 z() {
        return new x3();
    }

    /** Opens the slideshow over the given photos at position, their images in the server folder. */
    public static x3 show(FragmentManager fragmentManager, ArrayList<Media> images, int position, String folder) {
        // No "isShare" value is put here, so onCreate reads its default false and a slideshow
        // opened through this method offers no Share action.
        Bundle args = new Bundle();
        args.putParcelableArrayList("images", images);
        args.putInt("position", position);
        args.putString("folder", folder);
        x3 slideshow = z();
        slideshow.setArguments(args);
        // Shown under the tag "slideshow" in a new transaction taken from the given manager.
        slideshow.show(fragmentManager.beginTransaction(), "slideshow");
        return slideshow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A black full-screen theme without a title bar, set in onCreate so it applies before the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Media> list = args.getParcelableArrayList("images");
            // A missing list leaves images empty, giving a pager with no pages and a blank
            // counter.
            if (list != null) {
                images.addAll(list);
            }
            position = args.getInt("position", 0);
            isShare = args.getBoolean("isShare", false);
            // When a key is absent: position 0, no Share, empty folder.
            folder = args.getString("folder", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(inflater.getContext());
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // 16 dp converted to pixels; at a density of 2.0 this is 32 px of padding on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        tvCount = new TextView(inflater.getContext());
        tvCount.setTextColor(Color.WHITE);
        // Zero width with weight 1 lets the counter take the bar's spare width, pushing Share and
        // Close to the right end.
        bar.addView(tvCount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (isShare) {
            TextView tvShare = new TextView(inflater.getContext());
            tvShare.setTextColor(Color.WHITE);
            tvShare.setText(R.string.share);
            tvShare.setPadding(pad, 0, pad, 0);
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareCurrent();
                }
            });
            bar.addView(tvShare);
        }
        TextView tvClose = new TextView(inflater.getContext());
        tvClose.setTextColor(Color.WHITE);
        tvClose.setText(R.string.close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bar.addView(tvClose);
        // The bar is added after the pager, so it is drawn over the photos along the top edge.
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each page is a bare ImageView, and instantiateItem returns that same view as the page
        // key, which is why isViewFromObject compares by identity.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                return page == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page hands v.q3 the photo's media URL, the view to fill and the folder.
                v.q3(container.getContext(), images.get(index).getMediaUrl(), imageView, true, true, -1, false, null, "", folder);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                position = selected;
                showCount();
            }
        });
        // An out-of-range position leaves the pager on its first page.
        if (position >= 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Run once here so the counter is filled before any page change.
        showCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // showCount checks tvCount for null, so a later C call leaves the counter alone once the
        // view is gone.
        viewPager = null;
        tvCount = null;
    }

    /** Adds a further page of photos to the open slideshow. */
    public void C(List<Media> more) {
        // A null list is ignored.
        if (more == null) {
            return;
        }
        images.addAll(more);
        // Before onViewCreated there is no adapter; the photos are still added and the pager built
        // later counts them.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            showCount();
        }
    }

    /** "3 / 12" for the third of twelve photos. */
    private void showCount() {
        if (tvCount != null) {
            // With no photos the counter is blank; otherwise position is zero-based, so position 0
            // of 5 reads "1 / 5".
            tvCount.setText(images.isEmpty() ? "" : (position + 1) + " / " + images.size());
        }
    }

    private void shareCurrent() {
        // Nothing is shared when position lies outside the list, as it always does for an empty
        // list.
        if (position < 0 || position >= images.size()) {
            return;
        }
        // The photo's media URL is sent as plain text through the system chooser titled with the
        // share string; the image itself is not attached.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, images.get(position).getMediaUrl());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
