package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;

/**
 * The home screen, where SplashActivity sends a logged-in user: the news feed, or the My Cricket page
 * that another screen asks for, and the shortcuts that NewsFeedFragment calls.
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
    /**
     * The home page shown (bottom-bar position: 0 the feed, 2 My Cricket) and its name, the feed's
     * page count handed to the rating dialog, and the pro profile item of the bottom bar (null while
     * the screen has none).
     */
    public int pageNumber;
    public String position = "HOME";
    public int feedPage;
    public View bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed);
        // A screen that sends the user back to a home page names it: 2 is My Cricket, on the tab
        // given as "child_position". The feed shows otherwise.
        if (getIntent().getIntExtra("extra_parent_position", 0) == 2) {
            selectPage(2, "MY_CRICKET", com.norvirex.norvirex.MyCricketFragmentHome.class, getIntent().getIntExtra("child_position", 0));
        } else {
            refreshFeedIfLoggedIn();
        }
    }

    /**
     * Shows the home page at the given bottom-bar position in the page container; the tab of that
     * page to open goes to it as "child_position", as other screens pass it to this one.
     */
    public void selectPage(int page, String name, Class<? extends Fragment> fragmentClass, int childPosition) {
        pageNumber = page;
        position = name;
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        Bundle args = new Bundle();
        args.putInt("child_position", childPosition);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageContainer, fragment, name).commitAllowingStateLoss();
        findViewById(R.id.homePageContainer).post(() -> loadPage(fragment, childPosition));
    }

    /**
     * Starts what a page shows once its view is made: the feed (the cached one, else the server's
     * first page), or My Cricket's tabs, on the tab asked for.
     */
    private void loadPage(Fragment page, int childPosition) {
        if (page.getView() == null) {
            return;
        }
        if (page instanceof NewsFeedFragment) {
            ((NewsFeedFragment) page).loadCachedFeed(false, true);
        } else if (page instanceof com.norvirex.norvirex.MyCricketFragmentHome) {
            ((com.norvirex.norvirex.MyCricketFragmentHome) page).loadData(0);
            ((com.norvirex.norvirex.MyCricketFragmentHome) page).selectTab(childPosition, 0);
        }
    }

    /**
     * Shows the feed page afresh (a new feed page loads the feed again), for a logged-in user only.
     */
    public void refreshFeedIfLoggedIn() {
        if (!com.norvirex.norvirex.NorviRex.getInstance().isUserLoggedOut()) {
            selectPage(0, "HOME", com.norvirex.norvirex.newsfeed.NewsFeedFragment.class, 0);
        }
    }

    /**
     * The My Cricket page on its matches, tournaments or teams tab.
     */
    public void openMyCricketHomeTab() {
        selectPage(2, "MY_CRICKET", com.norvirex.norvirex.MyCricketFragmentHome.class, 0);
    }

    public void openMyCricketTournamentsTab() {
        selectPage(2, "MY_CRICKET", com.norvirex.norvirex.MyCricketFragmentHome.class, 1);
    }

    public void openMyCricketTeamsTab() {
        selectPage(2, "MY_CRICKET", com.norvirex.norvirex.MyCricketFragmentHome.class, 2);
    }

    public void openMyMatches() {
        openMyCricketHomeTab();
    }

    public void openMyTournaments() {
        openMyCricketTournamentsTab();
    }

    public void openMyTeams() {
        openMyCricketTeamsTab();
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
        Intent intent = new Intent(this, com.norvirex.norvirex.matches.StartMatchActivityNew.class);
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    public void startMatch() {
        onCreateClick();
    }

    /**
     * Opens the team picker of My Cricket to create a team.
     */
    public void createTeam() {
        Intent intent = new Intent(this, com.norvirex.norvirex.matches.MyMatchTeamSelection.class);
        intent.putExtra("MainActivity", true);
        intent.putExtra("activity_title", getString(R.string.title_teams));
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

    public void addTournament() {
        startTournamentOnboarding();
    }

    /**
     * Opens the explore screen on its matches or tournaments content (its "Content Type" extra, an
     * ExploreHomeActivityKt.ContentType named here by its constant).
     */
    public void openExplore(String contentType) {
        Intent intent = new Intent(this, com.norvirex.norvirex.home.ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", com.norvirex.norvirex.home.ExploreHomeActivityKt.ContentType.valueOf(contentType));
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    public void openAllMatches() {
        openExplore("MATCHES");
    }

    public void openExploreMatches() {
        openAllMatches();
    }

    public void openAllTournaments() {
        openExplore("TOURNAMENT");
    }

    /**
     * Opens the cricket associations (on the state associations tab).
     */
    public void openCricketAssociations() {
        Intent intent = new Intent(this, com.norvirex.norvirex.association.AssociationActivity.class);
        intent.putExtra("position", 0);
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    /**
     * Opens the list of quizzes or of polls.
     */
    public void openQuizzes() {
        openQuizPolls(true);
    }

    public void openPolls() {
        openQuizPolls(false);
    }

    public void openQuizPolls(boolean isQuiz) {
        Intent intent = new Intent(this, com.norvirex.norvirex.quiz.AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", isQuiz);
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    /**
     * Opens the user's own insights (performance) or profile (stats); a logged-out user is asked to
     * log in.
     */
    public void openMyPerformance() {
        openOwnPlayerScreen(com.norvirex.norvirex.insights.player.PlayerInsighsActivity.class);
    }

    public void openMyStats() {
        openOwnPlayerScreen(com.norvirex.norvirex.user.UserProfileActivityKt.class);
    }

    public void openOwnPlayerScreen(Class<?> screen) {
        if (com.norvirex.norvirex.NorviRex.getInstance().isUserLoggedOut()) {
            com.microsoft.clarity.z6.v.W2(this);
            return;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
        intent.putExtra("playerId", com.norvirex.norvirex.NorviRex.getInstance().getCurrentUser().getUserId());
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    /**
     * Opens the marketplace's landing screen.
     */
    public void openMarketExplore() {
        startActivity(new Intent(this, com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt.class));
        com.microsoft.clarity.z6.v.e(this, true);
    }

    public void openMarket() {
        openMarketExplore();
    }

    /**
     * Opens the listing of the cricket ecosystem's services (grounds, academies, scorers...).
     */
    public void startEcosystemListing() {
        Intent intent = new Intent(this, com.norvirex.norvirex.booking.EcosystemListingActivityKt.class);
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    public void openEcosystem() {
        startEcosystemListing();
    }

    /**
     * Opens the looking-for posts that fit the user (players, teams, grounds wanted near them).
     */
    public void openLookingExplore() {
        Intent intent = new Intent(this, com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt.class);
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(this, true);
    }

    public void openLooking() {
        openLookingExplore();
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
