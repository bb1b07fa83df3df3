/*
 * Shows one innings' commentary in a single RecyclerView whose adapter follows overWise: balls a
 * page at a time, or one row per over. A, O, H and S all reach show, which stores team, innings
 * and mode and either loads now or, with no view yet, sets pendingLoad so onViewCreated starts the
 * load. load resets paging and starts loadBalls or loadOvers, and scrolling to the bottom in ball
 * mode asks loadBalls for the next page. Replies that arrive after the view is destroyed are
 * dropped, and the loading flag keeps a second ball request from starting while one is out.
 */
package com.microsoft.clarity.b7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.api.response.Page;
import com.norvirex.norvirex.matches.CommentaryAdapter;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.OverCommentaryData;
import com.norvirex.norvirex.scorecard.OverCommentaryAdapterKt;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The commentary list under a match's commentary tab (scorecard.CommentaryFragment): one innings'
 * commentary ball by ball, a page at a time and filtered by type ({@link #A}, {@link #O}), or its
 * overs, one row each ({@link #H}, {@link #S}). The arguments carry match_id, teamId and
 * current_inning; a load asked for before the view exists runs once it does.
 */
public class h extends Fragment {

    /**
     * Each request is started under one of these tags, and onStop and load pass both tags to
     * com.microsoft.clarity.d7.a.a before anything new starts.
     */
    private static final String TAG_BALLS = "get_match_commentary";
    private static final String TAG_OVERS = "get_over_commentary";

    /**
     * Sent with every request; set from the arguments in onCreate or by A and H before a load.
     */
    public int matchId;
    public int teamId;
    public int inning;
    /**
     * Passed as they are with ball requests only; over mode ignores them.
     */
    public String typeFilterPrimary;
    public String typeFilterSecondary;
    /** True while the list shows overs rather than balls. */
    public boolean overWise;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvEmpty;
    /**
     * The lists the two adapters show; they are cleared and filled in place and then the adapter
     * is notified.
     */
    private final List<CommentaryModel> balls = new ArrayList<>();
    private final List<OverCommentaryData> overs = new ArrayList<>();
    private BaseQuickAdapter<CommentaryModel, BaseViewHolder> ballAdapter;
    private OverCommentaryAdapterKt overAdapter;
    /**
     * Paging of the last ball reply; null before the first reply and after each load, so scrolling
     * asks for no further page until a reply arrives.
     */
    private Page page;
    /**
     * Set while a request is out; loadBalls does nothing while it is set, and callbacks, onStop
     * and load clear it.
     */
    private boolean loading;
    /**
     * A load asked for while there was no view, and whether it was quiet; onViewCreated runs it.
     */
    private boolean pendingLoad;
    private boolean pendingQuiet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A load asked for before this keeps its own match, team and innings.
        if (getArguments() != null && !pendingLoad) {
            matchId = getArguments().getInt("match_id");
            teamId = getArguments().getInt("teamId");
            inning = getArguments().getInt("current_inning");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commentary_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ballAdapter = new CommentaryAdapter(balls, getActivity(), "");
        overAdapter = new OverCommentaryAdapterKt(R.layout.raw_over_commentary, overs, requireActivity());
        // The mode may have been set by show before this view existed.
        recyclerView.setAdapter(overWise ? overAdapter : ballAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false only at the bottom, and the loading check in
                // loadBalls stops repeated scroll events from starting more requests.
                if (!overWise && !view.canScrollVertically(1) && page != null && page.hasNextPage()) {
                    loadBalls(page.getNextPage(), page.getDatetime(), true);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pendingLoad) {
            // Cleared first so the same request is not run again by a later view.
            pendingLoad = false;
            load(pendingQuiet);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late callbacks check recyclerView and return, and show stores a pending load instead of
        // touching views.
        recyclerView = null;
        progressBar = null;
        tvEmpty = null;
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a(TAG_BALLS);
        com.microsoft.clarity.d7.a.a(TAG_OVERS);
        // Cleared so that after a restart loadBalls does not refuse a load while an earlier reply
        // never came.
        loading = false;
        super.onStop();
    }

    /**
     * The commentary of innings inning of teamId in match matchId, ball by ball from its first
     * page; a null filter is left out. quiet (a live update) reloads without the progress.
     */
    public void A(int matchId, int teamId, int inning, String typeFilterPrimary, String typeFilterSecondary, boolean quiet) {
        this.matchId = matchId;
        this.typeFilterPrimary = typeFilterPrimary;
        this.typeFilterSecondary = typeFilterSecondary;
        show(teamId, inning, false, quiet);
    }

    /**
     * {@link #A} for this fragment's match.
     */
    public void O(int teamId, int inning, String typeFilterPrimary, String typeFilterSecondary, boolean quiet) {
        A(ownMatchId(), teamId, inning, typeFilterPrimary, typeFilterSecondary, quiet);
    }

    /**
     * The overs of innings inning of teamId in match matchId, one row each.
     */
    public void H(int matchId, int teamId, int inning) {
        this.matchId = matchId;
        show(teamId, inning, true, false);
    }

    /**
     * {@link #H} for this fragment's match.
     */
    public void S(int teamId, int inning) {
        H(ownMatchId(), teamId, inning);
    }

    /**
     * This fragment's match: until onCreate has run it is only in the arguments.
     */
    private int ownMatchId() {
        // matchId is 0 before onCreate, so the arguments are read; a field set to 0 on purpose
        // also reads them.
        return matchId == 0 && getArguments() != null ? getArguments().getInt("match_id") : matchId;
    }

    private void show(int teamId, int inning, boolean overWise, boolean quiet) {
        this.teamId = teamId;
        this.inning = inning;
        this.overWise = overWise;
        // Only the latest call is kept: a second call before the view exists replaces the mode and
        // quiet of the first.
        if (recyclerView == null) {
            pendingLoad = true;
            pendingQuiet = quiet;
            return;
        }
        load(quiet);
    }

    private void load(boolean quiet) {
        // Set again because the new mode may differ from the one shown.
        recyclerView.setAdapter(overWise ? overAdapter : ballAdapter);
        com.microsoft.clarity.d7.a.a(TAG_BALLS);
        com.microsoft.clarity.d7.a.a(TAG_OVERS);
        loading = false;
        // The next ball request asks for the first page and replaces the list.
        page = null;
        if (overWise) {
            loadOvers(quiet);
        } else {
            loadBalls(null, null, quiet);
        }
    }

    private void loadBalls(final Long nextPage, Long datetime, boolean quiet) {
        // A null activity means the fragment is detached and no request can be built.
        if (loading || getActivity() == null) {
            return;
        }
        loading = true;
        progressBar.setVisibility(quiet ? View.GONE : View.VISIBLE);
        com.microsoft.clarity.d7.a.b(TAG_BALLS, NorviRex.apiService.getMatchCommentary(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), matchId, teamId, inning, typeFilterPrimary, typeFilterSecondary,
                nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                // Cleared before the check below so a dropped reply does not block later loads.
                loading = false;
                if (!isAdded() || recyclerView == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a(TAG_BALLS + " err " + errorResponse);
                    // A failed first page empties the list; a failed later page keeps the balls
                    // already shown.
                    if (nextPage == null) {
                        balls.clear();
                        ballAdapter.notifyDataSetChanged();
                    }
                    showEmpty(balls.isEmpty());
                    return;
                }
                // A first page replaces the list and later pages append: 20 balls loaded, the user
                // reaches the bottom, hasNextPage is true, and the next page, asked for with the
                // page's datetime, adds its balls after those 20.
                if (nextPage == null) {
                    balls.clear();
                }
                try {
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        CommentaryModel model = new CommentaryModel(array.getJSONObject(i));
                        // An entry of a type the list has no row for is left out.
                        if (model.getItemType() != -1) {
                            balls.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Replaced with every reply, so its hasNextPage decides whether the next scroll to
                // the bottom loads more.
                page = response.getPage();
                ballAdapter.notifyDataSetChanged();
                showEmpty(balls.isEmpty());
            }
        });
    }

    private void loadOvers(boolean quiet) {
        if (getActivity() == null) {
            return;
        }
        loading = true;
        progressBar.setVisibility(quiet ? View.GONE : View.VISIBLE);
        com.microsoft.clarity.d7.a.b(TAG_OVERS, NorviRex.apiService.getOverCommentary(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), matchId, teamId, inning), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                loading = false;
                if (!isAdded() || recyclerView == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Cleared even on error, so a failed load shows the empty text rather than old
                // overs.
                overs.clear();
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a(TAG_OVERS + " err " + errorResponse);
                } else {
                    try {
                        JSONArray array = response.getJsonArray();
                        Gson gson = new Gson();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            // Each over is read by Gson from the JSON text of its object into an
                            // OverCommentaryData.
                            overs.add(gson.fromJson(array.getJSONObject(i).toString(), OverCommentaryData.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                overAdapter.notifyDataSetChanged();
                showEmpty(overs.isEmpty());
            }
        });
    }

    private void showEmpty(boolean empty) {
        // Only reached from callbacks that have checked recyclerView, which is nulled together
        // with tvEmpty, so tvEmpty is set here.
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
