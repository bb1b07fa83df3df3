/*
 * Loads a paged list of matches for either a player or a team from the API and shows it in a
 * RecyclerView through MyMatchesAdapter, with sponsor cards from the response config merged in at
 * their configured positions. A host calls refreshPlayerMatches or refreshTeamMatches, which store
 * the filter fields and request the first page after 400 ms. The callback builds the adapter on
 * the first successful response, and on later responses either replaces the list or appends a
 * page. The loaded and loading flags and the saved responses are shared by both loaders and
 * onLoadMoreRequested, which requests the next page using the page number and datetime of the last
 * response. Row taps open notification settings, a scoreboard, an upcoming-match screen or a
 * sponsor link, and sponsor clicks and views are reported through reportSponsorEvent.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g1;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener. Its g1 method p receives a sponsor and reports it as
 * viewed.
 */
public class MatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, g1 {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Null until the first successful response has been parsed, which is why the callbacks and
     * click handlers check it before use.
     */
    public MyMatchesAdapter adapter;
    /**
     * Passed to the adapter as its backing list when the adapter is created, and rebuilt and
     * handed back through setNewData on every first-page load. Its size decides whether an error
     * replaces the list with the empty state.
     */
    public ArrayList<MultipleMatchItem> matchItems = new ArrayList<>();
    /**
     * Sponsor cards of type 4 parsed from the config's sponsor_data. Cleared only on first-page
     * loads and refilled only while empty, so later pages neither re-parse nor duplicate them.
     */
    public ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    /**
     * Set to false while a request is in flight and to true when any response arrives. On the
     * first load it is still false, so the full-screen progress bar shows; later page loads leave
     * the bar hidden.
     */
    public boolean loaded;
    /**
     * True from the moment a load starts until its callback finishes. Checked by
     * onLoadMoreRequested so that two page requests never overlap.
     */
    public boolean loading = false;
    /**
     * The filter fields from here to toDate are set by the refresh methods and sent with every
     * request, including load-more pages.
     */
    public int playerId;
    public String teamId;
    public String tournamentId;
    public String matchType;
    public String seasonId;
    public String fromDate;
    public String toDate;
    public String teamFilter;
    /**
     * The last successful player response. Its page info drives load-more, and being non-null
     * marks the fragment as being in player mode.
     */
    public BaseResponse playerMatchesResponse;
    /**
     * The last successful team response, used in the same way for team mode.
     */
    public BaseResponse teamMatchesResponse;
    /**
     * Sent only by the player request; searchQuery below is sent only by the team request.
     */
    public String sortOrder;
    public String searchQuery;

