/*
 * Loads team statistics from the API under a set of filters, appends the parsed entries to
 * statesList and shows them in a three-column grid, or an error text when nothing is found or the
 * call fails. refreshWithFilters stores the filters, waits 400 ms, empties the adapter and the
 * list, then calls requestTeamStats. Each request is stamped with a generation number, so a
 * response is applied only if no newer request has started. captureWithTitle draws the root view
 * into a bitmap and also sets the insights bar visibility. showPlayerInsights, wired by the
 * binding class, decides between a login message, an alert dialog and the insights screen.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamStatsFragment extends Fragment {
    @BindView(R.id.rvStates)
    RecyclerView recyclerBatsmen;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    /**
     * Kept so that captureWithTitle can draw the whole inflated layout.
     */
    public View rootView;

    public StatesAdapter adapter;
    /**
     * The same list object is appended to by the request callback and wrapped by each new adapter.
     * Only refreshWithFilters clears it, so repeated requestTeamStats calls without a refresh add
     * to the earlier entries.
     */
    public List<StatesModel> statesList = new ArrayList<>();
    public String title = "";
    private OnItemClickListener itemClickListener;
    /**
     * Raised by each requestTeamStats call. A callback compares it with the value it captured.
     */
    private int requestGeneration;
    /**
     * Only teamId starts with a value, "0"; the other filters stay null until refreshWithFilters
     * sets them. teamId must be numeric, because requestTeamStats passes it through
     * Integer.parseInt, which throws otherwise.
     */
    public String fromDate, toDate, matchType, ballType, overs, statsFilter, teamId = "0";

    /**
     * Rebuilds the adapter over statesList. The error text is shown for an empty load and hidden
     * otherwise.
     */
    public final void setupRecycler() {
        adapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, statesList);
        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBatsmen.setAdapter(adapter);
        // The previous listener is removed first so listeners do not pile up on the RecyclerView
        // across reloads.
        if (itemClickListener != null) {
            recyclerBatsmen.removeOnItemTouchListener(itemClickListener);
        }
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        };
        recyclerBatsmen.addOnItemTouchListener(itemClickListener);

        if (statesList != null && statesList.size() == 0) {
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setPadding(0, 0, 0, 175);
            txt_error.setText("No team statistics found.");
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * The bitmap takes its size from the grid but draws the given view, so parts of a larger view
     * fall outside it. Before layout, a zero width or height makes createBitmap throw, and the
     * catch block then returns null.
     */
    public final Bitmap captureView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(recyclerBatsmen.getWidth(), recyclerBatsmen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.draw(c);

            // The insights bar is shown only when the app config has insights enabled and the user
            // is logged in and pro. It is hidden when the config is missing or insights are off,
            // and left as it is for a user who is not pro.
            if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingInsights() == 1) {
                if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                    lnrBtm.setVisibility(View.VISIBLE);
                }
            } else {
                lnrBtm.setVisibility(View.GONE);
            }

            return bitmap;
        } catch (Exception exx) {
            exx.printStackTrace();
        }

        return null;
    }

    /**
     * Saves the title and captures rootView; the result is null when the capture fails.
     */
    public Bitmap captureWithTitle(String title) {
        this.title = title;
        return captureView(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_states_list, container, false);
        ButterKnife.bind(this, rootView);

        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBatsmen.setNestedScrollingEnabled(true);
        txt_error.setText("No statistics found.");

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public final void requestTeamStats() {
        // Example: two quick refreshes create generations 1 and 2. If the first response arrives
        // after the second request started, 1 != 2 and that response is dropped.
        final int generation = ++requestGeneration;
        n apiCallback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (generation != requestGeneration) {
                    return;
                }
                recyclerBatsmen.setVisibility(View.VISIBLE);

                // On failure, any entries already shown are kept. The error message replaces the
                // grid only when the list is empty.
                if (errorResponse != null) {
                    e.a("getTeam Stat err " + errorResponse);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (statesList.size() > 0) {
                        return;
                    }

                    txt_error.setText(errorResponse.getMessage());
                    txt_error.setVisibility(View.VISIBLE);
                    recyclerBatsmen.setVisibility(View.GONE);

                    return;
                }

                // The data is expected to be a Gson JsonArray. It is turned back into text and
                // parsed again as an org.json JSONArray so that each element can be read as a
                // JSONObject.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                JSONArray response = null;
                try {
                    response = new JSONArray(jsonArray.toString());
                    e.a("getTeam " + jsonArray);

                    // Each element is parsed on its own, so a bad element is skipped and the rest
                    // are still added.
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            StatesModel statesModel = new StatesModel(response.getJSONObject(i));
                            statesList.add(statesModel);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Runs even when no element was parsed, so an empty result shows "No team
                    // statistics found."
                    setupRecycler();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        };

        // The request goes out with the filters as they stand, and the callback handles its
        // response.
        com.microsoft.clarity.d7.a.b("get_team_stats", NorviRex.apiService.getTeamStats(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                Integer.parseInt(teamId), fromDate, toDate, matchType, ballType, overs, statsFilter), apiCallback);
    }

    public void refreshWithFilters(String teamId, String fromDate, String toDate, String matchType, String ballType, String overs, String statsFilter) {
        this.teamId = teamId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.matchType = matchType;
        this.ballType = ballType;
        this.overs = overs;
        this.statsFilter = statsFilter;

        // new Handler() takes the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    // The old adapter is emptied and the recycled views are dropped before the
                    // adapter is discarded, so old rows are not reused.
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    recyclerBatsmen.getRecycledViewPool().clear();
                }

                adapter = null;
                // Clearing before the request means the appended results start from an empty list.
                statesList.clear();

                requestTeamStats();
            }
        }, 400);
    }

    /**
     * A logged-out user gets a login message. A pro user whose device is not valid gets the alert
     * dialog. Every other logged-in user opens TeamInsighsActivity with the teamId and the
     * "StatsTab" tag.
     */
    @OnClick(R.id.btn_ViewInsights)
    public void showPlayerInsights() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            g.H(getActivity(), getString(R.string.please_login_msg));
        } else {
            User user = NorviRex.getInstance().getCurrentUser();

            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() != 1) {
                    FragmentManager fm = getChildFragmentManager();

                    InsightsAlertFragment insightsAlertFragment = InsightsAlertFragment.Companion.newInstance();
                    // Style 1 is DialogFragment.STYLE_NO_TITLE; the theme 0 leaves the default.
                    insightsAlertFragment.setStyle(1,0);
                    insightsAlertFragment.setCancelable(true);
                    insightsAlertFragment.show(fm, "fragment_alert");
                } else {
                    Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                    intent.putExtra("pro_from_tag", "StatsTab");
                    intent.putExtra("teamId", teamId);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                intent.putExtra("pro_from_tag", "StatsTab");
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            }
        }
    }
}
