/*
 * Holds the highlight clips of one match. m0 stores the innings, picks which one to show and
 * remembers a ball to play. showInnings runs from m0 when the view exists, or from onCreateView
 * otherwise; it fills the spinner, loads the chosen innings and plays the remembered ball once.
 * loadHighlights requests that innings' commentary and keeps only the rows with a video in
 * highlights, which the horizontal list shows; a tap, like the remembered ball, goes through play.
 * innings, highlights and selectedPosition are shared by the spinner, the list and the loader; the
 * player is paused in onPause and released with the view.
 */
package com.microsoft.clarity.l8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.scorecard.MatchHighlightAdapterKt;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The Highlight tab of the match scorecard: a player on top and, below it, the balls of one
 * innings that have a highlight video. The scorecard screen hands it the innings with {@link #m0};
 * the innings are offered in a spinner, the chosen one's balls are loaded from the match
 * commentary (only the balls with a video are listed), and a tap plays that ball. A ball handed in
 * (the screen's openHighlight) is played at once and its innings chosen.
 */
public class z extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * Names the commentary request in loadHighlights, its error log line, and the d7.a.a call in
     * onDestroyView.
     */
    private static final String TAG_HIGHLIGHTS = "get_match_highlights";

    private VideoView videoView;
    private TextView tvHighlightTitle;
    private Spinner spinnerInnings;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView txtError;

    private int matchId;
    private final ArrayList<MatchInning> innings = new ArrayList<>();
    private final ArrayList<CommentaryModel> highlights = new ArrayList<>();
    private MatchHighlightAdapterKt adapter;
    /**
     * Index into innings of the shown innings, or -1 when there is none; it also lets
     * onItemSelected skip the selection that showInnings makes itself.
     */
    private int selectedPosition = -1;
    /**
     * Set by m0, then played and cleared by the next showInnings.
     */
    private CommentaryModel pendingHighlight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_highlights, container, false);
        videoView = view.findViewById(R.id.highlightVideoView);
        tvHighlightTitle = view.findViewById(R.id.tvHighlightTitle);
        spinnerInnings = view.findViewById(R.id.spinnerTeamName);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        txtError = view.findViewById(R.id.txtError);
        // The match comes from the host activity's "match_id" extra, 0 when absent.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares the highlights list, so loadHighlights refills that list in place and
        // only has to notify the adapter.
        adapter = new MatchHighlightAdapterKt(getActivity(), R.layout.raw_match_highlight_video, highlights);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Positions line up with highlights because that same list backs the adapter.
                play(highlights.get(position));
            }
        });
        spinnerInnings.setOnItemSelectedListener(this);
        // m0 may run before the view exists; its innings are then shown here.
        if (!innings.isEmpty()) {
            showInnings();
        }
        return view;
    }

    /**
     * The innings of the match and the ball to play, if any. matchInning is the match's innings
     * count per team, currentInning the innings being played; with a super over its innings are
     * listed too.
     */
    public void m0(ArrayList<MatchInning> matchInnings, int matchInning, int currentInning, int superOver, CommentaryModel selectedCommentary) {
        // Each call replaces the innings and resets the choice.
        innings.clear();
        if (matchInnings != null) {
            innings.addAll(matchInnings);
        }
        pendingHighlight = selectedCommentary;
        selectedPosition = -1;
        // Later matches overwrite earlier ones, so the last matching innings wins. With a ball
        // handed in, both team id and innings number must match; without one only the innings
        // number is compared with currentInning. Example: innings A(1), B(1), A(2) with
        // currentInning 2 give index 2, and a ball of team B in innings 1 gives index 1.
        for (int i = 0; i < innings.size(); i++) {
            MatchInning inning = innings.get(i);
            if (selectedCommentary != null) {
                if (inning.getTeamId() == selectedCommentary.getTeamId() && inning.getInning() == selectedCommentary.getInning()) {
                    selectedPosition = i;
                }
            } else if (inning.getInning() == currentInning) {
                selectedPosition = i;
            }
        }
        // With no match the last innings is chosen; with no innings at all the index stays -1.
        if (selectedPosition == -1) {
            selectedPosition = innings.isEmpty() ? -1 : innings.size() - 1;
        }
        // Without a view the spinner does not exist yet, so onCreateView shows the innings
        // instead.
        if (getView() != null) {
            showInnings();
        }
    }

    /**
     * The player, for the screen to leave full screen with Back.
     */
    public VideoView W() {
        return videoView;
    }

    private void showInnings() {
        ArrayList<String> names = new ArrayList<>();
        for (MatchInning inning : innings) {
            // Each entry reads the team name and then the innings number in brackets, e.g. name
            // (2) for a second innings.
            names.add(inning.getTeamName() + " (" + inning.getInning() + ")");
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A fresh adapter on each call, so the spinner follows the current innings list.
        spinnerInnings.setAdapter(spinnerAdapter);
        if (selectedPosition >= 0) {
            // Setting the selection also reaches onItemSelected, which sees the same index as
            // selectedPosition and does not load a second time.
            spinnerInnings.setSelection(selectedPosition);
            loadHighlights(innings.get(selectedPosition));
        } else {
            // With no innings the error text takes the list's place.
            showEmpty(true);
        }
        // The handed-in ball starts playing while its innings is still loading; it does not wait
        // for highlights.
        if (pendingHighlight != null) {
            play(pendingHighlight);
            pendingHighlight = null;
            // played once: the screen drops its pick too, so a later visit to the tab does not jump back
            if (getActivity() instanceof com.norvirex.norvirex.scorecard.ScoreBoardActivity) {
                ((com.norvirex.norvirex.scorecard.ScoreBoardActivity) getActivity()).clearSelectedCommentary();
            }
        }
    }

    private void loadHighlights(MatchInning inning) {
        // Without an activity there is no context for the request, so nothing is loaded.
        if (getActivity() == null) {
            return;
        }
        // The progress bar shows and any earlier error text hides while the request runs.
        progressBar.setVisibility(View.VISIBLE);
        txtError.setVisibility(View.GONE);
        // Requests the commentary for this match, team and innings under the tag, passing the four
        // remaining arguments as null.
        com.microsoft.clarity.d7.a.b(TAG_HIGHLIGHTS, NorviRex.apiService.getMatchCommentary(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), matchId, inning.getTeamId(), inning.getInning(), null, null,
                null, null), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                // The answer may arrive after the fragment has left or its view was destroyed; the
                // views are then not touched.
                if (!isAdded() || recyclerView == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Cleared before parsing, so an error or bad JSON leaves an empty list rather than
                // the previous innings' balls.
                highlights.clear();
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a(TAG_HIGHLIGHTS + " err " + errorResponse);
                } else {
                    try {
                        JSONArray array = response.getJsonArray();
                        for (int i = 0; array != null && i < array.length(); i++) {
                            CommentaryModel model = new CommentaryModel(array.getJSONObject(i));
                            // A row is kept only when its type is "ball", ignoring case, and v.l2
                            // returns false for its video URL.
                            if (model.getType().equalsIgnoreCase("ball") && !v.l2(model.getVideoUrl())) {
                                highlights.add(model);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException ends parsing; rows added before it stay in the list.
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                // An empty result, including after an error, shows the error text instead of the
                // list.
                showEmpty(highlights.isEmpty());
            }
        });
    }

    private void showEmpty(boolean empty) {
        txtError.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void play(CommentaryModel highlight) {
        // Nothing plays while the view is gone, for a null ball, or when v.l2 returns true for its
        // video URL.
        if (videoView == null || highlight == null || v.l2(highlight.getVideoUrl())) {
            return;
        }
        tvHighlightTitle.setText(highlight.getCommentry());
        // The previous clip is released before the new URL is set and started.
        videoView.release();
        videoView.setUrl(highlight.getVideoUrl());
        videoView.start();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the shown innings again, or an index beyond the list, loads nothing.
        if (position != selectedPosition && position < innings.size()) {
            selectedPosition = position;
            loadHighlights(innings.get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onPause() {
        // Playback is paused when the fragment pauses; nothing here resumes it.
        if (videoView != null) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The request tag is handed to d7.a.a before the player is released with the view.
        com.microsoft.clarity.d7.a.a(TAG_HIGHLIGHTS);
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroyView();
    }
}
