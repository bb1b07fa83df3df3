/*
 * Shows a tournament's points table as one flat list in which each group's header item is followed
 * by its team rows, and falls back to a blank-state panel when there is nothing to show.
 * loadStandingsIfNeeded and reloadForTournament show the progress bar and, after a delay, call
 * fetchStandings. Its callback builds a fresh adapter from the response. If that request fails, it
 * may chain fetchRounds and then fetchGroups to decide which blank state to show.
 * setTournamentConfig should run before a load, because the row parser, the adapter and
 * updateEmptyState all read showBonusPoints, tournamentFormat and isNrrEnabled at that moment.
 * Tapping a row header expands it and loads that team's match details on demand.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.BlankStateFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.GroupsModelKt;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingMatchInfo;
import com.norvirex.norvirex.model.StandingSection;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.microsoft.clarity.d7.ApiConstants;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.b3;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandingsFragment extends Fragment {
    public View rootView;
    @BindView(R.id.rvStandings)
    RecyclerView recyclerView;
    @BindView(R.id.tvNrrCalculation)
    TextView tvNrrCalculation;
    @BindView(R.id.btnNRRCalculate)
    Button btnNRRCalculate;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Null until the first successful fetchStandings and replaced on each one after that; the
     * click handlers and fetchMatchInfo index into its data by adapter position, so they assume a
     * load has already finished.
     */
    public b3 standingsAdapter;
    /**
     * Read in onCreateView from the host activity's "tournamentId" extra, with 0 when the extra is
     * absent, and overwritten by reloadForTournament; every request and both per-tournament
     * preference keys in onResume use it.
     */
    public int tournamentId;
    @BindView(R.id.layNrrKink)
    LinearLayout layNrrKink;
    public BlankStateFragment teamsHelper;
    @BindView(R.id.tvNote)
    TextView tvNote;
    /**
     * Set true when a standings or rounds request is sent and cleared in its callback;
     * loadStandingsIfNeeded and reloadForTournament refuse to start while it is true.
     */
    public boolean isLoading = false;
    @BindView(R.id.rtlData)
    RelativeLayout rtlData;
    @BindView(R.id.switchBonusPoint)
    Switch switchBonusPoint;
    @BindView(R.id.lnrBonusDetails)
    LinearLayout lnrBonusDetails;
    @BindView(R.id.layBonus)
    LinearLayout layBonus;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.tvBonusHeader)
    TextView tvBonusHeader;
    @BindView(R.id.tvBonusDetail)
    TextView tvBonusDetail;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * These three flags are written only by setTournamentConfig. A tournamentFormat of 3 takes
     * separate paths: edit clicks go to the activity, and the bonus blank state and the rounds
     * lookup are skipped.
     */
    public boolean showBonusPoints = false;
    public int tournamentFormat;
    public boolean isNrrEnabled=false;
    /**
     * Holds the one live showcase; showCardDetailShowcase passes the previous one to
     * dismissShowcase before creating another.
     */
    public com.microsoft.clarity.v6.b showcaseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_standings, container, false);
        // Binding must come before any @BindView field is used, because setupListeners and the
        // text assignments below dereference those views.
        ButterKnife.bind(this, rootView);
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        setupListeners();
        tvBonusHeader.setText(v.H0(getActivity(),R.string.bonus_points_title));
        tvBonusDetail.setText(v.H0(getActivity(),R.string.bonus_points_detail));
        switchBonusPoint.setText(v.H0(getActivity(),R.string.enable_bonus_points));
        tvShowMore.setText(v.H0(getActivity(),R.string.show_more));
        // Starts in the blank-state branch; unless setTournamentConfig already ran,
        // showBonusPoints is still false, so the plain "no standings" panel is what shows until a
        // load replaces it.
        updateEmptyState(true, false, false);
        return rootView;
    }

    public final void setupListeners() {
        // A single touch listener routes child clicks by the clicked view's id: net run rate cell,
        // row header, or edit icon. Plain item clicks do nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                          int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                com.microsoft.clarity.xl.e.a("onItemChildClick " + (view.getId() == R.id.ivEdit));

                if (view.getId() == R.id.tvNetRR) {
                    // position is an index into the flat header-and-row list built in
                    // fetchStandings, and t holds that entry's Standing.
                    final StandingSection section = (StandingSection) standingsAdapter.getData().get(position);
                    final Standing standingModel = section.t;
                    // getMatches is a string parsed with Integer.parseInt, so a non-numeric value
                    // throws NumberFormatException. The dialog opens only when the team has played
                    // at least one match and has more-info data; for example, "0" matches opens
                    // nothing.
                    if (Integer.parseInt(standingModel.getMatches()) > 0 && standingModel.getMoreInfo() != null) {

                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("extra_standing_more_info", standingModel.getMoreInfo());
                        bundle.putString("team_name", standingModel.getTeamName());
                        // The dialog gets the same NRR flag that was used to parse the rows.
                        bundle.putBoolean("TournamentInning", isNrrEnabled);

                        StandingMoreInfoDialog alertDialogFragment = StandingMoreInfoDialog.factory.newInstance();
                        alertDialogFragment.setArguments(bundle);
                        alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        alertDialogFragment.setCancelable(true);
                        alertDialogFragment.show(fm, "fragment_alert");
                    }
                } else if (view.getId() == R.id.layMainHeader) {
                    final StandingSection section = (StandingSection) standingsAdapter.getData().get(position);
                    final Standing standing = section.t;
                    // The expand flag is stored on the Standing object itself, so it lives in the
                    // adapter data. Expanding swaps the arrow to up and passes layDetail to v.J;
                    // collapsing reverses both, using v.x.
                    if (!standing.isExpand()) {
                        standing.setExpand(true);
                        ((ImageView) standingsAdapter.getViewByPosition(recyclerView, position, R.id.ivArrow)).setImageResource(R.drawable.ic_up_arrow);
                        v.J(standingsAdapter.getViewByPosition(recyclerView, position, R.id.layDetail));
                        // An empty match-info list means the details have not been loaded yet, so
                        // the shimmer is shown and a fetch is queued after 500 ms. Once results
                        // are stored, re-expanding skips the request. An empty server reply leaves
                        // the list empty, so later expansions request it again.
                        if (standing.getStandingMatchInfos().size() == 0) {
                            standingsAdapter.getViewByPosition(recyclerView, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The click-time position and Standing are captured so the
                                    // callback can write its results back to the same adapter
                                    // slot.
                                    fetchMatchInfo(position, standing);
                                }
                            }, 500);
                        }
                        ((StandingSection) standingsAdapter.getData().get(position)).t = standing;

                    } else {
                        standing.setExpand(false);
                        ((ImageView) standingsAdapter.getViewByPosition(recyclerView, position, R.id.ivArrow)).setImageResource(R.drawable.ic_down_arrow);
                        v.x(standingsAdapter.getViewByPosition(recyclerView, position, R.id.layDetail));
                        ((StandingSection) standingsAdapter.getData().get(position)).t = standing;
                    }
                } else if (view.getId() == R.id.ivEdit) {
                    com.microsoft.clarity.xl.e.a("EDIT CLICK");
                    // For format 3, editing is handed to TournamentMatchesActivity when that is
                    // the host; with any other host the click does nothing.
                    if (tournamentFormat == 3) {
                        if (getActivity() instanceof TournamentMatchesActivity) {
                            ((TournamentMatchesActivity) getActivity()).onEditStandingsClick();
                        }


                    } else {
                        //Edit Group
                        final StandingSection section = (StandingSection) standingsAdapter.getData().get(position + 1);

                        final Standing standing = section.t;
                        Intent intent = new Intent(getActivity(), TournamentGroupsActivityKt.class);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_ground_id", standing.getGroupId());
                        startActivity(intent);
                    }

                }
            }
        });

        tvNrrCalculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without NRR this passes the string-resource link to v.X2. With NRR it opens the
                // in-app video player, passing a fixed video id and a start offset, both as string
                // extras.
                if (!isNrrEnabled) {
                    String nrrUrl = getString(R.string.nrr_link);
                    v.X2(getActivity(), nrrUrl);
                } else {
                    Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                    intent.putExtra("extra_video_id", "5gneikD3tbY");
                    intent.putExtra("video_seek_seconds", "27");
                    startActivity(intent);
                }
            }
        });

        btnNRRCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only logged-in users reach the calculator; everyone else gets the login message
                // through g.H.
                if (!NorviRex.getInstance().isUserLoggedOut()) {
                    JSONArray jsonArrayTeams = null;
                    TournamentModel tournament = null;
                    // Teams and tournament come from TournamentMatchesActivity fields. With any
                    // other host, jsonArrayTeams stays null, so the no-teams error path runs.
                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        jsonArrayTeams = ((TournamentMatchesActivity) getActivity()).teamsJsonArray;
                        tournament = ((TournamentMatchesActivity) getActivity()).tournamentModel;
                    }
                    if (jsonArrayTeams == null) {
                         g.A(getActivity(), getString(R.string.error_no_teams_in_tounrnament));
                    } else {
                        Intent intent = new Intent(getActivity(), CalculateNRRActivityKt.class);
                        intent.putExtra("tournaments", tournament);
                        // Teams travel as JSON text, because the extra is the array's toString
                        // output.
                        intent.putExtra("teams", jsonArrayTeams.toString());
                        startActivity(intent);
                    }
                } else {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                }
            }
        });

        tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE counts as collapsed; any other visibility, including INVISIBLE, is
                // treated as expanded and collapses on the next tap.
                if (lnrBonusDetails.getVisibility() == View.GONE) {
                    v.J(lnrBonusDetails);
                    tvShowMore.setText(v.H0(getActivity(),R.string.show_less));

                    // Scrolling is deferred by scrollToView so the details have time to be laid
                    // out before the target position is read.
                    scrollToView(layBonus);
                } else {
                    v.x(lnrBonusDetails);
                    tvShowMore.setText(v.H0(getActivity(),R.string.show_more));
                }
            }
        });
    }

    /**
     * The 700 ms delay lets the newly shown details finish layout before getBottom is read. The
     * Handler binds to the calling thread's looper, which is the main thread for these click
     * paths. getBottom is measured against the view's own parent, so it matches the scroll offset
     * only when that parent is the scroll content.
     */
    public final void scrollToView(final View view) {
        // Handler to modify UI within the main thread
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.smoothScrollTo(0, view.getBottom());
            }
        }, 700);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first-time key is a constant concatenated with tournamentId, default false; for id
        // 42 it is b.y + "42". Refreshing happens only when that flag is set and the blank view is
        // already visible. A second per-tournament flag then chooses between the plain blank state
        // and a groups lookup.
        boolean isFirstTime = r.f(getActivity(), com.microsoft.clarity.z6.b.m).d(com.microsoft.clarity.z6.b.y + tournamentId, false);
        if (isFirstTime) {
            if (viewEmpty.getVisibility() == View.VISIBLE) {
                boolean isSetting = r.f(getActivity(), com.microsoft.clarity.z6.b.m).d(com.microsoft.clarity.z6.b.z + tournamentId, false);
                if(isSetting){
                    updateEmptyState(true, false, false);
                }else {
                    updateEmptyState(true, false, true);
                    fetchGroups();
                }

            }
        }
    }

    /**
     * When isError is false, both the blank panel and layContainer are hidden. When it is true,
     * the bonus branch is used if showBonusPoints is set and the format is not 3; otherwise the
     * plain blank state is used. The isAdded guard stops it from touching views or getActivity
     * after detach, because late network callbacks call it.
     */
    public final void updateEmptyState(boolean isError, boolean isError2, boolean isSettingMode) {
        if (!isAdded()) {
            return;
        }

        if (!isError) {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        } else if(showBonusPoints && tournamentFormat!=3){
            ivImage.setVisibility(View.VISIBLE);
            v.q3(getActivity(), "https://media.example/android_resources/create_point_table_blank_state.png", ivImage, true, true, -1, false, null, "", "");
            tvTitle.setText(v.H0(getActivity(),R.string.standing_blank_state_step_1));
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(v.H0(getActivity(),R.string.create_points_table));
            viewEmpty.setVisibility(View.VISIBLE);
            tvNote.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
            // The listener casts the host to TournamentMatchesActivity at tap time to read the
            // point-table video id, so it assumes that host.
            ivImage.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                intent.putExtra("extra_video_id", ((TournamentMatchesActivity) getActivity()).tournamentModel.getPointTableVideoId());
                startActivity(intent);
            });
        }else {
            tvTitle.setText(R.string.standings_blank_stat);
            btnAction.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.pointstable_blankstate);
            tvDetail.setVisibility(View.GONE);

        }
    }

    /**
     * Hides the blank panel and sends the request tagged "get_standing", the same tag string that
     * onStop passes to d7.a.a.
     */
    public final void fetchStandings() {
        isLoading = true;
        updateEmptyState(false, false, false);

        n standingsCallback = new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // Callbacks can arrive after the fragment detaches, so this returns before any
                // view or activity access.
                if (!isAdded()) {
                    return;
                }

                if (error == null) {
                    com.microsoft.clarity.xl.e.a(response.getData().toString());
                    // The data must be a JSON array of groups, each with a "group" name and a
                    // "standing" array; getAsJsonObject and getAsString throw on other shapes. For
                    // example, groups with 3 and 2 teams give 7 entries: header, 3 rows, header, 2
                    // rows.
                    JsonArray jsonArray = (JsonArray) response.getData();
                    List<StandingSection> data = new LinkedList<>();
                    for (JsonElement group : jsonArray) {
                        data.add(new StandingSection(true, group.getAsJsonObject().get("group").getAsString()));
                        // The index restarts at 1 for every group, so it is the team's rank within
                        // its own group, not across the table.
                        int index = 1;
                        for (JsonElement link : group.getAsJsonObject().get("standing").getAsJsonArray()) {

                            // Parsing depends on isNrrEnabled, so setTournamentConfig must have
                            // run before this response arrives.
                            Standing standing = Standing.fromJson(link.getAsJsonObject(),isNrrEnabled);
                            standing.setIndex(index);
                            data.add(new StandingSection(standing));
                            index++;
                        }
                    }
                    com.microsoft.clarity.xl.e.b("Standings: %s", data.toString());
                    // A new adapter is built on every load from new Standing objects, so earlier
                    // expand states and fetched match details are dropped.
                    standingsAdapter = new b3(R.layout.raw_standings_data, R.layout.raw_standings_group, data, tournamentId,isNrrEnabled,showBonusPoints);

                    progressBar.setVisibility(View.GONE);
                    recyclerView.setAdapter(standingsAdapter);
                    isLoading = false;
                    tvNrrCalculation.setVisibility(View.VISIBLE);
                    if(isNrrEnabled){
                        tvNrrCalculation.setText(getString(R.string.how_quotient_calculated));
                    }

                    updateNrrKinkVisibility();

                    if(showBonusPoints){
                        layBonus.setVisibility(View.VISIBLE);
                    }
                    // The listener is removed before setChecked and re-attached afterwards, so
                    // setting the switch from code does not trigger updateBonusPointSetting and
                    // its network call. The switch is checked only when the host is
                    // TournamentMatchesActivity with bonusPointEnabled equal to 1.
                    switchBonusPoint.setOnCheckedChangeListener(null);
                    switchBonusPoint.setChecked(getActivity() !=null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).bonusPointEnabled==1);
                    switchBonusPoint.setOnCheckedChangeListener((compoundButton, b) -> updateBonusPointSetting());

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Position 1 is the first team row after the first header.
                            // findViewByPosition returns null when that row is not laid out, for
                            // example when the list is empty, and showCardDetailShowcase ignores a
                            // null target.
                            showHintIfNeeded(recyclerView.getLayoutManager().findViewByPosition(1));
                        }
                    }, 500);
                } else {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    com.microsoft.clarity.xl.e.b("standings err: %s", error);
                    // On failure the list is hidden and the blank state is shown; in bonus mode,
                    // for any format other than 3, fetchRounds then checks for rounds.
                    updateEmptyState(true, true, false);
                    recyclerView.setVisibility(View.GONE);
                    if (showBonusPoints && tournamentFormat!= 3) {
                        fetchRounds();
                    }
                    if(showBonusPoints){
                        layBonus.setVisibility(View.VISIBLE);
                    }
                    switchBonusPoint.setOnCheckedChangeListener(null);
                    switchBonusPoint.setChecked(getActivity() !=null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).bonusPointEnabled==1);
                    switchBonusPoint.setOnCheckedChangeListener((compoundButton, b) -> updateBonusPointSetting());
                }
            }
        };

        final String tag = "get_standing";
        com.microsoft.clarity.d7.a.b(tag, NorviRex.apiService.getStandings(
                v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId),
                standingsCallback);
    }

    /**
     * This only ever shows layNrrKink: the host must report showNrrKink 1 and bonusPointEnabled 0.
     * Hiding it happens in updateBonusPointSetting.
     */
    public final void updateNrrKinkVisibility() {
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
            if(((TournamentMatchesActivity) getActivity()).showNrrKink == 1 && ((TournamentMatchesActivity) getActivity()).bonusPointEnabled == 0){
                layNrrKink.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the switch's current state as 1 or 0. On error the message is shown, and the host's
     * bonusPointEnabled stays unchanged while the switch keeps the user's position.
     */
    public final void updateBonusPointSetting() {
        final String tag = "enable-tournament-share-pin";
        com.microsoft.clarity.d7.a.b(tag, NorviRex.apiService.enableBonusPointOption(
                v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId,
                switchBonusPoint.isChecked()?1:0),new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) {
                    return;
                }

                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err "+err);
                    g.A(getActivity(), err.getMessage());

                    return;
                }

                // getJsonObject is declared to throw JSONException, which is why this block is
                // wrapped.
                try {
                    com.microsoft.clarity.xl.e.a("enable_bonus_point_option"+response.getJsonObject().toString());

                    // On success the switch state is copied into the host's bonusPointEnabled,
                    // casting the host to TournamentMatchesActivity. Enabling also hides the NRR
                    // note, while disabling lets updateNrrKinkVisibility show it again.
                    if(switchBonusPoint.isChecked()){
                        if(layNrrKink.getVisibility() == View.VISIBLE){
                            v.x(layNrrKink);
                        }
                        ((TournamentMatchesActivity)getActivity()).bonusPointEnabled =1;
                    } else {
                        ((TournamentMatchesActivity)getActivity()).bonusPointEnabled =0;
                    }

                    updateNrrKinkVisibility();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lists the tournament's rounds and, when at least one exists, shows the blank state and asks
     * fetchGroups whether groups exist too.
     */
    public final void fetchRounds() {
        isLoading = true;
        final String tag = "get_rounds";
        com.microsoft.clarity.d7.a.b(tag, NorviRex.apiService.getTournamentRounds(
                v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId),new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // Errors are dropped silently; isLoading is cleared first so a later load can start.
                isLoading = false;
                if (err != null) {
                    return;
                }

                com.microsoft.clarity.xl.e.f(response.getData().toString());
                ArrayList<Round> rounds = new ArrayList<>();
                JsonArray resJsonArray = (JsonArray) response.getData();
                try {
                    // The Gson array is converted to org.json through its text, because Round is
                    // built from a JSONObject; a parse error keeps the rounds read so far.
                    JSONArray jsonArray = new JSONArray(resJsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.optJSONObject(i);
                        Round item = new Round(c);
                        rounds.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (rounds.size() > 0) {
                    updateEmptyState(true, false, true);
                    fetchGroups();
                }
            }
        });
    }

    /**
     * Only the count of parsed groups is used. When it is above zero the blank state is refreshed;
     * otherwise, and on any error, nothing changes. updateEmptyState does its own isAdded check.
     */
    public final void fetchGroups() {
        final String tag = "get_groups";
        com.microsoft.clarity.d7.a.b(tag, NorviRex.apiService.getTournamentGroups(
                v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId),new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    return;
                }

                com.microsoft.clarity.xl.e.f(response.getData().toString());

                ArrayList<GroupsModelKt> groups = new ArrayList<>();
                JsonArray resJsonArray = (JsonArray) response.getData();
                try {
                    JSONArray jsonArray = new JSONArray(resJsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.optJSONObject(i);
                        // GroupsModelKt is built from each JSONObject taken out of the converted
                        // array, the same way Round is built in fetchRounds.
                        GroupsModelKt item = new GroupsModelKt(c);
                        groups.add(item);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (groups.size() > 0) {
                    updateEmptyState(true, false, false);
                }


            }
        });
    }

    /**
     * The hint shows at most once per install: after the showcase call the preference is set true,
     * and later calls return at the first check. Counting the earlier 500 ms delay, it appears
     * about 1.5 seconds after the standings load.
     */
    public final void showHintIfNeeded(final View target) {
        boolean isPrompted = r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("key_standing_card_detail", false);
        if (isPrompted) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isAdded()) {
                    return;
                }

                showCardDetailShowcase(target);

                // The flag is written through NorviRex.getApp rather than getActivity.
                r.f(NorviRex.getApp(), com.microsoft.clarity.z6.b.m).n("key_standing_card_detail", true);
            }
        }, 1000);
    }

    /**
     * Tapping the language option calls v.n3, dismisses the showcase and rebuilds it on the same
     * view, so its texts are read again through v.H0. Tapping the highlighted view just dismisses
     * it.
     */
    public final void showCardDetailShowcase(View roundLayout) {
        if (roundLayout == null || !isAdded()) {
            return;
        }

        com.microsoft.clarity.v6.a showcaseListener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {

                if (id == R.id.tvShowCaseLanguage) {
                    v.n3(getActivity());
                    dismissShowcase();
                    showCardDetailShowcase(roundLayout);
                } else if (id == roundLayout.getId()) {
                    dismissShowcase();
                }
            }
        };
        // Any showcase already open is dismissed first, so only one is attached at a time.
        dismissShowcase();
        showcaseView = new com.microsoft.clarity.v6.b(getActivity(), roundLayout);
        showcaseView.L(1)
                .M(v.H0(getActivity(),R.string.card_tap_title))
                .G(v.H0(getActivity(),R.string.card_detail_help))
                .J(v.H0(getActivity(),R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, showcaseListener)
                .H(roundLayout.getId(), showcaseListener);
        showcaseView.N();
    }

    public void dismissShowcase() {
        if (showcaseView != null) {
            showcaseView.D();
        }
    }

    public void dismissTeamsHelper() {
        if (teamsHelper != null) {
            teamsHelper.pausePlayer();
        }
    }

    /**
     * The text check is case-sensitive: any button text containing "ROUND" opens the rounds
     * screen, and everything else opens the groups screen.
     */
    @OnClick(R.id.btnAction)
    public void addTeams() {
        if (btnAction.getText().toString().contains("ROUND")) {
            Intent intent = new Intent(getActivity(), TournamentRoundsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), TournamentGroupsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            startActivity(intent);
        }

    }

    /**
     * Only the "get_standing" tag is passed to d7.a.a here; the rounds, groups, match-info and
     * bonus requests use other tags.
     */
    @Override
    public void onStop() {
        final String tag1 = "get_standing";
        com.microsoft.clarity.d7.a.a(tag1);
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * Requests one team's match details by team, group and round id. On error the shimmer is
     * hidden if the row is still bound. A non-empty reply is stored on the Standing at position
     * and the item is re-bound.
     */
    public final void fetchMatchInfo(final int position, final Standing section) {
        final String tag = "get-leaderboard-match-info";
        com.microsoft.clarity.d7.a.b(tag, NorviRex.apiService.getLeaderboardMatchInfo(
                v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId,
                section.getTeamId(),
                section.getGroupId(),
                section.getRoundId()), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) {
                    return;
                }

                if (err != null) {
                    View shimmerView = standingsAdapter.getViewByPosition(recyclerView, position, R.id.shimmerView);
                    if (shimmerView != null) {
                        shimmerView.setVisibility(View.GONE);
                    }
                    com.microsoft.clarity.xl.e.a("match info err "+err);
                    return;
                }

                try {

                    JSONArray ja_data = response.getJsonArray();
                    if(ja_data!=null && ja_data.length()>0){
                        com.microsoft.clarity.xl.e.a("match info data "+ja_data);
                        ArrayList<StandingMatchInfo> matchInfoArrayList = new ArrayList<>();
                        if (ja_data.length() > 0) {
                            for (int i = 0; i < ja_data.length(); i++) {
                                Gson gson = new Gson();
                                // Each entry is mapped to StandingMatchInfo by Gson through its
                                // JSON text.
                                StandingMatchInfo pendingMatch = gson.fromJson(ja_data.getJSONObject(i).toString(), StandingMatchInfo.class);
                                matchInfoArrayList.add(pendingMatch);
                            }
                        }

                        ((Standing)((StandingSection) standingsAdapter.getData().get(position)).t).setStandingMatchInfos(matchInfoArrayList);

                        View layDetail = standingsAdapter.getViewByPosition(recyclerView, position, R.id.layDetail);
                        if (layDetail != null) {
                            layDetail.setVisibility(View.VISIBLE);
                        }
                        // notifyItemChanged makes the adapter bind this row again, now with the
                        // stored match list.
                        standingsAdapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * isLoading is set only when fetchStandings runs, one second later, so this guard catches
     * requests already sent, not ones still waiting out the delay.
     */
    public void loadStandingsIfNeeded() {
        if (!isAdded()||isLoading) {
            return;
        }

        if (getActivity()==null) {
            return;
        }

        // The progress bar is shown straight away; the success and error callbacks in
        // fetchStandings hide it again.
        progressBar.setVisibility(View.VISIBLE);
        // Initially, we set the states so the loading view would be visible.
        updateEmptyState(false, false, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity()==null) {
                    return;
                }
                fetchStandings();
            }
        }, 1000);
    }

    public void reloadForTournament(int newTournamentId) {
        // The id is stored before the guards, so even a rejected reload changes which tournament
        // the next load, and onResume's preference keys, will use.
        this.tournamentId = newTournamentId;

        if (!isAdded() || isLoading) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        updateEmptyState(false, false, false);
        // This uses the same one-second deferral and activity check as loadStandingsIfNeeded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                fetchStandings();
            }
        }, 1000);
    }

    /**
     * The field takes format, while the NRR test reads the separate tournamentFormat argument. For
     * example, format 1, tournamentFormat 2 and standingFlag 0 give field 1 and NRR on.
     */
    public void setTournamentConfig(boolean showBonus,int format,int tournamentFormat,int standingFlag) {
        this.showBonusPoints = showBonus;
        this.tournamentFormat = format;
        this.isNrrEnabled = tournamentFormat == 2 || standingFlag==1; //nrr enable if tournament contain inning
    }

    public void sharePointTablePdf() {
        // The tournament id fills a format placeholder in a string resource, which is appended to
        // WEB_BASE_URL before the result is passed to v.V2.
        String standingsUrl = ApiConstants.WEB_BASE_URL + getString(R.string.point_table_pdf_url, String.valueOf(tournamentId));
        v.V2(getActivity(), standingsUrl);
    }

    /**
     * Only the list's current on-screen size is drawn. A zero width or height makes createBitmap
     * throw, which is caught and turned into a null return, so callers must handle null.
     */
    public Bitmap captureStandingsBitmap() {
        Bitmap standingsBitmap = null;
        try {
            standingsBitmap = Bitmap.createBitmap(
                    recyclerView.getWidth(),
                    recyclerView.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(standingsBitmap);
            recyclerView.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            standingsBitmap = null;
        }
        return standingsBitmap;
    }


}
