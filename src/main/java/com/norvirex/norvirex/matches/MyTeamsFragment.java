/*
 * Shows a paged, pull-to-refresh list of teams fetched from the server in one of several modes,
 * plus a second list for search results that is filled after typing pauses. Mode flags
 * (opponentMode, aroundYouMode, searchMode, cricPayMode, fromActivity) decide which endpoint each
 * load calls and what a row tap does: open a team screen, open CricPay expenses, or mark the row
 * as selected so btnDone can start PlayingSquadActivityNew and hand the chosen team back to the
 * host activity. The three loaders share one pattern: they raise requestInProgress and clear
 * loadingMore, then on reply parse the JSON array into Team objects, build the adapter or reset or
 * append to it, and pick the empty or data layout. onLoadMoreRequested reads the page info of the
 * last stored response to ask for the next page. onCreateView must run first, because it binds
 * every view and resets the static selection fields that the loaders filter on.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.BlankStateFragment;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.r7.t;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the swipe-refresh listener and the adapters' load-more listener, so the pull
 * gesture and reaching the end of either list both call back into this class, and the mode flags
 * below pick which loader runs.
 */
public class MyTeamsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Name of the back-stack entry that showCreateTeam pushes, so Back pops the create-team screen
     * and returns to this list.
     */
    public static String backStackTag = "myMatchFragment";
    /**
     * Id of a team that every loader drops from its results. It is static, so all instances share
     * it, and onCreateView sets it back to 0 before reading the "teamId" extra. With 0, a team is
     * skipped only if its own id is 0.
     */
    public static int selectedTeamId;
    /**
     * Set from the "tournament_id" intent extra or from the tournament picker's result (request
     * 13). It is static and is reset to 0 whenever a view is created.
     */
    public static int selectedTournamentId;
    /**
     * Team picked through btnDone. It is static, and onActivityResult puts it into the result
     * intent for request 12.
     */
    public static Team selectedTeam;
    @BindView(R.id.rvTeams)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvTeamsSearch)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layoutGuestUser)
    View layoutGuestUser;
    @BindView(R.id.layoutTeamData)
    RelativeLayout layoutTeamData;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The last successful reply for the main list and for the search list. Only their page info is
     * read later: hasPage, getNextPage and getDatetime drive onLoadMoreRequested and the
     * loadMoreEnd checks.
     */
    public BaseResponse teamsResponse, searchResponse;
    /**
     * Goes false when a load starts and true when a reply or JSON error is handled. A load started
     * while it is false shows the full progressBar. The delayed loadMoreEnd in onLoadMoreRequested
     * also runs only while it is true, so it does nothing during a load.
     */
    public boolean loadingMore;
    public String searchQuery;
    /**
     * Backs teamsAdapter when the adapter is created and on a reset. The empty-state check after
     * each main-list load reads its size.
     */
    public ArrayList<Team> teamList = new ArrayList<>();
    /**
     * Plays the same role as teamList for searchAdapter and is read by loadSearchTeams'
     * empty-state check.
     */
    public ArrayList<Team> searchTeamList = new ArrayList<>();
    /**
     * Null means the next loadTeams or loadMyTeams reply builds a fresh adapter. loadOpponentTeams
     * and showAroundYouTeams null it to force that.
     */
    public SearchTeamAdapter teamsAdapter;
    /**
     * Created once, on the first show by toggleEmptyContainer, then reused. refreshEmptyFragment
     * is a no-op until it exists.
     */
    public BlankStateFragment emptyStateFragment;
    public SearchTeamAdapter searchAdapter;
    /**
     * True when the host asked for it through the "MainActivity" extra or when the parent fragment
     * is a t. It routes row taps to team screens instead of selection, and its inverse is passed
     * to every SearchTeamAdapter built here.
     */
    public boolean fromActivity = false;
    /**
     * Read from the "CRICPAY" extra. When fromActivity is false, a row tap opens CricPay expenses
     * for that team instead of toggling selection.
     */
    public boolean cricPayMode = false;
    /**
     * Switches loadTeams and loadSearchTeams to the opponent endpoints and hides manage actions on
     * the main list. It also changes the empty-state texts and what the two action buttons do.
     */
    public boolean opponentMode = false;
    /**
     * Makes refresh and paging use loadMyTeams, the followed-teams endpoint. It is set only by
     * showAroundYouTeams and never cleared in this class.
     */
    public boolean aroundYouMode = false;
    /**
     * Raised at the start of every load. onRefresh and onLoadMoreRequested start nothing while it
     * is true, so two requests for the same list don't overlap.
     */
    public boolean requestInProgress = false;
    /**
     * Turned on when the debounce timer fires with more than one character and off when the text
     * is cleared. It decides which list refresh, paging and btnDone use, and it keeps the search
     * bar visible in the empty states.
     */
    public boolean searchMode = false;

    /**
     * position is the index of the team in the main teams list, captured when the row was tapped.
     * It is used as is when the server confirms, so the row there must still be the one that was
     * confirmed. A negative position leaves the main list untouched.
     */
    public final void unfollowTeam(final int teamId, final int position) {
        // The reply only changes the main list. A null data object or a negative position leaves
        // every row in place, so an unfollow started from a search row whose team isn't in the
        // main list changes nothing here.
        final n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    e.a("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null && position >= 0) {
                        e.a("jsonObject " + jsonObject.toString());
                        // Rows are removed from the adapter's own data list. Example: with 3 rows
                        // and position 1, the list keeps 2 rows and row 1 is animated out.
                        teamsAdapter.getData().remove(position);
                        // If rows remain, only the removed row is animated. Removing the last row
                        // takes a full notify, and the empty state with the no-followings text is
                        // then shown.
                        if (teamsAdapter.getData().size() > 0) {
                            teamsAdapter.notifyItemRemoved(position);
                        } else {
                            teamsAdapter.notifyDataSetChanged();
                        }
                        if (teamsAdapter.getData().size() == 0) {
                            showEmptyState(true, MyTeamsFragment.this.getString(R.string.no_team_followings));
                        }
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("follow-team", NorviRex.apiClient.followTeam(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), teamId, 0), callback);
    }

    /**
     * Scans the main adapter for a team id and returns the first matching index, or -1 when there
     * is no adapter or no match. Example: main ids [7, 12, 30] give 1 for id 12 and -1 for id 99.
     * The search list uses this to turn a search row into a main-list position for unfollowTeam.
     */
    private int indexOfTeam(int teamId) {
        if (teamsAdapter != null) {
            for (int i = 0; i < teamsAdapter.getData().size(); i++) {
                if (teamsAdapter.getData().get(i).getPk_teamID() == teamId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Calls w() on the parent only when the parent is a t. In any other host it does nothing.
     */
    public void refreshParent() {
        if (getParentFragment() instanceof t) {
            t f = (t) getParentFragment();
            f.w();
        }
    }

    /**
     * Swaps the host's fragment_container for AddOrSearchTeamFragment and records the swap under
     * backStackTag. If the fragment is detached, getFragmentManager returns null and nothing
     * happens. The tournament flow reaches this on error, on an empty list, on bad JSON and after
     * a picked tournament.
     */
    public final void showCreateTeam() {
        AddOrSearchTeamFragment fragment = new AddOrSearchTeamFragment();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.addToBackStack(backStackTag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Called once from onCreateView after the views are bound, so the listener and any scroll
     * listener are added once per view.
     */
    public final void setupGuestLogin() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login button shows the data layout again, starts LoginActivity and finishes
                // the host activity, so Back does not return to this screen.
                layoutTeamData.setVisibility(View.VISIBLE);
                layoutGuestUser.setVisibility(View.GONE);
                Intent mInHome = new Intent(getActivity(), LoginActivity.class);
                startActivity(mInHome);
                getActivity().finish();
            }
        });
        if (getParentFragment() != null && getParentFragment() instanceof t) {
            t f = (t) getParentFragment();
            // Whatever the t parent returns from A() is passed to mRecyclerView.addOnScrollListener() only when it
            // is non-null.
            if (f.A() != null) {
                mRecyclerView.addOnScrollListener(f.A());
            }
        }
    }

    /**
     * A pull does nothing while any load is running. Otherwise search mode reloads the search
     * query, around-you mode reloads followed teams, and every other mode reloads the main list
     * with reset=true, so the current rows are replaced rather than appended.
     */
    @Override
    public void onRefresh() {
        if (!requestInProgress) {
            if (searchMode) {
                loadSearchTeams(null, null, true);
            } else {
                if (aroundYouMode) {
                    loadMyTeams(null, null, true);
                } else {
                    // Outside opponent mode, load-more is detached before reloading. loadTeams'
                    // reset path calls enableLoadMore, which attaches it again once the fresh page
                    // is in.
                    if (!opponentMode) {
                        disableLoadMore();
                    }
                    loadTeams(null, null, true);
                }
            }
        }
    }

    /**
     * Shows a blank-state fragment in layContainer instead of the inline empty view. loadTeams
     * uses it instead of showEmptyState when the host is NewsFeedActivity.
     */
    public final void toggleEmptyContainer(boolean show, String message) {
        if (isAdded()) {
            if (show) {

                layoutTeamData.setVisibility(View.GONE);
                // The search bar stays visible in search mode, so the user can still edit a query
                // that found nothing.
                if (!searchMode) {
                    viewSearch.setVisibility(View.GONE);
                }
                layContainer.setVisibility(View.VISIBLE);
                // The blank-state type is chosen from opponentMode only when the fragment is first
                // made. Later mode changes reuse the same instance with its first type.
                if (emptyStateFragment == null) {
                    if (opponentMode) {
                        emptyStateFragment = BlankStateFragment.Companion.newInstance("OPPONENT_TEAMS");
                    } else {
                        emptyStateFragment = BlankStateFragment.Companion.newInstance("MY_TEAMS");
                    }
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.layContainer, emptyStateFragment, "fragment_empty");
                    // commitNowAllowingStateLoss attaches the child fragment before this method
                    // returns and doesn't throw if the host state has already been saved.
                    fragmentTransaction.commitNowAllowingStateLoss();
                }
                // When the parent is a t, it is told through C() that the empty container is now
                // shown.
                if (getParentFragment() instanceof t) {
                    t f = (t) getParentFragment();
                    f.C();
                }
            } else {
                // Hiding restores the data layout and hides both the inline empty view and the
                // blank-state container, whichever of them was in use.
                layoutTeamData.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the inline empty view with the given title. A CommonFragmentContainerActivityKt host
     * gets a bare image and title with every action hidden. Other hosts get a picture and button
     * labels chosen by mode.
     */
    public final void showEmptyState(boolean show, String message) {
        if (isAdded()) {
            if (show) {
                if (getActivity() instanceof CommonFragmentContainerActivityKt) {

                    btnAction.setVisibility(View.GONE);
                    ivImage.setImageResource(R.drawable.my_teams_blankstate);
                    btnActionSecondary.setVisibility(View.GONE);
                    tvLinkButton.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    layoutTeamData.setVisibility(View.GONE);
                    if (!searchMode) {
                        viewSearch.setVisibility(View.GONE);
                    }
                    tvTitle.setText(message);
                    tvDetail.setVisibility(View.GONE);
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    layoutTeamData.setVisibility(View.GONE);
                    if (!searchMode) {
                        viewSearch.setVisibility(View.GONE);
                    }
                    tvTitle.setText(message);
                    tvDetail.setVisibility(View.GONE);
                    tvLinkButton.setVisibility(View.GONE);

                    // In search mode btnAction keeps whatever visibility it had, so the label set
                    // on the next line is the one shown there.
                    if (!searchMode) {
                        btnAction.setVisibility(View.GONE);
                    }
                    btnAction.setText(getString(R.string.create_your_team));
                    ivImage.setImageResource(R.drawable.my_teams_blankstate);

                    // opponentMode is tested before aroundYouMode, so when both are set the
                    // opponent texts and image win. Both buttons are hidden, but their labels and
                    // the green outlined style are still set, and the labels depend on whether the
                    // parent is MyCricketFragmentHome.
                    if (opponentMode) {
                        btnAction.setVisibility(View.GONE);
                        btnActionSecondary.setVisibility(View.GONE);

                        if (getParentFragment() instanceof MyCricketFragmentHome) {
                            btnActionSecondary.setText(getString(R.string.invite_opponent));
                            btnAction.setText(getString(R.string.menu_start_a_match));
                        } else {
                            btnActionSecondary.setText(getString(R.string.need_help));
                            btnAction.setText(getString(R.string.create_your_team));
                        }

                        ivImage.setImageResource(R.drawable.opponents_blankstate);

                        btnActionSecondary.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.green_background_color));
                        btnActionSecondary.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
                    } else if (aroundYouMode) {
                        btnAction.setVisibility(View.GONE);
                        btnActionSecondary.setVisibility(View.GONE);

                        btnAction.setText(getString(R.string.fr_teams_around_you));
                        btnActionSecondary.setText(getString(R.string.title_table_toppers));
                        ivImage.setImageResource(R.drawable.ic_following_blank_state_graphic);

                        btnActionSecondary.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.green_background_color));
                        btnActionSecondary.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
                    } else {
                        if (!searchMode) {
                            tvLinkButton.setVisibility(View.GONE);
                            btnAction.setVisibility(View.GONE);
                        }
                        btnAction.setText(getString(R.string.create_your_team));
                        tvLinkButton.setText(getString(R.string.need_help));
                        ivImage.setImageResource(R.drawable.my_teams_blankstate);
                    }
                }
            } else {
                // Hiding only brings back the data layout and hides viewEmpty. The search bar is
                // left as it was.
                layoutTeamData.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the teams the user follows, 12 per page. Null pageId and pageDate ask for the first
     * page. reset=true replaces the current rows; with false, an existing adapter gets the page
     * appended.
     */
    public final void loadMyTeams(Long pageId, Long pageDate, final boolean reset) {
        // The full spinner shows only when loadingMore is false, as on the first load or after the
        // search debounce resets it. A load-more started after a reply has set loadingMore back to
        // true keeps the spinner hidden.
        if (!loadingMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadingMore = false;
        requestInProgress = true;

        final n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // A reply that arrives after the fragment is detached is dropped before any view
                // or string is touched.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (err != null) {
                    // On error both flags are restored, so refresh and load-more work again, and
                    // the empty state shows the no-followings text.
                    loadingMore = true;
                    requestInProgress = false;
                    showEmptyState(true, getString(R.string.no_team_followings));
                } else {
                    teamsResponse = baseResponse;

                    e.a("JSON " + baseResponse);
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        ArrayList<Team> teams = new ArrayList<>();

                        if (jsonArray != null && jsonArray.length() > 0) {
                            Team team;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                team = new Team(jsonObject);
                                // Skips the team named by selectedTeamId. Example: with
                                // selectedTeamId 42 and a page of ids [42, 5, 9], only 5 and 9 are
                                // kept, so a page may hold fewer than 12 rows.
                                if (selectedTeamId != team.getPk_teamID()) {
                                    teams.add(team);
                                }
                            }
                        }

                        // The first reply builds the adapter over teamList and registers this
                        // fragment for load-more. If that reply has no page info, load-more is
                        // ended right away, because onLoadMoreRequested would have no next page to
                        // ask for.
                        if (teamsAdapter == null) {
                            teamList.clear();
                            teamList.addAll(teams);
                            teamsAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teamList, getActivity(), !fromActivity);
                            teamsAdapter.setEnableLoadMore(true);
                            mRecyclerView.setAdapter(teamsAdapter);
                            teamsAdapter.setOnLoadMoreListener(MyTeamsFragment.this, mRecyclerView);

                            if (teamsResponse != null && !teamsResponse.hasPage()) {
                                teamsAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // A reset swaps the rows for this page and turns load-more back on.
                            // Otherwise the page is appended and the adapter's load-more state is
                            // marked complete so it can fire again.
                            if (reset) {
                                teamsAdapter.getData().clear();
                                teamList.clear();
                                teamList.addAll(teams);
                                teamsAdapter.setNewData(teams);
                                teamsAdapter.setEnableLoadMore(true);
                            } else {
                                teamsAdapter.addData(teams);
                                teamsAdapter.loadMoreComplete();
                            }
                            // A next-page value of 0 marks the last page. Example: a reply with
                            // nextPage 0 ends load-more; one with nextPage 3 leaves it on, and the
                            // next scroll asks for page 3.
                            if (teamsResponse != null && teamsResponse.hasPage()) {
                                if (teamsResponse.getPage().getNextPage() == 0) {
                                    teamsAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                        swipeLayout.setRefreshing(false);
                        // The flags are restored only after the data is applied, so a load-more
                        // triggered while the adapter updates is still blocked.
                        loadingMore = true;
                        requestInProgress = false;
                        if (isAdded()) {

                            // The choice reads teamList's size, so an empty first page with the
                            // selected team filtered out also counts as no teams found.
                            if (MyTeamsFragment.this.teamList.size() == 0) {
                                showEmptyState(true, getString(R.string.no_team_found));
                            } else {
                                showEmptyState(false, "");
                            }
                        }

                    } catch (JSONException e) {
                        // A parse error restores both flags so the list can be refreshed or paged
                        // again.
                        loadingMore = true;
                        requestInProgress = false;
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        com.microsoft.clarity.d7.a.b("my_team", NorviRex.apiClient.getFollowingTeams(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), pageId, pageDate, 12), callback);
    }

    /**
     * Loads the main list, 12 per page, from the opponent endpoint when opponentMode is on and
     * from the user's own teams otherwise. Both calls pass the config's child association ids.
     * Unlike loadMyTeams, it hides manage actions in opponent mode, attaches load-more through
     * enableLoadMore, and sends empty states to toggleEmptyContainer under NewsFeedActivity.
     */
    public final void loadTeams(Long pageId, Long pageDate, final boolean reset) {
        if (!loadingMore)
            progressBar.setVisibility(View.VISIBLE);

        loadingMore = false;
        requestInProgress = true;

        final n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (err != null) {
                    loadingMore = true;
                    requestInProgress = false;
                    // Under NewsFeedActivity the error goes to the blank-state container. Other
                    // hosts get the inline empty view, titled with the server's error message.
                    if (getActivity() instanceof NewsFeedActivity) {
                        toggleEmptyContainer(true, err.getMessage());
                    } else {
                        showEmptyState(true, err.getMessage());
                    }
                } else {
                    // A successful reply always switches back to the main list and shows the
                    // search bar, even if the search list was on screen.
                    swipeLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    teamsResponse = baseResponse;

                    e.a("JSON " + baseResponse);
                    try {
                        viewSearch.setVisibility(View.VISIBLE);
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        ArrayList<Team> teams = new ArrayList<>();

                        if (jsonArray != null && jsonArray.length() > 0) {
                            Team team;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                team = new Team(jsonObject);
                                if (selectedTeamId != team.getPk_teamID()) {
                                    teams.add(team);
                                }
                            }
                        }

                        if (teamsAdapter == null) {
                            teamList.clear();
                            teamList.addAll(teams);
                            teamsAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teamList, getActivity(), !fromActivity);
                            // Opponent rows are built without manage actions. Everywhere else in
                            // this method they keep them.
                            teamsAdapter.showManageActions = !opponentMode;
                            mRecyclerView.setAdapter(teamsAdapter);

                            // On first creation, enableLoadMore attaches the listener and ends
                            // load-more at once when the reply has no page info.
                            enableLoadMore();

                        } else {
                            if (reset) {
                                teamsAdapter.getData().clear();
                                teamList.clear();
                                teamList.addAll(teams);
                                teamsAdapter.setNewData(teams);
                                // A reset re-attaches load-more because onRefresh may have
                                // detached it through disableLoadMore.
                                enableLoadMore();
                            } else {
                                teamsAdapter.addData(teams);
                                teamsAdapter.loadMoreComplete();
                            }
                            if (teamsResponse != null && teamsResponse.hasPage()) {
                                if (teamsResponse.getPage().getNextPage() == 0) {
                                    teamsAdapter.loadMoreEnd(true);
                                }
                            }
                        }

                        swipeLayout.setRefreshing(false);
                        loadingMore = true;
                        requestInProgress = false;
                        if (isAdded()) {

                            // The empty or data layout is picked by teamList's size and routed by
                            // host type, the same way as the error path.
                            if (teamList.size() == 0) {
                                if (getActivity() instanceof NewsFeedActivity) {
                                    toggleEmptyContainer(true, getString(R.string.no_team_found));
                                } else {
                                    showEmptyState(true, getString(R.string.no_team_found));
                                }
                            } else {

                                if (getActivity() instanceof NewsFeedActivity) {
                                    toggleEmptyContainer(false, "");
                                } else {
                                    showEmptyState(false, "");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        loadingMore = true;
                        requestInProgress = false;
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("my_team", opponentMode
                ? NorviRex.apiClient.getOpponentTeams(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), "", NorviRex.getApp().getConfig().getChildAssociationIds(),
                pageId, pageDate, 12)
                : NorviRex.apiClient.getMyTeams(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), NorviRex.getApp().getConfig().getChildAssociationIds(),
                pageId, pageDate, 12), callback);
    }

    /**
     * Fetches the tournaments the current user scores for. If at least one comes back,
     * TournamentSelectionActivity is started for request 13, whose OK result stores the tournament
     * id and then opens create-team. An error, an empty list or bad JSON goes straight to
     * showCreateTeam, so the picker is skipped.
     */
    public final void openTournamentSelection() {

        final Dialog progressDialog = v.O3(getActivity(), true);

        final n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The Dialog made before the call is passed to v.b2 first, on both the error and
                // success paths.
                v.b2(progressDialog);
                if (err != null) {
                    e.a("err " + err);
                    showCreateTeam();
                } else {
                    try {
                        // The response data is turned back into a string and parsed with org.json,
                        // so each element can feed the TournamentModel constructor that takes a
                        // JSONObject.
                        JSONArray array = new JSONArray(baseResponse.getData().toString());
                        ArrayList<TournamentModel> testList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            TournamentModel tournamentModel = new TournamentModel(array.getJSONObject(i));
                            testList.add(tournamentModel);
                        }

                        if (testList.size() > 0) {
                            Intent intent = new Intent(getActivity(), TournamentSelectionActivity.class);
                            intent.putParcelableArrayListExtra("tournaments", testList);
                            startActivityForResult(intent, 13);
                            v.e(getActivity(), true);
                        } else {
                            showCreateTeam();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        showCreateTeam();
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentsByScorer(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken()), callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only RESULT_OK results are handled. A cancelled picker, profile screen or squad screen
        // leaves this list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result from TeamProfileActivity, which row taps start with request 11. When the
                // result's boolean extra is true, the list is rebuilt through
                // loadOpponentTeams(false), which also turns opponentMode off.
                case 11:
                    if (data != null && data.hasExtra("is_app_update_available")) {
                        if (data.getBooleanExtra("is_app_update_available", false)) {
                            loadOpponentTeams(false);
                        }
                    }
                    break;

                // Result from PlayingSquadActivityNew. The returned intent gets the selected team
                // and from_search=false added, becomes the host activity's own OK result, and the
                // host is finished.
                case 12:
                    data.putExtra("Selected Team", selectedTeam);
                    data.putExtra("from_search", false);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();

                    break;

                // Result from TournamentSelectionActivity. A missing "tournament_id" extra stores
                // 0, and the create-team screen opens either way.
                case 13:
                    selectedTournamentId = data.getIntExtra("tournament_id", 0);
                    showCreateTeam();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_match, container, false);
        // Every @BindView field is assigned here, so this has to run before any of the view work
        // below.
        ButterKnife.bind(this, view);

        // The static selection is cleared on each view creation, so values left by an earlier
        // instance can't filter this list or reach a result intent.
        selectedTeamId = 0;
        selectedTournamentId = 0;
        selectedTeam = null;

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        Uri data = getActivity().getIntent().getData();
        e.a(" Uri " + data);
        // A deep link whose path contains the "my-teams.in" segment ignores the team and
        // tournament extras and forces fromActivity off.
        if (data != null && data.getPathSegments().contains("my-teams.in")) {
            selectedTeamId = 0;
            selectedTournamentId = 0;
            fromActivity = false;
        } else {
            if (getActivity().getIntent().hasExtra("teamId")) {
                selectedTeamId = getActivity().getIntent().getExtras().getInt("teamId");
            }
            if (getActivity().getIntent().hasExtra("tournament_id")) {
                selectedTournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
            }
            // fromActivity comes from the "MainActivity" extra and is forced on when the parent
            // fragment is a t, whatever the extra says.
            fromActivity = getActivity().getIntent().getBooleanExtra("MainActivity", false);
            if (getParentFragment() instanceof t) {
                fromActivity = true;
            }
        }

        if (getActivity().getIntent().hasExtra("CRICPAY")) {
            cricPayMode = getActivity().getIntent().getBooleanExtra("CRICPAY", false);
        }

        // btnDone stays hidden until a row is toggled in selection mode.
        btnDone.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager llmSearch = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerViewSearch.setLayoutManager(llmSearch);

        mRecyclerView.setPadding(v.y(getActivity(), 5), v.y(getActivity(), 5), v.y(getActivity(), 5), v.y(getActivity(), 50));
        mRecyclerViewSearch.setPadding(v.y(getActivity(), 5), v.y(getActivity(), 5), v.y(getActivity(), 5), v.y(getActivity(), 50));

        // Takes the selected team from whichever adapter matches searchMode and starts
        // PlayingSquadActivityNew for request 12. With no team selected, nothing is started.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Team team;
                if (searchMode) {
                    team = searchAdapter.getSelectedTeam();
                } else {
                    team = teamsAdapter.getSelectedTeam();
                }
                selectedTeam = team;
                if (selectedTeamId != 0 && selectedTeam != null) {

                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", team);
                    startActivityForResult(intent, 12);
                    v.e(getActivity(), true);
                } else {
                    if (selectedTeam == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", team);
                    startActivityForResult(intent, 12);
                    v.e(getActivity(), true);
                }
            }
        });

        // Behaviour depends on the host. Under a t parent, the mode picks start-match,
        // arrange-match for logged-in users, or the parent's w(). With fromActivity, the host's
        // create button is hidden and tournament selection starts. Otherwise the activity's last
        // tab is selected.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof t) {
                    // This branch casts the activity to NewsFeedActivity, so opponent mode under a
                    // t parent expects that host.
                    if (opponentMode) {
                        ((NewsFeedActivity) getActivity()).onCreateClick();
                        try {
                            q.a(getActivity()).b("start_match_mycricket",
                                    "userid", "" + NorviRex.getApp().getCurrentUser().getUserId(), "screenname", "myteams");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (aroundYouMode) {
                        // Guests get the login prompt string instead of the arrange-match screen.
                        if (NorviRex.getApp().isGuest()) {
                            g.H(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            Intent intent = new Intent(getActivity(), ArrangeMatchActivityKt.class);
                            startActivity(intent);
                            v.e(getActivity(), true);
                            try {
                                q.a(getActivity()).b("teamsaroundyou_mycricket");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        t f = (t) getParentFragment();
                        f.w();
                    }


                } else if (fromActivity) {
                    if (getActivity() instanceof MyMatchTeamSelection) {
                        ((MyMatchTeamSelection) getActivity()).btnCreateTeam.setVisibility(View.GONE);
                    }

                    openTournamentSelection();
                } else {
                    TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabLayout);
                    tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
                }
            }
        });

        // Opens the video player with the video id and start time taken from constants in
        // com.microsoft.clarity.z6.b. The secondary button does the same outside a t parent.
        tvLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mInHome = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                mInHome.putExtra("extra_video_id", com.microsoft.clarity.z6.b.W);
                mInHome.putExtra("video_seek_seconds", com.microsoft.clarity.z6.b.Z);
                startActivity(mInHome);
            }
        });

        // Under a t parent, opponent mode shares the app, and around-you mode opens table toppers
        // for logged-in users. The plain my-teams mode does nothing there.
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof t) {
                    if (opponentMode) {
                        ((NewsFeedActivity) getActivity()).shareApp();
                        try {
                            q.a(getActivity()).b("inviteopponents_mycricket");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (aroundYouMode) {
                        if (NorviRex.getApp().isGuest()) {
                            g.H(getActivity(), getString(R.string.please_login_msg));
                        } else {
                            Intent intent = new Intent(getActivity(), TableToppersActivityKt.class);
                            startActivity(intent);
                            v.e(getActivity(), true);
                            try {
                                q.a(getActivity()).b("tabletoppers_mycricket");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Intent mInHome = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                    mInHome.putExtra("extra_video_id", com.microsoft.clarity.z6.b.W);
                    mInHome.putExtra("video_seek_seconds", com.microsoft.clarity.z6.b.Z);
                    startActivity(mInHome);
                }
            }
        });

        // Handles taps on the main list. Child views handle unfollow through a confirmation
        // dialog, player verification and the team QR code. Whole-row taps open a screen or toggle
        // selection, depending on the mode flags.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                final Team team = (Team) adapter.getData().get(position);
                if (view.getId() == R.id.btnDelete) {

                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {

                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // The adapter position is captured at tap time and used when
                                    // the server replies, so the same row must still be at that
                                    // index when the unfollow completes.
                                    unfollowTeam(team.getPk_teamID(), position);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }

                        }
                    };

                    v.B3(getActivity(), getString(R.string.following),
                            getString(R.string.alert_msg_unfollow, team.getName()), getString(R.string.unfollow),
                            getString(R.string.btn_cancel), onClickListener, true);
                } else if (view.getId() == R.id.tvMembers) {
                    showTeamVerification(team, false);
                } else if (view.getId() == R.id.ivQrCode) {
                    showTeamQr(team);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {

                if (teamsAdapter != null) {
                    final Team team = teamsAdapter.getData().get(position);
                    // With fromActivity set, opponent and around-you rows open
                    // TeamDetailProfileActivity and other rows open TeamProfileActivity for
                    // request 11. Without it, CricPay mode opens expenses and every other mode
                    // toggles selection and shows btnDone.
                    if (fromActivity) {

                        if (teamsAdapter != null && teamsAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                            if (opponentMode || aroundYouMode) {
                                Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                                // The team id goes in as a String here, while the CricPay branch
                                // below puts it in as an int.
                                intent.putExtra("teamId", String.valueOf(team.getPk_teamID()));
                                if (opponentMode) {
                                    intent.putExtra("isArrangeMatch", false);
                                }
                                startActivity(intent);
                            } else {
                                e.a("CITY ID " + team.getFk_cityID());
                                Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                                intent.putExtra("team_name", team);
                                startActivityForResult(intent, 11);
                            }
                        }

                    } else {
                        if (cricPayMode) {
                            Intent intent = new Intent(getActivity(), CricPayExpensesActivityKt.class);
                            intent.putExtra("teamId", team.getPk_teamID());
                            intent.putExtra("team_name", team.getName());
                            startActivity(intent);
                            v.e(getActivity(), true);
                            try {
                                q.a(getActivity()).b("cricpay_click");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            teamsAdapter.toggleSelection(position, team);

                            btnDone.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Same child-view handling as the main list. The unfollow, though, maps the search row to
        // its index in the main list, so the main list loses the row only if that team is shown
        // there.
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                final Team team = (Team) adapter.getData().get(position);
                if (view.getId() == R.id.btnDelete) {

                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {

                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // indexOfTeam returns -1 when the team isn't in the main list,
                                    // and unfollowTeam then leaves every main-list row in place.
                                    unfollowTeam(team.getPk_teamID(), indexOfTeam(team.getPk_teamID()));
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }

                        }
                    };

                    v.B3(getActivity(), getString(R.string.following),
                            getString(R.string.alert_msg_unfollow, team.getName()), getString(R.string.unfollow),
                            getString(R.string.btn_cancel), onClickListener, true);
                } else if (view.getId() == R.id.tvMembers) {
                    showTeamVerification(team, false);
                } else if (view.getId() == R.id.ivQrCode) {
                    showTeamQr(team);
                }
            }

            // Unlike the main list, a search row always opens TeamProfileActivity when
            // fromActivity is set, even in opponent or around-you mode.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                final Team team = searchAdapter.getData().get(position);
                if (fromActivity) {


                    if (searchAdapter != null && searchAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {

                        e.a("CITY ID " + team.getFk_cityID());
                        Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                        intent.putExtra("team_name", team);
                        startActivityForResult(intent, 11);
                    }
                } else if (cricPayMode) {
                    Intent intent = new Intent(getActivity(), CricPayExpensesActivityKt.class);
                    intent.putExtra("teamId", team.getPk_teamID());
                    intent.putExtra("team_name", team.getName());
                    startActivity(intent);
                    v.e(getActivity(), true);
                    try {
                        q.a(getActivity()).b("cricpay_click");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    searchAdapter.toggleSelection(position, team);

                    btnDone.setVisibility(View.VISIBLE);
                }
            }
        });

        // Search is debounced: the query runs only after typing pauses
        edtSearch.addTextChangedListener(new TextWatcher() {
            // A new Timer replaces the old one on every edit, because a cancelled Timer can't
            // schedule again. The delay is 1500 ms.
            private Timer timer = new Timer();
            private final long delay = 1500;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field leaves search mode right away, without waiting for the timer,
                // and hides btnDone because any search selection is gone.
                if (charSequence.toString().length() == 0) {
                    searchMode = false;

                    swipeLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    v.a2(getActivity(), edtSearch);
                    btnDone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Every edit cancels the pending search. Example: typing "ab" and then "c" 1 s
                // later runs one search, for "abc", 1.5 s after the "c".
                timer.cancel();
                timer = new Timer();
                // With two or more characters, the search list and spinner show at once and old
                // results are cleared. With fewer, the main list comes back.
                if (editable.toString().length() > 1) {

                    progressBar.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    if (searchAdapter != null) {
                        searchAdapter.getData().clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                } else {
                    showEmptyState(false, "");
                    swipeLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
                // TimerTask runs on the Timer's own thread, so the view work below is posted to
                // the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        // The attachment is checked before getActivity is used, because a detached
                        // fragment has no activity to post to.
                        if (!isAdded()) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The length is checked again when the timer fires, because the
                                // text may have changed during the delay.
                                if (editable.toString().length() > 1) {

                                    searchMode = true;

                                    searchQuery = edtSearch.getText().toString();

                                    searchTeamList.clear();
                                    if (searchAdapter != null) {
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                    // Clearing both flags and the adapter makes loadSearchTeams
                                    // show the spinner and build a new adapter for this query,
                                    // even though it is called with reset=false.
                                    requestInProgress = false;
                                    loadingMore = false;
                                    searchAdapter = null;
                                    loadSearchTeams(null, null, false);
                                } else {
                                    v.a2(getActivity(), edtSearch);
                                    showEmptyState(false, "");
                                    searchMode = false;
                                    swipeLayout.setVisibility(View.VISIBLE);
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }, delay);
            }
        });

        setupGuestLogin();
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        e.a("onLoadMoreRequested");

        // Asks for the next page only when no load is running, the last load has finished, and the
        // stored reply reports a next page. Example: a stored page with nextPage 3 calls the
        // loader with 3 and its datetime, and the rows are appended.
        if (searchMode) {
            if (!requestInProgress && loadingMore) {
                if (searchResponse != null) {


                    if (searchResponse != null && searchResponse.hasPage() && searchResponse.getPage().hasNextPage()) {
                        loadSearchTeams(searchResponse.getPage().getNextPage(),
                                searchResponse.getPage().getDatetime(), false);
                        return;
                    }

                }
            }
            // If no next page was requested, load-more is ended 1.5 s later, but only if no load
            // has started in the meantime, because a new load sets loadingMore back to false.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingMore) {
                        searchAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        } else {

            if (!requestInProgress && loadingMore) {
                if (teamsResponse != null) {


                    if (teamsResponse != null && teamsResponse.hasPage() && teamsResponse.getPage().hasNextPage()) {

                        // Around-you mode pages the followed-teams endpoint, and every other mode
                        // pages loadTeams. The same teamsResponse feeds both.
                        if (aroundYouMode) {
                            loadMyTeams(teamsResponse.getPage().getNextPage(),
                                    teamsResponse.getPage().getDatetime(), false);
                        } else {
                            loadTeams(teamsResponse.getPage().getNextPage(),
                                    teamsResponse.getPage().getDatetime(), false);
                        }

                        return;
                    }

                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingMore) {
                        teamsAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_my_player");
        com.microsoft.clarity.d7.a.a("get_team_player");
        com.microsoft.clarity.d7.a.a("get_my_player");
        com.microsoft.clarity.d7.a.a("check_user_create_match");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // These two tags match the tags passed with the tournament request in
        // openTournamentSelection and the player request in showTeamVerification.
        com.microsoft.clarity.d7.a.a("get-tournaments-by-scorer");
        com.microsoft.clarity.d7.a.a("team-verification");
        super.onDestroy();
    }

    /**
     * Fetches up to 100 players for the team. v.g2() chooses between the squad call and the plain
     * players call. On success it opens TeamVerificationFragment as a no-title dialog; on error,
     * the no_team_players string goes to g.H.
     */
    public final void showTeamVerification(final Team team, final boolean create) {

        n callback;

        callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    e.a("getTeamPlayer err " + err);
                    g.H(getActivity(), getString(R.string.no_team_players));
                } else {
                    JsonElement element = (JsonArray) baseResponse.getData();
                    try {
                        e.a("getTeamPlayer " + element);

                        ArrayList<Player> players = new ArrayList<>();

                        JSONArray playerArray = new JSONArray(element.toString());
                        NorviRex.getApp().getCurrentUser().getUserId();
                        for (int i = 0; i < playerArray.length(); i++) {
                            JSONObject playerObject = playerArray.getJSONObject(i);

                            // Each player is built with Player(json, false). The order follows the
                            // server's array.
                            players.add(new Player(playerObject, false));
                        }

                        // Any dialog already showing under the verify tag is removed in the same
                        // transaction, so only one stays open. The back-stack entry lets Back
                        // dismiss it, and show() commits the transaction.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        TeamVerificationFragment teamVerificationFragment = TeamVerificationFragment.newInstance(team, players, create);
                        teamVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

                        teamVerificationFragment.show(ft, getString(R.string.verify));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("team-verification", v.g2()
                ? NorviRex.apiClient.getTeamSquad(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), com.microsoft.clarity.d7.q.a, String.valueOf(team.getPk_teamID()), 100)
                : NorviRex.apiClient.getTeamPlayers(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID()), 0, 100), callback);
    }

    /**
     * Opens the QR screen with scan type "team" and the tapped team, using zoom animations for the
     * transition.
     */
    public final void showTeamQr(Team team) {

        Intent mQrIntent = new Intent(getActivity(), ViewQRActivityKt.class);
        mQrIntent.putExtra("barcodeScanType", "team");
        mQrIntent.putExtra("Selected Team", team);
        startActivity(mQrIntent);
        getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);

    }

    public void refreshEmptyFragment() {
        if (emptyStateFragment != null) {
            emptyStateFragment.loadBlankStateData();
        }
    }

    /**
     * Detaches this fragment as the main list's load-more listener and marks loading finished. It
     * does nothing before the first adapter exists. onRefresh calls it before reloading, and
     * enableLoadMore attaches the listener again.
     */
    public final void disableLoadMore() {
        if (teamsAdapter != null) {
            teamsAdapter.setOnLoadMoreListener(null, mRecyclerView);
            teamsAdapter.loadMoreEnd(true);
            teamsAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Searches with the stored searchQuery, 12 per page, using the opponent search endpoint when
     * opponentMode is on. Paging, filtering, flags and empty states follow the same pattern as
     * loadMyTeams, but against searchAdapter and searchTeamList.
     */
    public final void loadSearchTeams(Long pageId, Long pageDate, final boolean reset) {
        if (!loadingMore)
            progressBar.setVisibility(View.VISIBLE);

        loadingMore = false;
        requestInProgress = true;

        n callback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                // Before the list is shown, edtSearch is passed to v.a2 together with the
                // activity.
                v.a2(getActivity(), edtSearch);
                if (err != null) {
                    loadingMore = true;
                    requestInProgress = false;
                    showEmptyState(true, err.getMessage());
                } else {
                    searchResponse = baseResponse;
                    // A successful reply always puts the search list on screen and hides the main
                    // list.
                    swipeLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    e.a("JSON " + baseResponse);
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        ArrayList<Team> teams = new ArrayList<>();

                        if (jsonArray != null && jsonArray.length() > 0) {
                            Team team;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                team = new Team(jsonObject);
                                if (selectedTeamId != team.getPk_teamID()) {
                                    teams.add(team);
                                }
                            }
                        }

                        if (searchAdapter == null) {
                            searchTeamList.clear();
                            searchTeamList.addAll(teams);
                            searchAdapter = new SearchTeamAdapter(R.layout.raw_team_search, searchTeamList, getActivity(), !fromActivity);
                            // Search rows always show manage actions, unlike the main list in
                            // opponent mode.
                            searchAdapter.showManageActions = true;
                            mRecyclerViewSearch.setAdapter(searchAdapter);
                            searchAdapter.setEnableLoadMore(true);
                            searchAdapter.setOnLoadMoreListener(MyTeamsFragment.this, mRecyclerViewSearch);

                            if (searchResponse != null && !searchResponse.hasPage()) {
                                searchAdapter.loadMoreEnd(true);
                            }
                        } else {
                            if (reset) {
                                searchAdapter.getData().clear();
                                searchTeamList.clear();
                                searchTeamList.addAll(teams);
                                searchAdapter.setNewData(teams);
                                searchAdapter.setEnableLoadMore(true);
                            } else {
                                searchAdapter.addData(teams);
                                searchAdapter.loadMoreComplete();
                            }
                            if (searchResponse != null && searchResponse.hasPage()) {
                                if (searchResponse.getPage().getNextPage() == 0) {
                                    searchAdapter.loadMoreEnd(true);
                                }
                            }
                        }

                        swipeLayout.setRefreshing(false);
                        loadingMore = true;
                        requestInProgress = false;
                        if (isAdded()) {

                            // The empty state here uses searchTeamList's size, so a query that
                            // only matched the filtered selectedTeamId shows no-team-found.
                            if (searchTeamList.size() == 0) {
                                showEmptyState(true, getString(R.string.no_team_found));
                            } else {
                                showEmptyState(false, "");
                            }
                        }
                    } catch (JSONException e) {
                        loadingMore = true;
                        requestInProgress = false;
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("my_team", opponentMode
                ? NorviRex.apiClient.searchOpponentTeams(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), searchQuery, pageId, pageDate, 12)
                : NorviRex.apiClient.searchMyTeams(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), searchQuery, pageId, pageDate, 12), callback);
    }

    /**
     * Enters around-you mode. Guests see the login layout. Other users get a fresh adapter and the
     * first followed-teams page, or a no-internet text when v.A2 returns false. opponentMode is
     * left as it is, and showEmptyState checks it first.
     */
    public void showAroundYouTeams() {
        this.aroundYouMode = true;
        if (NorviRex.getApp().isGuest()) {
            layoutGuestUser.setVisibility(View.VISIBLE);
            layoutTeamData.setVisibility(View.GONE);
        } else {
            layoutGuestUser.setVisibility(View.GONE);
            layoutTeamData.setVisibility(View.VISIBLE);
            teamsAdapter = null;
            if (v.A2(getActivity())) {

                loadMyTeams(null, null, false);
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(getString(R.string.alert_no_internet_found));
            }
        }
    }

    /**
     * Needs teamsAdapter to be non-null; both callers in loadTeams run it only after the adapter
     * exists. It re-registers load-more and ends it at once when the last reply had no page info.
     */
    public final void enableLoadMore() {
        teamsAdapter.setEnableLoadMore(true);
        teamsAdapter.setOnLoadMoreListener(MyTeamsFragment.this, mRecyclerView);

        if (teamsResponse != null && !teamsResponse.hasPage()) {
            teamsAdapter.loadMoreEnd(true);
        }
        teamsAdapter.notifyDataSetChanged();
    }

    /**
     * Sets opponentMode from the argument, so passing false also turns it off. Then it rebuilds
     * the main list through loadTeams, following the same guest and network checks as
     * showAroundYouTeams. aroundYouMode is not touched, and onRefresh and onLoadMoreRequested test
     * it before falling back to loadTeams.
     */
    public void loadOpponentTeams(boolean opponentMode) {
        this.opponentMode = opponentMode;
        if (NorviRex.getApp().isGuest()) {
            layoutGuestUser.setVisibility(View.VISIBLE);
            layoutTeamData.setVisibility(View.GONE);
        } else {
            layoutGuestUser.setVisibility(View.GONE);
            layoutTeamData.setVisibility(View.VISIBLE);
            teamsAdapter = null;
            if (v.A2(getActivity())) {

                loadTeams(null, null, false);
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(getString(R.string.alert_no_internet_found));
            }
        }
    }

    /**
     * Adds nothing to the superclass behaviour. All view setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