    /**
     * Click handling is attached only when the host is a PlayerProfileActivity or a
     * TeamDetailProfileActivity, so in any other host the rows do not react to taps.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_matches, container, false);
        // Must run before any bound view is touched, because it fills the @BindView fields from
        // the inflated layout.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (getActivity() instanceof PlayerProfileActivity || getActivity() instanceof TeamDetailProfileActivity)
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                // Reacts only to the notification icon inside a row. Logged-out users get a login
                // message and nothing opens.
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    if (view.getId() == R.id.imgNotification) {
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            g.H(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        // Guards against an empty list before indexing into the adapter data by
                        // the tapped position.
                        if (MatchesFragment.this.adapter != null && MatchesFragment.this.adapter.getData().size() > 0) {
                            MultipleMatchItem matchItem = (MultipleMatchItem) MatchesFragment.this.adapter.getData().get(position);
                            Intent notificationSettings = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                            notificationSettings.putExtra("match_id", matchItem.getMatchId());
                            notificationSettings.putExtra("tournament_id", tournamentId);
                            notificationSettings.putExtra("type", "matches");
                            // Finished matches (type 3) are sent with canChagne false and all
                            // other types with true. The key is passed exactly as written, so the
                            // receiving screen must read the same spelling.
                            notificationSettings.putExtra("canChagne", matchItem.getType() != 3);
                            e.a("can change " + (matchItem.getType() != 3));
                            startActivity(notificationSettings);
                            v.e(getActivity(), true);
                        }
                    }
                }

                // Type 4 rows are sponsor cards: a tap is reported as a click (isViewEvent false)
                // and then opens the sponsor's redirection URL. Every other row goes through
                // openMatchDetail.
                @Override
                public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (adapter == null || adapter.getData().size() <= 0 || position < 0 || getActivity() == null) {
                        return;
                    }
                    MultipleMatchItem matchItem = (MultipleMatchItem) MatchesFragment.this.adapter.getData().get(position);
                    if (matchItem.getType() == 4) {
                        reportSponsorEvent(matchItem.getSponsor(), false);
                        if (!v.l2(matchItem.getSponsor().getRedirectionUrl())) {
                            v.V2(getActivity(), matchItem.getSponsor().getRedirectionUrl());
                        }
                    } else {
                        openMatchDetail(position);
                    }
                }
            });

        return view;
    }

    /**
     * Chooses a screen from the match type and result. Types 1 and 3 open the scoreboard, except
     * that an abandoned or walkover match with no innings on either side opens the upcoming-match
     * screen. Every other type opens the upcoming-match screen directly.
     */
    public final void openMatchDetail(int position) {
        MultipleMatchItem obj = (MultipleMatchItem) adapter.getData().get(position);

        if (obj.getType() == 1 || obj.getType() == 3) {
            // For types 1 and 3, getMatchResult and getWinby are dereferenced, so both must be
            // non-null for those rows.
            if (obj.getMatchResult().equalsIgnoreCase("abandoned") || obj.getWinby().equalsIgnoreCase("walkover")) {
                // Example: a type 3 match whose result is "abandoned" and whose Team A innings
                // list has one entry opens the scoreboard. If both innings lists are null or
                // empty, it opens UpcomingMatchInfoActivityKt instead.
                if ((obj.getTeamAInnings() != null && obj.getTeamAInnings().size() > 0) || (obj.getTeamBInnings() != null && obj.getTeamBInnings().size() > 0)) {

                    Intent showCommentary = new Intent(getActivity(), ScoreBoardActivity.class);
                    // An abandoned or walkover match that has innings is always sent as not live
                    // with heroes shown, even when its type is 1.
                    showCommentary.putExtra("isLiveMatch", false);
                    showCommentary.putExtra("showHeroes", true);
                    showCommentary.putExtra("fromMatch", true);
                    // The team that batted first is sent as team1 and teamId_A. For example, if
                    // bat-first id 20 equals Team B's id, Team B becomes team1.
                    if (obj.getBatFirstTeamId() == obj.getTeamAId()) {
                        showCommentary.putExtra("team1", obj.getTeamA());
                        showCommentary.putExtra("team2", obj.getTeamB());
                        showCommentary.putExtra("teamId_A", obj.getTeamAId());
                        showCommentary.putExtra("teamId_B", obj.getTeamBId());
                        showCommentary.putExtra("team_A_logo", obj.getTeamBLogo());
                        showCommentary.putExtra("team_B_logo", obj.getTeamALogo());
                    } else {
                        showCommentary.putExtra("team1", obj.getTeamB());
                        showCommentary.putExtra("team2", obj.getTeamA());
                        showCommentary.putExtra("teamId_A", obj.getTeamBId());
                        showCommentary.putExtra("teamId_B", obj.getTeamAId());
                        showCommentary.putExtra("team_A_logo", obj.getTeamALogo());
                        showCommentary.putExtra("team_B_logo", obj.getTeamBLogo());
                    }
                    showCommentary.putExtra("groundName", obj.getGroundName());
                    showCommentary.putExtra("match_id", obj.getMatchId());
                    startActivity(showCommentary);
                    v.e(getActivity(), true);
                } else {
                    // This screen reads the keys matchId, team_A and team_B, which differ from the
                    // scoreboard's match_id, teamId_A and teamId_B, so each receiver needs its own
                    // key set.
                    Intent viewMatchDetails = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                    viewMatchDetails.putExtra("matchId", obj.getMatchId());
                    viewMatchDetails.putExtra("team1", obj.getTeamA());
                    viewMatchDetails.putExtra("team2", obj.getTeamB());

                    viewMatchDetails.putExtra("team_A", obj.getTeamAId());
                    viewMatchDetails.putExtra("team_B", obj.getTeamBId());

                    viewMatchDetails.putExtra("tournament_id", obj.getTournamentId());
                    startActivity(viewMatchDetails);
                }
            } else {
                Intent showCommentary = new Intent(getActivity(), ScoreBoardActivity.class);
                // Type 1 opens as live with heroes hidden; type 3 opens as finished with heroes
                // shown.
                if (obj.getType() == 1) {
                    showCommentary.putExtra("isLiveMatch", true);
                    showCommentary.putExtra("showHeroes", false);
                } else {
                    showCommentary.putExtra("isLiveMatch", false);
                    showCommentary.putExtra("showHeroes", true);
                }

                showCommentary.putExtra("fromMatch", true);
                if (obj.getBatFirstTeamId() == obj.getTeamAId()) {
                    showCommentary.putExtra("team1", obj.getTeamA());
                    showCommentary.putExtra("team2", obj.getTeamB());
                    showCommentary.putExtra("teamId_A", obj.getTeamAId());
                    showCommentary.putExtra("teamId_B", obj.getTeamBId());
                    showCommentary.putExtra("team_A_logo", obj.getTeamBLogo());
                    showCommentary.putExtra("team_B_logo", obj.getTeamALogo());
                } else {
                    showCommentary.putExtra("team1", obj.getTeamB());
                    showCommentary.putExtra("team2", obj.getTeamA());
                    showCommentary.putExtra("teamId_A", obj.getTeamBId());
                    showCommentary.putExtra("teamId_B", obj.getTeamAId());
                    showCommentary.putExtra("team_A_logo", obj.getTeamALogo());
                    showCommentary.putExtra("team_B_logo", obj.getTeamBLogo());
                }
                showCommentary.putExtra("groundName", obj.getGroundName());
                showCommentary.putExtra("match_id", obj.getMatchId());
                startActivity(showCommentary);
                v.e(getActivity(), true);

            }
        } else {
            // Reached for any type other than 1 or 3, and uses the same extras as the
            // upcoming-match branch above.
            Intent viewMatchDetails = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            viewMatchDetails.putExtra("matchId", obj.getMatchId());
            viewMatchDetails.putExtra("team1", obj.getTeamA());
            viewMatchDetails.putExtra("team2", obj.getTeamB());

            viewMatchDetails.putExtra("team_A", obj.getTeamAId());
            viewMatchDetails.putExtra("team_B", obj.getTeamBId());

            viewMatchDetails.putExtra("tournament_id", obj.getTournamentId());
            startActivity(viewMatchDetails);
        }
    }

