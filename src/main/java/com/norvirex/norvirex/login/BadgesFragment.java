/*
 * Shows a player's badges in a three-column grid, or a match's badges in a vertical list, parsed
 * from API responses into Gamification items kept in the shared badges list. loadBadges fetches
 * one page at a time. Its first successful reply builds BadgesAdapter and registers this fragment
 * for load-more. onLoadMoreRequested then asks for the next page using the page number and
 * datetime stored in lastResponse, guarded by the isLoaded and isLoading flags. reloadWithPlayer
 * discards the adapter and list before loading again. Item clicks open badge detail, a leaderboard
 * or a composed share image, depending on the hosting activity.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.badges.BadgesActivity;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.badges.BadgesAdapter;
import com.norvirex.norvirex.insights.PlayerCareerInfoDialog;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.PlayerData;
import com.norvirex.norvirex.scorecard.MatchBadgesAdapter;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.BonusPointInfoDialog;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's load-more callback so BadgesAdapter can ask this fragment for the next
 * page once loadBadges registers it.
 */
public class BadgesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * These views are assigned by ButterKnife.bind in onCreateView, so they are null before that
     * and after the binding is cleared.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * loadBadges creates badgesAdapter and loadMatchBadges creates matchBadgesAdapter, each over
     * the badges list, so positions reported by the click handlers index straight into badges.
     */
    public BadgesAdapter badgesAdapter;
    public MatchBadgesAdapter matchBadgesAdapter;
    /**
     * Holds every loaded badge across pages; reloadWithPlayer clears it, and a non-empty list
     * keeps errors from replacing the grid.
     */
    public ArrayList<Gamification> badges = new ArrayList<>();
    /**
     * isLoaded starts false so the first loadBadges shows the spinner; isLoading is true while a
     * request is pending; onLoadMoreRequested pages only when isLoaded is true and isLoading is
     * false.
     */
    public boolean isLoaded, isLoading = false;
    /**
     * The most recent successful badge response; its page data decides the next page number and
     * when paging ends.
     */
    public BaseResponse lastResponse;
    /**
     * Sent with the badge request and the detail intent, and compared with the signed-in user's id
     * in showWhatsAppPopup.
     */
    public int playerId;
    public String filterType;
    public String filterValue;
    public String filterLabel;
    public String filterExtra;
    /**
     * Supplies the name, photo and pro flag for the detail intent; it may be null.
     */
    public PlayerData player;
    /**
     * Copied from the tapped badge just before shareBadgeView, then passed as the share text.
     */
    public String shareMessage;
    public View shareView;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BadgesFragment() {
    }

    /**
     * Runs after the first adapter is built; shows the dialog only to a signed-in user viewing
     * their own badges and when the r and v checks pass, handing it the stored JSON string under
     * json_data. setCancelable(false) stops back presses and outside taps from dismissing it.
     */
    public final void showWhatsAppPopup() {
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            if (NorviRex.getInstance().getCurrentUser().getUserId() == playerId) {

                int isAskedBefore = r.f(getActivity(), b.m).g("pref_key_user_whatsapp_permission");
                if (isAskedBefore == 0 && v.n2(getActivity())) {
                    String jsonPopupData = r.f(getActivity(), b.m).k("pref_key_user_whatsapp_popup_badges");
                    BonusPointInfoDialog whatsAppPopupDialog = BonusPointInfoDialog.Companion.newInstance();
                    whatsAppPopupDialog.setCancelable(false);
                    whatsAppPopupDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("json_data", jsonPopupData);
                    whatsAppPopupDialog.setArguments(bundle);
                    whatsAppPopupDialog.show(getActivity().getSupportFragmentManager(), "Dialog Fragmenft");
                }
            }
        }
    }

    /**
     * With show false only the container is hidden; the image, title and detail keep their last
     * state, and each true call sets them again.
     */
    public final void showEmptyState(boolean show, String message) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.badge_blank_stat);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The grid layout manager set here is replaced when an adapter is created later.
        View view = inflater.inflate(R.layout.fragment_player_matches, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // One listener handles both whole-item taps and child-view taps, and each branch checks
        // the hosting activity type first.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                e.a("PLayer Id " + playerId);
                // The user's own badges list (BadgesActivity) opens the detail as the user's badges
                // (BadgeDetailActivity then takes the signed-in user as the player).
                boolean myBadges = getActivity() instanceof BadgesActivity;
                // Detail opens only from the profile screen or the user's own badges screen,
                // passing the tapped position with the full badges list.
                if (getActivity() != null && (getActivity() instanceof PlayerProfileActivity || myBadges)) {
                    Intent intent = new Intent(getActivity(), BadgeDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("my_badges", myBadges);
                    // A null player falls back to an empty name and photo and a pro flag of 0.
                    intent.putExtra("Selected Player", player != null ? player.getName() : "");
                    intent.putExtra("photo_url", player != null ? player.getProfilePhoto() : "");
                    intent.putExtra("extra_is_pro_user", player != null ? player.getIsPlayerPro() : 0);
                    intent.putExtra("badges_list", badges);
                    startActivity(intent);
                    v.e(getActivity(), true);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);

                // Child taps act only inside ScoreBoardActivity; sharing reads the row through
                // matchBadgesAdapter, the adapter installed by loadMatchBadges.
                if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                    // open leaderboard screen
                    if (view.getId() == R.id.layLeaderboard) {
                        openLeaderboard(badges.get(position).getGamificationId());
                    } else if (view.getId() == R.id.layShare) {

                        shareMessage = badges.get(position).getShareMessage();
                        shareView = matchBadgesAdapter.getViewByPosition(recyclerView, position, R.id.layShareView);
                        shareBadgeView(shareView);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Loads a page of the player's badges; null page and datetime load the first page.
     */
    public final void loadBadges(Long page, Long datetime) {
        // On later pages isLoaded is already true, so the spinner stays hidden while the adapter
        // shows its own loading state.
        if (!isLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Clearing isLoaded and setting isLoading stop onLoadMoreRequested from starting a second
        // request until the callback resets both flags.
        isLoaded = false;
        isLoading = true;
        txt_error.setVisibility(View.GONE);
        // The request is tagged get_badges, the same tag onStop passes along.
        com.microsoft.clarity.d7.a.b("get_badges", NorviRex.apiClient.getPlayerBadges(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), playerId, page, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A reply that arrives after the fragment is detached returns at once, so no view
                // is touched.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error, loaded items stay on screen and only the load-more fails; the server
                // message replaces the grid only when nothing has been loaded yet.
                if (errorResponse != null) {
                    isLoaded = true;
                    isLoading = false;
                    e.a("getPlayerTeams err " + errorResponse);
                    if (badgesAdapter != null) {
                        badgesAdapter.loadMoreFail();
                    }
                    if (badges.size() > 0) {
                        return;
                    }
                    showEmptyState(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                lastResponse = baseResponse;

                ArrayList<Gamification> badgeList = new ArrayList<>();
                // The Gson array is re-parsed as an org.json array so each element can go to the
                // Gamification(JSONObject) constructor.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();

                try {
                    JSONArray jsonArrayBadges = new JSONArray(jsonArray.toString());
                    e.a("getPlayerBadges " + jsonArray);

                    // With no activity nothing is parsed or shown, though isLoaded still becomes
                    // true below.
                    if (getActivity() != null) {
                        for (int i = 0; i < jsonArrayBadges.length(); i++) {
                            JSONObject jsonObjectBadge = jsonArrayBadges.getJSONObject(i);
                            badgeList.add(new Gamification(jsonObjectBadge));
                        }

                        // A null adapter marks a first page, including after reloadWithPlayer; a
                        // first reply without page data calls loadMoreEnd(true), so no further
                        // page is requested.
                        if (badgesAdapter == null) {
                            badges.addAll(badgeList);
                            badgesAdapter = new BadgesAdapter(getActivity(), R.layout.raw_badge_item, badges);
                            badgesAdapter.setEnableLoadMore(true);
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            recyclerView.setAdapter(badgesAdapter);
                            badgesAdapter.setOnLoadMoreListener(BadgesFragment.this, recyclerView);
                            if (lastResponse != null && !lastResponse.hasPage()) {
                                badgesAdapter.loadMoreEnd(true);
                            }
                            showWhatsAppPopup();
                        } else {
                            // Later pages are appended. For example, nextPage 3 makes the next
                            // scroll request page 3, while nextPage 0 ends loading.
                            badgesAdapter.addData(badgeList);
                            badgesAdapter.loadMoreComplete();
                            if (lastResponse != null && lastResponse.hasPage()
                                    && lastResponse.getPage().getNextPage() == 0) {
                                badgesAdapter.loadMoreEnd(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isLoaded = true;
                // Covers a first reply with zero badges as well as a first reply that failed to
                // parse.
                if (badges.size() == 0 && getActivity() != null) {
                    showEmptyState(true, getString(R.string.no_badges_found));
                }
                isLoading = false;
            }
        });
    }

    /**
     * When the premium setting for this leaderboard equals 1, signed-out or non-pro users get an
     * info dialog instead, and nothing opens while no badges are loaded. When the settings are
     * missing or the value is not 1, the leaderboard opens directly.
     */
    public final void openLeaderboard(int gamificationId) {

        if (NorviRex.getInstance().getPremiumFeaturesSettings() != null && NorviRex.getInstance().getPremiumFeaturesSettings().getPlayerWithThisBadgeLeaderboard() == 1) {
            if (NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                PlayerCareerInfoDialog playerCareerInfoDialog = PlayerCareerInfoDialog.Companion.newInstance("players_with_badge");
                playerCareerInfoDialog.show(getChildFragmentManager(), playerCareerInfoDialog.getTag());
                return;
            }
            if (badges.size() == 0) {
                return;
            }
        }

        Intent intent = new Intent(getActivity(), BadgesLeaderBoardActivityKt.class);
        intent.putExtra("gamification_id", gamificationId);
        startActivity(intent);
        v.e(getActivity(), true);
    }

    /**
     * Reloads the badges for the given player.
     */
    public void reloadWithPlayer(int playerId, String filterType, String filterValue,
                                 String filterLabel, String filterExtra, PlayerData player) {
        // The arguments are stored at once, but clearing and reloading wait 400 ms on a Handler
        // tied to the calling thread's looper.
        this.playerId = playerId;
        this.filterType = filterType;
        this.filterValue = filterValue;
        this.filterLabel = filterLabel;
        this.filterExtra = filterExtra;
        this.player = player;
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The adapter is emptied and the recycled views are dropped before badgesAdapter
                // is nulled, so loadBadges treats the reply as a first page and builds a fresh
                // adapter.
                if (badgesAdapter != null) {
                    badgesAdapter.setNewData(new ArrayList<Gamification>());
                    badgesAdapter.notifyDataSetChanged();
                    recyclerView.getRecycledViewPool().clear();
                }
                showEmptyState(false, "");
                badgesAdapter = null;
                badges.clear();
                loadBadges(null, null);
            }
        }, 400);
    }



    /**
     * Loads the badges for one gamificationId in a single unpaged request, shown as a vertical
     * list on a dark background.
     */
    public void loadMatchBadges(int gamificationId) {
        com.microsoft.clarity.d7.a.b("get_badges", NorviRex.apiClient.getMatchBadges(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                gamificationId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);


                if (errorResponse != null) {
                    e.a("getPlayerTeams err " + errorResponse);
                    showEmptyState(true, errorResponse.getMessage());

                    // Centers the empty view on error; this cast needs viewEmpty's parent to be a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    viewEmpty.setLayoutParams(layoutParams);

                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                lastResponse = baseResponse;

                ArrayList<Gamification> badgeList = new ArrayList<>();
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                JSONArray jsonArrayPlayerTeam = null;

                try {
                    jsonArrayPlayerTeam = new JSONArray(jsonArray.toString());
                    JSONObject jsonObjectBadge;
                    e.a("getPlayerBadges " + jsonArray);

                    if (getActivity() != null) {
                        for (int i = 0; i < jsonArrayPlayerTeam.length(); i++) {
                            jsonObjectBadge = jsonArrayPlayerTeam.getJSONObject(i);

                            Gamification badegInfo = new Gamification(jsonObjectBadge);
                            badgeList.add(badegInfo);
                        }

                        // Only the first reply builds the adapter; when matchBadgesAdapter is
                        // already set, the parsed list is neither stored nor shown.
                        if (matchBadgesAdapter == null) {
                            badges.addAll(badgeList);
                            matchBadgesAdapter = new MatchBadgesAdapter(getActivity(), R.layout.raw_match_gamification, badges);
                            recyclerView.setBackgroundResource(R.color.color_434D55);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(matchBadgesAdapter);

                            showWhatsAppPopup();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    public void saveBadgesViewTime() {
        // Passes System.currentTimeMillis() with the key b.c0 to the r.f(getActivity(), b.m).q
        // call.
        r.f(getActivity(), b.m).q(b.c0, System.currentTimeMillis());
    }

    @Override
    public void onLoadMoreRequested() {
        // This log line reports whether the last response offers a next page.
        e.a("LOAD MORE " + (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()));
        // Say a request is still pending: isLoading is true, so this falls to the delayed branch.
        // After 1500 ms, isLoaded is still false, so loading is not ended and the pending reply
        // decides.
        if (!isLoading && isLoaded) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadBadges(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
                return;
            }
        }
        // Runs when no request was started; it ends loading only when a load has finished and an
        // adapter exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoaded && badgesAdapter != null) {
                    badgesAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onStop() {
        // Passes the get_badges tag used by both requests before the base class handles onStop.
        com.microsoft.clarity.d7.a.a("get_badges");
        super.onStop();
    }

    public final void shareBadgeView(View view) {
        createShareImage(view);
    }

    /**
     * Stacks four bands into one bitmap: a white logo strip, a congratulations strip with clap
     * images, the captured badge row, and a website strip. It then opens the share sheet with that
     * bitmap and shareMessage. Any exception is printed, and no sheet is shown.
     */
    public final void createShareImage(View view) {
        try {
            Bitmap bitmapWatermark = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.norvirex_logo);

            // The strip is the logo height plus 20 px, so a 120 px logo gives a 140 px strip with
            // 10 px of margin above and below.
            Bitmap bitmapCaptureImage = Bitmap.createBitmap(
                    view.getWidth(),
                    bitmapWatermark.getHeight() + 20,
                    Bitmap.Config.ARGB_8888);
            Canvas canvasWatermark = new Canvas(bitmapCaptureImage);
            canvasWatermark.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            // Centers the logo horizontally; with a 600 px view and a 200 px logo, x = 300 - 100 =
            // 200.
            canvasWatermark.drawBitmap(bitmapWatermark, view.getWidth() / 2 - bitmapWatermark.getWidth() / 2, 10, null);


            Bitmap bitmapEventBg = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.badge_share_bg);

            Bitmap bitmapWhatsapp = Bitmap.createBitmap(
                    view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvasWhatsapp = new Canvas(bitmapWhatsapp);
            // Renders the badge row as currently laid out; a row with zero width or height makes
            // Bitmap.createBitmap throw, which lands in the catch below.
            view.draw(canvasWhatsapp);


            Bitmap bitmapCrown = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
            Bitmap bitmapCrownLeft = v.j3(bitmapCrown);
            Bitmap mBitmapTextCS = v.Z1(getActivity(), view.getWidth(), v.y(getActivity(), 100), R.color.white, R.color.dark_gray, v.y(getActivity(), 65), getString(R.string.congratulations), v.y(getActivity(), 28), "");

            Bitmap bitmapWebsite = Bitmap.createBitmap(
                    view.getWidth(),
                    v.y(getActivity(), 40),
                    Bitmap.Config.ARGB_8888);
            Canvas canvasBg = new Canvas(bitmapWebsite);

            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_sourcesans_pro_regular));
            Paint paintWebsite = new Paint();
            paintWebsite.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.color_72797f));
            paintWebsite.setTextAlign(Paint.Align.CENTER);
            paintWebsite.setTypeface(tfRegular);
            paintWebsite.setTextSize(v.y(getActivity(), 14));
            canvasBg.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color_old));
            canvasBg.drawText(getString(R.string.website_link), canvasBg.getWidth() / 2, v.y(getActivity(), 20), paintWebsite);


            //Combining bitmap
            Bitmap bitmapCombined = Bitmap.createBitmap(bitmapWhatsapp.getWidth(), bitmapWhatsapp.getHeight() + bitmapWatermark.getHeight() + 20 + mBitmapTextCS.getHeight() + bitmapWebsite.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvasCombined = new Canvas(bitmapCombined);
            canvasCombined.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasCombined.drawBitmap(bitmapCaptureImage, 0, 0, null);

            canvasCombined.drawBitmap(mBitmapTextCS, 0, bitmapWatermark.getHeight() + 20, null);
            canvasCombined.drawBitmap(bitmapCrown, 0, bitmapWatermark.getHeight() + 20, null);
            // The second clap image is the v.j3 result of the first and sits v.y(getActivity(),
            // 70) from the right edge of the same band.
            canvasCombined.drawBitmap(bitmapCrownLeft, bitmapWhatsapp.getWidth() - v.y(getActivity(), 70), bitmapWatermark.getHeight() + 20, null);

            canvasCombined.drawBitmap(bitmapWhatsapp, 0, bitmapWatermark.getHeight() + 20 + mBitmapTextCS.getHeight(), null);
            canvasCombined.drawBitmap(bitmapWebsite, 0, bitmapWatermark.getHeight() + 20 + mBitmapTextCS.getHeight() + bitmapWhatsapp.getHeight(), null);
            // Drawn last at the text band's top-left, so it covers the text and clap images
            // wherever they overlap.
            canvasCombined.drawBitmap(bitmapEventBg, 0, bitmapWatermark.getHeight() + 20, null);

            // Share the combined image
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmapCombined);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Badges share");
            bundle.putString("extra_share_content_name", "");

            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getChildFragmentManager(), shareBottomSheetFragment.getTag());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
