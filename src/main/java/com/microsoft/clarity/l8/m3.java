/*
 * Shows one player's batting or bowling figures from a match scorecard as label and value rows. W2
 * or X2 must be called first to choose the tab. B3 then reads the player, match and innings number
 * from the activity's intent, fetches the scorecard under one tag, and hands the reply to
 * showFigures. showFigures walks both teams' innings and adds rows for each matching player entry.
 * After a successful load, later B3 calls do nothing; after an error, showing the tab again
 * retries. T2 and onDestroyView pass the same tag to d7.a.a.
 */
package com.microsoft.clarity.l8;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of a player's innings in a match (PlayerMatchDetailActivity): the batting tab
 * ({@link #W2}) or the bowling tab ({@link #X2}). From the screen's extras ("playerId",
 * "match_id", "extra_match_innings" for the batting innings, "extra_inning_bowl" for the bowling
 * one) it finds the player's row in the match scorecard and shows his figures. {@link #B3} loads
 * (the tab is shown), {@link #T2} stops a load under way (the tab is left).
 */
public class m3 extends Fragment {
    private static final String TAG_SCORECARD = "get_player_match_innings";

    private LinearLayout lnrRows;
    private ProgressBar progressBar;
    /**
     * Picks which array of each innings is read, batting or bowling, and which intent extra holds
     * the innings number.
     */
    private boolean batting = true;
    /**
     * B3 does nothing until W2 or X2 has set this.
     */
    private boolean tabChosen;
    /**
     * Set only after a reply without an error, so a failed load can be tried again.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code: a progress bar above a rows container, both inside a scroll
        // view.
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels, for example 48 at a density of 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(inflater.getContext());
        progressBar.setVisibility(View.GONE);
        content.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        lnrRows = new LinearLayout(inflater.getContext());
        lnrRows.setOrientation(LinearLayout.VERTICAL);
        content.addView(lnrRows);
        scrollView.addView(content);
        return scrollView;
    }

    /**
     * This is the batting tab.
     */
    public void W2(boolean isBatsman) {
        batting = true;
        tabChosen = true;
    }

    /**
     * This is the bowling tab.
     */
    public void X2(boolean isBatsman) {
        batting = false;
        tabChosen = true;
    }

    /**
     * The tab is shown: the player's figures are loaded once.
     */
    public void B3() {
        // Each guard makes the call a no-op: already loaded, no tab chosen, detached from the
        // activity, or view not yet created.
        if (loaded || !tabChosen || getActivity() == null || lnrRows == null) {
            return;
        }
        final int playerId = getActivity().getIntent().getIntExtra("playerId", 0);
        // The innings number defaults to 1 when the extra is missing. A missing player or match id
        // defaults to 0.
        final int inning = batting ? getActivity().getIntent().getIntExtra("extra_match_innings", 1)
                : getActivity().getIntent().getIntExtra("extra_inning_bowl", 1);
        int matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b(TAG_SCORECARD, NorviRex.apiService.getMatchScorecard(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), matchId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                // A reply that arrives after detach is dropped before any view or string is
                // touched.
                if (!isAdded() || lnrRows == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    // The error message is appended below any rows already shown, and loaded stays
                    // false.
                    addRow(errorResponse.getMessage(), "");
                    return;
                }
                // Set before parsing, so a JSON error while showing the figures still counts as
                // loaded.
                loaded = true;
                try {
                    showFigures(response.getJsonObject(), playerId, inning);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The tab is left: a load under way is dropped.
     */
    public void T2() {
        com.microsoft.clarity.d7.a.a(TAG_SCORECARD);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showFigures(JSONObject data, int playerId, int inning) {
        // Clears earlier rows so that showing the figures again does not duplicate them.
        lnrRows.removeAllViews();
        if (data == null) {
            addRow(getString(R.string.player_innings_no_data), "");
            return;
        }
        boolean found = false;
        // Searches both teams' scorecards in order, team_a then team_b, because no team is given.
        for (String team : new String[]{"team_a", "team_b"}) {
            JSONObject teamJson = data.optJSONObject(team);
            JSONArray scorecard = teamJson != null ? teamJson.optJSONArray("scorecard") : null;
            // The loop conditions check for null, so a missing team, scorecard or array simply
            // adds no rows.
            for (int i = 0; scorecard != null && i < scorecard.length(); i++) {
                JSONObject innings = scorecard.optJSONObject(i);
                if (innings == null) {
                    continue;
                }
                JSONArray rows = innings.optJSONArray(batting ? "batting" : "bowling");
                for (int j = 0; rows != null && j < rows.length(); j++) {
                    JSONObject row = rows.optJSONObject(j);
                    if (row == null) {
                        continue;
                    }
                    if (batting) {
                        InningBattingDetail detail = new InningBattingDetail(row);
                        // An entry matches on player id, and on innings unless its inning is 0,
                        // which matches any innings. For example, with inning 2, entries with
                        // inning 0 or 2 match but inning 1 does not.
                        if (detail.getPlyearId() == playerId && (detail.getInning() == 0 || detail.getInning() == inning)) {
                            addRow(detail.getPlayerName(), detail.getTeamName());
                            // Runs include bonus runs, so 45 runs plus 5 bonus shows 50.
                            addRow(getString(R.string.player_innings_runs), String.valueOf(detail.getTotalRun() + detail.getBonusRuns()));
                            addRow(getString(R.string.player_innings_balls), String.valueOf(detail.getTotalBall()));
                            addRow(getString(R.string.player_innings_fours), String.valueOf(detail.getFourRun()));
                            addRow(getString(R.string.player_innings_sixes), String.valueOf(detail.getSixRun()));
                            addRow(getString(R.string.player_innings_strike_rate), String.valueOf(detail.getStrick()));
                            addRow(getString(R.string.player_innings_how_out), detail.getOutType());
                            // Each matching entry adds its own block of rows, so two matches show
                            // two blocks.
                            found = true;
                        }
                    } else {
                        InningBowlingDetail detail = new InningBowlingDetail(row);
                        if (detail.getPlyearId() == playerId && (detail.getInning() == 0 || detail.getInning() == inning)) {
                            addRow(detail.getPlayerName(), detail.getTeamName());
                            addRow(getString(R.string.player_innings_overs), detail.getTotalOver());
                            addRow(getString(R.string.player_innings_runs), String.valueOf(detail.getTotalRun()));
                            addRow(getString(R.string.player_innings_wickets), String.valueOf(detail.getTotalWkt()));
                            addRow(getString(R.string.player_innings_dot_balls), detail.getDotBalls());
                            found = true;
                        }
                    }
                }
            }
        }
        // With no match in either team, a single no-data row is shown.
        if (!found) {
            addRow(getString(R.string.player_innings_no_data), "");
        }
    }

    private void addRow(String label, String value) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView labelView = new TextView(getActivity());
        labelView.setText(label);
        // Weights 2 and 1 give the label two thirds of the width and the value one third.
        row.addView(labelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
        TextView valueView = new TextView(getActivity());
        valueView.setText(value);
        row.addView(valueView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        lnrRows.addView(row);
    }

    @Override
    public void onDestroyView() {
        // Passes the scorecard tag to d7.a.a when the view goes, as T2 does.
        com.microsoft.clarity.d7.a.a(TAG_SCORECARD);
        super.onDestroyView();
    }
}
