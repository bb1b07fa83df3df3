/*
 * Shows a paged list of match or tournament awards, or of one player's awards, and lets a card be
 * shared as an image. init or initPlayer stores the filters, drops the adapter and clears awards,
 * then calls loadAwards. Its callback parses the JSON array into AwardModel items, builds the
 * adapter on the first result, and later replaces or appends pages. onLoadMoreRequested asks for
 * the next page from lastResponse, while the isLoading and isRequesting flags keep requests from
 * overlapping. onCreateView must run before init, since it binds the views and reads isMatchAward
 * from the arguments.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AwardModel;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Null until the first successful response; init sets it back to null so that the next
     * response builds a fresh adapter and attaches its listeners.
     */
    public AwardsAdapter adapter;

    @BindView(R.id.rvStates)
    RecyclerView recyclerAward;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;


    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    /**
     * A playerId above 0 sends loadAwards to the player-awards request, and initPlayer is the only
     * place shown that sets it.
     */
    public int tournamentId, seasonId, playerId;
    /**
     * False while a request is in flight and set true when its callback ends; it starts false, so
     * only the first call, or one made mid-request, shows the progress bar.
     */
    public boolean isLoading;
    /**
     * Read from the "matchAward" argument in onCreateView; it picks the request type, the
     * AwardModel constructor and the screen a row opens.
     */
    public boolean isMatchAward;
    /**
     * Last successful response; its page info decides the next page and when load-more ends, and
     * errors leave it as it was.
     */
    public BaseResponse lastResponse;
    public String filterType, sortOrder, teamFilter, playerFilter, statusFilter, clubFilter, userFilter;
    /**
     * Row view captured on a share tap and passed to shareScreenshot; shareText is set from the
     * same tap and goes into the share arguments.
     */
    public View shareView;
    /**
     * True from sending a request until its callback runs, on success or error, so
     * onLoadMoreRequested sends no second page request meanwhile.
     */
    public boolean isRequesting = false;
    /**
     * Backing list given to the adapter on the first page; init and refresh clear it, and a share
     * tap reads its item at the tapped position.
     */
    public ArrayList<AwardModel> awards = new ArrayList<>();
    public String shareText = "";

    /**
     * The text is used only when show is true; hiding just collapses the empty view and leaves the
     * list's visibility to the caller.
     */
    public final void showEmptyState(boolean show, String text) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.player_awards_blank_state);
            tvTitle.setText(text);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * add logo and watermark with bitmap
     */
    public final Bitmap addLogoAndFooter(Bitmap bitmap) {
        // Any exception, such as a missing font asset, is printed and null is returned, and
        // shareScreenshot passes that result on to the share sheet unchanged.
        Bitmap footerBitmap = null;
        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            footerBitmap = Bitmap.createBitmap(bitmap.getWidth(), 90, Bitmap.Config.ARGB_8888);
            Canvas footerCanvas = new Canvas(footerBitmap);
            Typeface fontTypeFace = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint fontPaint = new Paint();
            fontPaint.setColor(ContextCompat.getColor(getActivity(), R.color.sub_title_color));
            fontPaint.setTextAlign(Paint.Align.CENTER);
            fontPaint.setTypeface(fontTypeFace);
            fontPaint.setTextSize(v.y(getActivity(), 14));
            footerCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            // The footer matches the input width, with the text centred at half the width and its
            // baseline at y 50 on the 90 px band.
            footerCanvas.drawText(getString(R.string.website_link), footerCanvas.getWidth() / 2, 50, fontPaint);

            // Height = input + logo + 90 px footer + 20 px offset. Example: 600 px input and 80 px
            // logo give 790 px. The logo is drawn at y=10, the input at logo+20, the footer at
            // logo+input+20, so the whole footer fits on the canvas.
            Bitmap overlayLogo = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + logoBitmap.getHeight() + footerBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlayLogo);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            canvas.drawBitmap(logoBitmap, bitmap.getWidth() / 2 - logoBitmap.getWidth() / 2, 10, null);
            canvas.drawBitmap(bitmap, 0, logoBitmap.getHeight() + 20, null);
            canvas.drawBitmap(footerBitmap, 0, logoBitmap.getHeight() + bitmap.getHeight() + 20, null);
            return overlayLogo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called by the adapter when the list reaches its end. A next page is requested only when no
     * request is in flight, the last one has finished, and lastResponse has page info with a next
     * page. Otherwise, after 1.5 s and only if still idle, the adapter is told loading has ended.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isRequesting && isLoading && (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage())) {
            loadAwards(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        } else {
            // The isLoading check inside the delayed task skips the end call if a request started
            // during those 1.5 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoading) {
                        e.a("END LOAD MORE");
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * load list of awards of matches or tournaments
     *
     * @param nextPage  Indicates current page of API request
     * @param datetime  Date time
     * @param isRefresh Indicates flag for pull to refresh
     */
    public void loadAwards(Long nextPage, Long datetime, final boolean isRefresh) {
        // The progress bar appears only while isLoading is false, that is, before the first
        // response or while another request is still running.
        if (!isLoading)
            progressBar.setVisibility(View.VISIBLE);

        // Both flags are set before sending, so a load-more call during the request does nothing;
        // the empty view stays hidden until the response decides.
        isLoading = false;
        isRequesting = true;
        showEmptyState(false, "");

        n mCallBack = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached; returning then keeps it
                // from touching views and resources without a host.
                if (getActivity() == null || !isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerAward.setVisibility(View.VISIBLE);
                rlMain.setBackgroundResource(R.drawable.heroes_bg);

                // On error the flags are cleared so load-more can retry, and items already shown
                // stay. Only an empty list is swapped for the empty view, with the error message
                // and the plain background.
                if (err != null) {
                    isLoading = true;
                    isRequesting = false;
                    String msg = getString(R.string.error_live_matches);
                    e.a("getLiveMatches err " + err);

                    if (adapter != null)
                        adapter.loadMoreFail();

                    if (awards.size() > 0) {
                        return;
                    }

                    showEmptyState(true, err.getMessage());
                    recyclerAward.setVisibility(View.GONE);
                    rlMain.setBackgroundResource(R.color.background_color);

                } else {
                    lastResponse = baseResponse;

                    ArrayList<AwardModel> tempAwardList = new ArrayList<>();
                    JsonArray jsonElements = (JsonArray) baseResponse.getData();
                    try {
                        showEmptyState(false, "");

                        JSONArray jsonArray = new JSONArray(jsonElements.toString());
                        e.a("getLiveMatches " + isRefresh + " >" + jsonElements);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectTemp = jsonArray.getJSONObject(i);

                            AwardModel awardModel = new AwardModel();
                            // Match awards are built from the object's JSON text, tournament
                            // awards from the JSONObject itself.
                            if (isMatchAward) {
                                awardModel = new AwardModel(jsonObjectTemp.toString());
                            } else {
                                awardModel = new AwardModel(jsonObjectTemp);
                            }
                            // Parsed items are collected in tempAwardList and handed to awards or
                            // the adapter in the branches below.
                            tempAwardList.add(awardModel);
                        }

                        // First response after init: the adapter is built over awards, and
                        // load-more and the click listener are attached. A response without page
                        // info ends load-more at once, since no next page can be asked for.
                        if (adapter == null) {
                            awards.addAll(tempAwardList);
                            adapter = new AwardsAdapter(getActivity(), R.layout.raw_awards, awards, tournamentId);

                            adapter.setEnableLoadMore(true);
                            recyclerAward.setAdapter(adapter);

                            adapter.setOnLoadMoreListener(AwardListFragment.this, recyclerAward);
                            // A share-button tap grabs that row's layShare view and the item's
                            // share text, then draws the screenshot. A tap on the row opens the
                            // match scorecard with heroes shown for match awards, or the
                            // tournament's matches otherwise.
                            recyclerAward.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);

                                    if (view.getId() == R.id.llShare) {
                                        shareView = adapter.getViewByPosition(recyclerAward, position, R.id.layShare);
                                        shareText = awards.get(position).getShareText();
                                        shareScreenshot(shareView);
                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (isMatchAward) {
                                        Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                        intent.putExtra("showHeroes", true);
                                        intent.putExtra("fromMatch", true);
                                        intent.putExtra("match_id", ((ArrayList<AwardModel>) adapter.getData()).get(position).getMatchId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                        intent.putExtra("tournamentId", ((ArrayList<AwardModel>) adapter.getData()).get(position).getTournamentId());
                                        startActivity(intent);
                                    }
                                }
                            });

                            if (lastResponse != null && !lastResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh replaces all rows with this page and re-enables load-more;
                            // otherwise the page is appended and the current load-more is marked
                            // complete.
                            if (isRefresh) {
                                adapter.getData().clear();
                                awards.clear();
                                awards.addAll(tempAwardList);
                                adapter.setNewData(awards);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(tempAwardList);
                                adapter.loadMoreComplete();
                            }

                            // A response whose next page is 0 is the last one, so load-more is
                            // ended.
                            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                    } catch (JSONException e) {
                        // A parse error skips the remaining items and the adapter update; the
                        // flags below are still reset after it.
                        e.printStackTrace();
                    }

                    isLoading = true;
                    // Shown for any successful response that leaves awards empty, such as a first
                    // page with no items.
                    if (awards.size() == 0) {
                        showEmptyState(true, getString(R.string.no_award_tournament_detail));
                    }
                    isRequesting = false;
                }
            }
        };
        // The request is tagged "get_matches"; "matches" or "tournament" picks the award type, and
        // null page and datetime ask for the first page.
        // A player's profile asks for that player's awards (initPlayer), with its own filters.
        if (playerId > 0) {
            // The player request uses a different access token and sends seasonId, but no child
            // association ids or userFilter; the return keeps the general request below from also
            // being sent.
            com.microsoft.clarity.d7.a.b("get_matches", NorviRex.apiClient.getPlayerAwards(v.m4(getActivity()), NorviRex.getApp().getAccessToken2(), playerId, (isMatchAward ? "matches" : "tournament"), filterType, sortOrder, teamFilter, statusFilter, clubFilter, playerFilter, seasonId, nextPage, datetime), mCallBack);
            return;
        }
        // The general request sends the tournament id together with the current user's child
        // association ids and userFilter.
        com.microsoft.clarity.d7.a.b("get_matches", NorviRex.apiClient.getAwards(v.m4(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, (isMatchAward ? "matches" : "tournament"), filterType, sortOrder, teamFilter, statusFilter, clubFilter, playerFilter, NorviRex.getApp().getCurrentUser().getChildAssociationIds(), userFilter, nextPage, datetime), mCallBack);
    }

    /**
     * The awards of a player (the player profile's awards tab): the filters are its dates, team,
     * match type, tournament and ground, and the sort; then the first page is fetched.
     */
    public void initPlayer(List<AwardModel> awards, int playerId, String fromDate, String toDate, String teamFilter, String matchType,
                           String tournamentFilter, String groundFilter, int sortType) {
        // Arguments pass by position: fromDate becomes filterType, toDate sortOrder, matchType
        // statusFilter, tournamentFilter clubFilter, groundFilter playerFilter and sortType
        // seasonId, with tournamentId 0 and userFilter null.
        this.playerId = playerId;
        init(awards, 0, fromDate, toDate, teamFilter, matchType, tournamentFilter, groundFilter, null, sortType);
    }

    public void init(List<AwardModel> awards, int tournamentId, String filterType, String sortOrder, String teamFilter, String statusFilter, String clubFilter, String playerFilter,
              String userFilter, int seasonId) {
        this.tournamentId = tournamentId;
        this.filterType = filterType;
        this.sortOrder = sortOrder;
        this.teamFilter = teamFilter;
        this.statusFilter = statusFilter;
        this.clubFilter = clubFilter;
        this.playerFilter = playerFilter;
        this.userFilter = userFilter;
        this.seasonId = seasonId;
        // Dropping the adapter and clearing awards make the next response take the first-page
        // branch and build a new adapter.
        adapter = null;
        this.awards.clear();
        loadAwards(null, null, false);
    }

    /**
     * Draws the award card below the player image and opens the share sheet
     */
    public final void shareScreenshot(View view) {
        // Needs a PlayerProfileActivity host for its player image. With any other host the cast
        // throws; that exception, like any other here, is only printed, and no sheet opens.
        try {

            View playerView = ((PlayerProfileActivity) getActivity()).imgPlayer;
            Bitmap recyclerBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas recyclerCanvas = new Canvas(recyclerBitmap);
            view.draw(recyclerCanvas);

            // A same-size copy of the row bitmap, drawn at the origin.
            Bitmap recyclerScreenShot = Bitmap.createBitmap(recyclerBitmap.getWidth(), recyclerBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas recyclerScreenshotCanvas = new Canvas(recyclerScreenShot);
            recyclerScreenshotCanvas.drawBitmap(recyclerBitmap, 0f, 0, null);

            Bitmap imageBitmap = Bitmap.createBitmap(playerView.getWidth(), playerView.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas eventImageView = new Canvas(imageBitmap);

            playerView.draw(eventImageView);

            // The canvas is 40 px wider than the row and 30 px taller than row plus image.
            // Example: a 1000x400 row and a 200x200 image give 1040x630. The row goes at (20, 200)
            // and ends at y 600, and the image at (420, 30), centred over the row with the 20 px
            // shift.
            Bitmap finalBitmap = Bitmap.createBitmap(recyclerBitmap.getWidth() + 40, recyclerBitmap.getHeight() + imageBitmap.getHeight() + 30, Bitmap.Config.ARGB_8888);
            Canvas finalScreenshotCanvas = new Canvas(finalBitmap);
            finalScreenshotCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            finalScreenshotCanvas.drawBitmap(recyclerScreenShot, 20, imageBitmap.getHeight(), null);
            finalScreenshotCanvas.drawBitmap(imageBitmap, recyclerScreenShot.getWidth() / 2 - playerView.getWidth() / 2 + 20, 30, null);

            // addLogoAndFooter then stacks the logo above this image and the footer below it
            // before the sheet receives it.
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(addLogoAndFooter(finalBitmap));
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareText);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "Match Award");
            args.putString("extra_share_content_name", "Hero of tournament");
            shareBottomSheetFragment.setArguments(args);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_states_list, container, false);
        // Binding comes first, since every view field is null before it. getArguments must not be
        // null, and a missing matchAward key means tournament awards.
        ButterKnife.bind(this, view);
        isMatchAward = getArguments().getBoolean("matchAward", false);
        recyclerAward.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with the empty view hidden; the text passed is not shown when hiding.
        showEmptyState(false, getString(R.string.no_award_match_detail));
        return view;

    }
}
