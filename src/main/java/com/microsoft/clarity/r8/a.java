/*
 * The controller hands its wrapper to attach first; its show and hide calls then reach
 * onVisibilityChanged, and each player state reaches onPlayerStateChanged. The bar starts hidden
 * and responds only while the wrapper reports full screen. Entering full screen shows it at once
 * if the controls are already showing. Any other state hides it again.
 */
package com.microsoft.clarity.r8;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Title bar of the feed's video player: shown only while the video is full screen, together with
 * the controller's other components, and its close button leaves full screen.
 */
public class a extends FrameLayout implements IControlComponent {
    /**
     * This is null until attach runs, and until then a tap on close does nothing and visibility
     * calls are ignored.
     */
    private ControlWrapper controlWrapper;

    public a(Context context) {
        super(context);
        setVisibility(View.GONE);
        setBackgroundColor(Color.parseColor("#66000000"));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // 48 dp in pixels, truncated by the cast: at density 2.0 this is 96 px square.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(close, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        close.setOnClickListener(v -> {
            // Outside full screen a tap changes nothing.
            if (controlWrapper != null && controlWrapper.isFullScreen()) {
                controlWrapper.stopFullScreen();
            }
        });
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
        // Outside full screen, shows of the controller are ignored, so the bar stays gone while
        // the inline controls appear.
        if (controlWrapper == null || !controlWrapper.isFullScreen()) {
            return;
        }
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // A null animation means the change is immediate.
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Leaving full screen always hides the bar. Entering it while the controls are hidden
        // leaves the bar gone until the next show reaches onVisibilityChanged.
        if (playerState != BaseVideoView.PLAYER_FULL_SCREEN) {
            setVisibility(View.GONE);
        } else if (controlWrapper != null && controlWrapper.isShowing()) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
