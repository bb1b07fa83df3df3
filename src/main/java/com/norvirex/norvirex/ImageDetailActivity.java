/*
 * Shows one picture in a zoomable PhotoView, taken from the URL in the userPicUrl extra, with a
 * progress bar shown until loading ends.
 */
package com.norvirex.norvirex;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.microsoft.clarity.z6.v;

import uk.co.senab.photoview.PhotoView;

public class ImageDetailActivity extends ScreenCaptureActivity {

    public PhotoView photoView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        photoView = (PhotoView) findViewById(R.id.iv_preview_image);

        // The extra defaults to an empty string. When v.l2 returns true for it, a bundled drawable
        // is shown at once and no load starts.
        String userPic = getIntent().getExtras().getString("userPicUrl", "");

        if (v.l2(userPic)) {
            photoView.setImageResource(R.drawable.about);
            progressBar.setVisibility(View.GONE);
        } else {
            // Glide loads asynchronously into photoView. Both callbacks hide the progress bar, so
            // it disappears on success and on failure. Returning false leaves Glide to set the
            // image, or its failure state, itself.
            Glide.with(this).load(userPic).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(photoView);
            
        }
    }
}
