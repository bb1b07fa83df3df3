package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.model.TournamentModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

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
    /**
     * The ecosystem type (GROUND, SCORER...) the services page opens on once shown, as a link to it
     * names it.
     */
    public String ecosystemType = "";
    /**
     * A push that comes while the screen is shown (CricHeroFirebaseMessagingService's broadcast)
     * brings the count of unread notifications up to date.
     */
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotificationCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupBottomBar();
        // A screen that sends the user back to a home page names it: 2 is My Cricket, on the tab
        // given as "child_position", 3 the market, 4 the services. The feed shows otherwise (with
        // the quizzes over it for a push about a quiz); a link of the feed or of search names a
        // page by its address.
        int parentPosition = getIntent().getIntExtra("extra_parent_position", 0);
        if (parentPosition == 2) {
            selectPage(2, "MY_CRICKET", com.norvirex.norvirex.MyCricketFragmentHome.class, getIntent().getIntExtra("child_position", 0));
        } else if (parentPosition == 4) {
            openServices("");
        } else if (getIntent().getData() != null) {
            openLink(getIntent().getData());
        } else {
            refreshFeedIfLoggedIn();
            if (parentPosition == 3) {
                openMarket();
            } else if (getIntent().getBooleanExtra("extra_is_quiz", false)) {
                // a push of the feed about a quiz
                openQuizzes();
            }
        }
    }

    /**
     * The bottom bar: the home pages by position (0 the feed, 1 explore, 2 My Cricket, 3 the
     * market, 4 the services) and the user's profile (the pro profile item, {@link #bottomBar}).
     */
    public void setupBottomBar() {
        findViewById(R.id.tabHome).setOnClickListener(view -> selectPage(0, "HOME", NewsFeedFragment.class, 0));
        findViewById(R.id.tabExplore).setOnClickListener(view -> openExploreMatches());
        findViewById(R.id.tabMyCricket).setOnClickListener(view -> openMyCricketHomeTab());
        findViewById(R.id.tabMarket).setOnClickListener(view -> openMarket());
        findViewById(R.id.tabServices).setOnClickListener(view -> openServices(""));
        bottomBar = findViewById(R.id.tabProfile);
        bottomBar.setOnClickListener(view -> openMyStats());
    }

    /**
     * Opens the page a link names: /ecosystem/&lt;kind&gt; the services on that kind,
     * /my-cricket/&lt;list&gt; My Cricket on its tab, /looking the looking-for posts over the feed.
     */
    public void openLink(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String page = segments.isEmpty() ? "" : segments.get(0);
        String kind = segments.size() > 1 ? segments.get(1) : "";
        if (page.equalsIgnoreCase("ecosystem")) {
            String[][] kinds = {{"grounds", "GROUND"}, {"academies", "ACADEMY"}, {"shops", "SHOP"}, {"scorers", "SCORER"},
                    {"umpires", "UMPIRE"}, {"organisers", "ORGANISER"}, {"commentators", "COMMENTATOR"},
                    {"live-stream-provider", "LIVE_STREAM_PROVIDER"}};
            String type = kind.equalsIgnoreCase("other-service-provider") && segments.size() > 2 ? segments.get(2) : "";
            for (String[] pair : kinds) {
                if (pair[0].equalsIgnoreCase(kind)) {
                    type = pair[1];
                }
            }
            openServices(type);
        } else if (page.equalsIgnoreCase("my-cricket")) {
            if (kind.contains("tournament")) {
                openMyCricketTournamentsTab();
            } else if (kind.contains("team")) {
                openMyCricketTeamsTab();
            } else {
                openMyCricketHomeTab();
            }
        } else {
            refreshFeedIfLoggedIn();
            if (page.equalsIgnoreCase("looking")) {
                openLooking();
            }
        }
    }

    /**
     * The services page (the cricket ecosystem's listings), on the kind given when not empty.
     */
    public void openServices(String type) {
        ecosystemType = type;
        selectPage(4, "SERVICES", BookingFragmentHome.class, 0);
    }

    /**
     * Shows the home page at the given bottom-bar position in the page container; the tab of that
     * page to open goes to it as "child_position", as other screens pass it to this one.
     */
    public void selectPage(int page, String name, Class<? extends Fragment> fragmentClass, int childPosition) {
        pageNumber = page;
        position = name;
        int[] tabs = {R.id.tabHome, R.id.tabExplore, R.id.tabMyCricket, R.id.tabMarket, R.id.tabServices};
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) findViewById(tabs[i])).setTextColor(ContextCompat.getColor(this, i == page ? R.color.colorPrimary : R.color.gray_text));
        }
        setTitle(page == 2 ? R.string.home_tab_my_cricket : page == 4 ? R.string.home_tab_services : R.string.start_home_title);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        Bundle args = new Bundle();
        args.putInt("child_position", childPosition);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.homePageContainer, fragment, name).commitAllowingStateLoss();
        findViewById(R.id.homePageContainer).post(() -> loadPage(fragment, childPosition));
    }

    /**
     * Starts what a page shows once its view is made: the feed (the cached one, else the server's
     * first page), My Cricket's tabs, on the tab asked for, or the services (on the kind asked for).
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
        } else if (page instanceof BookingFragmentHome) {
            ((BookingFragmentHome) page).setPendingType(ecosystemType);
        }
        invalidateOptionsMenu();
    }

    /**
     * The home screen's own actions, in the overflow beside the shown page's (search, messages and
     * notifications of the feed; search and filter of My Cricket's lists and of the services).
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The match filter icon is the filter action of the page shown (null on a page without one),
     * which the filter guide points at.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem filter = menu.findItem(R.id.action_filter);
        matchFilterView = filter != null ? filter.getActionView() : null;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home_start_match) {
            startMatch();
        } else if (id == R.id.action_home_add_tournament) {
            addTournament();
        } else if (id == R.id.action_home_create_team) {
            createTeam();
        } else if (id == R.id.action_home_my_matches) {
            openMyMatches();
        } else if (id == R.id.action_home_my_tournaments) {
            openMyTournaments();
        } else if (id == R.id.action_home_my_teams) {
            openMyTeams();
        } else if (id == R.id.action_home_my_stats) {
            openMyStats();
        } else if (id == R.id.action_home_my_performance) {
            openMyPerformance();
        } else if (id == R.id.action_home_all_matches) {
            openAllMatches();
        } else if (id == R.id.action_home_all_tournaments) {
            openAllTournaments();
        } else if (id == R.id.action_home_looking) {
            openLooking();
        } else if (id == R.id.action_home_ecosystem) {
            openEcosystem();
        } else if (id == R.id.action_home_associations) {
            openCricketAssociations();
        } else if (id == R.id.action_home_quizzes) {
            openQuizzes();
        } else if (id == R.id.action_home_polls) {
            openPolls();
        } else if (id == R.id.action_home_share_app) {
            shareApp();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, new IntentFilter("intent_notification_broadcast"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, new IntentFilter("intent_notification_broadcast"));
        }
        loadNotificationCount();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    /**
     * Asks the server for the user's unread notifications and shows their count on the feed's
     * notification action.
     */
    public void loadNotificationCount() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            return;
        }
        com.microsoft.clarity.d7.a.b("get-notifications-count", NorviRex.apiService.getNotificationsCount(com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().getAccessToken2()), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                Fragment feed = getSupportFragmentManager().findFragmentByTag("HOME");
                if (errorResponse != null || !(feed instanceof NewsFeedFragment)) {
                    return;
                }
                try {
                    // A missing count (total_unread) gives 0, which hides the badge.
                    org.json.JSONObject counts = response.getJsonObject();
                    ((NewsFeedFragment) feed).updateNotificationCount(counts != null ? counts.optInt("total_unread") : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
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
     * The create button of the home screen: starts a new match, on the screen that picks one of the
     * tournaments the user scores for when there are any (else the plain start screen).
     */
    public void onCreateClick() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg));
            return;
        }
        final Dialog dialog = com.microsoft.clarity.z6.v.O3(this, true);
        com.microsoft.clarity.d7.a.b("get-tournaments-by-scorer", NorviRex.apiService.getTournamentsByScorer(com.microsoft.clarity.z6.v.m4(this),
                NorviRex.getInstance().getAccessToken2()), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                com.microsoft.clarity.z6.v.b2(dialog);
                ArrayList<TournamentModel> tournaments = new ArrayList<>();
                if (errorResponse == null) {
                    try {
                        JSONArray items = response.getJsonArray();
                        for (int i = 0; items != null && i < items.length(); i++) {
                            tournaments.add(new TournamentModel(items.getJSONObject(i)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(NewsFeedActivity.this, tournaments.isEmpty()
                        ? com.norvirex.norvirex.matches.StartMatchActivityNew.class : com.norvirex.norvirex.matches.StartMatchSelectionActivity.class);
                if (!tournaments.isEmpty()) {
                    intent.putParcelableArrayListExtra("tournaments", tournaments);
                }
                startActivity(intent);
                com.microsoft.clarity.z6.v.e(NewsFeedActivity.this, true);
            }
        });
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
     * Opens the looking-for posts that fit the user (players, teams, grounds wanted near them): in
     * the user's city (every city for a guest).
     */
    public void openLookingExplore() {
        Intent intent = new Intent(this, com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt.class);
        if (!NorviRex.getApp().isGuestUser()) {
            intent.putExtra("city_id", String.valueOf(NorviRex.getApp().getCurrentUser().getCityId()));
        }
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
