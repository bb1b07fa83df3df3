/*
 * Shows the user's insights history as tabs on a ViewPager, with a no-internet fallback whose
 * retry builds the tabs again. onCreate inflates the layout, installs the toolbar and title, and
 * then either shows the offline view or calls setupTabs. setupTabs fills the g1 adapter with
 * fragments according to trial mode and pro status, then wires the TabLayout and ViewPager
 * together. Tab selection and one delayed first call both go through loadTabData. It looks up the
 * fragment at a position, caches it in a field and asks it to load once, choosing the trial or
 * regular loader from the shared isTrial flag.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProPopUps;
import com.norvirex.norvirex.model.User;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.x3;
import com.microsoft.clarity.s7.r5;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

/**
 * Implements OnTabSelectedListener so that onTabSelected, registered in setupTabs, both moves the
 * pager and starts that tab's one-time load; reselect and unselect events are ignored.
 */
public final class InsightsHistoryActivityKt extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Replaced on every setupTabs call; loadTabData reads fragments from it by position through y,
     * so it must be set before any tab event or the delayed first load arrives.
     */
    public g1 pagerAdapter;
    /**
     * Each field is filled on that tab's first load; once non-null, loadTabData never asks the
     * fragment to load again. Both share one type, so only the position, 0 for players and 1 for
     * teams, tells them apart.
     */
    public InsightsHistoryFragment playerFragment, teamFragment;
    public r5 matchesFragment;
    public TournamentInsightsFragment2 tournamentFragment;
    /**
     * Written in setupTabs before the delayed runnable is posted, and read by loadTabData and that
     * runnable to pick trial loaders and the popup path.
     */
    public boolean isTrial = false;
    /**
     * Every view access goes through this binding: p is handed to setSupportActionBar, o is used
     * as the TabLayout and k as the ViewPager.
     */
    public x3 binding;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored in the field before setContentView, because all the later steps,
        // including the retry callback and setupTabs, read it from there.
        x3 inflated = x3.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;

        x3 currentBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.b());
        x3 toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        setSupportActionBar(toolbarBinding.p);
        // Goes through the setTitle override below, which takes its action-bar path because
        // setSupportActionBar has just run.
        setTitle(getString(R.string.profile_explored_past));

        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setElevation(0.0f);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);

        // When v.A2 returns false, the tabs are not built now; the callback passed to
        // showNoInternetView expands b again and then runs setupTabs.
        if (!v.A2(this)) {
            x3 offlineBinding = this.binding;
            if (offlineBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                currentBinding = offlineBinding;
            }
            currentBinding.b.setExpanded(false);
            showNoInternetView(R.id.layoutNoInternet, R.id.mainLayoutForTab, v -> {
                x3 retryBinding = this.binding;
                if (retryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    retryBinding = null;
                }
                retryBinding.b.setExpanded(true);
                // The retry calls setupTabs directly and does not call v.A2 again.
                setupTabs();
            });
            // Returning here leaves the adapter null until the retry runs, so no tab code may
            // touch pagerAdapter before then.
            return;
        }

        x3 onlineBinding = this.binding;
        if (onlineBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            currentBinding = onlineBinding;
        }
        // In the online path the view under i is hidden before the tabs are built.
        currentBinding.i.b().setVisibility(View.GONE);
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Both handled items still fall through to super, so its return value decides what is
        // reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_past_orders) {
            startActivity(new Intent(this, MatchesInsightsOrderActivity.class));
            // Runs right after startActivity for the past-orders item; the home item only finishes
            // this activity.
            v.e(this, true);
        }
        return super.onOptionsItemSelected(item);
    }

    /** The menu's past orders: the match insights bought before (MatchesInsightsOrderActivity). */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_insights_history, menu);
        return true;
    }

    /**
     * Builds the tab set from the intent and the current user, attaches the adapter and listeners,
     * then schedules the first load. The onCreate online path and the offline retry callback both
     * call it.
     */
    public final void setupTabs() {
        x3 pagerBinding = null;
        x3 loadingBinding = this.binding;
        if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loadingBinding = null;
        }
        // Repeated here because the retry path reaches setupTabs without passing through the hide
        // in onCreate.
        loadingBinding.i.b().setVisibility(View.GONE);
        x3 gravityBinding = this.binding;
        if (gravityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gravityBinding = null;
        }
        gravityBinding.o.setTabGravity(TabLayout.GRAVITY_FILL);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");

        x3 countBinding = this.binding;
        if (countBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            countBinding = null;
        }
        // The tab count is read from the TabLayout before this method adds any pages, and is
        // passed to the g1 constructor as given.
        int tabCount = countBinding.o.getTabCount();

        this.pagerAdapter = new g1(supportFragmentManager, tabCount);

        // A null user gets the same treatment as a non-pro user in the non-trial branch.
        User currentUser = NorviRex.getApp().getCurrentUser();

        // Trial mode needs the extra to be present and true. A missing extra, or one holding
        // false, takes the non-trial branch.
        if (getIntent().hasExtra("extra_is_trial") && getIntent().getBooleanExtra("extra_is_trial", false)) {
            // Trial mode replaces the title set in onCreate.
            setTitle(getString(R.string.explore_cric_insights));

            x3 trialModeBinding = this.binding;
            if (trialModeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                trialModeBinding = null;
            }
            trialModeBinding.o.setTabMode(TabLayout.MODE_SCROLLABLE);

            // Set before any load is scheduled, so loadTabData and the delayed runnable see the
            // right mode.
            isTrial = true;

            x3 trialTabsBinding = this.binding;
            if (trialTabsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                trialTabsBinding = null;
            }
            trialTabsBinding.o.setVisibility(View.VISIBLE);

            g1 adapterForPlayers = this.pagerAdapter;
            Intrinsics.checkNotNull(adapterForPlayers);
            // Trial page order is fixed: 0 players, 1 teams, 2 matches, 3 tournament.
            // loadTabData's pos checks depend on players and teams taking positions 0 and 1.
            adapterForPlayers.v(new InsightsHistoryFragment(), getString(R.string.fr_association_players));

            g1 adapterForTeams = this.pagerAdapter;
            Intrinsics.checkNotNull(adapterForTeams);
            adapterForTeams.v(new InsightsHistoryFragment(), getString(R.string.title_teams));

            g1 adapterForMatches = this.pagerAdapter;
            Intrinsics.checkNotNull(adapterForMatches);
            adapterForMatches.v(new r5(), getString(R.string.tab_title_matches));

            g1 adapterForTournaments = this.pagerAdapter;
            Intrinsics.checkNotNull(adapterForTournaments);
            adapterForTournaments.v(new TournamentInsightsFragment2(), getString(R.string.tournament));
        } else {
            x3 modeBinding = this.binding;
            if (modeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                modeBinding = null;
            }
            modeBinding.o.setTabMode(TabLayout.MODE_SCROLLABLE);

            // ---- NON-TRIAL CASE ----
            isTrial = false;

            // Only a user whose getIsPro returns 1 gets the player and team pages, giving the same
            // four pages in the trial order.
            if (currentUser != null && currentUser.getIsPro() == 1) {
                x3 proTabsBinding = this.binding;
                if (proTabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    proTabsBinding = null;
                }
                proTabsBinding.o.setVisibility(View.VISIBLE);

                g1 adapterForPlayers = this.pagerAdapter;
                Intrinsics.checkNotNull(adapterForPlayers);
                adapterForPlayers.v(new InsightsHistoryFragment(), getString(R.string.fr_association_players));

                g1 adapterForTeams = this.pagerAdapter;
                Intrinsics.checkNotNull(adapterForTeams);
                adapterForTeams.v(new InsightsHistoryFragment(), getString(R.string.title_teams));

            } else {
                x3 hiddenTabsBinding = this.binding;
                if (hiddenTabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    hiddenTabsBinding = null;
                }
                // For a non-pro user the tab strip is hidden and only two pages follow: matches at
                // 0 and tournament at 1. The first load at position 0 therefore goes to the r5
                // branch of loadTabData.
                hiddenTabsBinding.o.setVisibility(View.GONE);
            }
            // Added in both non-trial cases, after any pro-only pages.
            g1 adapterForMatches = this.pagerAdapter;
            Intrinsics.checkNotNull(adapterForMatches);
            adapterForMatches.v(new r5(), getString(R.string.tab_title_matches));

            g1 adapterForTournaments = this.pagerAdapter;
            Intrinsics.checkNotNull(adapterForTournaments);
            adapterForTournaments.v(new TournamentInsightsFragment2(), getString(R.string.tournament));
        }

        x3 listenerBinding = this.binding;
        if (listenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listenerBinding = null;
        }
        // Keeps the tab strip's selection in step when the user swipes the pager.
        listenerBinding.k.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listenerBinding.o));

        x3 adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        adapterBinding.k.setAdapter(this.pagerAdapter);

        x3 limitBinding = this.binding;
        if (limitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            limitBinding = null;
        }
        ViewPager viewPager = limitBinding.k;
        g1 limitAdapter = this.pagerAdapter;
        Intrinsics.checkNotNull(limitAdapter);
        // The offscreen limit comes from the adapter's e(), read after all pages have been added.
        viewPager.setOffscreenPageLimit(limitAdapter.e());

        x3 selectBinding = this.binding;
        if (selectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectBinding = null;
        }
        // Registered before setupWithViewPager, so selections made during that setup can also
        // reach onTabSelected.
        selectBinding.o.addOnTabSelectedListener(this);

        x3 tabsBinding = this.binding;
        if (tabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabsBinding = null;
        }
        TabLayout tab = tabsBinding.o;

        x3 lastBinding = this.binding;
        if (lastBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pagerBinding = lastBinding;
        }
        tab.setupWithViewPager(pagerBinding.k);

        // Runs 500 ms later on this thread's looper. It loads page 0 explicitly; if onTabSelected
        // has already loaded position 0, the null-field guard in loadTabData stops a second
        // request.
        new Handler().postDelayed(() -> {
            loadTabData(0);

            // The popup is shown only in trial mode, and only when the intent carries the popup
            // extra.
            if (isTrial) {
                if (getIntent().hasExtra("extra_popup_data")) {
                    showProPopup();
                }
            } else {
                // Jumping to index 2 applies only when the tab strip is visible, which in
                // non-trial mode means a pro user. There index 2 is matches (players, teams,
                // matches, tournament).
                if (binding.o.getVisibility() == View.VISIBLE) {
                    if (getIntent().hasExtra("fromMatch")) {
                        if (getIntent().getBooleanExtra("fromMatch", false))
                            binding.k.setCurrentItem(2);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void setTitle(CharSequence title) {
        // With an action bar, the whole title gets a span made from the roboto_slab_regular font
        // and is set on the bar; v.M then receives the plain text, the bar and this activity.
        // Without an action bar, the platform title is set instead.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        x3 currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        Intrinsics.checkNotNull(tab);
        // The pager is moved first so that the page shown matches the tab, and then the page's
        // data load is requested.
        currentBinding.k.setCurrentItem(tab.getPosition());
        loadTabData(tab.getPosition());
    }

    /**
     * Chooses the branch by the runtime type of the fragment at pos, not by pos alone. Each branch
     * runs only while its cache field is null, so every tab loads at most once for the life of
     * this activity, even when the tabs are rebuilt.
     */
    public final void loadTabData(int pos) {
        g1 adapter = this.pagerAdapter;
        Intrinsics.checkNotNull(adapter);
        Fragment fragment = adapter.y(pos);

        if (fragment instanceof InsightsHistoryFragment) {
            // Within InsightsHistoryFragment, position 0 is players and 1 is teams. Any other
            // position with that type requests nothing.
            if (pos == 0) {
                if (this.playerFragment == null) {
                    g1 playerAdapter = this.pagerAdapter;
                    Intrinsics.checkNotNull(playerAdapter);
                    Object playerItem = playerAdapter.y(pos);
                    this.playerFragment = (InsightsHistoryFragment) playerItem;
                    InsightsHistoryFragment insightsHistoryFragment = this.playerFragment;
                    if (insightsHistoryFragment != null) {
                        if (isTrial) {
                            Intrinsics.checkNotNull(insightsHistoryFragment);
                            // Passes "player" with true in both modes; only the method differs,
                            // loadInsightsAlt in trial mode and loadInsights otherwise.
                            String lowerCase = "PLAYER".toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            insightsHistoryFragment.loadInsightsAlt(lowerCase, true);
                        } else {
                            Intrinsics.checkNotNull(insightsHistoryFragment);
                            String lowerCase = "PLAYER".toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            insightsHistoryFragment.loadInsights(lowerCase, true);
                        }
                    }
                }
            } else if (pos == 1) {
                if (this.teamFragment == null) {
                    g1 teamAdapter = this.pagerAdapter;
                    Intrinsics.checkNotNull(teamAdapter);
                    Object teamItem = teamAdapter.y(pos);
                    this.teamFragment = (InsightsHistoryFragment) teamItem;
                    InsightsHistoryFragment insightsHistoryFragment2 = this.teamFragment;
                    if (insightsHistoryFragment2 != null) {
                        if (isTrial) {
                            Intrinsics.checkNotNull(insightsHistoryFragment2);
                            String lowerCase2 = "TEAM".toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
                            // The team tab passes "team" with false, where the player tab passes
                            // true.
                            insightsHistoryFragment2.loadInsightsAlt(lowerCase2, false);
                        } else {
                            Intrinsics.checkNotNull(insightsHistoryFragment2);
                            String lowerCase2 = "TEAM".toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
                            insightsHistoryFragment2.loadInsights(lowerCase2, false);
                        }

                    }
                }
            }

        } else if (fragment instanceof r5) {
            // Cached by type, so whichever position the matches page holds (2 with four pages, 0
            // with two), the first visit to it loads it.
            if (this.matchesFragment == null) {
                g1 matchesAdapter = this.pagerAdapter;
                Intrinsics.checkNotNull(matchesAdapter);
                Object matchesItem = matchesAdapter.y(pos);
                this.matchesFragment = (r5) matchesItem;
                r5 matchesHistoryFragment = this.matchesFragment;
                if (matchesHistoryFragment != null) {
                    if (isTrial) {
                        Intrinsics.checkNotNull(matchesHistoryFragment);
                        // Trial mode calls T and regular mode calls J, both with two nulls and
                        // false.
                        matchesHistoryFragment.T(null, null, false);
                    } else {
                        Intrinsics.checkNotNull(matchesHistoryFragment);
                        matchesHistoryFragment.J(null, null, false);
                    }
                }
            }

        } else if (fragment instanceof TournamentInsightsFragment2) {
            if (this.tournamentFragment == null) {
                g1 tournamentAdapter = this.pagerAdapter;
                Intrinsics.checkNotNull(tournamentAdapter);
                Object tournamentItem = tournamentAdapter.y(pos);
                this.tournamentFragment = (TournamentInsightsFragment2) tournamentItem;
                TournamentInsightsFragment2 tournamentInsightsFragment = this.tournamentFragment;
                if (tournamentInsightsFragment != null) {
                    if (isTrial) {
                        Intrinsics.checkNotNull(tournamentInsightsFragment);
                        // As with the other tabs, trial mode uses the trial loader, here
                        // loadInsightTrialData, and regular mode uses loadTournamentHistory, with
                        // the same null, null, false arguments.
                        tournamentInsightsFragment.loadInsightTrialData(null, null, false);
                    } else {
                        Intrinsics.checkNotNull(tournamentInsightsFragment);
                        tournamentInsightsFragment.loadTournamentHistory(null, null, false);
                    }
                }
            }
        }
    }

    public final void showProPopup() {
        // If the extra is missing, getParcelableExtra yields null and all four texts passed to
        // v.I3 become null.
        ProPopUps popupData = (ProPopUps) getIntent().getParcelableExtra("extra_popup_data");
        String title = popupData != null ? popupData.getTitle() : null;
        String description = popupData != null ? popupData.getDescription() : null;
        String positiveButton = popupData != null ? popupData.getPositiveButton() : null;
        String negativeButton = popupData != null ? popupData.getNegativeButton() : null;

        // The click callback passed here is onPopupClick, given the clicked view.
        v.I3(this, title, description, positiveButton, negativeButton, false, view -> onPopupClick(view), true);
    }

    public static final void onPopupClick(View view) {
        view.getId();
    }

}
