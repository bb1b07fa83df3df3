/*
 * Connects a ScoreBoardActivity to the views of its inflated layout, then disconnects it again.
 * The constructor looks up twenty-five views by id in source and writes each one into the activity
 * field of the same name. unbind later sets those same twenty-five fields to null. The calls must
 * happen in that order, and unbind only once, because the binding drops its activity on the first
 * unbind and throws on any later one.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import nl.dionsegijn.konfetti.KonfettiView;

public class ScoreBoardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public ScoreBoardActivity target;

    /**
     * source must contain every id listed below. findRequiredViewAsType throws
     * IllegalStateException when an id is missing or its view is not of the named class. The
     * quoted field text is used in that exception's message, so it should match the field being
     * assigned.
     */
    public ScoreBoardActivity_ViewBinding(ScoreBoardActivity target, View source) {
        // Stored so that unbind can later clear the same activity's fields.
        this.target = target;

        // Each lookup also fixes the view's type. For example, pagerTeam must be a ViewPager in
        // the layout, or binding fails right here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
        target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layBanner = Utils.findRequiredViewAsType(source, R.id.layBanner, "field 'layBanner'", FrameLayout.class);
        target.layAnimation = Utils.findRequiredViewAsType(source, R.id.layAnimation, "field 'layAnimation'", FrameLayout.class);
        target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
        target.animateImageView = Utils.findRequiredViewAsType(source, R.id.animateImageView, "field 'animateImageView'", ImageView.class);
        target.ivBannerView = Utils.findRequiredViewAsType(source, R.id.ivBannerView, "field 'ivBannerView'", ImageView.class);
        target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
        target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
        target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", RelativeLayout.class);
        target.layInReview = Utils.findRequiredViewAsType(source, R.id.layInReview, "field 'layInReview'", LinearLayout.class);
        target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youTubePlayerView, "field 'youTubePlayerView'", YouTubePlayerView.class);
        target.ivSwitchStream = Utils.findRequiredViewAsType(source, R.id.ivSwitchStream, "field 'ivSwitchStream'", ImageView.class);
        target.ivSoundController = Utils.findRequiredViewAsType(source, R.id.ivSoundController, "field 'ivSoundController'", ImageView.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
        // These two lookups name no class, so any view under those ids is accepted.
        // findRequiredView returns a plain View, and the target fields must accept that type.
        target.layLiveStreamView = Utils.findRequiredView(source, R.id.layLiveStreamView, "field 'layLiveStreamView'");
        target.layGoLive = Utils.findRequiredView(source, R.id.layGoLive, "field 'layGoLive'");
        target.tvTitleGoLive = Utils.findRequiredViewAsType(source, R.id.tvTitleGoLive, "field 'tvTitleGoLive'", TextView.class);
        target.btnGoLive = Utils.findRequiredViewAsType(source, R.id.btnGoLive, "field 'btnGoLive'", Button.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the activity's fields can still be
        // nulled once this.target is gone.
        ScoreBoardActivity target = this.target;
        // A second unbind throws rather than doing nothing, so callers must ensure it runs only
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means that even a failure later in this method leaves the
        // binding marked as unbound.
        this.target = null;

        // After this point, activity code that reads any of these fields gets null, so nothing may
        // use the views after unbind.
        target.viewPager = null;
        target.tabLayoutScoreCard = null;
        target.toolbar = null;
        target.layBanner = null;
        target.layAnimation = null;
        target.viewKonfetti = null;
        target.animateImageView = null;
        target.ivBannerView = null;
        target.lnrAdHolder = null;
        target.bannerView = null;
        target.lnrAdView = null;
        target.tvRemoveAds = null;
        target.layBottom = null;
        target.layInReview = null;
        target.tvLearnMore = null;
        target.collapsingToolbar = null;
        target.youTubePlayerView = null;
        target.ivSwitchStream = null;
        target.ivSoundController = null;
        target.ivFullScreen = null;
        target.layLiveStreamView = null;
        target.layGoLive = null;
        target.tvTitleGoLive = null;
        target.btnGoLive = null;
        target.appBarLayout = null;
    }
}
