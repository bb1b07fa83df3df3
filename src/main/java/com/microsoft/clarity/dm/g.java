/*
 * Builds a player control overlay in code and keeps it in step with a YouTube player. The
 * constructor creates the views, wires the taps and the seek bar to the player, and registers a
 * listener. That listener's state, second and duration callbacks update the icon, the seek bar and
 * the time labels. Three flags tie these parts together: playing decides play or pause on a tap,
 * seeking stops playback updates from moving the thumb during a drag, and uiEnabled gates the tap
 * that shows or hides the controls.
 */
package com.microsoft.clarity.dm;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Locale;

/**
 * The controls drawn over a YouTube player (set with YouTubePlayerView.setCustomPlayerUi(v())):
 * the video's title at the top, a play/pause button in the middle, and at the bottom the time
 * played, a seek bar, the length and a full-screen button. A tap on the video shows or hides
 * them. The setters show or hide each part.
 */
public class g {

    private final YouTubePlayer player;
    private final FrameLayout root;
    private final TextView title;
    private final ImageView playPause;
    private final LinearLayout bottomBar;
    private final TextView currentTime;
    private final SeekBar seekBar;
    private final TextView duration;
    private final TextView fullScreen;
    private boolean uiEnabled = true;
    private boolean playing;
    private boolean seeking;

    public g(YouTubePlayerView playerView, YouTubePlayer player) {
        this.player = player;
        Context context = playerView.getContext();
        // Eight density-independent pixels converted to screen pixels and truncated: at density
        // 2.0 pad is 16, and at 2.625 it is 21.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playPause = new ImageView(context);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        // The choice rests on playing, which only the state listener sets, so a tap before the
        // first state change calls play.
        playPause.setOnClickListener(v -> {
            if (playing) {
                player.pause();
            } else {
                player.play();
            }
        });
        root.addView(playPause, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, pad, pad, pad);
        currentTime = text(context, "0:00");
        seekBar = new SeekBar(context);
        duration = text(context, "0:00");
        fullScreen = text(context, "\u26F6");
        fullScreen.setPadding(pad, 0, 0, 0);
        bottomBar.addView(currentTime);
        // A width of 0 with weight 1 gives the seek bar all the width left over after the time
        // labels and the full-screen text.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(duration);
        bottomBar.addView(fullScreen);
        root.addView(bottomBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the label here. The programmatic setProgress from
                // onCurrentSecond reports fromUser false, and that callback sets the label itself.
                if (fromUser) {
                    currentTime.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                // Progress is in whole seconds, because setMax receives the truncated video
                // length, so every seek lands on a whole second.
                player.seekTo(bar.getProgress());
            }
        });
        // The play button's alpha serves as the shown flag, so hiding that button with J, which
        // changes visibility, does not affect the toggle. Alpha 0 means the controls are hidden,
        // so the tap shows them.
        root.setOnClickListener(v -> setControlsShown(playPause.getAlpha() == 0f));

        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                // Buffering counts as playing, so a tap during buffering pauses the video, and the
                // pause icon is shown.
                playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING;
                playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                // While the user drags, playback seconds are dropped so the thumb and label stay
                // where the finger put them. Otherwise a value such as 65.9 is truncated to 65 and
                // shown as 1:05.
                if (!seeking) {
                    seekBar.setProgress((int) second);
                    currentTime.setText(format((int) second));
                }
            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float seconds) {
                // Truncates the length: 213.6 seconds gives a max of 213 and the label 3:33.
                seekBar.setMax((int) seconds);
                duration.setText(format((int) seconds));
            }
        });
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(value);
        return view;
    }

    private static String format(int seconds) {
        // Minutes are not wrapped into hours, so 3725 seconds gives 62:05. Locale.US keeps the
        // digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private void setControlsShown(boolean shown) {
        // Once E(false) has turned the overlay off, taps never toggle the controls.
        if (!uiEnabled) {
            return;
        }
        float alpha = shown ? 1f : 0f;
        title.setAlpha(alpha);
        playPause.setAlpha(alpha);
        bottomBar.setAlpha(alpha);
        // Views at alpha 0 stay in place and can still take touches, so while hidden the play
        // button is made unclickable and the seek bar is disabled.
        playPause.setClickable(shown);
        seekBar.setEnabled(shown);
    }

    /** The controls' view, to set as the player's custom UI. */
    public View v() {
        return root;
    }

    /** Whether the controls are shown at all (a tap then shows or hides them). */
    public void E(boolean show) {
        uiEnabled = show;
        root.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the full-screen button is shown. */
    public void H(boolean show) {
        fullScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the play/pause button is shown. */
    public void J(boolean show) {
        playPause.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the time played and the length are shown. */
    public void G(boolean show) {
        currentTime.setVisibility(show ? View.VISIBLE : View.GONE);
        duration.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the seek bar is shown (hidden for a live stream). */
    public void I(boolean show) {
        // INVISIBLE rather than GONE keeps the seek bar's weighted width, so the length and the
        // full-screen button stay at the right edge.
        seekBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** The video's title. */
    public void D(String videoTitle) {
        title.setText(videoTitle);
    }

    /** Whether the title is shown. */
    public void F(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** What a tap on the full-screen button does. */
    public void C(View.OnClickListener listener) {
        fullScreen.setOnClickListener(listener);
    }
}
