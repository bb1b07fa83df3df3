/*
 * Shows a list of players for an association, a club or a team in one RecyclerView, and lets a
 * team admin add or remove players. The host picks the source by calling refreshForAssociation,
 * refreshForClub (paged, continued by onLoadMoreRequested) or applyFilters (team members,
 * optionally grouped by tournament). Each fetch parses its rows into the shared players list, and
 * setupAdapter builds a flat TeamPlayerAdapter only while that list is empty. The search box
 * filters players locally by name. In selection mode 1, a picker screen returns chosen players to
 * addPlayers, which posts them and then reloads the team list.
 */
package com.norvirex.norvirex.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.SelectClubPlayersActivity;
import com.norvirex.norvirex.matches.TeamPlayerAdapter;
import com.norvirex.norvirex.matches.TeamPlayerSectionAdapter;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.ui.tooltip.Tooltip;
import com.microsoft.clarity.ui.tooltip.TooltipListener;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.utils.PreferenceManager;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * for team member list.
 */
public class MeamberFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Master list behind the flat adapter; setupAdapter fills it only when it is empty, so every
     * full reload clears it first.
     */
    private ArrayList<TeamPlayers> players = new ArrayList<TeamPlayers>();
    /**
     * Reused buffer that getFilteredPlayers refills on each call; removeMember also drops the
     * removed player from it so a filtered view stays in step.
     */
    private ArrayList<TeamPlayers> filteredPlayers = new ArrayList<TeamPlayers>();
    /**
     * ButterKnife binds these views in onCreateView, so none of the refresh methods may run before
     * the view exists.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.btnDone)
    Button btnDone;
    /**
     * Flat-list adapter; a null value tells setupAdapter to attach the row touch listener before
     * it builds a new adapter.
     */
    private TeamPlayerAdapter adapter;
    /**
     * Used only when ballType is non-empty; it holds tournament header rows followed by their
     * member rows.
     */
    private TeamPlayerSectionAdapter sectionAdapter;
    private String associationId;
    private String clubId;
    /**
     * Last club-member response; its page info decides whether onLoadMoreRequested fetches another
     * page and when load-more is ended.
     */
    private BaseResponse lastResponse;
    /**
     * Query given to refreshForAssociation; it is also forwarded whenever a player profile is
     * opened.
     */
    private String searchText;
    /**
     * Must hold a decimal integer, because fetchFilteredMembers parses it with Integer.parseInt
     * before sending the request.
     */
    private String teamId;
    /**
     * Picks the response shape in fetchFilteredMembers: empty means one object with a members
     * array, non-empty means an array of tournament groups.
     */
    private String ballType;
    private String year;
    private String tournamentCategory;
    private String overs;
    private String filterExtra;
    private String series;
    /**
     * 1 turns on per-row remove buttons and the add-players buttons; other values leave the list
     * read-only.
     */
    private int selectionMode = 0;
    private boolean loading = false;
    /**
     * Set to false while a club page request is pending and back to true when it answers, so
     * onLoadMoreRequested cannot start a second request in parallel.
     */
    private boolean hasMorePages;
    /**
     * Read from preferences in onCreateView and opened when a tag tooltip is closed by a touch
     * inside it.
     */
    private String batterStyleInfoUrl;
    /**
     * Kept so that setupRecyclerListeners can remove the previous listener before it adds a new
     * one; otherwise each row tap would be handled twice.
     */
    private OnItemClickListener memberTouchListener;
    /**
     * Same role as memberTouchListener, but for the section adapter built in fetchFilteredMembers.
     */
    private OnItemClickListener sectionTouchListener;


    /**
     * Registered while the field is initialised, which is before the fragment starts, as the
     * Activity Result API requires. On RESULT_OK the picker must return the chosen list under the
     * "Selected Player" extra, because its size is read right away.
     */
    private ActivityResultLauncher<Intent> playerPickerLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<TeamPlayers> data = result.getData().getExtras().getParcelableArrayList("Selected Player");
                AppLogger.log(" data size " + data.size());
                addPlayers(data);
            }
        }
    });

    /**
     * The framework recreates fragments through this no-argument constructor, so all setup happens
     * in the refresh methods and not here.
     */
    public MeamberFragment() {
        // Required empty public constructor
    }

    /**
     * Joins the chosen player ids into one comma-separated string, sends it with the association,
     * club and team ids, and then reloads the team through fetchFilteredMembers. For example, ids
     * 12, 7 and 30 become "12,7,30"; an empty list sends "".
     */
    private void addPlayers(ArrayList<TeamPlayers> data) {
        String palyerIds = "";
        for (int i = 0; i < data.size(); i++) {
            // The first id starts the string and every later id is prefixed with a comma, so the
            // string has no leading or trailing separator.
            if (AppUtils.isEmptyString(palyerIds)) {
                palyerIds = String.valueOf(data.get(i).getPlayerId());
            } else {
                palyerIds = palyerIds + "," + data.get(i).getPlayerId();
            }
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("association_id", associationId);
        jsonObject.addProperty("club_id", clubId);
        jsonObject.addProperty("team_id", teamId);
        jsonObject.addProperty("player_ids", palyerIds);

        AppLogger.log("Add player request " + jsonObject);
        // A blocking progress dialog stays up until the callback dismisses it, before it checks
        // for an error.
        Dialog progressDialog = AppUtils.showProgress(getActivity(), true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse err, BaseResponse baseResponse) {
                AppUtils.dismissProgress(progressDialog);
                if (err != null) {
                    AppLogger.log("err " + err);
                    DialogUtils.showErrorMessage(getActivity(), err.getMessage());
                    return;
                }
                // The server reply is a Gson object; it is turned into an org.json object only to
                // read "message", which optString turns into "" when the key is absent.
                JsonObject jsnResponse = (JsonObject) baseResponse.getData();
                AppLogger.log("JSON " + jsnResponse);


                try {
                    // Clearing players must come before the reload, because setupAdapter only
                    // rebuilds the list when players is empty.
                    players.clear();
                    fetchFilteredMembers();
                    JSONObject object = new JSONObject(jsnResponse.toString());
                    DialogUtils.showSuccessMessage(getActivity(), "", object.optString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        ApiClient.enqueue("add_player_to_team", NorviRex.apiService.addPlayersToTeam(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), callback);
    }

    /**
     * Shows or hides the placeholder. The title depends on whether the host is the association
     * screen. The action button that starts adding players appears only in selection mode 1; in
     * any other mode its visibility is left as it was.
     */
    private void showEmptyState(boolean show) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            if (getActivity() instanceof AssociationDetailActivity) {
                tvTitle.setText(R.string.member_blank_stat_association);
            } else {
                tvTitle.setText(R.string.member_blank_stat_team);
            }
            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvDetail.setVisibility(View.GONE);

            if (selectionMode == 1) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(R.string.add_players);
            }
        }
    }

    /**
     * Loads the players of associationId that match the query. The JSON array goes to
     * setupAdapter, which fills players and builds the adapter whenever players was empty. The
     * adapter == null branch runs only if setupAdapter built nothing, that is when players already
     * held rows and no adapter existed. Otherwise the else branch applies the search text again
     * and closes the load-more state.
     */
    private void fetchAssociationPlayers(String queyr) {
        ApiCallback cb = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The answer can arrive after the fragment is detached; touching bound views or
                // getActivity at that point would fail, so the response is dropped.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    AppLogger.log("getAssociationPlayers err " + err);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // On error, rows already on screen stay and the placeholder is shown only when
                    // there is nothing to keep.
                    if (players.size() > 0) {
                        return;
                    }
                    showEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList<TeamPlayers> meamberData = new ArrayList<>();

                    JsonArray jsnArray = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray arrayObject = new JSONArray(jsnArray.toString());
                        AppLogger.log("getPlayerTeams " + jsnArray);
                        setupAdapter(arrayObject);

                        if (adapter == null) {
                            players.addAll(meamberData);
                            adapter = new TeamPlayerAdapter(R.layout.raw_association_team, players, getActivity());
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            // A response without page info has no further pages, so the load-more
                            // footer is ended at once.
                            if (!baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }

                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    AppLogger.log("on click");
                                    if (adapter instanceof TeamPlayerAdapter) {
                                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), players.get(position).getPlayerId(), associationId, searchText);
                                    } else if (adapter instanceof TeamPlayerSectionAdapter) {
                                        if (((MemberSection) adapter.getData().get(position)).t != null) {
                                            AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), ((MemberSection) adapter.getData().get(position)).t.getPlayerId(), associationId, searchText);

                                        }
                                    }
                                }
                            });
                        } else {
                            adapter.addData(meamberData);
                            applySearchFilter();
                            adapter.loadMoreComplete();
                            // A next page number of 0 marks the last page.
                            if (baseResponse.hasPage()) {
                                if (baseResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                    // Shows the placeholder when parsing left players empty, for example when the
                    // array was empty.
                    if (players.size() == 0) {
                        showEmptyState(true);
                    }
                }
            }
        };

        ApiClient.enqueue("get_association_players", NorviRex.apiService.getAssociationPlayers(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, queyr), cb);
    }

    /**
     * Loads club members one page at a time. A null page means a first load, which clears players.
     * The first response ever received goes through setupAdapter; later ones are parsed here and
     * appended, and onLoadMoreRequested passes back the page and datetime taken from lastResponse.
     */
    private void fetchMembers(final Long page, Long datetime) {
        // Blocks onLoadMoreRequested until this request answers.
        hasMorePages = false;
        loading = true;
        ApiCallback click = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    // Errors allow load-more again, so the user can retry the same page.
                    hasMorePages = true;
                    loading = false;
                    AppLogger.log("getAssociationPlayers err " + err);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (players.size() > 0) {
                        return;
                    }
                    showEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList<TeamPlayers> meamberData = new ArrayList<>();
                    try {
                        // A null page is a fresh load, so the old rows are dropped before the new
                        // ones are added.
                        if ((page == null)) {
                            players.clear();
                        }

                        ArrayList<TeamPlayers> meamberData1 = new ArrayList<>();
                        JSONArray arrayObject = baseResponse.getJsonArray();
                        AppLogger.log("get Team member >> 1 " + arrayObject);
                        // Only the first club response builds the adapter; later ones skip
                        // setupAdapter and append to the existing adapter.
                        if (lastResponse == null) {
                            lastResponse = baseResponse;
                            setupAdapter(arrayObject);
                        } else {
                            lastResponse = baseResponse;
                            // Each element is parsed on its own, so one bad element is logged and
                            // skipped while the rest are still added.
                            for (int i = 0; i < arrayObject.length(); i++) {
                                try {
                                    TeamPlayers player = new TeamPlayers();
                                    JSONObject innerObject = arrayObject.getJSONObject(i);
                                    player.setMemberData(innerObject);
                                    meamberData1.add(player);
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                }
                            }
                            adapter.addData(meamberData1);
                            adapter.loadMoreComplete();
                            // Ends load-more when the server reports next page 0, for example on
                            // page 3 of 3.
                            if (lastResponse != null && lastResponse.hasPage()) {
                                if (lastResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (players.size() == 0 && meamberData.size() == 0) {
                        showEmptyState(true);
                    }
                    // Reached only on success; load-more becomes possible again for the next page.
                    hasMorePages = true;
                }
            }
        };
        ApiClient.enqueue("get_association_players", NorviRex.apiService.getAssociationClubMembers(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), associationId, clubId, null, page, datetime), click);
    }

    /**
     * Returns the players whose names contain the search text, ignoring case. For example, "RaJ"
     * matches "Rajesh" and "Suraj" but not "Ravi". When players is empty, the method returns
     * players itself. Otherwise it refills and returns the same filteredPlayers instance every
     * time.
     */
    private ArrayList<TeamPlayers> getFilteredPlayers() {
        if (players != null && players.size() > 0) {
            if (filteredPlayers.size() > 0) {
                filteredPlayers.clear();
            }
            for (int i = 0; i < players.size(); i++) {
                // Both sides are lowercased in the default locale, which makes the match
                // case-insensitive.
                if (players.get(i).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    filteredPlayers.add(players.get(i));
                }
            }

            return filteredPlayers;
        } else {
            return players;
        }
    }

    /**
     * Loads the members of teamId with the current filters. With an empty ballType, the reply's
     * members array goes to setupAdapter as a flat list. Otherwise each tournament group adds a
     * header row and then one row per member. A new TeamPlayerSectionAdapter then replaces
     * whatever adapter the recycler had. The sectioned rows live only in the section adapter, not
     * in players.
     */
    private void fetchFilteredMembers() {
        ApiCallback cb = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    AppLogger.log("getAssociationPlayers err " + err);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (players.size() > 0) {
                        return;
                    }
                    showEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList<MemberSection> meamberDataArraySection = new ArrayList<>();
                    ArrayList<TeamPlayers> meamberDataArary = new ArrayList<>();
                    try {
                        if (AppUtils.isEmptyString(ballType)) {
                            JSONObject obj = baseResponse.getJsonObject();
                            AppLogger.log("get Team member >> 1 " + obj);
                            // getJSONArray throws when "members" is missing; the outer catch then
                            // logs it and nothing is listed.
                            JSONArray meamberDataArray = obj.getJSONArray("members");
                            if (meamberDataArray != null) {
                                setupAdapter(meamberDataArray);
                            }

                        } else {
                            JSONArray arrayObject = baseResponse.getJsonArray();
                            AppLogger.log("get Team member >> 2" + arrayObject);
                            for (int i = 0; i < arrayObject.length(); i++) {
                                JSONObject obj1 = arrayObject.getJSONObject(i);

                                // optString yields "" for a missing name, so a header is added
                                // only for a non-empty name. For example, [{"tournament_name":"Cup
                                // A","members":[p1,p2]},{"members":[p3]}] becomes header Cup A,
                                // p1, p2, p3.
                                if (obj1.optString("tournament_name") != null && obj1.optString("tournament_name").length() > 0) {
                                    meamberDataArraySection.add(new MemberSection(true, obj1.optString("tournament_name")));
                                }
                                JSONArray meamberDataArray = obj1.getJSONArray("members");
                                for (int j = 0; j < meamberDataArray.length(); j++) {
                                    TeamPlayers player = new TeamPlayers();
                                    JSONObject innerObject = meamberDataArray.getJSONObject(j);

                                    // Fields are copied one by one here; the category fields fall
                                    // back to "" when they are absent.
                                    player.setPlayerId(innerObject.optInt("player_id"));
                                    player.setCountryCod(innerObject.optString("country_code"));
                                    player.setMobile(innerObject.optString("mobile"));
                                    player.setName(innerObject.optString("name"));
                                    player.setProfilePhoto(innerObject.optString("profile_photo"));
                                    player.setPlayerSkills(innerObject.optString("player_skill"));
                                    player.setIsVerified(innerObject.optInt("is_verified"));
                                    player.setIsCaptain(innerObject.optInt("is_captain"));
                                    player.setIsAdmin(innerObject.optInt("is_admin"));
                                    player.setIsPlayerPro(innerObject.optInt("is_player_pro"));
                                    player.setAssociationTag(innerObject.optString("association_tag", ""));
                                    player.setBatterCategory(innerObject.optString("batter_category", ""));
                                    player.setBowlerCategory(innerObject.optString("bowler_category", ""));
                                    player.setBatterCategoryInfo(innerObject.optString("batter_category_info", ""));
                                    player.setBowlerCategoryInfo(innerObject.optString("bowler_category_info", ""));

                                    meamberDataArraySection.add(new MemberSection(player));
                                    meamberDataArary.add(player);
                                }
                            }
                            // One layout is for member rows and one for header rows; a new adapter
                            // is built for each response.
                            sectionAdapter = new TeamPlayerSectionAdapter(getActivity(), R.layout.raw_team_player, R.layout.raw_sponsor_pro_header, meamberDataArraySection);
                            recyclerView.setAdapter(sectionAdapter);

                            // The listener from the previous response is removed first, so
                            // repeated filter changes do not stack handlers.
                            if (sectionTouchListener != null) {
                                recyclerView.removeOnItemTouchListener(sectionTouchListener);
                            }
                            sectionTouchListener = new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);
                                    try {
                                        String infoText = ((MemberSection) sectionAdapter.getData().get(position)).t.getBatterCategoryInfo();
                                        String infoText1 = ((MemberSection) sectionAdapter.getData().get(position)).t.getBowlerCategoryInfo();
                                        AppLogger.log("infoText " + infoText);
                                        if (view.getId() == R.id.tvBatterCategory) {
                                            AppUtils.showToolTip(getActivity(), view, infoText, new TooltipListener() {
                                                @Override
                                                public void onTooltipFailed(Tooltip toolTip) {
                                                    AppLogger.log("onTooltipFailed");
                                                }

                                                @Override
                                                public void onTooltipShown(Tooltip toolTip) {
                                                    AppLogger.log("onTooltipShown");
                                                }

                                                @Override
                                                public void onTooltipHidden(Tooltip toolTip) {
                                                    AppLogger.log("onTooltipHidden");
                                                }

                                                @Override
                                                public void onTooltipClose(Tooltip toolTip, boolean byUser, boolean containsTouch) {
                                                    AppLogger.log("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouch);
                                                    // A touch inside the tooltip when it closes opens
                                                    // the info page.
                                                    if (containsTouch) {
                                                        AppUtils.openUrl(getActivity(), batterStyleInfoUrl);
                                                    }
                                                }
                                            });
                                        } else if (view.getId() == R.id.tvBowlerCategory) {
                                            AppUtils.showToolTip(getActivity(), view, infoText1, new TooltipListener() {
                                                @Override
                                                public void onTooltipFailed(Tooltip toolTip) {
                                                    AppLogger.log("onTooltipFailed");
                                                }

                                                @Override
                                                public void onTooltipShown(Tooltip toolTip) {
                                                    AppLogger.log("onTooltipShown");
                                                }

                                                @Override
                                                public void onTooltipHidden(Tooltip toolTip) {
                                                    AppLogger.log("onTooltipHidden");
                                                }

                                                @Override
                                                public void onTooltipClose(Tooltip toolTip, boolean byUser, boolean containsTouch) {
                                                    AppLogger.log("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouch);
                                                    if (containsTouch) {
                                                        AppUtils.openUrl(getActivity(), batterStyleInfoUrl);
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    AppLogger.log("on click");
                                    if (adapter instanceof TeamPlayerAdapter) {
                                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), players.get(position).getPlayerId(), associationId, searchText);
                                    } else if (adapter instanceof TeamPlayerSectionAdapter) {
                                        if (((MemberSection) adapter.getData().get(position)).t != null) {
                                            AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), ((MemberSection) adapter.getData().get(position)).t.getPlayerId(), associationId, searchText);

                                        }
                                    }
                                }
                            };
                            recyclerView.addOnItemTouchListener(sectionTouchListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The section list counts its headers too, so a reply that has only tournament
                    // names still avoids the placeholder.
                    if (players.size() == 0 && meamberDataArraySection.size() == 0) {
                        showEmptyState(true);
                    }
                }
            }
        };

        // teamId is parsed here, so a null or non-numeric value throws before any request is
        // queued.
        ApiClient.enqueue("get_association_players", NorviRex.apiService.getTeamMembers(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), Integer.parseInt(teamId), ballType, year, tournamentCategory, overs, filterExtra, series), cb);

    }

    /**
     * Drops every row whose player id equals the signed-in user's id. It then pushes the list to
     * the flat adapter, if one exists. The method does nothing when players is empty and does not
     * touch the section adapter.
     */
    public void removeCurrentUser() {
        if (players.size() > 0) {
            int id = NorviRex.getInstance().getCurrentUser().getUserId();
            // Survivors are collected first and copied back, so players is never changed while the
            // loop indexes it.
            ArrayList<TeamPlayers> tempPlayer = new ArrayList<TeamPlayers>();
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).getPlayerId() != id) {
                    tempPlayer.add(players.get(i));
                }
            }
            players.clear();
            players.addAll(tempPlayer);

            if (adapter != null) {
                adapter.setNewData(players);
            }
        }
    }

    /**
     * Asks the server to remove one player. position is the adapter position from the click, so
     * the row is removed locally only once the server has confirmed.
     */
    private void removeMember(final TeamPlayers player, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("association_id", associationId);
        jsonObject.addProperty("club_id", clubId);
        jsonObject.addProperty("team_id", teamId);
        jsonObject.addProperty("player_ids", String.valueOf(player.getPlayerId()));

        AppLogger.log("Add player request " + jsonObject);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The reply may come after the fragment is detached, so views and getActivity are
                // not touched then.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    AppLogger.log("err " + err);
                    DialogUtils.showErrorMessage(getActivity(), err.getMessage());
                    return;
                }
                AppLogger.log("team  player remove " + baseResponse);

                try {
                    JSONObject object = baseResponse.getJsonObject();
                    DialogUtils.showSuccessMessage(getActivity(), "", object.optString("message"));
                    // The row is removed locally only after the server confirms. position must
                    // still point at the same row in the adapter when the answer arrives.
                    players.remove(player);
                    filteredPlayers.remove(player);
                    adapter.notifyItemRemoved(position);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        ApiClient.enqueue("get_team_player", NorviRex.apiService.removePlayerFromTeam(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), jsonObject), callback);
    }

    /**
     * Stores the association and query, shows the search bar, and after 400 ms resets the list and
     * loads it again. The Handler uses the calling thread's looper, so this must be called from a
     * thread that has one, such as the UI thread.
     */
    public void refreshForAssociation(String associationId, String query) {
        this.associationId = associationId;
        this.searchText = query;
        viewSearch.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();

                    // Discards row views cached for the old adapter before the new one is built.
                    recyclerView.getRecycledViewPool().clear();
                }
                showEmptyState(false);
                // Dropping the adapter and clearing players makes the next setupAdapter call build
                // a fresh adapter and attach its listener again.
                adapter = null;
                players.clear();
                progressBar.setVisibility(View.VISIBLE);
                fetchAssociationPlayers(query);
            }
        }, 400L);
    }

    /**
     * Loads the first club page at once; unlike the other refresh methods, it neither delays the
     * load nor empties the adapter first.
     */
    public void refreshForClub(String associationId, String clubId) {
        this.associationId = associationId;
        this.clubId = clubId;
        fetchMembers(null, null);
    }

    /**
     * Stores the team id, filters, club, association and selection mode. After 400 ms it empties
     * both adapters, clears players and calls fetchFilteredMembers. The adapter field is kept, so
     * setupAdapter replaces it without attaching a second touch listener.
     */
    public void applyFilters(String teamId, String ballTpe, String year, String tournamentCategory, String overs, String filterExtra, String series, String clubId, int selectionMode, String associationId) {
        this.teamId = teamId;
        this.ballType = ballTpe;
        this.year = year;
        this.tournamentCategory = tournamentCategory;
        this.overs = overs;
        this.filterExtra = filterExtra;
        this.series = series;
        this.clubId = clubId;
        this.selectionMode = selectionMode;
        this.associationId = associationId;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }
                if (sectionAdapter != null) {
                    sectionAdapter.setNewData(new ArrayList<>());
                    sectionAdapter.notifyDataSetChanged();
                }

                showEmptyState(false);
                players.clear();
                progressBar.setVisibility(View.VISIBLE);
                // In selection mode 1, the add-players button is shown and, on the team profile
                // screen, the app bar is collapsed.
                if (selectionMode == 1) {
                    btnDone.setVisibility(View.VISIBLE);
                    btnDone.setText(R.string.add_players);
                    if (getActivity() != null && getActivity() instanceof TeamDetailProfileActivity) {
                        ((TeamDetailProfileActivity) getActivity()).collapseAppBar();
                    }
                }
                fetchFilteredMembers();
            }
        }, 400L);
    }

    /**
     * Attaches the single touch listener for the flat list and first removes any earlier one. Taps
     * on the category tags show a tooltip and log analytics events. A tap on the remove button
     * asks for confirmation and then calls removeMember. A tap on a row opens the player profile.
     */
    private void setupRecyclerListeners() {
        if (memberTouchListener != null) {
            recyclerView.removeOnItemTouchListener(memberTouchListener);
        }
        memberTouchListener = new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                String infoText = players.get(position).getBatterCategoryInfo();
                String infoText1 = players.get(position).getBowlerCategoryInfo();
                AppLogger.log("infoText " + infoText);

                if (view.getId() == R.id.tvBatterCategory) {
                    try {
                        // Analytics failures are caught so that the tooltip still shows.
                        AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_view", "source", "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppUtils.showToolTip(getActivity(), view, infoText, new TooltipListener() {
                        @Override
                        public void onTooltipFailed(Tooltip toolTip) {
                            AppLogger.log("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipShown(Tooltip toolTip) {
                            AppLogger.log("onTooltipShown");
                        }

                        @Override
                        public void onTooltipHidden(Tooltip toolTip) {
                            AppLogger.log("onTooltipHidden");
                        }

                        @Override
                        public void onTooltipClose(Tooltip toolTip, boolean byUser, boolean containsTouch) {
                            AppLogger.log("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouch);
                            if (containsTouch) {
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppUtils.openUrlInApp(getActivity(), batterStyleInfoUrl);
                            }
                        }
                    });
                } else if (view.getId() == R.id.tvBowlerCategory) {
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("bowler_tag_view", "source", "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppUtils.showToolTip(getActivity(), view, infoText1, new TooltipListener() {
                        @Override
                        public void onTooltipFailed(Tooltip toolTip) {
                            AppLogger.log("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipShown(Tooltip toolTip) {
                            AppLogger.log("onTooltipShown");
                        }

                        @Override
                        public void onTooltipHidden(Tooltip toolTip) {
                            AppLogger.log("onTooltipHidden");
                        }

                        @Override
                        public void onTooltipClose(Tooltip toolTip, boolean byUser, boolean containsTouch) {
                            AppLogger.log("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouch);
                            if (containsTouch) {
                                try {
                                    AnalyticsTracker.getInstance(getActivity()).logEvent("bowler_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppUtils.openUrlInApp(getActivity(), batterStyleInfoUrl);
                            }
                        }
                    });
                } else if (view.getId() == R.id.btnRemove) {
                    // The player and position are taken before the dialog opens, so confirming
                    // removes the row that was tapped.
                    final TeamPlayers player = (TeamPlayers) adapter.getData().get(position);
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    removeMember(player, position);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No button clicked
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };
                    AppUtils.showAlertDialog(getActivity(), getString(R.string.alert_title_remove_player), getString(R.string.alert_msg_remove_player_from_team, player.getName()), "YES", "NO", dialogClickListener, false);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppLogger.log("on click");
                if (adapter instanceof TeamPlayerAdapter) {
                    // The bounds check guards against a stale position after the list has shrunk,
                    // for example after a search narrowed it.
                    if (position < MeamberFragment.this.adapter.getData().size()) {
                        if (MeamberFragment.this.adapter.getData().get(position) != null) {
                            TeamPlayers player = (TeamPlayers) MeamberFragment.this.adapter.getData().get(position);
                            AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), player.getPlayerId(), associationId, searchText);
                        }
                    }
                } else if (adapter instanceof TeamPlayerSectionAdapter) {
                    if (((MemberSection) adapter.getData().get(position)).t != null) {
                        AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), ((MemberSection) adapter.getData().get(position)).t.getPlayerId(), associationId, searchText);
                    }
                }
            }
        };
        recyclerView.addOnItemTouchListener(memberTouchListener);

        // With no players, the placeholder is shown and the search bar is hidden, because there is
        // nothing to filter.
        if (players.size() == 0) {
            showEmptyState(true);
            viewSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when players is empty, which is why every reload path clears it first. It parses
     * each element into players and skips bad ones. It attaches the touch listener when no adapter
     * exists yet. It then builds a TeamPlayerAdapter whose remove buttons follow selection mode 1,
     * and sends load-more requests to onLoadMoreRequested.
     */
    public void setupAdapter(JSONArray meamberDataArray) {
        AppLogger.logWithTag("meamberDataArray", "= " + meamberDataArray);
        if (players.size() == 0) {
            if (meamberDataArray != null) {
                // The placeholder is hidden before parsing and shown again below if no rows were
                // parsed.
                showEmptyState(false);
                for (int i = 0; i < meamberDataArray.length(); i++) {
                    try {
                        TeamPlayers player = new TeamPlayers();
                        JSONObject innerObject = meamberDataArray.getJSONObject(i);
                        player.setMemberData(innerObject);
                        players.add(player);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }

            // setupRecyclerListeners replaces any touch listener it attached before, so a later
            // call does not stack a second listener.
            if (adapter == null) {
                setupRecyclerListeners();
            }

            adapter = new TeamPlayerAdapter(R.layout.raw_team_player, players, getActivity());
            adapter.showRemove = (selectionMode == 1);
            adapter.setEnableLoadMore(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, recyclerView);
            // When the last club response had no page info, the footer is ended straight away.
            if (lastResponse != null && !lastResponse.hasPage()) {
                adapter.loadMoreEnd(true);
            }

            if (players.size() == 0) {
                showEmptyState(true);
                viewSearch.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows the filtered subset while the search box has text and the full players list otherwise.
     * For example, clearing the box restores every row. No request is made.
     */
    private void applySearchFilter() {
        if (adapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                adapter.setNewData(getFilteredPlayers());
            } else {
                adapter.setNewData(players);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_player_matches, container, false);
        // The info URL is read once per view creation and reused by every tooltip.
        batterStyleInfoUrl = PreferenceManager.getInstance(getActivity(), Constants.PREF_NAME).getString("pref_key_batter_style_more_info_url");
        ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after each edit, locally on the loaded rows.
                applySearchFilter();
            }
        });
        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Search only hides the keyboard, since filtering already happened while typing;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideKeyboard(getContext(), edtSearch);
                    return true;
                }
                return false;
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectClubPlayersActivity.class);
                // The picker receives the club and association so it can list candidate players;
                // its result returns through playerPickerLauncher.
                intent.putExtra("extra_club_id", clubId);
                intent.putExtra("association_id", associationId);
                playerPickerLauncher.launch(intent);
            }
        });

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses btnDone's handler, so the placeholder's button opens the same picker even
                // while btnDone is hidden.
                btnDone.callOnClick();
            }
        });
        return v;
    }

    /**
     * Fetches the next club page only when no request is pending and the last response reports
     * another page. Otherwise it ends the footer after 1.5 s. For example, a response with page 2
     * of 2 takes the else branch.
     */
    @Override
    public void onLoadMoreRequested() {
        if (hasMorePages && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            fetchMembers(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }
}
