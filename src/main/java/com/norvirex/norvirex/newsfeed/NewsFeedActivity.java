package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norvirex.norvirex.R;

/**
 * The home screen, where SplashActivity sends a logged-in user. For now it only shows its title;
 * the news-feed issue fills it (feed, bottom bar and the shortcuts that NewsFeedFragment calls).
 */
public class NewsFeedActivity extends AppCompatActivity {

    /**
     * The home toolbar (its search action anchors the search guide) and the match filter icon that
     * the filter guide points at; null while the screen has neither.
     */
    public Toolbar toolbar;
    public View matchFilterView;
    public com.microsoft.clarity.v6.b showcaseView;
    public com.microsoft.clarity.c7.a adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed);
    }

    /**
     * Hides the feed's empty view once what it asked for is done (an email verified from the feed).
     */
    public void hideEmptyView() {
        View emptyView = findViewById(R.id.layoutEmptyView);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The banner ad under the My Cricket tabs: loaded through the My Cricket ad placement when ads
     * are allowed (g.e) and the ad settings switch that banner on.
     */
    public void setupAdBanner() {
        if (!com.microsoft.clarity.z6.g.e(this) || com.norvirex.norvirex.NorviRex.getInstance().getAppAdsSettings() == null) {
            return;
        }
        Integer bannerDisplay = com.norvirex.norvirex.NorviRex.getInstance().getAppAdsSettings().getAdmobBannerMyCricket();
        if (bannerDisplay == null || bannerDisplay != 1) {
            return;
        }
        if (adManager == null) {
            adManager = new com.microsoft.clarity.c7.a(this, findViewById(R.id.tvRemoveAds), "REMOVE_ADS_MY_CRICKET");
        }
        adManager.s(this, (android.view.ViewGroup) findViewById(R.id.lnrAdView), (android.view.ViewGroup) findViewById(R.id.lnrAdHolder),
                (com.lanbeto.ads.banner.BannerView) findViewById(R.id.bannerView), getString(R.string.admob_banner_my_cricket), new com.microsoft.clarity.c7.b() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void a() {
                    }
                });
    }

    /**
     * The create button of the home screen: starts a new match.
     */
    public void onCreateClick() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.norvirex.norvirex.matches.StartMatchActivityNew");
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    /**
     * Opens the steps that register a new tournament.
     */
    public void startTournamentOnboarding() {
        Intent intent = new Intent(this, com.norvirex.norvirex.tournament.TournamentOnboardingActivityKt.class);
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    /**
     * Opens the looking-for posts that fit the user (players, teams, grounds wanted near them).
     */
    public void openLookingExplore() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt");
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    /**
     * Shares the app's invitation text through the system chooser.
     */
    public void shareApp() {
        com.microsoft.clarity.z6.v.z3(this, "text/plain", null, getString(R.string.invite), getString(R.string.share_app_text), true, "app", "invite");
    }

    /**
     * Goes on with the home screen's guide after a page has shown (or skipped) its own hint: the
     * match filter hint comes next.
     */
    public void continueShowcase() {
        showMatchFilterHelp();
    }

    /**
     * Points the guide at the match filter icon, once per install.
     */
    public void showMatchFilterHelp() {
        if (matchFilterView == null) {
            return;
        }
        com.microsoft.clarity.z6.r pref = com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m);
        if (pref.d("pref_key_match_filter_help", false)) {
            return;
        }
        final View target = matchFilterView;
        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                if (id == target.getId() && showcaseView != null) {
                    showcaseView.D();
                }
            }
        };
        if (showcaseView != null) {
            showcaseView.D();
        }
        showcaseView = new com.microsoft.clarity.v6.b(this, target);
        showcaseView.L(0)
                .M(com.microsoft.clarity.z6.v.H0(this, R.string.filter))
                .G(com.microsoft.clarity.z6.v.H0(this, R.string.filter_help))
                .u(target.getId(), listener)
                .K(com.microsoft.clarity.z6.v.y(this, 4));
        showcaseView.N();
        pref.n("pref_key_match_filter_help", true);
    }
}
