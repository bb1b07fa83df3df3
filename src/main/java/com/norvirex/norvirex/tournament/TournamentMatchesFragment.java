/*
 * Shows one tournament's matches as a paged RecyclerView list, filtered by statusIds and
 * filterValue, with sponsor cards mixed in and a blank state when nothing comes back.
 * configureTournament or refresh resets the state and calls loadMatches, whose callback either
 * builds a new MyMatchesAdapter or appends a page. onLoadMoreRequested then asks for the next page
 * using the page number and datetime stored in matchesResponse. Taps on cards go through
 * setItemClickListeners, which picks a match screen, the streamHelper flow or a sponsor link by
 * item type and app config. Results from launched screens come back through resultLauncher or
 * onActivityResult, and a shared static flag set before starting a match makes onResume reload the
 * list on a later resume.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.BlankStateFragment;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g1;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.e8.v0;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements load-more for the adapter plus the u0 and g1 callbacks, whose methods b2 and p are
 * overridden below.
 */
public class TournamentMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, u0, g1 {

    /**
     * Null between refresh and the first successful response; loadMatches builds a new adapter
     * when it finds this null and otherwise appends to the existing one.
     */
    public MyMatchesAdapter matchesAdapter;
    /**
     * Read from the host activity's intent in onCreateView, 0 when the extra is missing; it is
     * sent with every match request and passed to the notification and share screens.
     */
    public int tournamentId;
    /**
     * Backing list handed to the adapter when it is created; refresh clears it, and the error path
     * uses its size to choose between keeping the shown list and showing the blank state.
     */
    public ArrayList<MultipleMatchItem> matchItems;
    /**
     * pageLoaded is false while a request is in flight and true once a response arrives, so
     * onLoadMoreRequested never starts a second page request during one, and loadMatches shows the
     * central progress bar only when no page has loaded yet. emptyStateVisible starts true and
     * only the error path clears it.
     */
    public boolean pageLoaded, emptyStateVisible = true;

