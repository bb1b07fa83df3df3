/*
 * Shows one team's scorecard tab inside ScoreBoardActivity and rotates short quick-insight lines
 * above it. loadScoreCard fetches the scorecard for matchId and swaps between the progress bar,
 * scroll view and empty view. It passes the parsed data to the host activity through
 * scoreBoardListener. addInningFragment stacks TeamFullScoreFragment children tagged "fragment_"
 * plus an index, and refreshInningsFragment later finds one by that tag and expands it.
 * setQuickInsights fills the insight list, and showQuickInsight plus insightRotator cycle through
 * it on a handler that onDestroy clears. Views are bound in onCreateView, so every other method
 * that touches a view needs it to have run first.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbeto.ads.banner.BannerView;
import com.lanbeto.ads.display.BannerPlacementBuilder;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.e1;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamScoreCardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lnrAdHolder)
    LinearLayout lnrAdHolder;
    @BindView(R.id.lnrAdView)
    LinearLayout lnrAdView;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.tvRemoveAds)
    TextView tvRemoveAds;


    /**
     * Read in onCreateView from the host activity's intent extra "match_id", or 0 when absent;
     * sent with the scorecard request and handed to each innings child.
     */
    public int matchId;
    /**
     * Created on first use by showQuickInsight and used only for insightRotator posts, so
     * onDestroy can cancel the rotation through it.
     */
    public Handler handler;
    /**
     * Cached host, refreshed in onAttach, onActivityCreated and getContext, so getContext can
     * still return the last host while getActivity is null.
     */
    public Activity activity;

    public String fragmentTitle = "";
    public String defaultText = "";
    @BindView(R.id.cardQuickInsights)
    CardView cardQuickInsights;
    @BindView(R.id.textSwitchesStatement)
    TextSwitcher textSwitchesStatement;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The host cast in onAttach; it stays null if that cast fails and is reset by onDetach, so
     * every use checks for null.
     */
    public e1 scoreBoardListener;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;

    @BindView(R.id.lottieTap)
    LottieAnimationView lottieTap;

    @BindView(R.id.lottieUnlockTap)
    LottieAnimationView lottieUnlockTap;

    /**
     * Inflated with no parent in setupRecyclerView.
     */
    public View headerView;

    @BindView(R.id.recyclerSponsors)
    RecyclerView recyclerSponsors;
    @BindView(R.id.lnrViewInsights)
    LinearLayout lnrViewInsights;
    public ArrayList<SponsorModel> sponsors = new ArrayList<>();
    public boolean attached;
    @BindView(R.id.lnrInsights)
    FrameLayout lnrInsights;
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    public boolean isLoading = false;
    @BindView(R.id.btnKnowMore)
    Button btnKnowMore;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.txtSponsorName)
    TextView txtSponsorName;
    @BindView(R.id.layThankFull)
    RelativeLayout layThankFull;

    /**
     * Taken from the "position" argument; onRefresh passes it as oversCount when reloading.
     */
    public int position = 0;
    /**
     * Taken from the "first" argument, false when missing.
     */
    public boolean isFirst;

    /**
     * Applies the response's "data" object with pull-to-refresh true, MQTT false and add-fragment
     * true; a null response or a missing "data" key does nothing.
     */
    public void showScoreCardFromResponse(JSONObject response, int oversCount) {
        if (null != response && null != response.optJSONObject("data")) {
            applyMatchData(response.optJSONObject("data"), true, oversCount, false, true);
        }
    }

    /**
     * Fixed to insights.size() whenever setQuickInsights loads a list; insightIndex is the entry
     * shown now.
     */
    public int totalInsights = 0;
    public int insightIndex = 0;
    public ArrayList<String> insights = new ArrayList<>();

    /**
     * Moves to the next insight and shows it; showQuickInsight posts this runnable again, so each
     * run schedules the next and the rotation continues as a chain.
     */
    public Runnable insightRotator = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start. For example, with 3 insights and index 2 the pre-increment gives
            // 3, which equals the total, so the index resets to 0. With a total of 0 the index
            // only grows, and the size check below then skips showing.
            if (++insightIndex == totalInsights) {
                insightIndex = 0;
            }

            if (insightIndex < insights.size()) {
                showQuickInsight(insights.get(insightIndex));
            }
        }
    };

    /**
     * Showing the empty view puts the message in tvTitle and hides the image and detail text;
     * hiding it only changes viewEmpty's visibility and leaves the old title text in place.
     */
    public final void setEmptyViewVisibility(boolean emptyViewVisibility, String message) {
        com.microsoft.clarity.xl.e.a("emptyViewVisibility " + emptyViewVisibility + " TEXT " + message);

        if (!emptyViewVisibility) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.GONE);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);


        }
    }

    /**
     * Returns the live activity when attached and otherwise the last cached one, which is null
     * before the first attach.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /**
     * Hides the content and shows the spinner, then starts a request tagged "get_score_card", the
     * same tag onStop uses to cancel it; the callback decides which of content, empty view or
     * error is shown.
     */
    public void loadScoreCard(boolean isPullToRefresh, final int oversCount, boolean isFromMqttCall) {
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_score_card", NorviRex.apiService.getMatchScorecard(v.m4(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The reply can arrive after the fragment has been removed; stopping here keeps
                // the callback from touching views or the activity.
                if (!isAdded()) {
                    return;
                }
                // On failure the error message goes into the empty view and the host is told with
                // null data, so both the tab and the host see the failure.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    progressBar.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    setEmptyViewVisibility(true, err.getMessage());
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (scoreBoardListener != null) {
                        scoreBoardListener.t(null, err.getMessage(), false, oversCount, isPullToRefresh, isFromMqttCall, false);
                    }
                } else {
                    // The body comes as a Gson object and is serialised and parsed again into an
                    // org.json object, because applyMatchData and the listener take JSONObject.
                    JsonObject object = (JsonObject) baseResponse.getData();
                    if (object != null) {
                        com.microsoft.clarity.xl.e.a("getMatchDetail " + object);
                        try {
                            JSONObject jsonObject = new JSONObject(object.toString());
                            progressBar.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            setEmptyViewVisibility(false, "");
                            applyMatchData(jsonObject, isPullToRefresh, oversCount, isFromMqttCall, false);

                            // Needs the host to be a ScoreBoardActivity. When either check on its
                            // matchType passes, the insights card is hidden; otherwise insights
                            // come from the host's inningsArray.
                            if (v.f2(((ScoreBoardActivity) getActivity()).matchType) || v.D2(((ScoreBoardActivity) getActivity()).matchType)) {
                                cardViewInsights.setVisibility(View.GONE);
                            } else {
                                setQuickInsights(((ScoreBoardActivity) getActivity()).inningsArray);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        setEmptyViewVisibility(true, "Yet to bat");
                    }
                    mSwipeRefreshLayout.setRefreshing(false); //Making loading invisible
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads only for live matches, and at most once every 10000 ms. For example,
     * if a pull at time t is accepted, a pull at t+4000 ms just stops the spinner, and a pull at
     * t+12000 ms reloads and becomes the new base time. The first pull always loads, because
     * lastRefreshTime starts at 0.
     */
    @Override
    public void onRefresh() {
        if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
            if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 10000) {
                lastRefreshTime = System.currentTimeMillis();
                loadScoreCard(true, position, false);
            } else if (lastRefreshTime == 0) {
                lastRefreshTime = System.currentTimeMillis();
                loadScoreCard(true, position, false);
            } else {
                mSwipeRefreshLayout.setRefreshing(false); //Making loading invisible
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false); //Making loading invisible
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    /**
     * Caches the host and marks the fragment attached; if the host does not implement the listener
     * type, the cast failure is only logged and scoreBoardListener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        attached = true;
        super.onAttach(context);
        try {
            scoreBoardListener = (e1) context;
        } catch (ClassCastException e) {
            com.microsoft.clarity.xl.e.c("TAG", "must implement RefreshScroreBoard");
        }

    }

    /**
     * Returns early when the g.e check on the activity fails. The banner loads only when ad
     * settings exist and their scorecard-banner flag equals 1.
     */
    public final void loadBannerAd() {
        if (!com.microsoft.clarity.z6.g.e(requireActivity())) {
            return;
        }
        if (NorviRex.getInstance().getAppAdsSettings() != null && NorviRex.getInstance().getAppAdsSettings().getAdmobBannerScorecard().intValue() == 1) {
            com.microsoft.clarity.c7.a bannerAdLoader = new com.microsoft.clarity.c7.a(requireActivity(), tvRemoveAds, "REMOVE_ADS_SCORE_CARD_TAB");
            bannerAdLoader.m(BannerPlacementBuilder.MEDIUM_RECTANGLE);
            bannerAdLoader.s(requireActivity(), lnrAdView, lnrAdHolder, bannerView, getString(R.string.admob_banner_score_card), new com.microsoft.clarity.c7.b() {
                @Override
                public void onAdLoaded() {
                    // The load callback may arrive after the fragment is gone, so the remove-ads
                    // text is hidden only while the fragment is still added.
                    if (isAdded()) {
                        tvRemoveAds.setVisibility(View.GONE);
                    }
                }

                @Override
                public void a() {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_scorecard, container, false);
        // Binding comes first because every later step and method uses the bound views.
        ButterKnife.bind(this, view);
        // Arguments must be set before the view is created; a null bundle would fail on the next
        // line.
        Bundle extras = getArguments();
        isFirst = extras.getBoolean("first", false);
        position = extras.getInt("position", 0);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        setupRecyclerView();

        // The whole insights section is shown or hidden once here, based on the g.d check.
        if (com.microsoft.clarity.z6.g.d(getActivity())) {
            lnrInsights.setVisibility(View.VISIBLE);
        } else {
            lnrInsights.setVisibility(View.GONE);
        }

        // This view and btnKnowMore both open the premium screen with the "SUPER_SPONSOR" feature
        // type.
        layThankFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PremiumFeatureActivity.class);
                intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                startActivity(intent);
            }
        });

        btnKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PremiumFeatureActivity.class);
                intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                startActivity(intent);
            }
        });


        // A logged-out user is sent to the login screen instead of seeing insights. A logged-in
        // user has the host update its summary with a live-match or scorecard insights key, chosen
        // by the host's isLiveMatch.
        btnViewInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NorviRex.getInstance().isUserLoggedOut()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    v.e(getActivity(), true);
                    try {
                        q.a(getActivity()).b("start_guest_mode");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (((ScoreBoardActivity) getActivity()).isLiveMatch) {
                        ((ScoreBoardActivity) getActivity()).updateSummaryText("LIVE_MATCH_INSIGHTS");
                    } else {
                        ((ScoreBoardActivity) getActivity()).updateSummaryText("SCORE_CARD_MATCH_INSIGHTS");
                    }
                }

            }
        });

        // Passes the tap to the button so the card and the button follow the same login and
        // summary logic.
        cardQuickInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnViewInsights.callOnClick();
            }
        });

        return view;
    }

    /**
     * 0 means no accepted pull-to-refresh yet; onRefresh sets it to the time of each accepted
     * pull.
     */
    public long lastRefreshTime = 0;

    /**
     * Three-column grid with nested scrolling off, so the list scrolls with the outer
     * NestedScrollView instead of on its own; it also sets up the text switcher, so one call from
     * onCreateView covers both.
     */
    public final void setupRecyclerView() {
        headerView = getActivity().getLayoutInflater().inflate(R.layout.raw_battin_score_card_header, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerSponsors.setLayoutManager(gridLayoutManager);
        recyclerSponsors.setNestedScrollingEnabled(false);

        setupTextSwitcher();

    }

    /**
     * lastPosition is the tag index of the innings child to expand, set by setLastPosition or by a
     * non-MQTT addInningFragment; previousPosition is the index expanded last time.
     */
    public int lastPosition;
    public int previousPosition;

    /**
     * Starting at lastPosition, steps back past children marked yetToBat by decrementing and
     * recursing while the index stays above 0. For example, if lastPosition is 3, child 3 is yet
     * to bat and child 2 is not, then child 2 is expanded. If child 2 was already expanded last
     * time, it only shows its expand layout. If no child has the tag, nothing is expanded.
     */
    public void refreshInningsFragment() {

        TeamFullScoreFragment fragment = (TeamFullScoreFragment) getChildFragmentManager().findFragmentByTag("fragment_" + lastPosition);
        if (null != fragment) {
            if (fragment.yetToBat) {
                lastPosition = lastPosition - 1;

                // When the index reaches 0, the walk stops and acts on the fragment just checked,
                // not on a "fragment_0" child.
                if (lastPosition > 0) {
                    refreshInningsFragment();
                } else {
                    com.microsoft.clarity.xl.e.a("OLD POD-- " + previousPosition);
                    fragment.showPlayerAnalysisHelp();

                    // Expands only when the target index changed, so refreshing the same innings
                    // again does not expand it a second time.
                    if (lastPosition != previousPosition) {
                        previousPosition = lastPosition;
                        fragment.expandScorecard();
                    } else {
                        fragment.showExpandLayout();
                    }
                }
            } else {
                com.microsoft.clarity.xl.e.a("OLD POD++ " + previousPosition);
                if (lastPosition != previousPosition) {
                    previousPosition = lastPosition;
                    fragment.expandScorecard();
                } else {
                    fragment.showExpandLayout();
                }

                fragment.showPlayerAnalysisHelp();
            }
        }
        loadBannerAd();
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * The factory inflates raw_text_view_item for each view the switcher creates, and it must be
     * set before setText is used in showQuickInsight.
     */
    public final void setupTextSwitcher() {
        // Set the ViewFactory of the TextSwitcher that will create TextView object when asked

        textSwitchesStatement.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.raw_text_view_item, null);

                return view;
            }
        });


        // Declare the in and out animations and initialize them
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_in);
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_out);

        // set the animation type of textSwitcher
        textSwitchesStatement.setInAnimation(in);
        textSwitchesStatement.setOutAnimation(out);

        // Animation loading sits in a try block, so a failure only logs and the rest of the setup
        // has already finished.
        try {
            v.s3(getActivity(), lottieInsights, "https://media.scoreapp.example/android_resources/insights.json");
            v.s3(getActivity(), lottieTap, "https://media.scoreapp.example/android_resources/tap.json");
            v.s3(getActivity(), lottieUnlockTap, "https://media.scoreapp.example/android_resources/tap.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data must be non-null, because it is read straight after forwarding. The data goes to the
     * host with an empty message and the caller's flags, and addFragmentOncall is passed through
     * unchanged.
     */
    public final void applyMatchData(JSONObject data, boolean isPullToRefresh, int oversCount, boolean isFromMqttCall, boolean addFragmentOncall) {
        if (scoreBoardListener != null) {
            scoreBoardListener.t(data, "", false, oversCount, isPullToRefresh, isFromMqttCall, addFragmentOncall);
        }

        String tournamentName = data.optString("tournament_name");
        String tournamentFormat = data.optString("tournament_round_name");
        String tournamentCategory = data.optString("tournament_category");
        int tournamentId = data.optInt("tournament_id");
        String status = data.optString("status");
        int tournamentType = data.optInt("type");

        String tournamentFormatWithBracket = "";
        // The bracketed round name is built only when neither the tournament name nor the round
        // name passes the v.l2 check.
        if (!v.l2(tournamentName) && !v.l2(tournamentFormat)) {
            tournamentFormatWithBracket = " (" + tournamentFormat + ")";
        }
    }

    /**
     * Rotation is scheduled only for a logged-in user with more than one insight. Pending posts
     * are removed first, so only one rotator chain runs and the next insight comes 7000 ms after
     * this one.
     */
    public final void showQuickInsight(final String insight) {

        if (handler == null) {
            handler = new Handler();
        }

        if (!NorviRex.getInstance().isUserLoggedOut()) {
            if (totalInsights > 1) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(insightRotator, 7000);
            }
        }

        // The text changes 1200 ms later on a separate Handler that onDestroy does not clear; the
        // isAdded check keeps it from touching views once the fragment is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    try {
                        lottieInsights.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The flag form of Html.fromHtml needs API 24; older devices use the form
                    // without flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textSwitchesStatement.setText(Html.fromHtml(insight, Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
                    } else {
                        textSwitchesStatement.setText(Html.fromHtml(insight));// or for older api
                    }
                }
            }
        }, 1200);
    }

    /**
     * Does nothing for the match types that loadScoreCard also skips. A non-empty array replaces
     * the list and clears the switcher text; a null or empty array leaves the current insights
     * running.
     */
    public void setQuickInsights(JSONArray inningsArray) {
        com.microsoft.clarity.xl.e.a("setQuickInsightsStatement is team scorecode" + inningsArray);
        if (v.f2(((ScoreBoardActivity) getActivity()).matchType) || v.D2(((ScoreBoardActivity) getActivity()).matchType)) {
            return;
        }

        if (inningsArray != null && inningsArray.length() > 0) {
            insights.clear();
            textSwitchesStatement.setCurrentText("");
            for (int i = 0; i < inningsArray.length(); i++) {
                insights.add(inningsArray.optString(i));
            }
            if (insights.size() > 0) {
                insightIndex = 0;
                // Each card is animated only if it is not already in its target state, so
                // reloading insights does not replay the slide.
                if (cardViewInsights.getVisibility() != View.GONE) {
                    startSlideAnimation(cardViewInsights, R.anim.view_slide_out, false);
                }

                if (cardQuickInsights.getVisibility() != View.VISIBLE) {
                    startSlideAnimation(cardQuickInsights, R.anim.view_slide_in, true);
                }

                // The total is set before the first insight is shown, because showQuickInsight
                // uses it to decide whether to rotate.
                totalInsights = insights.size();
                if (insightIndex < insights.size()) {
                    showQuickInsight(insights.get(insightIndex));
                }
            }
        }


    }

    /**
     * Returns early when the fragment is detached, since loading the animation needs the activity.
     * The visibility changes when the animation starts, not when it ends, so a slide-in is visible
     * while it plays.
     */
    public void startSlideAnimation(final View view, int animId, final boolean isVisible) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        Animation slide_in;
        slide_in = AnimationUtils.loadAnimation(getActivity(), animId);
        slide_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(slide_in);
    }

    /**
     * A null inning adds nothing and leaves the spinner and scroll view as they were.
     */
    public void addInningFragment(int oversCount, MatchInning matchInning, JSONObject data, String teamANme,
                                  String teamBName, int matchFinal, int superOver, boolean isFromMqttCall) {
        if (matchInning == null) {
            return;
        }
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Fragment fragment = new TeamFullScoreFragment();
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();

        bundle.putParcelable("match_inning", matchInning);
        // A null data object is stored as an empty string, so the child always finds a string
        // under "json_data".
        bundle.putString("json_data", null == data ? "" : data.toString());
        bundle.putString("team_A", teamANme);
        bundle.putString("team_B", teamBName);
        bundle.putInt("extra_match_innings", matchFinal);
        bundle.putInt("match_id", matchId);
        bundle.putInt("extra_is_super_over", superOver);
        fragment.setArguments(bundle);
        // Inning 1 replaces everything in the container, clearing children from an earlier load;
        // later innings are added on top. The tag matches the one refreshInningsFragment looks up.
        if (matchInning.getInning() == 1) {
            transaction.replace(R.id.lay1stInn, fragment, "fragment_" + oversCount);
        } else {
            transaction.add(R.id.lay1stInn, fragment, "fragment_" + oversCount);
        }


        // Commits at once, so the child exists before lastPosition changes and before any lookup
        // by tag; the state-loss variant does not throw when called after state is saved.
        transaction.commitNowAllowingStateLoss();
        // MQTT-driven adds do not move lastPosition, so only an explicit load changes which
        // innings refreshInningsFragment starts from.
        if (!isFromMqttCall) {
            lastPosition = oversCount;
        }
        com.microsoft.clarity.xl.e.a("lastPosition>>>> " + lastPosition + " isMQTT " + isFromMqttCall);
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        setEmptyViewVisibility(false, "");


    }

    /**
     * Cancels pending insight rotations so the rotator cannot run after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Drops the host reference so no late callback reaches a detached activity.
     */
    @Override
    public void onDetach() {
        scoreBoardListener = null;
        super.onDetach();
    }

    /**
     * Cancels the scorecard request by the tag loadScoreCard gave it, so a reply does not arrive
     * after the fragment stops.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_score_card");
        super.onStop();
    }
}
