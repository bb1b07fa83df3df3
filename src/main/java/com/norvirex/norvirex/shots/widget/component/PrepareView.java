/*
 * Covers the video area with a thumbnail, a start button and a loading spinner, and switches them
 * as the player reports play-state codes. The player framework hands over a ControlWrapper through
 * attach, and setStartOnClick later uses it to start playback, so attach has to happen before any
 * click. Only onPlayStateChanged has behaviour; the other IControlComponent callbacks are empty.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 视频加载时的准备工作，包括封面、加载动画等
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    /**
     * Stays null until attach is called.
     */
    public ControlWrapper controlWrapper;

    public final ImageView thumbView;
    public final ImageView startPlayView;
    public final ProgressBar loadingView;

    public PrepareView(Context context) {
        super(context);
        // Inflating with attachToRoot true puts the layout's children inside this FrameLayout,
        // which is why the findViewById calls that follow can find them; they must come after
        // inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.raw_video_prepare, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.raw_video_prepare, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper=controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // play state codes reported by the video player
        switch (playState) {
            // Codes -1 and 3 through 7 hide the whole overlay and leave the children's visibility
            // as it was.
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            // Code 0 restores the idle look: overlay on top, cover and start button shown, spinner
            // hidden.
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingView.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            // Code 1 swaps the start button for the spinner but leaves the thumbnail untouched, so
            // the cover stays behind the spinner if it was already shown.
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            // Code 8 only shows the container again, so the children keep whatever state the
            // previous code left them in.
            case 8:
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Clicks anywhere on the overlay start playback; controlWrapper is still null if a click
     * arrives before attach.
     */
    public void setStartOnClick(){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                controlWrapper.start();
            }
        });
    }
}