    /**
     * When show is false the message is ignored and only the container is hidden. When show is
     * true the fixed empty-card image and the message as title are shown, and the detail line is
     * hidden.
     */
    public final void showEmptyState(boolean show, String message) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }


    /**
     * A null after requests the first page; otherwise after and datetime come from the previous
     * response's page info. The flags are set before the call so that onLoadMoreRequested ignores
     * scroll events until this callback resets them.
     */
    public final void loadPlayerMatches(final Long after, Long datetime) {
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loaded = false;
        loading = true;
        txt_error.setVisibility(View.GONE);
        n callback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {

                // These two lines run for both outcomes, so the spinner never stays visible after
                // a response.
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error both flags are cleared and load-more is ended so the footer stops
                // spinning. Rows already shown are kept; only an empty list is replaced by the
                // empty state with the server message.
                if (errorResponse != null) {
                    loaded = true;
                    loading = false;
                    e.a("player matches err " + errorResponse);
                    if (adapter != null) {
                        adapter.loadMoreEnd(true);
                    }
                    if (matchItems.size() > 0) {
                        return;
                    }
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // Saved before parsing, so its page info is available to onLoadMoreRequested even
                // if parsing later fails.
                playerMatchesResponse = response;
                ArrayList<MultipleMatchItem> matches = new ArrayList<>();
                // The data must be a Gson JsonArray. It is re-parsed into org.json through its
                // string form because MultipleMatchItem is built from a JSONObject.
                JsonArray array = (JsonArray) response.getData();
                JSONObject jsonObjectConfig = response.getJsonConfig();
                // Clearing sponsors only on the first page lets a refresh pick up new sponsor
                // config. On later pages the list stays filled, so the parse block below is
                // skipped.
                if (after == null) {
                    sponsorItems.clear();
                }
                try {
                    JSONArray data = new JSONArray(array.toString());
                    e.a("player matches " + array);
                    if (jsonObjectConfig != null && sponsorItems.size() == 0) {
                        JSONArray jsonArray = jsonObjectConfig.optJSONArray("sponsor_data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MultipleMatchItem matchItem = new MultipleMatchItem();
                                matchItem.setType(4);
                                matchItem.setSponsor(gson.fromJson(jsonArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                sponsorItems.add(matchItem);
                            }
                        }
                    }
                    showEmptyState(false, "");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        MultipleMatchItem tournament = new MultipleMatchItem(jsonObject);
                        matches.add(tournament);
                    }


                    // The first successful response creates the adapter over matchItems itself.
                    if (adapter == null) {

                        matchItems.addAll(matches);
                        // Sponsor cards go at their 1-based position, or at the end if the list is shorter
                        if (sponsorItems.size() > 0) {
                            for (int i = 0; i < sponsorItems.size(); i++) {
                                MultipleMatchItem matchItem = (MultipleMatchItem) sponsorItems.get(i);
                                // Example: sponsor position 3 gives index 2. With ten matches, the
                                // card is inserted before the third match; with one match, 1 is
                                // less than 2, so it is appended. Sponsors are placed in list
                                // order, so each insert shifts the indices of later ones.
                                int position = matchItem.getSponsor().getPosition().intValue() - 1;
                                if (matchItems.size() < position) {
                                    matchItems.add(matchItem);
                                } else {
                                    matchItems.add(position, matchItem);
                                }
                            }
                        }

                        adapter = new MyMatchesAdapter(getActivity(), matchItems, false, MatchesFragment.this);
                        // The notification icon is shown only when the app config exists and its
                        // isHavingNotification value is 1.
                        adapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification().intValue() == 1;
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);
                        // Registered after setAdapter, tying the load-more trigger to this
                        // RecyclerView's scrolling.
                        adapter.setOnLoadMoreListener(MatchesFragment.this, recyclerView);
                        // A response without page info is treated as the only page, so load-more
                        // is ended at once.
                        if (playerMatchesResponse != null && !playerMatchesResponse.hasPage()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        // A first-page load with an existing adapter, after a refresh, rebuilds
                        // matchItems with sponsors and hands it back through setNewData. This also
                        // re-enables load-more that an earlier loadMoreEnd had switched off.
                        if (after == null) {
                            adapter.getData().clear();

                            matchItems.clear();
                            matchItems.addAll(matches);
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem matchItem = sponsorItems.get(i);
                                    int position = matchItem.getSponsor().getPosition().intValue() - 1;
                                    if (matchItems.size() < position) {
                                        matchItems.add(matchItem);
                                    } else {
                                        matchItems.add(position, matchItem);
                                    }
                                }
                            }
                            adapter.setNewData(matchItems);
                            adapter.setEnableLoadMore(true);
                        } else {
                            // Later pages are appended as plain matches; sponsor cards are merged
                            // only into the first page.
                            adapter.addData(matches);
                            adapter.loadMoreComplete();
                        }
                        // A next-page value of 0 marks the last page, so the footer is ended
                        // instead of offering another load.
                        if (playerMatchesResponse != null && playerMatchesResponse.hasPage() && playerMatchesResponse.getPage().getNextPage() == 0) {
                            adapter.loadMoreEnd(true);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both flags are reset even when the JSON parse fails, so a bad page does not
                // block later load-more requests. The adapter may still be null at this point.
                loaded = true;
                // The empty-state text comes from getString, which needs an attached fragment;
                // hence the isAdded check.
                if (isAdded() && adapter != null && adapter.getData().size() == 0) {
                    showEmptyState(true, getString(R.string.player_match_blank_stat_msg));
                }
                loading = false;
            }
        };

        // Issued under the tag get_matches. The app config is dereferenced here for the child
        // association ids, so it must be loaded before this call.
        com.microsoft.clarity.d7.a.b("get_matches", NorviRex.apiService.getPlayerMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                playerId, teamId, tournamentId, matchType, seasonId, fromDate, toDate, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds()
                , teamFilter, after, datetime, "player_matches_tab", sortOrder), callback);
    }

    /**
     * Mirrors loadPlayerMatches but saves teamMatchesResponse and sends searchQuery instead of
     * playerId, sortOrder and teamFilter. Unlike the player loader, it shows no empty message
     * after an empty successful page.
     */
    public final void loadTeamMatches(final Long after, Long datetime) {
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loaded = false;
        loading = true;
        txt_error.setVisibility(View.GONE);
        n callback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (errorResponse != null) {
                    // Same error handling as the player loader: flags cleared, footer ended, and
                    // the empty state shown only when no rows exist.
                    loaded = true;
                    loading = false;
                    e.a("tean matches err " + errorResponse);
                    if (adapter != null) {
                        adapter.loadMoreEnd(true);
                    }
                    if (matchItems.size() > 0) {
                        return;
                    }
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                teamMatchesResponse = response;
                ArrayList<MultipleMatchItem> matches = new ArrayList<>();
                JsonArray array = (JsonArray) response.getData();
                JSONObject jsonObjectConfig = response.getJsonConfig();
                // As in the player loader, sponsors are cleared only on the first page and parsed
                // only while the list is empty.
                if (after == null) {
                    sponsorItems.clear();
                }
                try {
                    JSONArray data = new JSONArray(array.toString());
                    e.a("Team matches " + array);
                    if (jsonObjectConfig != null && sponsorItems.size() == 0) {
                        JSONArray jsonArray = jsonObjectConfig.optJSONArray("sponsor_data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MultipleMatchItem matchItem = new MultipleMatchItem();
                                matchItem.setType(4);
                                matchItem.setSponsor(gson.fromJson(jsonArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                sponsorItems.add(matchItem);
                            }
                        }
                    }
                    showEmptyState(false, "");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        MultipleMatchItem tournament = new MultipleMatchItem(jsonObject);
                        matches.add(tournament);
                    }

                    if (adapter == null) {

                        matchItems.addAll(matches);
                        // Sponsor cards go at their 1-based position, or at the end if the list is shorter
                        if (sponsorItems.size() > 0) {
                            for (int i = 0; i < sponsorItems.size(); i++) {
                                MultipleMatchItem matchItem = (MultipleMatchItem) sponsorItems.get(i);
                                // Uses the same 1-based placement as the player loader, appending
                                // any card whose position lies beyond the current list.
                                int position = matchItem.getSponsor().getPosition().intValue() - 1;
                                if (matchItems.size() < position) {
                                    matchItems.add(matchItem);
                                } else {
                                    matchItems.add(position, matchItem);
                                }
                            }
                        }
                        adapter = new MyMatchesAdapter(getActivity(), matchItems, false, MatchesFragment.this);
                        adapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification().intValue() == 1;
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnLoadMoreListener(MatchesFragment.this, recyclerView);
                        if (teamMatchesResponse != null && !teamMatchesResponse.hasPage()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        // A refresh rebuilds the list with sponsors, while later pages are
                        // appended without them.
                        if (after == null) {
                            adapter.getData().clear();
                            matchItems.clear();
                            matchItems.addAll(matches);
                            if (sponsorItems.size() > 0) {
                                for (int i = 0; i < sponsorItems.size(); i++) {
                                    MultipleMatchItem matchItem = sponsorItems.get(i);
                                    int position = matchItem.getSponsor().getPosition().intValue() - 1;
                                    if (matchItems.size() < position) {
                                        matchItems.add(matchItem);
                                    } else {
                                        matchItems.add(position, matchItem);
                                    }
                                }
                            }
                            adapter.setNewData(matchItems);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.addData(matches);
                            adapter.loadMoreComplete();
                        }
                        if (teamMatchesResponse != null && teamMatchesResponse.hasPage() && teamMatchesResponse.getPage().getNextPage() == 0) {
                            adapter.loadMoreEnd(true);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loaded = true;
                loading = false;
            }
        };

        // Integer.parseInt throws NumberFormatException for a null or non-numeric teamId before
        // any request is sent, so team mode needs a numeric id.
        com.microsoft.clarity.d7.a.b("get_matches", NorviRex.apiService.getTeamMatches(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                Integer.parseInt(teamId), tournamentId, matchType, seasonId, fromDate, toDate, searchQuery, after, datetime
                , "team_matches_tab"), callback);
    }

    /**
     * Builds the body for one sponsor event. A view sends is_viewed 1 and is_clicked 0, a click
     * sends the reverse, and is_called is always 0.
     */
    public final void reportSponsorEvent(SponsorPromotion sponsor, boolean isViewEvent) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsor.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsor.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsor.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsor.getType());
        jsonObject.addProperty("screen_location", sponsor.getScreenLocation());
        jsonObject.addProperty("position", sponsor.getPosition());
        jsonObject.addProperty("is_viewed", isViewEvent ? 1 : 0);
        jsonObject.addProperty("is_clicked", isViewEvent ? 0 : 1);
        jsonObject.addProperty("is_called", 0);
        n callback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                // The result is only logged, and it is dropped once the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                } else {
                    try {
                        e.f(response.getJsonObject().toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        };
        com.microsoft.clarity.d7.a.b("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), jsonObject), callback);
    }

    /**
     * Forwards the sponsor from the adapter as a view event.
     */
    @Override
    public void p(SponsorPromotion sponsor) {
        reportSponsorEvent(sponsor, true);
    }

    /**
     * Stores all player filters at once and shows the spinner, then clears the list and loads page
     * one 400 ms later. Fields are written immediately, so any pending runnable loads with the
     * latest values.
     */
    public void refreshPlayerMatches(int playerId, String team, String tournamentId, String matchType, String seasonId,
                                     String fromDate, String toDate, String sort, String teamFilter) {
        this.playerId = playerId;
        teamId = team;
        this.tournamentId = tournamentId;
        this.matchType = matchType;
        this.seasonId = seasonId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.sortOrder = sort;
        this.teamFilter = teamFilter;

        progressBar.setVisibility(View.VISIBLE);
        // A Handler created without a Looper binds to the calling thread's looper, so this must be
        // called on a thread that has one, such as the main thread.
        Handler handlerTimer = new Handler();
        handlerTimer.postDelayed(new Runnable() {
            public void run() {
                if (adapter != null) {
                    // Giving the adapter a fresh list detaches it from matchItems. The first-page
                    // callback later clears that list and hands matchItems back through
                    // setNewData.
                    adapter.setNewData(new ArrayList<MultipleMatchItem>());
                    adapter.notifyDataSetChanged();
                }
                showEmptyState(false, "");
                matchItems.clear();
                loadPlayerMatches(null, null);
            }
        }, 400);
    }

    /**
     * Same delayed refresh as the player version, storing searchQuery instead of playerId,
     * sortOrder and teamFilter.
     */
    public void refreshTeamMatches(String team, String tournamentId, String matchType, String seasonId,
                                   String fromDate, String toDate, String searchQuery) {
        teamId = team;
        this.tournamentId = tournamentId;
        this.matchType = matchType;
        this.seasonId = seasonId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.searchQuery = searchQuery;

        progressBar.setVisibility(View.VISIBLE);
        Handler handlerTimer = new Handler();
        handlerTimer.postDelayed(new Runnable() {
            public void run() {
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<MultipleMatchItem>());
                    adapter.notifyDataSetChanged();
                }
                showEmptyState(false, "");
                matchItems.clear();
                loadTeamMatches(null, null);
            }
        }, 400);
    }

    /**
     * Checks player mode and then team mode; only a mode whose response is non-null can request a
     * page. For example, in player mode with next page 3, loadPlayerMatches(3, datetime) runs. The
     * team check then fails, and its delayed runnable does nothing because teamMatchesResponse is
     * null.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!loading && loaded && playerMatchesResponse != null && playerMatchesResponse.hasPage() && playerMatchesResponse.getPage().hasNextPage()) {
            loadPlayerMatches(playerMatchesResponse.getPage().getNextPage(), playerMatchesResponse.getPage().getDatetime());
        } else {
            // When no page can be requested, the footer is ended after 1500 ms, but only once a
            // load has finished and a player response exists.
            Handler handlerTimer = new Handler();
            handlerTimer.postDelayed(new Runnable() {
                public void run() {
                    if (loaded && playerMatchesResponse != null) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }

        if (!loading && loaded && teamMatchesResponse != null && teamMatchesResponse.hasPage() && teamMatchesResponse.getPage().hasNextPage()) {
            loadTeamMatches(teamMatchesResponse.getPage().getNextPage(), teamMatchesResponse.getPage().getDatetime());
        } else {
            // The same delayed footer end as the player branch, applied in team mode.
            Handler handlerTimer = new Handler();
            handlerTimer.postDelayed(new Runnable() {
                public void run() {
                    if (loaded && teamMatchesResponse != null) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }
}
