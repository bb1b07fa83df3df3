/*
 * Shows a tournament's hero players as swipeable cards in a ViewPager and lets the viewer like or
 * share each card. After onCreateView has bound the views, setTournamentAndLoad stores the
 * tournament and calls loadMatches. Its callback refills the shared players list and installs a
 * fresh HeroesPagerAdapter, which builds one card per player. A like tap goes through
 * endorsePlayer, which updates that player and redraws the card found by its position tag. A share
 * tap renders the card to a bitmap in shareViewAsImage, adds a header and footer in
 * addLogoAndFooter, and opens a ShareBottomSheetFragment.
 */
package com.norvirex.norvirex.tournament;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the adapter's load-more listener: onLoadMoreRequested asks for the next page only
 * when no request is running and the last response reports another page.
 */
public class TournamentHeroesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Replaced by a new instance on every successful load; endorsePlayer uses it to redraw a
     * card's like state.
     */
    public HeroesPagerAdapter adapter;
    /**
     * Sent with the heroes request and used in the share link, so it must be set before
     * loadMatches runs.
     */
    public int tournamentId;
    /**
     * Last successful heroes response; its page info gives onLoadMoreRequested the next page id
     * and datetime.
     */
    public BaseResponse lastResponse;
    /**
     * Starts false so the first loadMatches shows the progress overlay; the callback sets it true
     * after both success and error, so later loads skip the overlay.
     */
    public boolean canLoadMore = false;
    /**
     * Set from setTournamentAndLoad; read by showEmptyState to decide whether the set-heroes
     * button may appear.
     */
    public boolean canSetHeroes;


    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Share fields are filled by a card's share tap just before shareViewAsImage reads them;
     * shareTitle comes from setTournamentAndLoad and becomes the image header.
     */
    public String shareText = "";
    public String matchDescription = "";
    public String shareUrl = "";
    public String shareTitle = "";
    /**
     * Holds the last child found while scrolling, or the card layout that was just shared.
     */
    public View currentView;
    /**
     * Shared by the loader, the pager adapter and endorsePlayer. Positions in this list match
     * pager positions and the tags set on card views.
     */
    public List<Player> players = new ArrayList<>();
    public ViewPager viewPager;
    @BindView(R.id.btnAction)
    Button btnAction;
    /**
     * True from the start of loadMatches until its callback finishes on either path; it stops
     * onLoadMoreRequested from starting a second request.
     */
    public boolean isLoading = false;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before setupViewPager, which looks up the pager through it.
        rootView = inflater.inflate(R.layout.fragment_heroes, container, false);
        // Binding must come before showEmptyState, because that method touches the bound
        // empty-state views.
        ButterKnife.bind(this, rootView);
        showEmptyState(false, "");
        setupViewPager();
        return rootView;
    }

    /**
     * Looks up the pager and attaches a listener; the pager gets no adapter until a load succeeds.
     */
    public final void setupViewPager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewPager = rootView.findViewById(R.id.overlap_pager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Takes the pager child at index position; only onPageScrolled updates this field,
                // and the other two callbacks do nothing.
                currentView = viewPager.getChildAt(position);
            }
        });
    }

    /**
     * With showEmpty false it only hides the empty view. With true it shows msg as the title with
     * the blank-state image, hides the detail text, and may show the set-heroes button.
     */
    public final void showEmptyState(boolean showEmpty, String msg) {
        if (showEmpty) {
            viewEmpty.setVisibility(View.VISIBLE);
            //add view img,title,description,and button as required
            viewEmpty.setBackgroundResource(R.color.white);
            tvTitle.setText(msg);
            ivImage.setImageResource(R.drawable.heroes_blank_state);
            tvDetail.setVisibility(View.GONE);
            if (canSetHeroes) {
                if (getActivity() instanceof TournamentMatchesActivity) {
                    // The button to set heroes appears only when the viewer is allowed
                    // (canSetHeroes), the host is TournamentMatchesActivity, and
                    // its pager holds more than 5 tabs.
                    if (((TournamentMatchesActivity) getActivity()).pagerAdapter.e() > 5) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText(v.H0(getActivity(), R.string.set_tournament_heroes));
                        // Request code 5 is what onActivityResult checks before reloading the
                        // heroes.
                        btnAction.setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), TournamentHeroesChangeActivityKt.class);
                            intent.putExtra("tournament_id", tournamentId);
                            startActivityForResult(intent, 5);
                        });
                    }
                }
            }
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a card for each entry in the fragment's players list. It keeps no copy, so after a
     * reload the fragment installs a new adapter instead of notifying this one.
     */
    public class HeroesPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public boolean isNewMatch;

        /**
         * Instantiates a new heroes pager adapter.
         */
        public HeroesPagerAdapter(boolean isNewData) {
            isNewMatch = isNewData;
        }

        @Override
        public int getCount() {
            return players.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the inflated page view itself as the key
            // object.
            return view == object;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_heroes_new_match, container, false);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            // The position tag lets endorsePlayer find this card again with findViewWithTag after
            // its request returns.
            view.setTag(position);
            TextView tvPlayerName = view.findViewById(R.id.tvPlayerName);
            TextView tvTeamName = view.findViewById(R.id.tvTeamName);
            TextView tvBatValue = view.findViewById(R.id.tvBatValue);
            TextView tvBowlValue = view.findViewById(R.id.tvBowlValue);
            ImageView ivDivider = view.findViewById(R.id.ivDivider);
            ImageView ivProTag = view.findViewById(R.id.ivProTag);
            ImageView ivPlayer = view.findViewById(R.id.ivPlayer);
            LinearLayout rlMain = view.findViewById(R.id.rlMain);
            RelativeLayout layShare = view.findViewById(R.id.layShare);
            LinearLayout llBottom = view.findViewById(R.id.llBottom);
            LinearLayout llMainData = view.findViewById(R.id.llMainData);
            TextView tvTeamRunOrWicket = view.findViewById(R.id.tvTeamRunOrWicket);
            TextView tvRunWicketStatus = view.findViewById(R.id.tvRunWicketStatus);
            ImageView ivBottomVertical = view.findViewById(R.id.ivBottomVertical);
            ImageView imgDividerOne = view.findViewById(R.id.imgDividerOne);


            RelativeLayout layEndorseRaw = view.findViewById(R.id.layEndorseRaw);
            TextView btnEndorseRaw = view.findViewById(R.id.btnEndorseRaw);
            ImageView ivLikeRaw = view.findViewById(R.id.btnLikeRaw);


            Player player = players.get(position);
            tvTeamName.setText(player.getTeamName());
            ivProTag.setVisibility(player.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);

            if (v.l2(player.getPhoto())) {
                ivPlayer.setImageResource(R.drawable.default_player);
            } else {
                v.q3(getContext(), player.getPhoto(),
                        ivPlayer, false, false,
                        -1, false, null, "sq", "user_profile/");
            }

            tvPlayerName.setText(player.getPlayerName());
            tvTitle.setText(player.getHeroesType());

            // Either the batting or the bowling block being absent hides the shared divider.
            if (player.getHeroesBattingInfo() != null && player.getHeroesBattingInfo().size() > 0) {
                setBattingStats(player, tvBatValue);

            } else {
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }


            if (player.getHeroesBowlingInfo() != null && player.getHeroesBowlingInfo().size() > 0) {
                setBowlingStats(player, tvBowlValue);

            } else {
                tvBowlValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }


            // Fielding stats win when present: they are written into the bowling text view,
            // replacing any bowling line, and the batting line is hidden.
            if (player.getScoreInfoField() != null) {
                setFieldingStats(player, tvBowlValue);
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            // The color strings must be in a format Color.parseColor accepts, such as "#RRGGBB";
            // otherwise it throws IllegalArgumentException.
            if (!v.l2(player.getTitleColor())) {
                rlMain.setBackgroundColor(Color.parseColor(player.getTitleColor()));
                llMainData.setBackgroundColor(Color.parseColor(player.getTitleColor()));
            }

            if (v.J2(player.getStatsBgColor())) {
                llBottom.setBackgroundColor(Color.parseColor(player.getStatsBgColor()));
            }

            // Type 4 and any unlisted type hide the run/wicket badge. Type 5 shows first-innings
            // runs with "R", and type 6 shows first-innings wickets with "W". Those two types need
            // a non-null batting or bowling score object.
            if (player.getType() == 4) {
                tvRunWicketStatus.setVisibility(View.GONE);
                tvTeamRunOrWicket.setVisibility(View.GONE);
                imgDividerOne.setVisibility(View.GONE);
            } else if (player.getType() == 5) {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvTeamRunOrWicket.setText(player.getScoreInfoBat1st().getOnlyRuns());
                tvRunWicketStatus.setText("R");

            } else if (player.getType() == 6) {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                // For type 6 the bowling line is forced visible again, even if the bowling block
                // hid it.
                tvBowlValue.setVisibility(View.VISIBLE);
                tvTeamRunOrWicket.setText(player.getScoreInfoBowl1st().getOnlyWickets());
                tvRunWicketStatus.setText("W");

            } else {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvRunWicketStatus.setVisibility(View.GONE);
                tvTeamRunOrWicket.setVisibility(View.GONE);
                imgDividerOne.setVisibility(View.GONE);
            }


            // Initial like state comes from the loaded player; endorsePlayer later redraws it
            // through the same method.
            setLikeState(btnEndorseRaw, ivLikeRaw,
                    player.getEndorse(), player.getIsEndorsed());

            layEndorseRaw.setOnClickListener(v -> {
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(getActivity(), getString(R.string.please_login_msg));
                    return;
                }

                // The clicked page is taken from the position this page was built for, so the
                // endorse action applies to the tapped page. The like value sent is the opposite
                // of the current state: 1 becomes 0,
                // and anything else becomes 1.
                endorsePlayer(players.get(position).getPkPlayerId(), players.get(position).getIsEndorsed() == 1 ? 0 : 1, position, v);
            });

            ivPlayer.setOnClickListener(clickedView -> v.J3(getActivity(), player.getPhoto()));
            // Values are read from the list by position at tap time, so they reflect any update
            // made since the card was built.
            layShare.setOnClickListener(v -> {
                shareText = players.get(position).getShareText();
                matchDescription = "match between " + players.get(position).getTeamName() + " and " + players.get(position).getOppositeTeamName();
                shareUrl = "https://sports.example/scorecard/" + tournamentId + "/individual/" + ((TournamentMatchesActivity) getActivity()).tournamentName;
                shareUrl = shareUrl.replace(" ", "-");
                // Records the tapped card as currentView and renders that card, not the pager,
                // into the share image.
                shareViewAsImage(currentView = rlMain);
            });

            // A PagerAdapter must add the page to the container itself; destroyItem removes the
            // same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Example: endorseCount 12 with isEndorse 1 shows the white like icon and "LIKE (12)"; a
         * count of 0 shows plain "LIKE".
         */
        public void setLikeState(TextView tvBtnEndorse, ImageView ivBtnLike, int endorseCount, int isEndorse) {
            if (isEndorse == 1) {
                ivBtnLike.setImageResource(R.drawable.like_white);
            } else {
                ivBtnLike.setImageResource(R.drawable.like);
            }
            tvBtnEndorse.setText(endorseCount != 0 ? "LIKE (" + endorseCount + ")" : "LIKE");

        }
    }


    /**
     * Both ids are null for a first load or reload. The paging values come from lastResponse in
     * onLoadMoreRequested. isRefereshing is only written to the log.
     */
    public void loadMatches(Long lastItemId, Long lastDateTime, boolean isRefereshing) {
        if (!canLoadMore) {
            rel_progress.setVisibility(View.VISIBLE);
        }
        // Cleared here and set again in the callback, so a load-more request can't start while
        // this one runs.
        canLoadMore = false;
        isLoading = true;
        showEmptyState(false, "");
        n apiCallback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached, so it returns before
                // touching any views or calling getString.
                if (getActivity() == null || !isAdded())
                    return;

                rel_progress.setVisibility(View.GONE);

                /*******************ERROR HANDLING****************/
                if (err != null) {
                    canLoadMore = true;
                    isLoading = false;
                    com.microsoft.clarity.xl.e.a("getLiveMatches err " + err);
                    // The server's error message becomes the empty-state title, and the button
                    // logic in showEmptyState applies as well.
                    showEmptyState(true, err.getMessage());

                    return;
                }
                /*******************ERROR HANDLING END****************/
                lastResponse = baseResponse;
                List<Player> listMatches = new ArrayList<>();
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    showEmptyState(false, "");
                    // The Gson array is turned into an org.json array through its string form,
                    // because the Player constructor takes an org.json object.
                    JSONArray arrMatches = new JSONArray(jsonArray.toString());
                    com.microsoft.clarity.xl.e.a("getLiveMatches " + isRefereshing + " >" + jsonArray);
                    // The list is cleared before parsing. If a JSONException stops the loop,
                    // players stays empty and the empty state is shown below.
                    players.clear();
                    for (int i = 0; i < arrMatches.length(); i++) {
                        JSONObject objTournaments = arrMatches.getJSONObject(i);
                        Player tournaments = new Player(objTournaments, objTournaments.optString("name"), objTournaments.optBoolean("is_match_heroes", false));
                        listMatches.add(tournaments);
                    }

                    players.addAll(listMatches);
                    com.microsoft.clarity.xl.e.a("activity not null");
                    // A new adapter is set instead of notifying the old one, so the pager rebuilds
                    // every page from the refreshed list.
                    adapter = new HeroesPagerAdapter(false);
                    viewPager.setAdapter(adapter);
                    // Keeping all pages built lets endorsePlayer find any card by tag. With an
                    // empty list, ViewPager raises a limit of 0 to its minimum of 1.
                    viewPager.setOffscreenPageLimit(players.size());
                    // Turning off padding clipping lets pages draw into the 35 and 25 unit side
                    // and top/bottom padding, scaled by v.t1, around the current card.
                    viewPager.setClipToPadding(false);
                    viewPager.setPadding((int) (v.t1(getActivity()) * 35), (int) (v.t1(getActivity()) * 25), (int) (v.t1(getActivity()) * 35), (int) (v.t1(getActivity()) * 25));
                    if (getActivity() != null) {
                        viewPager.setPageTransformer(false, new com.microsoft.clarity.a7.b(getActivity(), true));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                canLoadMore = true;

                // Reached after success or a JSONException, so an empty or unparsable response
                // both end in the no-heroes message.
                if (players.size() == 0) {
                    showEmptyState(true, getString(R.string.error_no_tournament_heroes_geneated));
                }

                isLoading = false;
            }
        };

        com.microsoft.clarity.d7.a.b("get_matches", NorviRex.apiService.getTournamentHeroes(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId, lastItemId, lastDateTime), apiCallback);
    }


    /**
     * Builds one HTML line per batting entry: runs, fours and sixes each go through v.B1, then the
     * strike rate is added as plain text. The result is set as a single Spanned through
     * Html.fromHtml.
     */
    public final void setBattingStats(Player player, TextView bat) {
        StringBuilder batBuilder = new StringBuilder();
        bat.setVisibility(View.VISIBLE);
        // The view is made visible and cleared first, in case an earlier call hid it.
        bat.setText("");
        for (int i = 0; i < player.getHeroesBattingInfo().size(); i++) {
            if (i > 0) {
                batBuilder.append("<br>");
            }

            // Each value except the last is passed to v.B1 with a following "|" separator and four
            // non-breaking spaces. The strike rate ends the line without a separator. Rows after
            // the first begin with "<br>", which Html.fromHtml keeps
            // as a line break.
            batBuilder.append(v.B1(getActivity(), player.getHeroesBattingInfo().get(i).getBatRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            batBuilder.append(v.B1(getActivity(), player.getHeroesBattingInfo().get(i).getBatFour() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            batBuilder.append(v.B1(getActivity(), player.getHeroesBattingInfo().get(i).getBatSix() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            batBuilder.append(player.getHeroesBattingInfo().get(i).getStrikeRate());

        }
        bat.setText(Html.fromHtml(batBuilder.toString()));

    }

    /**
     * Same layout as the batting line for each bowling entry: overs, maidens, optional runs and
     * wickets through v.B1, then economy as plain text.
     */
    public final void setBowlingStats(Player player, TextView bowl) {
        StringBuilder bowlBuilder = new StringBuilder();
        bowl.setVisibility(View.VISIBLE);
        bowl.setText("");
        for (int i = 0; i < player.getHeroesBowlingInfo().size(); i++) {
            if (i > 0) {
                bowlBuilder.append("<br>");
            }
            bowlBuilder.append(v.B1(getActivity(), player.getHeroesBowlingInfo().get(i).getBowlOver() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            bowlBuilder.append(v.B1(getActivity(), player.getHeroesBowlingInfo().get(i).getMaidenOvers() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            // The runs cell is added only when v.l2 returns false for the run value, so that row
            // has one cell fewer.
            if (!v.l2(player.getHeroesBowlingInfo().get(i).getBowlRun())) {
                bowlBuilder.append(v.B1(getActivity(), player.getHeroesBowlingInfo().get(i).getBowlRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            }
            bowlBuilder.append(v.B1(getActivity(), player.getHeroesBowlingInfo().get(i).getBowlWicket() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            bowlBuilder.append(player.getHeroesBowlingInfo().get(i).getBowlEco());
        }
        bowl.setText(Html.fromHtml(bowlBuilder.toString()));

    }

    /**
     * Writes one line with catches, run-outs, stumpings and runs saved through v.B1, then
     * brilliant catches as plain text. instantiateItem passes it the bowling text view.
     */
    public final void setFieldingStats(Player player, TextView bowl) {
        StringBuilder bowlBuilder = new StringBuilder();
        bowl.setVisibility(View.VISIBLE);
        bowl.setText("");
        bowlBuilder.append(v.B1(getActivity(), player.getScoreInfoField().getCathches() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        bowlBuilder.append(v.B1(getActivity(), player.getScoreInfoField().getRunOuts() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        bowlBuilder.append(v.B1(getActivity(), player.getScoreInfoField().getStumpings() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        bowlBuilder.append(v.B1(getActivity(), player.getScoreInfoField().getRunSaved() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        bowlBuilder.append(player.getScoreInfoField().getBrilliantCatches());
        bowl.setText(Html.fromHtml(bowlBuilder.toString()));

    }

    /**
     * Needs onCreateView to have run, since loadMatches touches the progress view and pager. The
     * id and flag are stored before the load because the request and the empty-state button read
     * them. hasChanged is not read.
     */
    public void setTournamentAndLoad(int id, boolean hasChanged, String tmTitle, boolean isActive) {
        tournamentId = id;
        canSetHeroes = isActive;
        shareTitle = tmTitle;
        loadMatches(null, null, false);

    }

    /**
     * A null view ends the call without sharing.
     */
    public void shareViewAsImage(View view) {
        if (view == null)
            return;
        try {
            /*create a bitmap for a raw item layout*/
            Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            view.draw(canvas);

            Bitmap borderBmp;
            {
                borderBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasBorderBit = new Canvas(borderBmp);
                canvasBorderBit.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
                canvasBorderBit.drawBitmap(bmp, 0, 0, null);
            }

            /*create a bitmap for title of share image*/
            Bitmap titleBmp;
            {
                // Header strip is the card's width by v.y(30) tall, with the title centered
                // horizontally and its baseline at v.y(20).
                int height = v.y(getActivity(), 30);
                titleBmp = Bitmap.createBitmap(bmp.getWidth(), height, Bitmap.Config.ARGB_8888);
                Canvas canvasTitleBit = new Canvas(titleBmp);

                String strTitle = shareTitle;
                String fontPath = getString(R.string.font_sourcesans_pro_italic);
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
                Paint paint = new Paint();
                paint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(typeface);
                paint.setTextSize(v.y(getActivity(), 12));

                canvasTitleBit.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));
                canvasTitleBit.drawText(strTitle, canvasTitleBit.getWidth() / 2, v.y(getActivity(), 20), paint);
            }




            /*create a bitmap for complete share image data*/
            Bitmap completeDataBmp;
            {
                // Example: a 600x400 card with a header of height T gives a 720 by 490+T canvas.
                // The card is drawn at x 60, y T+20, and the header at x 600/2-600/2+50 = 50, y
                // 10.
                int extraWidth = 120;
                int extraHeight = 70;
                int paddingTop = 20;
                completeDataBmp = Bitmap.createBitmap(bmp.getWidth() + extraWidth, bmp.getHeight() + titleBmp.getHeight() + extraHeight + paddingTop, Bitmap.Config.ARGB_8888);
                Canvas canvasCompeletedBit = new Canvas(completeDataBmp);
                canvasCompeletedBit.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_gray));

                canvasCompeletedBit.drawBitmap(bmp, 60, titleBmp.getHeight() + paddingTop, null);

                canvasCompeletedBit.drawBitmap(titleBmp, bmp.getWidth() / 2 - titleBmp.getWidth() / 2 + 50, 10, null);
            }
            // Adds the logo and footer around the composed card. If that fails it returns null,
            // which is passed on to the sheet unchanged.
            Bitmap outputBitmap = addLogoAndFooter(completeDataBmp);
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                // When hosted by TournamentMatchesActivity, shareUrl is rebuilt here from the
                // tournament id and name, with spaces turned into hyphens.
                shareUrl = "http://sports.example/tournament/" + tournamentId + "/" + ((TournamentMatchesActivity) getActivity()).tournamentName;
                shareUrl = shareUrl.replace(" ", "-");
            }

            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(outputBitmap);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareText);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "Player stats share");
            args.putString("extra_share_content_name", "Hero of tournament");
            shareBottomSheetFragment.setArguments(args);
            // The bitmap goes in through newInstance, while the share text and labels travel in
            // the arguments bundle.
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * iLike is the new value to send, 1 to like and 0 to unlike. The ids come from the player at
     * position; the local tournamentId is the player's own, not the fragment field.
     */
    public final void endorsePlayer(int pkPlayerId, int iLike, int position, View view) {
        int matchId = players.get(position).getMatchId();
        int tournamentId = players.get(position).getTournamentId();
        EndorsePlayerRequest endorsePlayerRequest = null;
        // Ids of 0 or less are sent as "0". For example, matchId 57 becomes "57" and matchId 0
        // becomes "0", because String.valueOf receives either the boxed int or the string.
        endorsePlayerRequest = new EndorsePlayerRequest(String.valueOf(matchId > 0 ? matchId : "0"),
                String.valueOf(tournamentId > 0 ? tournamentId : "0"),
                String.valueOf(players.get(position).getType()),
                pkPlayerId, iLike);

        n apiCallback = new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                } else {
                    // On success the server's totals replace the local ones; optInt gives 0 for a
                    // missing count or flag.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonObjectResponse = new JSONObject(jsonObject.toString());
                            players.get(position).setEndorse(jsonObjectResponse.optInt("total_endorse_count"));
                            players.get(position).setIsEndorsed(jsonObjectResponse.optInt("is_loggedin_endorse"));
                            // The refresh goes to the page that was endorsed, if it is still built.
                            View viewP = viewPager.findViewWithTag(position);
                            if (viewP != null) {
                                // Both views are looked up inside the found card, so only the
                                // endorsed card's label and icon change.
                                TextView tvEndorseCount = viewP.findViewById(R.id.btnEndorseRaw);
                                ImageView btnLikeRaw = viewP.findViewById(R.id.btnLikeRaw);
                                adapter.setLikeState(tvEndorseCount, btnLikeRaw, players.get(position).getEndorse(), players.get(position).getIsEndorsed());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        com.microsoft.clarity.d7.a.b("endorse-player", NorviRex.apiService.endorsePlayer(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), endorsePlayerRequest), apiCallback);
    }


    /**
     * Stacks the logo, the given image and a gray footer with the website text. Returns null if
     * any step throws.
     */
    public Bitmap addLogoAndFooter(Bitmap bitScoreCard) {
        try {
            /*Logo*/
            Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            /*Footer*/
            Bitmap textBmp = Bitmap.createBitmap(bitScoreCard.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas canvasText = new Canvas(textBmp);
            Typeface typeFaceText = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paintText = new Paint();
            paintText.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gray_text));
            paintText.setTextAlign(Paint.Align.CENTER);
            paintText.setTypeface(typeFaceText);
            paintText.setTextSize(v.y(getActivity(), 14));
            canvasText.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color_old));
            canvasText.drawText(getString(R.string.website_link), canvasText.getWidth() / 2, 50, paintText);
            // Example with a logo of height L and a card of height H: the canvas is H+L+80 tall,
            // the logo is centered at y 30, the card at y L+50, and the footer at y L+H+10.
            Bitmap completeBmp = Bitmap.createBitmap(bitScoreCard.getWidth(), bitScoreCard.getHeight() + logoBmp.getHeight() + textBmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasComplete = new Canvas(completeBmp);
            canvasComplete.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            canvasComplete.drawBitmap(logoBmp, bitScoreCard.getWidth() / 2 - logoBmp.getWidth() / 2, 30, null);
            canvasComplete.drawBitmap(bitScoreCard, 0, logoBmp.getHeight() + 50, null);
            canvasComplete.drawBitmap(textBmp, 0, logoBmp.getHeight() + bitScoreCard.getHeight() + 10, null);
            return completeBmp;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadMoreRequested() {

        // The next page is requested only when no request is running, the last load finished, and
        // the stored response reports a next page. Its page id and datetime become the paging
        // arguments.
        if (!isLoading && canLoadMore) {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadMatches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
                return;
            }
        }
        // When no page is requested, the delayed task only writes a log line after 1500 ms.
        new Handler().postDelayed(() -> {
            if (canLoadMore) {
                com.microsoft.clarity.xl.e.a("END LOAD MORE");
            }
        }, 1500);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful return from the set-heroes screen, started with request code 5,
        // triggers a full reload from the first page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 5) {
                loadMatches(null, null, true);
            }
        }

    }
}
