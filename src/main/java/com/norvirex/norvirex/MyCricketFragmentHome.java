/*
 * Runs the tabbed home screen inside NewsFeedActivity: a ViewPager of matches, tournament and
 * teams pages, a call-to-action card above it, and one-time showcase hints. loadData is the entry
 * point: the first call builds the adapter and, 100 ms later, refreshes the visible tab and only
 * then attaches the tab listeners; later calls just refresh selectedTab. refreshTab keeps each
 * page fragment in a field the first time it is reached, starts that page's first load, and sets
 * the card's title and button text for the position. The card button's click handler reads the
 * pager's current item again to choose its action, so the position numbers in both places must
 * match.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.r7.MatchesContainerFragment;
import com.microsoft.clarity.r7.t;
import com.microsoft.clarity.r7.w;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.y7.v;
import com.microsoft.clarity.z6.r;

import java.util.List;

/**
 * Acts as its own tab-selection listener, but it is registered only inside setupViewPager's
 * delayed callback, so tab events cannot reach refreshTab before the adapter exists.
 */
public class MyCricketFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener {
    /**
     * Views are injected by ButterKnife.bind in onCreateView and are null before it, so every
     * method that touches them needs the view to have been created.
     */
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.lnrBtm)
    LinearLayout lnr_btm;
    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutTournament;
    @BindView(R.id.pagerTournament)
    public ViewPager pagerTournament;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    /**
     * No-internet layout; it is hidden on creation and hidden again by the retry button when its
     * check passes.
     */
    @BindView(R.id.layoutNoInternet)
    View vHide;
    /**
     * Null until setupViewPager runs, and loadData uses that null to decide on first-time setup;
     * refreshCurrentTab and the default branch of onActivityResult dereference it without a check,
     * so loadData must run first.
     */
    public g1 pagerAdapter;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.btnContact)
    TextView btnContact;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;
    @BindView(R.id.cardTop)
    CardView cardTop;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    public final int requestCode = 501;
    /**
     * These two stay final constants because onActivityResult uses them as switch case labels.
     */
    public final int refreshRequestCode = 7;
    public com.microsoft.clarity.v6.b showcaseView;
    public final int matchesRequestCode = 5;
    public String pendingQuery = null;
    public int tabState = 0;
    public int defaultFilter = 1;
    public int loadState = 0;
    public int scrollState = 0;
    /**
     * Written by onTabSelected and selectTab, and read by loadData's delayed refresh and by
     * refreshCurrentTab.
     */
    public int selectedTab = 0;
    /**
     * Set to true in onCreateView; while true, refreshTab sets the card to GONE whatever the
     * position.
     */
    public boolean cardHidden = false;
    /**
     * Page caches: null means the page has not been loaded yet. refreshTab fills each one once,
     * pauseTabFragments and selectTab skip the null ones, and the card button needs teamsFragment
     * set before it acts on the teams page.
     */
    public MatchesContainerFragment matchesFragment;
    public w tournamentFragment;
    public t teamsFragment;
    public v liveStreamFragment;

    /**
     * Casts the host to NewsFeedActivity without an instanceof check, so it only works inside that
     * activity; it does nothing when the activity has no filter view.
     */
    public void showFilterShowcaseIfAny() {
        if (((NewsFeedActivity) getActivity()).matchFilterView != null) {
            showFilterShowcase(((NewsFeedActivity) getActivity()).matchFilterView);
        }
    }

    /**
     * Needs NewsFeedActivity as host; the showcase targets the search action found in that
     * activity's toolbar.
     */
    public void showSearchShowcaseIfAny() {
        if (((NewsFeedActivity) getActivity()).toolbar != null) {
            showSearchShowcase(((NewsFeedActivity) getActivity()).toolbar.findViewById(R.id.action_search));
        } else {
            com.microsoft.clarity.xl.e.a("search null");
        }
    }

    /**
     * Called from delayed Handler callbacks as well as tab events, so the fragment may already be
     * detached by the time it runs.
     */
    public final void refreshTab(int pos, int isStreamerFilter) {

        if (!isAdded() || getActivity() == null) {
            return;
        }

        // The adapter's result for pos may be null or not yet attached; in that case the loading
        // block is skipped, but the card text below is still updated.
        Fragment f = pagerAdapter.y(pos);

        if (f != null && f.getActivity() != null) {

            if (pos == 0) {
                com.microsoft.clarity.xl.e.a("updateList isStreamerFilter " + isStreamerFilter);
                // The matches page loads on its first visit, and again on every call with
                // isStreamerFilter 1; onTabSelected passes 0, so switching back to matches does
                // not reload it.
                if (matchesFragment == null || isStreamerFilter == 1) {
                    matchesFragment = (MatchesContainerFragment) f;
                    matchesFragment.loadData(isStreamerFilter);
                }

                // For positions 0 and 1 the ad banner is set up on every refresh; for 2 and 3 only
                // once the page was already cached.
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).setupAdBanner();
                }

            } else if (pos == 1) {
                // Only the first visit caches the tournament page and calls E() on it.
                if (tournamentFragment == null) {
                    tournamentFragment = (w) f;
                    tournamentFragment.E();
                }
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).setupAdBanner();
                }
            } else if (pos == 2) {
                if (teamsFragment == null) {
                    teamsFragment = (t) f;
                    teamsFragment.O();
                } else {
                    if (getActivity() instanceof NewsFeedActivity) {
                        ((NewsFeedActivity) getActivity()).setupAdBanner();
                    }
                }
            } else if (pos == 3) {
                if (liveStreamFragment == null) {
                    liveStreamFragment = (v) f;
                    // Passes -1 as the user id when nobody is logged in, and otherwise the current
                    // user's id.
                    liveStreamFragment.G(NorviRex.getInstance().isUserLoggedOut() ? -1 : NorviRex.getInstance().getCurrentUser().getUserId());
                } else {
                    if (getActivity() instanceof NewsFeedActivity) {
                        ((NewsFeedActivity) getActivity()).setupAdBanner();
                    }
                }
            }
            // Rebuilds the options menu 800 ms later for the new page; isAdded is checked again
            // because the fragment can detach during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            }, 800);
        }

        if (cardHidden) {
            cardTop.setVisibility(View.GONE);
        } else {
            // Positions 1 and 4 share the tournament text; 0 and any other position fall through
            // to the start-a-match text. For example, pos 2 shows the team-create message with a
            // Create button.
            if (pos != 1 && pos != 4) {
                if (pos == 2) {
                    cardTop.setVisibility(View.VISIBLE);
                    tvTopTitle.setText(getString(R.string.team_create_message));
                    btnRegister.setText(getString(R.string.create));
                } else if (pos == 3) {
                    cardTop.setVisibility(View.VISIBLE);
                    tvTopTitle.setText(getString(R.string.tournament_match_live_stream_nudge_note));
                    btnRegister.setText(getString(R.string.menu_go_live));
                } else {
                    tvTopTitle.setText(getString(R.string.start_match_msg));
                    btnRegister.setText(getString(R.string.menu_start_a_match));
                    cardTop.setVisibility(View.VISIBLE);
                }
            } else {
                cardTop.setVisibility(View.VISIBLE);
                tvTopTitle.setText(getString(R.string.tournament_host_mesg));
                btnRegister.setText(getString(R.string.register));
            }
        }
    }

    /**
     * Page order is matches 0, tournament 1, teams 2; refreshTab, selectTab, refreshCurrentTab and
     * the card button all branch on these indexes.
     */
    public final void setupViewPager(int isStreamerFilter) {
        tabLayoutTournament.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutTournament.setTabMode(TabLayout.MODE_SCROLLABLE);

        pagerAdapter = new g1(getChildFragmentManager(), tabLayoutTournament.getTabCount());
        pagerAdapter.v(new MatchesContainerFragment(), getString(R.string.tab_title_matches).toUpperCase());

        // The tournament page receives a bundle with position 0 alongside its title.
        Bundle b = new Bundle();
        b.putInt("position", 0);

        pagerAdapter.x(new w(), b, getString(R.string.title_tournament).toUpperCase());
        pagerAdapter.v(new t(), getString(R.string.title_teams).toUpperCase());

        tabLayoutTournament.setupWithViewPager(pagerTournament);
        pagerTournament.setOffscreenPageLimit(pagerAdapter.e());
        pagerTournament.setAdapter(pagerAdapter);

        // The first refresh runs after 100 ms, and only after it are the listeners added; the
        // initial load therefore comes from here, not from onTabSelected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTab(pagerTournament.getCurrentItem(), isStreamerFilter);
                tabLayoutTournament.addOnTabSelectedListener(MyCricketFragmentHome.this);
                // Forwards pager swipes to the tab layout, which then selects the tab and reaches
                // onTabSelected.
                pagerTournament.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutTournament));
            }
        }, 100);
    }

    /**
     * Acts only when selectedTab is 0 or 1 and the page is attached; any other tab gets no
     * refresh.
     */
    public void refreshCurrentTab() {
        Fragment f = pagerAdapter.y(selectedTab);
        if (f != null && f.getActivity() != null) {
            if (selectedTab == 0) {
                ((MatchesContainerFragment) f).refreshCurrentTab();
            } else if (selectedTab == 1) {
                ((w) f).A();
            }
        }
    }

    public void checkCurrentPage(int checkCurrentPage) {
        pagerTournament.getCurrentItem();
    }

    /**
     * Called before each refresh on a tab switch; pages never visited are still null and are
     * skipped.
     */
    public void pauseTabFragments() {
        if (matchesFragment != null) {
            matchesFragment.pauseTabs();
        }
        if (tournamentFragment != null) {
            tournamentFragment.B();
        }
        if (teamsFragment != null) {
            teamsFragment.I();
        }
    }

    /**
     * Ignored until the adapter exists. Once the listeners are attached, setCurrentItem can reach
     * onTabSelected through the page-change listener, which refreshes the page.
     */
    public void selectTab(int pos, int isStreamerFilter) {
        if (pagerAdapter != null) {
            selectedTab = pos;
            pagerTournament.setCurrentItem(pos);
            com.microsoft.clarity.xl.e.a("myMatchesFragment is null ");
            // Also resets the page's own inner selection to index 0, but only for pages already
            // cached.
            if (pos == 0) {
                if (matchesFragment != null) {
                    matchesFragment.selectTab(0);
                }
            } else if (pos == 1) {
                if (tournamentFragment != null) {
                    tournamentFragment.C(0);
                }
            } else if (pos == 2) {
                if (teamsFragment != null) {
                    teamsFragment.J(0);
                }
            }
        }
    }

    /**
     * Returns early when the fragment is detached. Otherwise it either builds the pager or
     * refreshes selectedTab after the same 100 ms delay that setupViewPager uses.
     */
    public void loadData(int isStreamerFilter) {
        com.microsoft.clarity.xl.e.a("setData isStreamerFilter " + isStreamerFilter);
        if (!isAdded()) {
            return;
        }

        if (pagerAdapter == null) {
            setupViewPager(isStreamerFilter);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshTab(selectedTab, isStreamerFilter);
                }
            }, 100);
        }

        // Adds bottom padding so the pager content sits above the banner; this only happens when
        // the check on the activity passes and the ads settings exist with the My Cricket banner
        // flag equal to 1.
        if (com.microsoft.clarity.z6.g.e(getActivity()) && NorviRex.getInstance().getAppAdsSettings() != null && NorviRex.getInstance().getAppAdsSettings().getAdmobBannerMyCricket() == 1) {

            pagerTournament.setPadding(0, 0, 0, com.microsoft.clarity.z6.v.y(getActivity(), 65));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Order matters: record the tab, move the pager, pause every cached page, then refresh the
        // new one with filter 0.
        selectedTab = tab.getPosition();
        pagerTournament.setCurrentItem(tab.getPosition());
        pauseTabFragments();
        refreshTab(tab.getPosition(), 0);
        try {
            // Any exception here, such as a tab with no text, is printed and ignored, so analytics
            // cannot stop the tab switch.
            com.microsoft.clarity.b7.q.a(getActivity()).b("mycricket_button_click", "tabName", tab.getText().toString().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reselect and unselect do nothing; all tab work is done in onTabSelected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }


    /**
     * Only RESULT_OK is handled. The matches code goes to every child fragment when data is
     * present, the refresh code is only logged, and any other code goes to the current page if it
     * is visible.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();


        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case matchesRequestCode:
                    com.microsoft.clarity.xl.e.c("MatchesActivity", "onActivityResult");

                    if (data != null) {
                        List<Fragment> fragList = getChildFragmentManager().getFragments();
                        for (Fragment fragment : fragList) {
                            if (fragment != null) {
                                fragment.onActivityResult(requestCode, resultCode, data);
                            }
                        }
                    }

                    break;

                case refreshRequestCode:
                    com.microsoft.clarity.xl.e.a("refresh");
                    break;
                default:
                    Fragment f = pagerAdapter.y(pagerTournament.getCurrentItem());
                    if (f != null && f.isVisible()) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }


    /**
     * Binding must come first because every later line uses injected views; cardHidden is set
     * before any refreshTab can run, so the first refresh hides the card that is made visible
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_tournament, container, false);
        ButterKnife.bind(this, v);

        collapsingToolbar.setVisibility(View.GONE);

        cardTop.setVisibility(View.VISIBLE);

        cardHidden = true;

        vHide.setVisibility(View.GONE); //init to be gone
        // Shows the main layout again only when the connectivity check passes; otherwise the click
        // does nothing.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.microsoft.clarity.z6.v.A2(getActivity())) {

                    mainRel.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                }
            }
        });
        // A logged-out user gets a login message; otherwise a dialog opens whose action button
        // starts tournament registration.
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    com.microsoft.clarity.z6.g.H(getActivity(), getString(R.string.please_login_msg));
                } else {
                    View.OnClickListener submitCnListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {


                                // Only the action button is handled, so any other id, such as the
                                // cancel button, just falls through.
                                case R.id.btnAction:
                                    Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                                    startActivity(intent);
                                    try {
                                        com.microsoft.clarity.b7.q.a(getActivity()).b("register_tournament");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    };
                    com.microsoft.clarity.z6.v.E3(getActivity(),
                            getString(R.string.title_tournament_registration),
                            getString(R.string.tournament_registration_detail),
                            "", false, 3,
                            getString(R.string.register),
                            getString(R.string.btn_cancel),
                            submitCnListener, true);
                }

            }
        });

        // Branches on the pager's current item to match the button text set by refreshTab; on the
        // teams page it does nothing until teamsFragment has been cached.
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pagerTournament.getCurrentItem() == 0) {
                    ((NewsFeedActivity) getActivity()).onCreateClick();
                    try {
                        com.microsoft.clarity.b7.q.a(getActivity()).b("start_a_match", "source", "MY_CRICKET_TOP_BAR");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (pagerTournament.getCurrentItem() == 2) {
                    if (teamsFragment != null) {
                        // When z() returns 1 the button starts a match like page 0; for any other
                        // value it calls w() on the teams page and logs team creation.
                        if (teamsFragment.z() == 1) {
                            ((NewsFeedActivity) getActivity()).onCreateClick();

                            try {
                                com.microsoft.clarity.b7.q.a(getActivity()).b("start_a_match", "source", "MY_CRICKET_TOP_BAR");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            teamsFragment.w();
                            try {
                                com.microsoft.clarity.b7.q.a(getActivity()).b("create_a_team", "tabName", "my_teams");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (pagerTournament.getCurrentItem() == 3) {

                    // Opens live-stream option selection with no match: match_id -1, overs 0,
                    // inning 1.
                    Intent i = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                    i.putExtra("match_id", -1);
                    i.putExtra("overs", 0);
                    i.putExtra("current_inning", 1);
                    i.putExtra("isFromSource", "highlight_blank_stat");
                    startActivity(i);
                    com.microsoft.clarity.z6.v.e(getActivity(), true);

                } else {
                    //tournament fragment
                    ((NewsFeedActivity) getActivity()).startTournamentOnboarding();
                }
            }
        });
        return v;
    }

    /**
     * Search opens global search limited to tournaments; the super result is returned, so the item
     * is not marked as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            Intent intentSearch = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intentSearch.putExtra("extra_search_type", "tournaments");
            startActivity(intentSearch);
            com.microsoft.clarity.z6.v.d(getActivity(), true);
            try {
                com.microsoft.clarity.b7.q.a(getActivity()).b("global_search_visit","type","MY_Tournaments");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs once per install: the preference flag makes later calls return early.
     */
    public void showSearchHelpOnce() {
        if (!this.isAdded()) {
            return;
        }
        r pref = r.f(getActivity(), com.microsoft.clarity.z6.b.m);
        if (pref.d("pref_key_search_help", false))
            return;

        try {
            appBarLayout.setExpanded(true, true);
            // Expands the app bar first, so the search action is on screen when the showcase runs
            // 700 ms later. The flag is saved only if that callback runs with an activity, so
            // detaching earlier leaves the help to show next time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        showSearchShowcase(toolbar.findViewById(R.id.action_search));
                        r pref = r.f(getActivity(), com.microsoft.clarity.z6.b.m);
                        //save values
                        pref.n("pref_key_search_help", true);
                    }

                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null view. The showcaseView field is shared with showSearchShowcase, so
     * the current showcase has D() called on it before a new one replaces it.
     */
    public final void showFilterShowcase(View v) {
        if (v == null) {

            return;
        }
        com.microsoft.clarity.v6.a sequenceListener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                // Tapping tvShowCaseLanguage calls n3, then rebuilds this showcase on the
                // activity's current filter view; tapping the target itself only calls D().
                if (id == R.id.tvShowCaseLanguage) {
                    com.microsoft.clarity.z6.v.n3(getActivity());
                    showcaseView.D();

                    showFilterShowcase(((NewsFeedActivity) getActivity()).matchFilterView);
                } else if (id == v.getId()) {
                    showcaseView.D();
                }
            }
        };

        if (showcaseView != null) {
            showcaseView.D();
        }

        showcaseView = new com.microsoft.clarity.v6.b(getActivity(), v);
        showcaseView.L(0)
                .M(com.microsoft.clarity.z6.v.H0(getActivity(), R.string.filter))
                .G(com.microsoft.clarity.z6.v.H0(getActivity(), R.string.filter_help))
                .J(com.microsoft.clarity.z6.v.H0(getActivity(), R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, sequenceListener)
                .u(v.getId(), sequenceListener)
                .K(com.microsoft.clarity.z6.v.y(getActivity(), 4));
        showcaseView.N();

    }

    /**
     * Works like showFilterShowcase, but after tvShowCaseLanguage it rebuilds the showcase on the
     * same view v.
     */
    public final void showSearchShowcase(View v) {
        if (v == null) {

            return;
        }
        com.microsoft.clarity.v6.a sequenceListener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                if (id == R.id.tvShowCaseLanguage) {
                    com.microsoft.clarity.z6.v.n3(getActivity());
                    showcaseView.D();

                    showSearchShowcase(v);


                } else if (id == v.getId()) {
                    showcaseView.D();
                }
            }
        };

        if (showcaseView != null) {
            showcaseView.D();
        }

        showcaseView = new com.microsoft.clarity.v6.b(getActivity(), v);
        showcaseView.L(0)
                .M(com.microsoft.clarity.z6.v.H0(getActivity(), R.string.search))
                .G(com.microsoft.clarity.z6.v.H0(getActivity(), R.string.search_help))
                .J(com.microsoft.clarity.z6.v.H0(getActivity(), R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, sequenceListener)
                .u(v.getId(), sequenceListener)
                .K(com.microsoft.clarity.z6.v.y(getActivity(), 4));
        showcaseView.N();

    }

    /**
     * a() runs the collapse animation and b() runs the expand animation on the top card.
     */
    public com.microsoft.clarity.a7.e cardAnimationListener = new com.microsoft.clarity.a7.e() {
        @Override
        public void a() {
            animateCardOut();
        }

        @Override
        public void b() {
            animateCardIn();
        }
    };

    /**
     * Over 400 ms the left, top and right margins grow from 0 to margin, the bottom stays 0, and
     * the radius grows to E(4). For example, with a margin of 16 px, interpolatedTime 0.5 gives 8
     * px.
     */
    public void animateCardIn() {

        final int margin = com.microsoft.clarity.z6.v.y(getActivity(), 8);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {

                // Fresh params on every frame carry no RelativeLayout rules, so the card keeps
                // only its width, height and these margins.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                lp.setMargins(
                        (int) (margin * interpolatedTime),
                        (int) (margin * interpolatedTime),
                        (int) (margin * interpolatedTime),
                        0);

                cardTop.setLayoutParams(lp);
                cardTop.setRadius(com.microsoft.clarity.z6.v.E(getResources(), 4) * interpolatedTime);
            }
        };

        a.setDuration(400);
        cardTop.startAnimation(a);
    }

    /**
     * Reverses animateCardIn using factor = 1 - interpolatedTime, and shrinks the bottom margin as
     * well; with a margin of 16 px, time 0.25 gives factor 0.75 and 12 px on each side, and the
     * radius reaches 0 at the end.
     */
    public void animateCardOut() {

        final int margin = com.microsoft.clarity.z6.v.y(getActivity(), 8);

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {

                double factor = 1.0 - interpolatedTime;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(
                        (int) (margin * factor),
                        (int) (margin * factor),
                        (int) (margin * factor),
                        (int) (margin * factor));

                cardTop.setLayoutParams(lp);
                cardTop.setRadius((float) (com.microsoft.clarity.z6.v.E(getResources(), 4) * factor));
            }
        };

        a.setDuration(400); // in ms
        cardTop.startAnimation(a);
    }

    /**
     * Hides the card directly, with no animation, and leaves cardHidden unchanged, so a later
     * refreshTab can show the card again.
     */
    public void hideCardTop() {
        cardTop.setVisibility(View.GONE);
    }
}
