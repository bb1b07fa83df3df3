/*
 * Runs on the main thread and hands each non-null array to the fragment of its tab, in the order
 * players, teams, tournaments, matches. Fragments are found through tabPositions and the
 * activity's pager adapter. A tab stops loading when its array is empty or when its cached
 * response has no page data. currentFragment ends up pointing at the last fragment handled.
 * Finally isLoadingMore is set to true so d2 accepts the next page request.
 */
package com.norvirex.norvirex;

public class UiUpdateRunnable implements Runnable {

    public final SearchTask task;

    public UiUpdateRunnable(SearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        // Kinds with no array in the response, or with no tab, are skipped.
        if (task.players != null && task.callback.activity.tabPositions.containsKey(task.callback.activity.getString(R.string.fr_players))) {
            task.callback.activity.currentFragment = ((GlobalSearchFragment) task.callback.activity.pagerAdapter.y(task.callback.activity.tabPositions.get(task.callback.activity.getString(R.string.fr_players))));
            // A fragment that is missing or not attached to an activity is skipped, so no rows are
            // loaded into it.
            if (task.callback.activity.currentFragment != null && task.callback.activity.currentFragment.getActivity() != null) {

                task.callback.activity.currentFragment.loadPlayers(task.players);

                // An empty array means this kind has no more rows, so that tab's loading indicator
                // is ended.
                if (task.players.length() == 0) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.fr_players));
                }

                // A response without page data cannot be paged, so loading ends even when rows
                // arrived.
                if (GlobalSearchActivity.getPlayersResponse(task.callback.activity) != null && !GlobalSearchActivity.getPlayersResponse(task.callback.activity).hasPage()) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.fr_players));
                }
            }
        }
        if (task.teams != null && task.callback.activity.tabPositions.containsKey(task.callback.activity.getString(R.string.title_teams))) {
            task.callback.activity.currentFragment = ((GlobalSearchFragment) task.callback.activity.pagerAdapter.y(task.callback.activity.tabPositions.get(task.callback.activity.getString(R.string.title_teams))));
            if (task.callback.activity.currentFragment != null && task.callback.activity.currentFragment.getActivity() != null) {

                task.callback.activity.currentFragment.loadTeams(task.teams);


                if (task.teams.length() == 0) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.title_teams));
                }

                if (GlobalSearchActivity.getTeamsResponse(task.callback.activity) != null && !GlobalSearchActivity.getTeamsResponse(task.callback.activity).hasPage()) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.title_teams));
                }
            }
        }
        if (task.tournaments != null && task.callback.activity.tabPositions.containsKey(task.callback.activity.getString(R.string.title_tournament))) {
            task.callback.activity.currentFragment = ((GlobalSearchFragment) task.callback.activity.pagerAdapter.y(task.callback.activity.tabPositions.get(task.callback.activity.getString(R.string.title_tournament))));
            if (task.callback.activity.currentFragment != null && task.callback.activity.currentFragment.getActivity() != null) {
                // The tournament rows also get the activity's selectTournamentOnly flag read from
                // its intent.
                task.callback.activity.currentFragment.loadTournaments(task.tournaments, GlobalSearchActivity.isSelectTournamentOnly(task.callback.activity));

                if (task.tournaments.length() == 0) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.title_tournament));
                }

                if (GlobalSearchActivity.getTournamentsResponse(task.callback.activity) != null && !GlobalSearchActivity.getTournamentsResponse(task.callback.activity).hasPage()) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.title_tournament));
                }
            }
        }
        if (task.matches != null && task.callback.activity.tabPositions.containsKey(task.callback.activity.getString(R.string.tab_title_matches))) {
            task.callback.activity.currentFragment = ((GlobalSearchFragment) task.callback.activity.pagerAdapter.y(task.callback.activity.tabPositions.get(task.callback.activity.getString(R.string.tab_title_matches))));
            if (task.callback.activity.currentFragment != null && task.callback.activity.currentFragment.getActivity() != null) {

                task.callback.activity.currentFragment.loadMatches(task.matches);
                if (task.matches.length() == 0) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.tab_title_matches));
                }


                if (GlobalSearchActivity.getMatchesResponse(task.callback.activity) != null && !GlobalSearchActivity.getMatchesResponse(task.callback.activity).hasPage()) {
                    task.callback.activity.currentFragment.endLoadMoreForTab(task.callback.activity.getString(R.string.tab_title_matches));
                }
            }
        }

        // Runs after all four kinds are handled, reopening d2 for the next load-more request.
        GlobalSearchActivity.setLoadingMore(task.callback.activity, true);
    }
}