    /**
     * Last successful response; its page info drives paging, and refresh nulls it so a stale next
     * page is never requested.
     */
    public BaseResponse matchesResponse;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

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
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;

    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.btnShare)
    TextView btnShare;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set by configureTournament and passed to the start-match and share screens.
     */
    public TournamentModel tournament;
    /**
     * Created in onCreateView with this fragment as its callback; it receives the tap, result,
     * permission and save-state events forwarded from this fragment.
     */
    public v0 streamHelper;
    /**
     * True when this tab is the active one; it gates the scoring blank-state fragment, action
     * button visibility, the upcoming-card tutorial and the refresh after activity results.
     */
    public boolean isActiveTab = false;
    /**
     * statusIds selects the list: "1" and "2" pick the live and upcoming blank-state art, and "2"
     * also enables the upcoming tutorial and the top card; any other value gets the past-match
     * art. Both strings are sent as request parameters.
     */
    public String filterValue = "", statusIds = "";
    /**
     * A value of 3 makes the add and schedule buttons hand off to the activity's onAddMatchClick
     * instead of opening the start-match screen.
     */
    public int viewMode;

    /**
     * Sponsor cards parsed from the first page's config; kept across later pages so they are not
     * added again, and cleared on a first-page or cache load and by configureTournament.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * Last tapped card; resultLauncher reads it after a payment result to reopen the theme screen
     * for the same match.
     */
    public MultipleMatchItem selectedItem;
    public com.microsoft.clarity.v6.b helpShowcase;

    /**
     * Created on the first blank state shown for an active tab with scoring on, then reused;
     * refreshEmptyFragment reloads its data.
     */
    public BlankStateFragment emptyStateFragment;
    /**
     * When above zero, the blank-state title switches to the filtered-results message.
     */
    public int filterCount = 0;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    /**
     * Replaced from the tournament only when v.l2 is false for its category name; the value
     * "PREMIUM" stops sponsor cards from being added.
     */
    public String categoryName = "";
    @BindView(R.id.lnrBottomNudge)
    LinearLayout lnrBottomNudge;

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. Only RESULT_OK
     * results are handled: a theme-selection result relaunches this same launcher, and a streaming
     * result copies its extras into streamHelper.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                com.microsoft.clarity.xl.e.a("comeee ------");
                Intent data = result.getData();
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    // With no tapped card the theme-selection result is dropped.
                    if (selectedItem != null) {
                        // Reopens the theme screen for the same match with afterPaymentScreen set
                        // to 1, through this launcher so its result also comes back here.
                        Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                        intent.putExtra("match_id", selectedItem.getMatchId());
                        intent.putExtra("afterPaymentScreen", 1);
                        resultLauncher.launch(intent);
                        v.e(requireActivity(), true);
                    }
                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    // Each optional extra is copied only when present, so streamHelper keeps its
                    // earlier values for missing ones. getExtras is non-null here because hasExtra
                    // already found an extra.
                    streamHelper.x_3 = true;
                    if (data.hasExtra("extra_transaction_id")) {
                        streamHelper.y = data.getExtras().getInt("extra_transaction_id");
                    }
                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        streamHelper.z = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }
                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        streamHelper.c_3 = data.getExtras().getParcelable("extra_mobile_stream_theme");
                    }

                    // Streaming starts only when the flag extra is true; a false value still
                    // stores the copied fields.
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        streamHelper.B();
                    }
                }
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        ButterKnife.bind(this, view);
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        matchItems = new ArrayList<>();
        // Built here because it needs the launcher and inflater; a new helper replaces the old one
        // each time the view is created.
        streamHelper = new v0(getActivity(), resultLauncher, inflater, this);
        com.microsoft.clarity.xl.e.a("onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before any adapter arrives from loadMatches.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setItemClickListeners();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only after the last one arrived and the response reports a next
        // page; the page's datetime goes along with the page number.
        if (pageLoaded) {
            if (matchesResponse != null && matchesResponse.hasPage() && matchesResponse.getPage().hasNextPage()) {
                loadMatches(matchesResponse.getPage().getNextPage(), matchesResponse.getPage().getDatetime(), false);
                return;
            }
        }
        // Otherwise the load-more footer is closed after one second. The adapter is captured first
        // and compared when the task runs, so if refresh replaced or cleared matchesAdapter
        // meanwhile, the new list's footer is left alone.
        final MyMatchesAdapter adapter = matchesAdapter;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && adapter == matchesAdapter) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1000);
    }

    /**
     * Listens on the RecyclerView rather than the adapter; both handlers index matchesAdapter's
     * data with the tapped position.
     */
    public final void setItemClickListeners() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(matchesAdapter, view, position);
                // The notification icon needs a logged-in user; otherwise a login message is
                // shown.
                if (view.getId() == R.id.imgNotification) {
                    if (NorviRex.getInstance().isUserLoggedOut()) {
                        g.H(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                            MultipleMatchItem data = (MultipleMatchItem) matchesAdapter.getData().get(position);
                            Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                            intent.putExtra("match_id", data.getMatchId());
                            intent.putExtra("tournament_id", tournamentId);
                            intent.putExtra("type", "matches");
                            // canChagne is false only for type 3 items.
                            intent.putExtra("canChagne", data.getType() != 3);
                            startActivity(intent);
                            v.e(getActivity(), true);
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                    // Stored for every tapped card so the launcher result can find the match
                    // later.
                    selectedItem = (MultipleMatchItem) matchesAdapter.getData().get(position);
                    // Type 4 marks the sponsor cards built in loadMatches; a tap reports a click
                    // and opens the redirection URL when v.l2 is false for it.
                    if (selectedItem.getType() == 4) {
                        sendSponsorViewClick(selectedItem.getSponsor(), false);

                        if (!v.l2(selectedItem.getSponsor().getRedirectionUrl())) {
                            v.V2(getActivity(), selectedItem.getSponsor().getRedirectionUrl());
                        }
                    } else {
                        // Logged-out users, or a config whose isHavingScoring is 0, get the plain
                        // screens: types 1 and 3 open the match detail and type 2 the
                        // upcoming-match info. Other types do nothing here.
                        if (NorviRex.getInstance().isUserLoggedOut() || (NorviRex.getInstance().getYourAppConfig() != null && (NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 0))) {
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                if (((TournamentMatchesActivity) getActivity()).showScoringHelp) {
                                    if (((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.VISIBLE) {

                                    }
                                }
                            }
                            if (selectedItem.getType() == 1 || selectedItem.getType() == 3) {
                                launchMatchDetail(selectedItem);
                            } else if (selectedItem.getType() == 2) {
                                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                intent.putExtra("matchId", selectedItem.getMatchId());
                                intent.putExtra("team1", selectedItem.getTeamA());
                                intent.putExtra("team2", selectedItem.getTeamB());
                                intent.putExtra("team_A", selectedItem.getTeamAId());
                                intent.putExtra("team_B", selectedItem.getTeamBId());
                                intent.putExtra("tournament_id", selectedItem.getTournamentId());
                                intent.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());

                                startActivity(intent);
                                v.e(getActivity(), true);
                            }

                        } else {
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                if (((TournamentMatchesActivity) getActivity()).showScoringHelp) {
                                    if (((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.VISIBLE) {

                                    }
                                }
                            }
                            // With scoring at 1, type 2 cards go to streamHelper.o and all other
                            // types to streamHelper.p. A logged-in user with no config, or with a
                            // scoring value other than 0 or 1, falls through to launchMatchDetail.
                            if (selectedItem.getType() == 2 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                                if (streamHelper != null) {
                                    streamHelper.o(position, selectedItem.getMatchId(), null, selectedItem);
                                }
                            } else {
                                selectedItem.getType();
                                if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                                    if (streamHelper != null) {
                                        streamHelper.p(position, selectedItem.getMatchId(), null, selectedItem);
                                    }
                                } else {
                                    launchMatchDetail(selectedItem);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses the screen by result: abandoned or walkover matches open a non-live scoreboard when
     * either side has innings and the upcoming-match info otherwise; all other matches open the
     * scoreboard. Every branch uses request code 99, which onActivityResult checks for the
     * open-drawer case.
     */
    public final void launchMatchDetail(MultipleMatchItem selectedItem) {
        if (selectedItem.getMatchResult().equalsIgnoreCase("abandoned")
                || selectedItem.getWinby().equalsIgnoreCase("walkover")) {

            if ((selectedItem.getTeamAInnings() != null && selectedItem.getTeamAInnings().size() > 0)
                    || (selectedItem.getTeamBInnings() != null && selectedItem.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
                // The side that batted first is passed as team1 and teamId_A. For example, with
                // team A id 10, team B id 20 and batting-first id 20, team B becomes team1 and its
                // logo goes in team_A_logo.
                if (selectedItem.getBatFirstTeamId() == selectedItem.getTeamAId()) {
                    intent.putExtra("team1", selectedItem.getTeamA());
                    intent.putExtra("team2", selectedItem.getTeamB());
                    intent.putExtra("teamId_A", selectedItem.getTeamAId());
                    intent.putExtra("teamId_B", selectedItem.getTeamBId());
                    intent.putExtra("team_A_logo", selectedItem.getTeamALogo());
                    intent.putExtra("team_B_logo", selectedItem.getTeamBLogo());

                } else {
                    intent.putExtra("team1", selectedItem.getTeamB());
                    intent.putExtra("team2", selectedItem.getTeamA());
                    intent.putExtra("teamId_A", selectedItem.getTeamBId());
                    intent.putExtra("teamId_B", selectedItem.getTeamAId());
                    intent.putExtra("team_A_logo", selectedItem.getTeamBLogo());
                    intent.putExtra("team_B_logo", selectedItem.getTeamALogo());
                }
                intent.putExtra("groundName", selectedItem.getGroundName());
                intent.putExtra("match_id", selectedItem.getMatchId());
                startActivityForResult(intent, 99);
            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", selectedItem.getMatchId());
                intent.putExtra("team1", selectedItem.getTeamA());
                intent.putExtra("team2", selectedItem.getTeamB());
                intent.putExtra("team_A", selectedItem.getTeamAId());
                intent.putExtra("team_B", selectedItem.getTeamBId());
                intent.putExtra("tournament_id", selectedItem.getTournamentId());
                intent.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());

                startActivityForResult(intent, 99);
            }
        } else {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            // Type 1 cards open live with heroes hidden; every other type opens as not live with
            // heroes shown.
            if (selectedItem.getType() == 1)
                intent.putExtra("isLiveMatch", true);
            else
                intent.putExtra("isLiveMatch", false);

            if (selectedItem.getType() == 1)
                intent.putExtra("showHeroes", false);
            else
                intent.putExtra("showHeroes", true);


            intent.putExtra("fromMatch", true);
            if (selectedItem.getBatFirstTeamId() == selectedItem.getTeamAId()) {
                intent.putExtra("team1", selectedItem.getTeamA());
                intent.putExtra("team2", selectedItem.getTeamB());
                intent.putExtra("teamId_A", selectedItem.getTeamAId());
                intent.putExtra("teamId_B", selectedItem.getTeamBId());
                intent.putExtra("team_A_logo", selectedItem.getTeamALogo());
                intent.putExtra("team_B_logo", selectedItem.getTeamBLogo());

            } else {
                intent.putExtra("team1", selectedItem.getTeamB());
                intent.putExtra("team2", selectedItem.getTeamA());
                intent.putExtra("teamId_A", selectedItem.getTeamBId());
                intent.putExtra("teamId_B", selectedItem.getTeamAId());
                intent.putExtra("team_A_logo", selectedItem.getTeamBLogo());
                intent.putExtra("team_B_logo", selectedItem.getTeamALogo());
            }
            intent.putExtra("groundName", selectedItem.getGroundName());
            intent.putExtra("match_id", selectedItem.getMatchId());
            startActivityForResult(intent, 99);
        }

        // Runs after every branch.
        v.e(getActivity(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.microsoft.clarity.xl.e.a("On Resume called isFirst " + isFirstResume + "  And isBackFromScoring " + com.microsoft.clarity.z6.b.a + " statusIds " + statusIds);

        // isFirstResume is false until the end of the first onResume, so the first resume never
        // reloads. On later resumes, the shared flag com.microsoft.clarity.z6.b.a, set by addMatch
        // and scheduleMatch before starting a match, triggers a reload of the parent's fragments
        // and of this list after one second.
        if (isFirstResume && com.microsoft.clarity.z6.b.a) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getParentFragment() != null && getParentFragment() instanceof TournamentMatchesMainFragment) {
                        ((TournamentMatchesMainFragment) getParentFragment()).refreshFragments(statusIds);
                    }
                    refresh(isActiveTab);
                }
            }, 1000);
            // The shared flag is cleared here only when v.l2 is false for statusIds; otherwise it
            // stays set for the next resume.
            if (!v.l2(statusIds)) {
                com.microsoft.clarity.z6.b.a = false;
            }
        }
        isFirstResume = true;
    }

    /**
     * Despite its name, true once the first resume has run.
     */
    public boolean isFirstResume = false;

    /**
     * Casts the host to TournamentMatchesActivity without a check, so it assumes that host. It
     * acts only while the pager shows a TournamentMatchesMainFragment.
     */
    public void updateActionButtons() {
        if (!isAdded()) {
            return;
        }

        if (((TournamentMatchesActivity) getActivity()).pagerAdapter.getFragment(((TournamentMatchesActivity) getActivity()).viewPager.getCurrentItem()) instanceof TournamentMatchesMainFragment) {
            // An empty or missing list hides both activity buttons and removes the pager's bottom
            // padding; an active tab with scoring at 1 shows them and pads the pager by the
            // button's height plus v.y(activity, 4). In any other case visibility stays as it was,
            // but the labels and secondary style below are set every time.
            if (matchesAdapter == null || matchesAdapter.getData().size() == 0) {
                ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, 0);
            } else if (isActiveTab && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.VISIBLE);
                ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.VISIBLE);
                ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getHeight() + v.y(getActivity(), 4));
            }

            ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setText(R.string.start_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setText(R.string.schedule_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.green_background_color));
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
        }
    }

    /**
     * Hides or shows the blank state for this list and refreshes the activity buttons first.
     * Returns early when detached, since the host and bound views may be gone.
     */
    public final void refreshEmptyState(boolean isVisible) {
        if (!isAdded()) {
            return;
        }

        updateActionButtons();
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
            lnrBottomNudge.setVisibility(View.GONE);
            // While the list shows, the top card appears only on the upcoming list, statusIds "2".
            cardTop.setVisibility(statusIds.equals("2") ? View.VISIBLE : View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            cardTop.setVisibility(View.GONE);

            // An active tab with scoring on shows the child BlankStateFragment in layContainer
            // instead of the static blank view.
            if (isActiveTab && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                layContainer.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);

                // Added once and then kept; commitNowAllowingStateLoss attaches it at once and
                // does not throw if state was already saved. Its kind, UPCOMING_MATCHES or
                // MATCHES, is fixed by statusIds at first creation.
                if (emptyStateFragment == null) {
                    emptyStateFragment = BlankStateFragment.Companion.newInstance((statusIds.equalsIgnoreCase("2") ? "UPCOMING_MATCHES" : "MATCHES"));
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.layContainer, emptyStateFragment, "fragment_empty");
                    transaction.commitNowAllowingStateLoss();
                }
            } else {
                if (statusIds.equalsIgnoreCase("1")) {
                    ivImage.setImageResource(R.drawable.my_match_blank_state);
                    tvTitle.setText(R.string.live_matches_blank_stat_tournament);
                } else if (statusIds.equalsIgnoreCase("2")) {
                    ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                    tvTitle.setText(R.string.upcoming_matches_blank_stat_tournament);
                } else {
                    ivImage.setImageResource(R.drawable.past_match_blank_state);
                    tvTitle.setText(R.string.past_matches_blank_stat_tournament);
                }

                // A filtered list overrides the per-status title set just above.
                if (filterCount > 0) {
                    tvTitle.setText(R.string.matches_blank_stat_tournament_filter);
                }
                btnAction.setVisibility(View.GONE);
                btnActionSecondary.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests one page of matches. pageNo and dateTime are null for the first page and come from
     * matchesResponse for later ones. With loadCache true, sponsor cards are rebuilt and an
     * existing adapter has its data replaced after a delay instead of appended to.
     */
    public final void loadMatches(Long pageNo, Long dateTime, boolean loadCache) {
        // The progress bar appears only when no page has loaded yet, so load-more requests rely on
        // the adapter's own footer.
        if (!pageLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        pageLoaded = false;
        // Hides the blank state while the request runs.
        refreshEmptyState(false);
        com.microsoft.clarity.d7.n cb = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached; views are not touched
                // then.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (err != null) {
                    pageLoaded = true;
                    com.microsoft.clarity.xl.e.a("getTournamentMatches err " + err);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }

                    // On error with items already shown, the list stays and only the footer
                    // reports failure; with no items the blank state appears and the list is
                    // hidden.
                    if (matchItems.size() > 0) {
                        return;
                    }

                    if (isActiveTab && getActivity() != null && getActivity() instanceof TournamentMatchesActivity &&
                            matchItems.size() == 0 && emptyStateVisible) {
                        if (v.l2(filterValue) && v.l2(statusIds)) {
                            emptyStateVisible = false;
                        }
                    }
                    refreshEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    matchesResponse = baseResponse;
                    ArrayList<MultipleMatchItem> updatedList = new ArrayList<>();
                    // The response data is treated as a Gson JsonArray and reparsed through its
                    // string form into org.json objects for MultipleMatchItem.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    JSONObject sponsorPromotionJsonObject = baseResponse.getJsonConfig();

                    // Sponsor cards are rebuilt for a first-page or cache load; later pages keep
                    // the existing ones.
                    if (loadCache || pageNo == null) {
                        sponsorItems.clear();
                    }
                    try {
                        JSONArray data = new JSONArray(jsonArray.toString());
                        com.microsoft.clarity.xl.e.a("getTournamentMatches Type " + statusIds + " is " + jsonArray);
                        // Sponsors are parsed from the config's sponsor_data only for non-PREMIUM
                        // categories and only when none are held, so later pages do not add them
                        // again.
                        if (!categoryName.equalsIgnoreCase("PREMIUM")) {
                            if (sponsorPromotionJsonObject != null && sponsorItems.size() == 0) {
                                JSONArray jsonArraySponsors = sponsorPromotionJsonObject.optJSONArray("sponsor_data");
                                if (jsonArraySponsors != null && jsonArraySponsors.length() > 0) {
                                    Gson gson = new Gson();
                                    for (int j = 0; j < jsonArraySponsors.length(); j++) {
                                        MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                        multipleMatchItem.setType(4);
                                        multipleMatchItem.setSponsor(gson.fromJson(jsonArraySponsors.getJSONObject(j).toString(), SponsorPromotion.class));
                                        sponsorItems.add(multipleMatchItem);
                                    }
                                }
                            }
                        }

                        refreshEmptyState(false);
                        recyclerView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObj = data.getJSONObject(i);
                            updatedList.add(new MultipleMatchItem(jsonObj));
                        }
                        // A fresh adapter, as after refresh, takes the new items with sponsor
                        // cards inserted; an existing one gets the page appended without sponsor
                        // cards.
                        if (matchesAdapter == null) {
                            matchItems.clear();
                            matchItems.addAll(updatedList);

                            // Insert sponsor cards at their 1-based positions, or append when the list is shorter
                            if (sponsorItems.size() > 0) {
                                // Sponsors are inserted in list order, so each insertion shifts
                                // later ones. For example, with five matches, a sponsor at
                                // position 3 goes to index 2; with one match, 1 is less than index
                                // 2, so the card is appended.
                                for (int j = 0; j < sponsorItems.size(); j++) {
                                    MultipleMatchItem multipleMatchItem = sponsorItems.get(j);
                                    int position = multipleMatchItem.getSponsor().getPosition() - 1;
                                    if (matchItems.size() < position) {
                                        matchItems.add(multipleMatchItem);
                                    } else {
                                        matchItems.add(position, multipleMatchItem);
                                    }
                                }
                            }

                            matchesAdapter = new MyMatchesAdapter(getActivity(), matchItems, true, TournamentMatchesFragment.this);
                            matchesAdapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1 ? true : false;
                            matchesAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(matchesAdapter);
                            matchesAdapter.setOnLoadMoreListener(TournamentMatchesFragment.this, recyclerView);
                            // A response without page info has no further pages, so the footer is
                            // closed at once.
                            if (matchesResponse != null && !matchesResponse.hasPage()) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // The cache reload disables load-more, then after 500 ms clears the
                            // adapter data, rebuilds matchItems with sponsors, sets it as new data
                            // and scrolls to the top before enabling load-more again. The posted
                            // task reads matchesAdapter when it runs.
                            if (loadCache) {
                                matchesAdapter.setEnableLoadMore(false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        matchesAdapter.getData().clear();
                                        matchItems.clear();
                                        matchItems.addAll(updatedList);

                                        if (sponsorItems.size() > 0) {
                                            for (int j = 0; j < sponsorItems.size(); j++) {
                                                MultipleMatchItem multipleMatchItem = sponsorItems.get(j);
                                                int position = multipleMatchItem.getSponsor().getPosition() - 1;
                                                if (matchItems.size() < position) {
                                                    matchItems.add(multipleMatchItem);
                                                } else {
                                                    matchItems.add(position, multipleMatchItem);
                                                }
                                            }
                                        }

                                        matchesAdapter.setNewData(matchItems);
                                        matchesAdapter.setEnableLoadMore(true);
                                        recyclerView.scrollToPosition(0);
                                    }
                                }, 500);

                            } else {
                                // Plain pages are appended and the footer reset so the next page
                                // can be requested.
                                matchesAdapter.addData(updatedList);
                                //update status
                                matchesAdapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the last page.
                            if (matchesResponse != null && matchesResponse.hasPage() && matchesResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure reports load-more failure but still falls through to
                        // mark the page loaded below.
                        e.printStackTrace();
                        if (matchesAdapter != null) {
                            matchesAdapter.loadMoreFail();
                        }
                    }
                    // Set before the blank state and buttons are refreshed, so a later scroll can
                    // request more.
                    pageLoaded = true;
                    if (matchItems.size() == 0) {
                        refreshEmptyState(true);
                    } else {
                        if (isActiveTab && viewMode != 3 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1
                                && getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                            matchItems.size();
                        }
                    }
                    updateActionButtons();
                    if (isActiveTab) {
                        // The match-card tutorial runs only on the active upcoming tab.
                        if (statusIds.equalsIgnoreCase("2")) {
                            showUpcomingCardTutorial();
                        }
                    }
                }
            }
        };

        // Requests ten matches per page. The tag lets onDestroyView cancel this call by name. A null page
        // and datetime ask for the first page.
        com.microsoft.clarity.d7.a.b("get_tournament_matches", NorviRex.apiService.getTournamentMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                -1, -1, -1, -1, tournamentId, null, null,
                pageNo, dateTime, 10, filterValue, statusIds, "tournament_matches_tab"), cb);
    }

    public void showUpcomingCardTutorial() {
        // Shows the match-card help once: the key_upcoming_match_card flag read through r.f stops
        // it, and the flag is written right after the delayed task is posted, so it counts as
        // shown even if no first row exists when the task runs.
        if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("key_upcoming_match_card", false)) {
            return;
        }

        try {
            // The 600 ms delay gives the list time to lay out its first row, which serves as the
            // anchor.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null && recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        showHelpShowcase(recyclerView.getLayoutManager().findViewByPosition(0));
                    }
                }
            }, 600);
            r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("key_upcoming_match_card", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the old adapter, response and items, and clears the recycled view pool so views from
     * the old adapter are not reused, then loads the first page with loadCache false. It needs the
     * bound views, so it must run after onCreateView.
     */
    public void refresh(boolean loadCache) {
        recyclerView.getRecycledViewPool().clear();
        matchesResponse = null;
        matchesAdapter = null;
        matchItems.clear();
        pageLoaded = false;
        loadMatches(null, null, false);
    }

    /**
     * Reports a sponsor card event: isView true sends is_viewed 1 and is_clicked 0, false sends 0
     * and 1, and is_called is always 0. The response is only logged.
     */
    public final void sendSponsorViewClick(SponsorPromotion sponsorPromotion, boolean isView) {
        int isImpression = 1;
        int isClicked = 0;
        if (isView) {
            isImpression = 1;
            isClicked = 0;
        } else {
            isImpression = 0;
            isClicked = 1;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsorPromotion.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsorPromotion.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsorPromotion.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsorPromotion.getType());
        jsonObject.addProperty("screen_location", sponsorPromotion.getScreenLocation());
        jsonObject.addProperty("position", sponsorPromotion.getPosition());
        jsonObject.addProperty("is_viewed", isImpression);
        jsonObject.addProperty("is_clicked", isClicked);
        jsonObject.addProperty("is_called", 0);
        com.microsoft.clarity.d7.n cb = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                } else {
                    try {
                        com.microsoft.clarity.xl.e.f(baseResponse.getJsonObject().toString());
                    } catch (JSONException jerr) {
                        jerr.printStackTrace();
                    }
                }
            }
        };
        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), cb);
    }

    /**
     * Handles a card callback given either a NewsFeed.Match or a MultipleMatchItem; the match wins
     * when both are non-null. Types 1 and 3 open the match screens and type 2 the upcoming info
     * with request code 9, which onActivityResult sends to streamHelper and, on an active tab,
     * follows with a refresh.
     */
    @Override
    public void b2(int position, NewsFeed.Match match, MultipleMatchItem multipleMatchItem) {
        if (getActivity() != null) {
            if (match != null) {
                if (match.getType() == 1 || match.getType() == 3) {
                    openMatch(match);
                } else if (match.getType() == 2) {
                    Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                    intent.putExtra("matchId", match.getMatchId());
                    intent.putExtra("team1", match.getTeamA());
                    intent.putExtra("team2", match.getTeamB());
                    intent.putExtra("team_A", match.getTeamAId());
                    intent.putExtra("team_B", match.getTeamBId());
                    intent.putExtra("tournament_id", match.getTournamentId());
                    startActivityForResult(intent, 9);
                    v.e(getActivity(), true);
                }
            } else if (multipleMatchItem != null) {
                if (multipleMatchItem.getType() == 1 || multipleMatchItem.getType() == 3) {
                    launchMatchDetail(multipleMatchItem);
                } else if (multipleMatchItem.getType() == 2) {
                    Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                    intent.putExtra("matchId", multipleMatchItem.getMatchId());
                    intent.putExtra("team1", multipleMatchItem.getTeamA());
                    intent.putExtra("team2", multipleMatchItem.getTeamB());
                    intent.putExtra("team_A", multipleMatchItem.getTeamAId());
                    intent.putExtra("team_B", multipleMatchItem.getTeamBId());
                    intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                    intent.putExtra("tournament_round_id", multipleMatchItem.getTournamentRoundId());

                    startActivityForResult(intent, 9);
                    v.e(getActivity(), true);
                }
            }
        }
    }

    /**
     * Same screen choice and team ordering as launchMatchDetail, for a NewsFeed.Match.
     */
    public final void openMatch(NewsFeed.Match match) {
        if (match.getMatchResult().equalsIgnoreCase("abandoned")
                || match.getWinby().equalsIgnoreCase("walkover")) {

            if ((match.getTeamAInnings() != null && match.getTeamAInnings().size() > 0)
                    || (match.getTeamBInnings() != null && match.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
                if (match.getBatFirstTeamId() == match.getTeamAId()) {
                    intent.putExtra("team1", match.getTeamA());
                    intent.putExtra("team2", match.getTeamB());
                    intent.putExtra("teamId_A", match.getTeamAId());
                    intent.putExtra("teamId_B", match.getTeamBId());
                    intent.putExtra("team_A_logo", match.getTeamALogo());
                    intent.putExtra("team_B_logo", match.getTeamBLogo());

                } else {
                    intent.putExtra("team1", match.getTeamB());
                    intent.putExtra("team2", match.getTeamA());
                    intent.putExtra("teamId_A", match.getTeamBId());
                    intent.putExtra("teamId_B", match.getTeamAId());
                    intent.putExtra("team_A_logo", match.getTeamBLogo());
                    intent.putExtra("team_B_logo", match.getTeamALogo());
                }
                intent.putExtra("groundName", match.getGroundName());
                intent.putExtra("match_id", match.getMatchId());
                startActivityForResult(intent, 99);
            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", match.getMatchId());
                intent.putExtra("team1", match.getTeamA());
                intent.putExtra("team2", match.getTeamB());
                intent.putExtra("team_A", match.getTeamAId());
                intent.putExtra("team_B", match.getTeamBId());
                intent.putExtra("tournament_id", match.getTournamentId());
                intent.putExtra("tournament_round_id", match.getTournamentRoundId());

                startActivityForResult(intent, 99);
            }
        } else {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            if (match.getType() == 1)
                intent.putExtra("isLiveMatch", true);
            else
                intent.putExtra("isLiveMatch", false);

            if (match.getType() == 1)
                intent.putExtra("showHeroes", false);
            else
                intent.putExtra("showHeroes", true);


            intent.putExtra("fromMatch", true);
            if (match.getBatFirstTeamId() == match.getTeamAId()) {
                intent.putExtra("team1", match.getTeamA());
                intent.putExtra("team2", match.getTeamB());
                intent.putExtra("teamId_A", match.getTeamAId());
                intent.putExtra("teamId_B", match.getTeamBId());
                intent.putExtra("team_A_logo", match.getTeamALogo());
                intent.putExtra("team_B_logo", match.getTeamBLogo());

            } else {
                intent.putExtra("team1", match.getTeamB());
                intent.putExtra("team2", match.getTeamA());
                intent.putExtra("teamId_A", match.getTeamBId());
                intent.putExtra("teamId_B", match.getTeamAId());
                intent.putExtra("team_A_logo", match.getTeamBLogo());
                intent.putExtra("team_B_logo", match.getTeamALogo());
            }
            intent.putExtra("groundName", match.getGroundName());
            intent.putExtra("match_id", match.getMatchId());
            startActivityForResult(intent, 99);
        }

        v.e(getActivity(), true);
    }

    /**
     * Does nothing until the blank-state fragment exists.
     */
    public void refreshEmptyFragment() {
        if (emptyStateFragment != null)
            emptyStateFragment.loadBlankStateData();
    }

    /**
     * Called to set up the tab: stores its settings, clears sponsor cards and reloads from the
     * first page. The reload touches recyclerView, so this must be called after onCreateView.
     */
    public void configureTournament(TournamentModel tournament, boolean isActiveTab, String statusId, String filter, int viewMode, int filterCount) {
        this.tournament = tournament;
        this.isActiveTab = isActiveTab;
        statusIds = statusId;
        filterValue = filter;
        this.viewMode = viewMode;
        this.filterCount = filterCount;
        if (tournament != null) {
            if (!v.l2(tournament.getCategoryName())) {
                categoryName = tournament.getCategoryName();
            }
        }
        sponsorItems.clear();
        refresh(isActiveTab);
    }

    /**
     * Calls D() on any previous showcase, then anchors a new one to the given view.
     */
    public final void showHelpShowcase(View anchor) {
        if (!isAdded()) {
            return;
        }

        if (anchor == null) {
            return;
        }

        if (helpShowcase != null) {
            helpShowcase.D();
        }

        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {
                switch (id) {
                    // The language button calls v.n3, calls D() on the showcase and rebuilds it on
                    // the same anchor.
                    case R.id.tvShowCaseLanguage: {
                        v.n3(getActivity());
                        helpShowcase.D();
                        showHelpShowcase(anchor);
                        break;
                    }
                }
            }
        };

        helpShowcase = new com.microsoft.clarity.v6.b(getActivity(), anchor);
        helpShowcase.L(1).
                M(v.H0(getActivity(), R.string.match_card_help_title))
                .G(v.H0(getActivity(), R.string.match_card_help))
                .J("").K(v.y(getActivity(), 4))
                .H(anchor.getId(), listener)
                .u(R.id.tvShowCaseLanguage, listener)
                .C(true).B(true);
        helpShowcase.N();
    }

    /**
     * viewMode 3 passes the tap to the activity. Otherwise the shared flag
     * com.microsoft.clarity.z6.b.a is set so onResume reloads after return, the start-match screen
     * gets this tournament as a one-item list, and isScheduleMatch is stored as true.
     */
    @OnClick({R.id.btnAction, R.id.btnActionSecondary})
    public void addMatch() {
        if (viewMode == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).onAddMatchClick();
            }
        } else {
            if (getActivity() != null && isAdded()) {
                com.microsoft.clarity.z6.b.a = true;
                ArrayList<TournamentModel> tournaments = new ArrayList<>();
                tournaments.add(tournament);

                Intent intent = new Intent(getActivity(), StartMatchSelectionActivity.class);
                intent.putParcelableArrayListExtra("tournaments", tournaments);
                intent.putExtra("is_from_tournament", true);
                startActivity(intent);
                v.e(getActivity(), true);
                r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("isScheduleMatch", true);
            }
        }
    }

    /**
     * Casts the host without a check and does nothing until the activity holds shareConfig, whose
     * share_message_upcoming_match_schedule text is passed on.
     */
    @OnClick(R.id.btnShare)
    public void shareMatchSchedule() {
        if (!isAdded()) {
            return;
        }
        if (((TournamentMatchesActivity) getActivity()).shareConfig == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ShareMatchScheduleActivityKt.class);
        intent.putExtra("tournament_id", tournamentId);
        intent.putExtra("tournament", tournament);
        String matchMsg = ((TournamentMatchesActivity) getActivity()).shareConfig.optString("share_message_upcoming_match_schedule");
        intent.putExtra("extra_share_text", matchMsg);
        startActivity(intent);
    }

    /**
     * Same as addMatch, plus extra_is_auto_schedule set to false.
     */
    @OnClick(R.id.btnActionSchedule)
    public void scheduleMatch() {
        if (viewMode == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).onAddMatchClick();
            }
        } else {
            if (getActivity() != null && isAdded()) {
                com.microsoft.clarity.z6.b.a = true;
                ArrayList<TournamentModel> tournaments = new ArrayList<>();
                tournaments.add(tournament);

                Intent intent = new Intent(getActivity(), StartMatchSelectionActivity.class);
                intent.putParcelableArrayListExtra("tournaments", tournaments);
                intent.putExtra("is_from_tournament", true);
                intent.putExtra("extra_is_auto_schedule", false);
                startActivity(intent);
                v.e(getActivity(), true);
                r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("isScheduleMatch", true);
            }
        }
    }

    /**
     * Reports a sponsor impression.
     */
    @Override
    public void p(SponsorPromotion sponsorPromotion) {
        sendSponsorViewClick(sponsorPromotion, true);
    }

    /**
     * Only RESULT_OK is handled. Code 99 with isFinishActivity true opens the activity's end
     * drawer after one second, and code 99 without it does nothing; any other code goes to
     * streamHelper and refreshes an active tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.microsoft.clarity.xl.e.c("Tournament matches", "onActivityResult");
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 99) {
                if (data != null && data.hasExtra("isFinishActivity")
                        && data.getExtras().getBoolean("isFinishActivity", false)) {
                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (((TournamentMatchesActivity) getActivity()).drawerLayout != null) {
                                    ((TournamentMatchesActivity) getActivity()).drawerLayout.openDrawer(Gravity.END, true);
                                }
                            }
                        }, 1000);
                    }
                }
            } else {
                if (streamHelper != null) {
                    streamHelper.y(requestCode, resultCode, data);
                }

                if (isActiveTab) {
                    refresh(isActiveTab);
                }
            }
        }
    }

    /**
     * Forwards permission results to streamHelper, which is null until onCreateView has run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (streamHelper != null) {
            streamHelper.z(requestCode, permissions, grantResults);
        }
    }

    /**
     * Lets streamHelper add its own state to the saved bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (streamHelper != null) {
            streamHelper.A(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending match request when the view goes, so no callback arrives for a
        // destroyed view.
        com.microsoft.clarity.d7.a.a("get_tournament_matches");
        super.onDestroyView();
    }
}
