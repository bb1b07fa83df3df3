/*
 * The controller drives the view through its callbacks. onVisibilityChanged shows or hides the
 * button, onPlayStateChanged swaps the button's icon and clears the bar when the player goes idle,
 * and setProgress fills the bar. The tap handler needs the wrapper given by attach; before that,
 * taps are ignored. The bar is never hidden, so it stays on screen while the button comes and
 * goes.
 */
package com.microsoft.clarity.r8;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Play controls of the highlights player (PlayerHighlightVideosActivity): a play/pause button in the
 * middle, shown with the controller, and the clip's progress along the bottom.
 */
public class b extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    private final ImageView playButton;
    private final ProgressBar progressBar;

    public b(Context context) {
        super(context);
        // 56 dp in pixels: at density 3.0 this is 168 px.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        // The button stays hidden until the controller first reports that it is visible.
        playButton.setVisibility(View.GONE);
        addView(playButton, new LayoutParams(size, size, Gravity.CENTER));
        playButton.setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
        // The horizontal style gives a determinate bar; setProgress replaces its maximum with the
        // clip's duration.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The animation is ignored, so the button appears or vanishes at once.
        playButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Buffering states count as playing, so the button offers pause while the player waits for
        // data. Every other state, such as paused or completed, offers play.
        boolean playing = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING
                || playState == VideoView.STATE_BUFFERED;
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Going idle empties the bar, so the next clip starts from zero rather than from the last
        // clip's position.
        if (playState == VideoView.STATE_IDLE) {
            progressBar.setProgress(0);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // A duration of 0 or less leaves the bar at its last values instead of setting a zero
        // maximum. With a duration of 120000 and a position of 30000, the bar is a quarter full.
        if (duration > 0) {
            progressBar.setMax(duration);
            progressBar.setProgress(position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
