/*
 * Shows a tournament's player leaderboards as tabs over a ViewPager, with each page a
 * LeaderBoardListFragment created in setupTabs. onCreateView calls setupTabs after ButterKnife
 * binds the views, and every other method relies on pagerAdapter and the bound views existing.
 * Team choices reach the tabs through populateTeamFilter. applyFilter records the filter, then
 * either fetches leaderboard data through fetchLeaderboardFilter or reuses data already held. Both
 * paths end in loadTabFragment, which sets each tab up once until applyFilter clears the cached
 * tab references. captureLeaderboardImage stitches a heading, the visible tab's rows and the
 * tournament name into one bitmap.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.d3;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Listens to its own TabLayout, so selecting a tab moves the pager, restyles that tab's custom
 * view and loads that tab's fragment.
 */
public class LeaderBoardFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.tvMVP)
    TextView tvMVP;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;

    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;

    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    public View rootView;
    /**
     * Built in setupTabs and read back with y(position), with the result cast to
     * LeaderBoardListFragment. Positions follow the order setupTabs adds tabs: batting, bowling,
     * fielding, then MVP.
     */
    public g1 pagerAdapter;
    /**
     * Cached tab references. Null means the tab has not yet been given data or team lists, so
     * loadTabFragment sets it up the next time it reaches that position.
     */
    public LeaderBoardListFragment battingFragment;
    public LeaderBoardListFragment bowlingFragment;
    public LeaderBoardListFragment fieldingFragment;
    public LeaderBoardListFragment mvpFragment;
    public int tabCount;
    /**
     * Dialog returned by v.O3 while the filter request runs, and passed to v.b2 when the response
     * arrives.
     */
    public Dialog progressDialog;
    /**
     * Response of the filter request, converted to org.json. Once it is set, applyFilter reuses it
     * instead of requesting again.
     */
    public JSONObject leaderboardData;
    public int tournamentId;
    /**
     * "-1" matches the id paired with "All Teams" in populateTeamFilter, so no single team is
     * chosen until applyFilter sets one.
     */
    public String teamFilterId = "-1";
    public String filterStage = null;
    public String filterGroup = null;
    public String filterValue;
    /**
     * Parallel lists: index i of teamNames is the team whose id sits at index i of teamIds, with
     * the all-teams entry at index 0.
     */
    public ArrayList<String> teamNames = new ArrayList<>();
    public ArrayList<String> teamIds = new ArrayList<>();
    public String shareTitle = "";
    /**
     * Set by applyFilter. It decides whether loadTabFragment and populateTeamFilter give tabs
     * filtered data or only the team lists.
     */
    public boolean filterApplied = false;

    @Override
    public void onClick(View view) {

    }

    /**
     * Renders a view into a new w by h bitmap. The view is laid out at the origin with exactly
     * that size, its background drawable is painted first (or plain white if it has none), and the
     * view is drawn on top. Calling layout also moves and resizes the live view.
     */
    public static Bitmap captureView(View view, int w, int h) {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.layout(0, 0, w, h);
        Drawable d = view.getBackground();
        if (d != null) {
            d.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        view.draw(c);
        return bmp;
    }

    /**
     * Sets up the tab at fragmentNo at most once until applyFilter clears its cached reference. If
     * pagerAdapter.y gives null, the field stays null and the next call tries again. With a filter
     * applied, the tab gets leaderboardData and the filter values; otherwise it gets only the team
     * lists. For example, before any filter, reaching tab 1 calls setupSpinners on the bowling
     * fragment.
     */
    public void loadTabFragment(int fragmentNo) {
        switch (fragmentNo) {
            case 0:
                if (battingFragment == null) {
                    battingFragment = (LeaderBoardListFragment) pagerAdapter.y(0);
                    if (battingFragment != null) {
                        if (filterApplied) {
                            battingFragment.setupLeaderboard(leaderboardData, filterStage, teamFilterId, filterValue, filterGroup);
                        } else {
                            battingFragment.setupSpinners(teamNames, teamIds);
                        }
                    }
                }
                break;
            case 1:
                if (bowlingFragment == null) {
                    bowlingFragment = (LeaderBoardListFragment) pagerAdapter.y(1);
                    if (bowlingFragment != null) {
                        if (filterApplied) {
                            bowlingFragment.setupLeaderboard(leaderboardData, filterStage, teamFilterId, filterValue, filterGroup);
                        } else {
                            bowlingFragment.setupSpinners(teamNames, teamIds);
                        }
                    }
                }
                break;
            case 2:
                if (fieldingFragment == null) {
                    fieldingFragment = (LeaderBoardListFragment) pagerAdapter.y(2);
                    if (fieldingFragment != null) {
                        if (filterApplied) {
                            fieldingFragment.setupLeaderboard(leaderboardData, filterStage, teamFilterId, filterValue, filterGroup);
                        } else {
                            fieldingFragment.setupSpinners(teamNames, teamIds);
                        }
                    }
                }
                break;
            case 3:
                if (mvpFragment == null) {
                    mvpFragment = (LeaderBoardListFragment) pagerAdapter.y(3);
                    if (mvpFragment != null) {
                        if (filterApplied) {
                            mvpFragment.setupLeaderboard(leaderboardData, filterStage, teamFilterId, filterValue, filterGroup);
                        } else {
                            mvpFragment.setupSpinners(teamNames, teamIds);
                        }
                    }
                }
                break;
        }

        // A TournamentMatchesActivity host is told a tab loaded even when nothing was set up or
        // fragmentNo matched no case.
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).onLeaderboardTabLoaded();
        }
    }

    /**
     * Rebuilds the team lists from scratch with "All Teams" and id "-1" first; a null array leaves
     * only that entry. An element that is not a JSON object is skipped before either list changes,
     * so both lists stay the same length.
     */
    public void populateTeamFilter(JSONArray tournamentData) {

        teamNames = new ArrayList<>();
        teamIds = new ArrayList<>();
        teamNames.add("All Teams");
        teamIds.add("-1");
        if (tournamentData != null) {
            for (int i = 0; i < tournamentData.length(); i++) {
                try {
                    JSONObject object = tournamentData.getJSONObject(i);
                    teamNames.add(object.optString("team_name"));
                    teamIds.add(object.optString("team_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the all-teams entry means there are no teams, so the empty state replaces the tabs.
        // For example, an array of two teams gives three entries, and the tabs stay visible.
        if (teamNames.size() == 1) {
            showEmptyState(true, "");
        } else {
            showEmptyState(false, "");
        }
        // Tabs set up before the teams came (or before more were added) list them now.
        for (LeaderBoardListFragment tab : new LeaderBoardListFragment[]{battingFragment, bowlingFragment, fieldingFragment, mvpFragment}) {
            if (tab != null && !filterApplied) {
                // Clearing and refilling keeps the tab's own list objects, and then its team
                // spinner is rebuilt from them. Tabs already given filtered data are left alone.
                tab.teamNames.clear();
                tab.teamNames.addAll(teamNames);
                tab.teamIds.clear();
                tab.teamIds.addAll(teamIds);
                tab.populateSpinner(tab.spinnerFilterTeam, tab.teamNames);
            }
        }
    }

    /**
     * Builds a shareable image from three strips stacked top to bottom: a heading with the visible
     * tab's title, up to ten rows of that tab's list, and the tournament name. Any exception is
     * printed and turns into a null result. Examples are a host that is not a
     * TournamentMatchesActivity, or a batting list with no laid-out rows.
     */
    public Bitmap captureLeaderboardImage() {

        try {
            String title = ((TournamentMatchesActivity) getActivity()).tournamentName;
            shareTitle = title;

            LeaderBoardListFragment batting = (LeaderBoardListFragment) pagerAdapter.y(0);
            // Row height for every tab is taken from the first child of the batting list, so that
            // list must already show at least one row.
            View firstItem = batting.recyclerBatsmen.getChildAt(0);
            int itemHeight = firstItem.getHeight();

            com.microsoft.clarity.xl.e.a("Height:" + itemHeight + "\nSize:" + batting.leaderBoardList.size());

            // The heading strip spans the batting list's width. Its text is drawn later, and only
            // once a tab fragment is found.
            Bitmap bmpTitle = Bitmap.createBitmap(batting.recyclerBatsmen.getWidth(), v.y(getActivity(), 25), Bitmap.Config.ARGB_8888);

            Canvas canvasTitle = new Canvas(bmpTitle);

            Typeface fontTitle = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_roboto_slab_bold));

            Paint paintTitle = new Paint();
            paintTitle.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paintTitle.setTextAlign(Paint.Align.CENTER);
            paintTitle.setTypeface(fontTitle);
            paintTitle.setTextSize(v.y(getActivity(), 16));

            canvasTitle.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));

            // This second strip holds the tournament name, drawn below the list in the combined
            // image.
            Bitmap bmpTitle1 = Bitmap.createBitmap(batting.recyclerBatsmen.getWidth(), v.y(getActivity(), 14), Bitmap.Config.ARGB_8888);

            Canvas canvasTitle1 = new Canvas(bmpTitle1);

            Typeface fontTitle1 = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));

            Paint paintTitle1 = new Paint();
            paintTitle1.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paintTitle1.setTextAlign(Paint.Align.CENTER);
            paintTitle1.setTypeface(fontTitle1);
            paintTitle1.setTextSize(v.y(getActivity(), 11));

            canvasTitle1.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            // The text is centered horizontally because the paint aligns to CENTER and x is half
            // the strip width.
            canvasTitle1.drawText(shareTitle, bmpTitle1.getWidth() / 2, v.y(getActivity(), 12), paintTitle1);

            Bitmap tempBitmap = null;

            // The page on screen decides which list and which title go into the image.
            LeaderBoardListFragment fragment = (LeaderBoardListFragment) pagerAdapter.y(viewPager.getCurrentItem());
            if (fragment != null) {
                // The MVP tab at index 3 keeps its rows in mvpPlayers; the other tabs keep theirs
                // in leaderBoardList.
                int leaderBoardSize = viewPager.getCurrentItem() == 3 ? fragment.mvpPlayers.size() : fragment.leaderBoardList.size();
                // Lists longer than ten rows are captured as ten rows
                if (leaderBoardSize > 10) {
                    // For example, 15 rows with a row height of 120 give a bitmap 1200 tall, and
                    // rows past the tenth are left out.
                    leaderBoardSize = 10;
                }
                // The height is row height times row count, so a short list gives a short bitmap.
                // captureView lays the recycler out at that size before drawing it.
                tempBitmap = captureView(fragment.recyclerBatsmen, fragment.recyclerBatsmen.getWidth(), firstItem.getHeight() * leaderBoardSize);
                Canvas canvas = new Canvas(tempBitmap);
                fragment.recyclerBatsmen.draw(canvas);

                // The heading is drawn only now, with its baseline at v.y(getActivity(), 14)
                // inside the strip.
                canvasTitle.drawText(fragment.leaderboardTitle, canvasTitle.getWidth() / 2, v.y(getActivity(), 14), paintTitle);
            }

            // The title is drawn 20 pixels down, and the list and the tournament-name strip are
            // shifted by the same amount, which the total height includes.
            int padding = 20;

            // For example, strips of 75 and 42 pixels around a 1200 pixel list give a height of 75
            // + 20 + 42 + 1200 = 1337.
            Bitmap combineImage = Bitmap.createBitmap(tempBitmap.getWidth(), bmpTitle.getHeight() + padding + bmpTitle1.getHeight() + tempBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(combineImage);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            // Each strip is centered by offsetting half the width difference, which is zero when
            // the batting list and the current list are equally wide.
            canvas.drawBitmap(bmpTitle, tempBitmap.getWidth() / 2 - bmpTitle.getWidth() / 2, padding, null);
            canvas.drawBitmap(tempBitmap, 0, bmpTitle.getHeight() + padding, null);
            // The tournament-name strip starts right below the list, at heading height plus
            // padding plus list height.
            canvas.drawBitmap(bmpTitle1, tempBitmap.getWidth() / 2 - bmpTitle1.getWidth() / 2, bmpTitle.getHeight() + padding + tempBitmap.getHeight(), null);
            // The list pixels are already copied into combineImage, so the list bitmap is released
            // here. The returned bitmap belongs to the caller.
            tempBitmap.recycle();

            return combineImage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs for taps and, through the page change listener added in setupTabs, for swipes too. It
     * styles the custom tab view green with white text, then loads that tab's fragment.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tvTabText = (TextView) view.findViewById(R.id.tvTabText);
            tvTabText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            tvTabText.setPadding(10, 10, 10, 10);
        }
        loadTabFragment(tab.getPosition());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);

        tabLayout.setVisibility(View.VISIBLE);

        // The tournament id comes from the host's launch intent, is 0 when absent, and is sent
        // with the filter request.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);

        txtFielder1.setOnClickListener(this);
        txtFielder2.setOnClickListener(this);
        txt_fielding.setOnClickListener(this);
        tvMVP.setOnClickListener(this);
        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));

        if (getActivity() != null && (getActivity() instanceof TournamentMatchesActivity) || (getActivity() instanceof AssociationDetailActivity)) {
            txt_fielding.setVisibility(View.VISIBLE);
            tvMVP.setVisibility(View.VISIBLE);
            ivDivider.setVisibility(View.VISIBLE);
            ivDivider2.setVisibility(View.VISIBLE);
            tabCount = 4;
        } else {
            tabCount = 2;
        }
        // setupTabs needs the tabLayout and viewPager bound above, so binding must come first.
        setupTabs();

        return rootView;
    }

    /**
     * Calls downloadPdf on the tab currently on screen. Nothing happens when no fragment is found
     * for that position.
     */
    public void refreshCurrentTab() {
        LeaderBoardListFragment fragment = (LeaderBoardListFragment) pagerAdapter.y(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.downloadPdf();
        }
    }

    /**
     * Swaps the tabs and pager for the blank-state view and back. When v.l2 is true for the title,
     * the stock leaderbord_blank_stat text is shown; otherwise the given title is shown.
     */
    public void showEmptyState(boolean showEmpty, String title) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setImageResource(R.drawable.leaderboard_blankstate);
            if (v.l2(title)) {
                tvTitle.setText(R.string.leaderbord_blank_stat);
            } else {
                tvTitle.setText(title);
            }
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Requests leaderboard data for the current teamFilterId, tournamentId and filterValue, so
     * applyFilter sets those fields before calling it.
     */
    public void fetchLeaderboardFilter() {

        Call<JsonObject> call = NorviRex.apiService.getLeaderboardFilter(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), teamFilterId, tournamentId, filterValue);
        progressDialog = v.O3(getActivity(), true);

        com.microsoft.clarity.d7.a.b("getLeaderboardFilter", call, new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                v.b2(progressDialog);
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("getLeaderboardFilter err " + error);
                    g.A(getActivity(), error.getMessage());
                } else {
                    // The Gson JsonObject is turned into an org.json JSONObject by reparsing its
                    // string form. A null body or a parse failure leaves leaderboardData as it
                    // was.
                    JsonObject data = (JsonObject) response.getData();
                    com.microsoft.clarity.xl.e.a("getLeaderboardFilter " + data);
                    try {
                        if (data != null) {
                            leaderboardData = new JSONObject(data.toString());
                            loadTabFragment(viewPager.getCurrentItem());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Batting, bowling and fielding tabs are always added. MVP is added only when the host is
     * neither association activity and the app config reports isHavingMVP() as 1. This order must
     * stay fixed, since loadTabFragment and captureLeaderboardImage address tabs by index.
     */
    public final void setupTabs() {

        pagerAdapter = new g1(getChildFragmentManager(), 4);
        pagerAdapter.v(LeaderBoardListFragment.newInstance(d3.BATTING), getString(R.string.batting_short));
        pagerAdapter.v(LeaderBoardListFragment.newInstance(d3.BOWLING), getString(R.string.bowling_short));
        pagerAdapter.v(LeaderBoardListFragment.newInstance(d3.FIELDING), getString(R.string.fielding_short));

        if (!(getActivity() instanceof AssociationDetailActivity) && !(getActivity() instanceof AssociationMainActivity) && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingMVP() == 1) {
            pagerAdapter.v(LeaderBoardListFragment.newInstance(d3.MVP), getString(R.string.mvp_tab));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.e());

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Custom tab views are set only after the adapter is attached, so the tabs built from it
        // exist. onTabSelected and onTabUnselected restyle these views through their tvTabText
        // child.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.C(i, getActivity()));
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Returns the custom tab view to a gray background with dark text. It does not touch the pager
     * or the cached fragments.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tvTabText = (TextView) view.findViewById(R.id.tvTabText);
            tvTabText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    /**
     * Stores the chosen team, value, stage and group, and marks a filter as applied. Cached tab
     * references are cleared so that each tab gets the new filter the next time loadTabFragment
     * reaches it. Only the tab on screen loads now: directly when data is held, or after the
     * request returns.
     */
    public void applyFilter(String teamId, String selectedValue, String filterStage, String filterGroup) {
        teamFilterId = teamId;
        filterApplied = true;
        filterValue = selectedValue;
        this.filterStage = filterStage;
        this.filterGroup = filterGroup;
        battingFragment = null;
        bowlingFragment = null;
        fieldingFragment = null;
        mvpFragment = null;
        if (leaderboardData == null) {
            fetchLeaderboardFilter();
        } else {
            loadTabFragment(viewPager.getCurrentItem());
        }
    }
}
