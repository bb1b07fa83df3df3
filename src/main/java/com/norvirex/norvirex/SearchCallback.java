/*
 * Receives the result of one search request for GlobalSearchActivity and turns it into tabs. An
 * error keeps existing tabs and ends loading on the affected tab, or hides the tabs and shows the
 * message. A success stores the response in the activity's per-kind fields and, for a first page,
 * rebuilds the tabs in the order players, tournaments, matches, teams, one for each non-empty
 * array. It then schedules a SearchTask 1000 ms later to hand the arrays to the fragments. A body
 * with no content counts as the end of loading.
 */
package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.g1;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCallback extends n {
    public final GlobalSearchActivity activity;
    public final String tabTitle;
    public final boolean loadingMore;
    /**
     * Static, because each request makes a new callback: it remembers the page-change listener
     * from the last rebuild so it can be removed before a new one is added. Otherwise every search
     * would stack another listener on the pager.
     */
    private static TabLayout.TabLayoutOnPageChangeListener lastPageChangeListener;

    /**
     * tabTitle is the type searchApiCall was called with, blank for an unrestricted first page;
     * loadingMore tells a next-page result from a fresh search.
     */
    public SearchCallback(GlobalSearchActivity activity, String tabTitle, boolean loadingMore) {
        this.activity = activity;
        this.tabTitle = tabTitle;
        this.loadingMore = loadingMore;
    }

    @Override
    public void a(ErrorResponse error, BaseResponse response) {
        // The progress bar is hidden first, on both the error and the success path.
        activity.progressBar.setVisibility(View.GONE);
        if (error != null) {
            com.microsoft.clarity.xl.e.a("searchApiCall err " + error);

            try {
                // With tabs already shown, the tabs stay and only the affected tab stops its
                // loading indicator. Without tabs, the error message is shown. An exception here,
                // such as a title missing from tabPositions, is caught and printed.
                if (activity.pagerAdapter != null && activity.pagerAdapter.e() > 0 && activity.tabPositions != null && activity.tabPositions.size() > 0) {
                    activity.relTab.setVisibility(View.VISIBLE);
                    activity.txt_error.setVisibility(View.GONE);
                    activity.currentFragment = ((GlobalSearchFragment) activity.pagerAdapter.y(activity.tabPositions.get(tabTitle)));
                    if (activity.currentFragment != null && activity.currentFragment.getActivity() != null) {
                        activity.currentFragment.endLoadMoreForTab(tabTitle);
                    }
                } else {
                    activity.relTab.setVisibility(View.GONE);
                    com.microsoft.clarity.z6.g.A(activity, error.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // A null searchResponse marks a fresh search, so the combined response becomes the page
        // source for all four kinds. A later response replaces only the kind named by tabTitle;
        // for example, a Teams load-more replaces only teamsResponse.
        if (GlobalSearchActivity.getSearchResponse(activity) == null) {
            GlobalSearchActivity.setPlayersResponse(activity, response);
            GlobalSearchActivity.setTournamentsResponse(activity, response);
            GlobalSearchActivity.setMatchesResponse(activity, response);
            GlobalSearchActivity.setTeamsResponse(activity, response);
        } else {
            if (tabTitle.equalsIgnoreCase(activity.getString(R.string.title_teams))) {
                GlobalSearchActivity.setTeamsResponse(activity, response);
            } else if (tabTitle.equalsIgnoreCase(activity.getString(R.string.fr_players))) {
                GlobalSearchActivity.setPlayersResponse(activity, response);
            } else if (tabTitle.equalsIgnoreCase(activity.getString(R.string.title_tournament))) {
                GlobalSearchActivity.setTournamentsResponse(activity, response);
            } else if (tabTitle.equalsIgnoreCase(activity.getString(R.string.tab_title_matches))) {
                GlobalSearchActivity.setMatchesResponse(activity, response);
            }
        }
        GlobalSearchActivity.setSearchResponse(activity, response);

        JsonObject jsonObject = (JsonObject) response.getData();
        com.microsoft.clarity.xl.e.a("searchApiCall response" + response);
        // Tab indexes are rebuilt only for a first page; load-more keeps the existing map.
        if (!loadingMore)
            activity.tabPositions = new HashMap<>();

        activity.laySearchSuggestion.setVisibility(View.GONE);
        try {

            com.microsoft.clarity.xl.e.c("json", "=" + jsonObject);
            // The string form must be longer than 2 characters, so an empty object "{}" goes to
            // the no-content branch.
            if (jsonObject != null && jsonObject.toString().length() > 2) {
                activity.relTab.setVisibility(View.VISIBLE);
                JSONObject jsonObj = new JSONObject(jsonObject.toString());
                if (!loadingMore) {
                    activity.tabLayout.removeAllTabs();
                    activity.pagerAdapter = new g1(activity.getSupportFragmentManager(), activity.tabLayout.getTabCount());
                }
                // index grows only when a kind gets a tab. For example, with no players, three
                // tournaments, no matches and five teams, Tournaments gets 0 and Teams gets 1.
                int index = 0;
                // The arrays are read for load-more too, since SearchTask delivers them; only tab
                // creation depends on a first page.
                JSONArray arrPlayers = jsonObj.optJSONArray("players");
                if (!loadingMore) {

                    if (arrPlayers != null && arrPlayers.length() > 0) {
                        activity.tabPositions.put(activity.getString(R.string.fr_players), index++);
                        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(activity.getString(R.string.fr_players)));
                        activity.pagerAdapter.v(new GlobalSearchFragment(), activity.getString(R.string.fr_players));
                    }
                }
                JSONArray arrTournament = jsonObj.optJSONArray("tournaments");
                if (!loadingMore) {
                    if (arrTournament != null && arrTournament.length() > 0) {
                        activity.tabPositions.put(activity.getString(R.string.title_tournament), index++);
                        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(activity.getString(R.string.title_tournament)));
                        activity.pagerAdapter.v(new GlobalSearchFragment(), activity.getString(R.string.title_tournament));
                    }
                }
                JSONArray arrMatch = jsonObj.optJSONArray("matches");
                if (!loadingMore) {
                    if (arrMatch != null && arrMatch.length() > 0) {
                        activity.tabPositions.put(activity.getString(R.string.tab_title_matches), index++);
                        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(activity.getString(R.string.tab_title_matches)));
                        activity.pagerAdapter.v(new GlobalSearchFragment(), activity.getString(R.string.tab_title_matches));
                    }
                }
                JSONArray arrTeams = jsonObj.optJSONArray("teams");
                if (!loadingMore) {
                    if (arrTeams != null && arrTeams.length() > 0) {
                        activity.tabPositions.put(activity.getString(R.string.title_teams), index++);
                        activity.tabLayout.addTab(activity.tabLayout.newTab().setText(activity.getString(R.string.title_teams)));
                        activity.pagerAdapter.v(new GlobalSearchFragment(), activity.getString(R.string.title_teams));
                    }
                }

                if (!loadingMore) {
                    activity.viewPager.setAdapter(activity.pagerAdapter);
                    // The offscreen limit equals the page count, so the ViewPager keeps every
                    // page, and fragments can be looked up by index even in tabs the user has not
                    // opened.
                    activity.viewPager.setOffscreenPageLimit(activity.pagerAdapter.e());
                    final TabLayout.TabLayoutOnPageChangeListener viewPagerOnTabSelectedListener = new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout);
                    if (lastPageChangeListener != null) {
                        activity.viewPager.removeOnPageChangeListener(lastPageChangeListener);
                    }
                    activity.viewPager.addOnPageChangeListener(viewPagerOnTabSelectedListener);
                    lastPageChangeListener = viewPagerOnTabSelectedListener;
                    activity.tabLayout.addOnTabSelectedListener(activity);
                    // setupWithViewPager refills the tab strip from the pager adapter, so the
                    // custom tab views are attached afterwards in the loop below.
                    activity.tabLayout.setupWithViewPager(activity.viewPager);
                    // Up to three tabs share the width (fixed mode); four tabs scroll.
                    if (activity.pagerAdapter.e() > 3) {
                        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        activity.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }

                    for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.setCustomView(activity.pagerAdapter.C(i, activity));
                        }
                    }
                }
                // The previous delivery task is cancelled and the timer replaced, since a
                // cancelled Timer rejects new tasks. The new task runs 1000 ms later on the timer
                // thread.
                GlobalSearchActivity.getSearchTimer(activity).cancel();
                GlobalSearchActivity.setSearchTimer(activity, new Timer());
                GlobalSearchActivity.getSearchTimer(activity).schedule(new SearchTask(SearchCallback.this, arrPlayers, arrTeams, arrTournament, arrMatch), 1000L);


                // A body with content but only empty arrays leaves the adapter with zero pages;
                // the tabs are then hidden and the search error message is shown.
                if (activity.pagerAdapter != null && activity.pagerAdapter.e() > 0) {
                    activity.relTab.setVisibility(View.VISIBLE);
                    activity.txt_error.setVisibility(View.GONE);
                } else {
                    activity.relTab.setVisibility(View.GONE);
                    com.microsoft.clarity.z6.g.A(activity, activity.getString(R.string.search_error));
                }

            } else {
                // No content: loading is marked finished so d2 can run again, and the requesting
                // tab's fragment stops its loading indicator.
                GlobalSearchActivity.setLoadingMore(activity, true);
                if (activity.tabPositions != null && activity.tabPositions.size() > 0) {
                    activity.currentFragment = ((GlobalSearchFragment) activity.pagerAdapter.y(activity.tabPositions.get(tabTitle)));
                    if (activity.currentFragment != null && activity.currentFragment.getActivity() != null) {
                        activity.currentFragment.endLoadMoreForTab(tabTitle);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that fails to parse also re-enables d2, so a bad page does not block later
            // load-more requests.
            GlobalSearchActivity.setLoadingMore(activity, true);
        }
    }
}
