/*
 * Runs a coin toss screen. Tapping the coin image draws heads or tails at random, plays a sound
 * and spins the coin with a repeating flip animation. Once the animation time has passed, it shows
 * the result text along with the divider, result area and close button. flipCoin drives each toss:
 * it calls releaseMediaPlayer, animateFlip and setButtonsVisible, then posts showHeadsResult or
 * showTailsResult on resultHandler. The binding, the current coin face, the media player and the
 * handler are state shared across these calls, and animateFlip must read the face before flipCoin
 * overwrites it. The close button or the up arrow ends the activity, and onDestroy frees the
 * player.
 */
package com.norvirex.norvirex.matches;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.ActionBar;

import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.microsoft.clarity.a7.FlipAnimation;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.ActivityCoinFlipBinding;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;
import java.util.Random;

public final class CoinFlipActivityKt extends BaseActivity2 {
    public static final Companion Companion = new Companion(null);
    public ActivityCoinFlipBinding binding;
    /**
     * Drawable of the face the coin last landed on. It starts at heads and decides which two
     * drawables animateFlip swaps and how many repeats it uses.
     */
    public int currentFace = R.drawable.heads;
    public final ArrayList<String> history = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();
    public String label = "";
    /**
     * Player for the flip sound. Each toss and onDestroy release the old one through
     * releaseMediaPlayer before anything else, so only the latest player is kept in this field.
     */
    public MediaPlayer player;
    public Random random;
    /**
     * Outcome of the latest draw: 0 for heads, 1 for tails.
     */
    public int result;
    /**
     * Carries the delayed result display. Its pending callbacks are cleared at the start of each
     * toss, so a result from an earlier toss that is still waiting is dropped instead of appearing
     * over the new one.
     */
    private final Handler resultHandler = new Handler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The inflated layout becomes the content view, and every later view access goes through
        // the stored binding; the Intrinsics checks throw if it was never assigned.
        ActivityCoinFlipBinding binding = ActivityCoinFlipBinding.inflate(getLayoutInflater());

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        // An action bar is required here: a theme without one makes checkNotNull throw before
        // elevation and the up arrow are set.
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setElevation(0.0f);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.toss));
        // The result group starts hidden and appears only after a toss finishes.
        setButtonsVisible(false);
        ActivityCoinFlipBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Tapping the coin starts a toss, and tapping again during the animation restarts it.
        binding2.ivCoin.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CoinFlipActivityKt.onFlipClicked(CoinFlipActivityKt.this, view);
            }
        });
        ActivityCoinFlipBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.btnClose.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CoinFlipActivityKt.onCloseClicked(CoinFlipActivityKt.this, view);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow behaves like Back, and the event is still handed to the superclass
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The sound player is released before the superclass teardown so it does not outlive the
        // screen.
        releaseMediaPlayer();
        super.onDestroy();
    }

    /**
     * Shows or hides the divider, the result layout and the close button as one group; hidden
     * views use GONE so they take no layout space.
     */
    public final void setButtonsVisible(boolean z) {
        ActivityCoinFlipBinding targetBinding = null;
        if (z) {
            ActivityCoinFlipBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.resultDivider.setVisibility(View.VISIBLE);
            ActivityCoinFlipBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.resultLayout.setVisibility(View.VISIBLE);
            ActivityCoinFlipBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                targetBinding = binding4;
            }
            targetBinding.btnClose.setVisibility(View.VISIBLE);
            return;
        }
        ActivityCoinFlipBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.resultDivider.setVisibility(View.GONE);
        ActivityCoinFlipBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.resultLayout.setVisibility(View.GONE);
        ActivityCoinFlipBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            targetBinding = binding7;
        }
        targetBinding.btnClose.setVisibility(View.GONE);
    }

    public static final void onFlipClicked(CoinFlipActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.flipCoin();
    }

    public static final void onCloseClicked(CoinFlipActivityKt activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Ending the screen is left to AppUtils.finishActivity.
        AppUtils.finishActivity(activity);
    }

    public final void flipCoin() {
        // Analytics failures are caught and printed so that a logging error does not stop the
        // toss.
        try {
            AnalyticsTracker.getInstance(this).logEvent("virtual_coin_flip");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityCoinFlipBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // The old text is cleared and the result group hidden first, so nothing from the previous
        // toss shows while the coin spins.
        currentBinding.tvResult.setText("");
        setButtonsVisible(false);
        // Removes any result still queued from an earlier toss, so only this toss's outcome is
        // posted.
        this.resultHandler.removeCallbacksAndMessages(null);
        Random newRandom = new Random();
        this.random = newRandom;
        Intrinsics.checkNotNull(newRandom);
        // nextInt(2) yields 0 or 1 with equal chance; 0 means heads.
        int nextInt = newRandom.nextInt(2);
        this.result = nextInt;
        // The earlier sound is stopped and freed before a new player is made. MediaPlayer.create
        // returns null when it fails, and in that case the toss goes on without sound.
        releaseMediaPlayer();
        MediaPlayer newPlayer = MediaPlayer.create(this, R.raw.coin_flip);
        this.player = newPlayer;
        if (newPlayer != null) {
            newPlayer.start();
        }
        if (nextInt == 0) {
            // animateFlip must read currentFace before it is updated; the argument is true when
            // the coin now shows tails and so must change face. The result appears 100 ms after
            // the animation length, e.g. 5 repeats give 660 + 100 = 760 ms.
            long flipDuration = animateFlip(this.currentFace == R.drawable.tails);
            this.currentFace = R.drawable.heads;
            this.resultHandler.postDelayed(new Runnable() {
                public final void run() {
                    CoinFlipActivityKt.showHeadsResult(CoinFlipActivityKt.this);
                }
            }, flipDuration + 100);
            return;
        }
        // Mirror of the heads branch, with the argument true when the coin now shows heads; with 6
        // repeats the delay is 770 + 100 = 870 ms.
        long flipDuration2 = animateFlip(this.currentFace == R.drawable.heads);
        this.currentFace = R.drawable.tails;
        this.resultHandler.postDelayed(new Runnable() {
            public final void run() {
                CoinFlipActivityKt.showTailsResult(CoinFlipActivityKt.this);
            }
        }, flipDuration2 + 100);
    }

    /**
     * Runs on the handler after the heads animation: it sets the heads text, then reveals the
     * result group.
     */
    public static final void showHeadsResult(CoinFlipActivityKt activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityCoinFlipBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.tvResult.setText(activity.getString(R.string.it_s_head));
        activity.setButtonsVisible(true);
    }

    /**
     * Same as showHeadsResult, but with the tails text.
     */
    public static final void showTailsResult(CoinFlipActivityKt activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityCoinFlipBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.tvResult.setText(activity.getString(R.string.it_s_tail));
        activity.setButtonsVisible(true);
    }

    /**
     * Builds a flip animation for the coin image, starts it and returns its total length in
     * milliseconds. The order of the two drawables passed in depends on which face currentFace
     * holds, and each run sweeps from 0 to 180 degrees.
     */
    public final long animateFlip(boolean z) {
        FlipAnimation flipAnimation;
        int face = this.currentFace;
        ActivityCoinFlipBinding targetBinding = null;
        if (face == R.drawable.heads) {
            ActivityCoinFlipBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            flipAnimation = new FlipAnimation(binding2.ivCoin, R.drawable.tails, R.drawable.heads, 0.0f, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        } else {
            ActivityCoinFlipBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            flipAnimation = new FlipAnimation(binding3.ivCoin, R.drawable.heads, R.drawable.tails, 0.0f, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // When z is true (the face must change) the animation repeats 5 times, otherwise 6, so the
        // spin count depends on whether the landing face differs from the current one.
        if (z) {
            flipAnimation.setRepeatCount(5);
        } else {
            flipAnimation.setRepeatCount(6);
        }
        flipAnimation.setDuration(110);
        flipAnimation.setInterpolator(new LinearInterpolator());
        ActivityCoinFlipBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            targetBinding = binding4;
        }
        targetBinding.ivCoin.startAnimation(flipAnimation);
        // The total is one run's length times the number of runs, which is repeats plus one: 110 ×
        // 6 = 660 ms or 110 × 7 = 770 ms. flipCoin adds its 100 ms margin to this.
        return flipAnimation.getDuration() * ((long) (flipAnimation.getRepeatCount() + 1));
    }

    /**
     * Stops and frees the current player and clears the field. It does nothing when no player is
     * held, so flipCoin and onDestroy can both call it without checking first.
     */
    public final void releaseMediaPlayer() {
        if (this.player != null) {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            this.player = null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
