/*
 * Shows one association's profile: a header with logo, cover, title and a detail line, a tabbed
 * pager of fragments, a filter menu item with a count badge, and a share action that captures the
 * header as an image. onCreate reads the intent extras and calls fetchWhitelabelSettings, whose
 * callback always goes on to fetchAssociationDetail unless its JSON parse throws.
 * fetchAssociationDetail parses the detail into fields, builds the tabs, fills the header and
 * restores stored tournament and association selections into filterCount. loadTabFragment passes
 * the current association id and filter values to each tab's fragment the first time that tab is
 * loaded. When the filter screen returns (request 501), the selections are rebuilt and refreshTabs
 * pushes them to the fragments again.
 */
package com.norvirex.norvirex.association;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchesLiveFragment;
import com.norvirex.norvirex.MatchesPastFragment;
import com.norvirex.norvirex.MatchesUpcomingFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.tournament.AssociationToursFragment;
import com.norvirex.norvirex.tournament.LeaderBoardFragment;
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment;
import com.norvirex.norvirex.tournament.TournamentFragment;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.clarity.k7.n;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.y7.w1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the tab-selection listener, registered at the end of setupTabs, and as a click listener
 * whose own onClick does nothing; the button and the filter view use separate anonymous listeners.
 */
public class AssociationDetailActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * tabLayout and viewPager are linked both ways: tab taps move the pager through onTabSelected,
     * and page swipes move the tab through the TabLayoutOnPageChangeListener added in setupTabs.
     */
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayout;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.txt_date)
    com.norvirex.android.view.TextView tvDetail;
    @BindView(R.id.tvPlayerName)
    VerticalMarqueeTextView tvTitle;
    @BindView(R.id.lnrIcons)
    LinearLayout lnrIcons;
    @BindView(R.id.layoutNoInternet)
    View vHide;
    /**
     * Whether this button is visible decides the bottom padding that updatePagerPadding puts on
     * the pager; loadTabFragment hides it for every tab after the first.
     */
    @BindView(R.id.btnPrimaryAction)
    public Button btnPrimaryAction;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    /**
     * The view captured into the shared image by shareLayout.
     */
    @BindView(R.id.layoutcollapse)
    public RelativeLayout layoutcollapse;
    /**
     * Created in setupTabs once the detail response arrives; until then it is null and
     * loadTabFragment returns at once.
     */
    public g1 pagerAdapter;
    public SpannableString titleSpan;
    public b filterShowcase;
    /**
     * Each cached fragment field is non-null only after that tab has been given its filter values;
     * refreshTabs sets most of them back to null so the next load sends the values again.
     */
    public TournamentFragment tournamentFragment;
    public AssociationToursFragment toursFragment;
    public MatchesLiveFragment matchesLiveFragment;
    public MatchesUpcomingFragment matchesUpcomingFragment;
    public MatchesPastFragment matchesPastFragment;
    public w1 teamsFragment;
    public AssociationFragment associationFragment;
    public MeamberFragment playersFragment;
    public LeaderBoardFragment leaderBoardFragment;
    /**
     * The clubs tab exists only when isLeague is true; otherwise the teams and players tabs exist
     * and this field stays null.
     */
    public n clubsFragment;
    public TournamentAboutUsFragment aboutUsFragment;

    public Dialog progressDialog;
    /**
     * associationId comes from the "association_id" extra as a string; fetchWhitelabelSettings
     * parses it with Integer.parseInt, so it must hold a whole number.
     */
    public String associationId, title, logoUrl, coverUrl, categoryId = "", categoryName = "";
    /**
     * Filled by fetchAssociationFilter, which appends to them, and replaced by the lists that come
     * back from the filter screen in onActivityResult.
     */
    public ArrayList<FilterModel> yearFilters = new ArrayList<>();
    public ArrayList<FilterModel> tournamentFilters = new ArrayList<>();
    public ArrayList<FilterModel> associationFilters = new ArrayList<>();
    /**
     * Holds the year name from the detail response; fetchAssociationFilter pre-checks the year
     * option whose name matches it, ignoring case.
     */
    public String selectedYear = "";
    /**
     * yearId, tournamentIds and associationIds hold comma-joined ids, and null or empty means no
     * filter of that kind; lastYearId is only written in onActivityResult.
     */
    public String yearId = null, tournamentIds = null, lastYearId = null, yearName = null;
    /**
     * filterCount is the number of selected filter entries shown on the badge; childCount is a 0
     * or 1 flag, not a count of child associations.
     */
    public int filterCount = 0, childCount = 0;
    public JSONObject associationData;
    /**
     * showFilter sets whether the filter menu item is visible, isLeague picks the clubs tab over
     * teams and players, and hasTours adds a tours tab.
     */
    public boolean showFilter = true, isLeague = false, hasTours = false;
    public TextView filterCountView;
    public View filterActionView;
    public String associationIds = "", shareText;
    /**
     * Set in setupTabs from the intent's "position" extra, default 0, and indexes the tab order
     * built there.
     */
    public int initialTab = 0;
    public boolean canAddTournament = false;
    /**
     * Defaults to true; when it is false and the association has children, no child tab is added
     * and the filter request sends 1 instead of 0.
     */
    public boolean showChildAssociations = true;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position and the pager page share one index, so the same number both moves the
        // pager and picks the fragment to configure.
        viewPager.setCurrentItem(tab.getPosition());
        loadTabFragment(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Runs at most once per stored flag: it returns when "key_association_filter_help" is already
     * true, and otherwise writes true right after scheduling the guide, before the guide has been
     * shown.
     */
    public void showFilterHelp() {
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("key_association_filter_help", false)) {
            return;
        }
        try {
            // After the 1000 ms delay, filterActionView is read at run time; if it is still null
            // then, showFilterShowcase returns without showing anything.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFilterShowcase(filterActionView);
                }
            }, 1000);
            r.f(this, com.microsoft.clarity.z6.b.m).n("key_association_filter_help", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showFilterHelp under the "key_share_help" flag; the anchor is the toolbar's share
     * action view, looked up only when the delayed runnable runs.
     */
    public void showShareHelp() {
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("key_share_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showShareShowcase(toolbar.findViewById(R.id.action_share));
                }
            }, 1000);
            r.f(this, com.microsoft.clarity.z6.b.m).n("key_share_help", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requested only from the callback of fetchWhitelabelSettings; the dialog from v.O3 is kept in
     * progressDialog and handed to v.b2 first thing in the callback, on both the error path and
     * the success path.
     */
    public void fetchAssociationDetail() {
        progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("get_association_detail", NorviRex.apiService.getAssociationDetail(
                v.m4(this),
                NorviRex.getInstance().getAccessToken2(),
                String.valueOf(associationId)), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(progressDialog);
                // On error the message goes to g.A and the app bar listener is still attached, but
                // no tabs are built, so pagerAdapter stays null and tab loading does nothing.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    g.A(AssociationDetailActivity.this, err.getMessage());
                    setupAppBarListener();
                    return;
                }

                // The Gson object is turned into org.json through its string form, so every later
                // read uses the opt methods, which give "" or 0 for missing keys.
                JsonElement jsonData = (JsonObject) response.getData();
                com.microsoft.clarity.xl.e.a("getAssociationDetail " + jsonData);
                if (jsonData != null) {
                    try {
                        associationData = new JSONObject(jsonData.toString());
                        yearId = associationData.optString("association_year_id");
                        yearName = associationData.optString("association_year");
                        title = associationData.optString("name");
                        logoUrl = associationData.optString("logo");
                        coverUrl = associationData.optString("cover");
                        categoryId = associationData.optString("association_category_id");
                        categoryName = associationData.optString("category_name");
                        shareText = associationData.optString("share_message");
                        // Reduced to a flag, for example a child_association_count of 3 gives 1,
                        // and a missing key reads as 0 and gives 0.
                        childCount = (associationData.optInt("child_association_count") > 0 ? 1 : 0);
                        // Only the value 1 turns isLeague or hasTours on; any other number, or a
                        // missing key, leaves them false.
                        isLeague = (associationData.optInt("is_league") == 1 ? true : false);
                        hasTours = (associationData.optInt("has_tours") == 1 ? true : false);
                        com.microsoft.clarity.xl.e.a("Category Name:" + categoryName);

                        // setupTabs must come after the is_league and has_tours reads above,
                        // because those flags decide which tabs are added.
                        setTitleSpan(title);
                        setupTabs();
                        populateHeader();
                        // Reset so the count below is rebuilt only from the year in the response
                        // and the stored selections.
                        filterCount = 0;

                        // The child associations tab is added after setupTabs has built every
                        // other tab, so it is always last; the offscreen limit is set again from
                        // pagerAdapter.e() after the add.
                        if (childCount > 0) {
                            if (showChildAssociations) {
                                pagerAdapter.v(new AssociationFragment(), getString(R.string.tab_title_child_association));
                                pagerAdapter.k();
                                viewPager.setOffscreenPageLimit(pagerAdapter.e());
                            }
                        }

                        // Restores this association's stored selections from the r.f store under
                        // "tournaments" and "associations" plus the association id.
                        tournamentIds = r.f(AssociationDetailActivity.this, com.microsoft.clarity.z6.b.m).k("tournaments" + associationId);
                        associationIds = r.f(AssociationDetailActivity.this, com.microsoft.clarity.z6.b.m).k("associations" + associationId);
                        // The year counts as one filter only when both its id and its name are
                        // non-empty; a missing key reads as "" and adds nothing.
                        if (!TextUtils.isEmpty(yearId) && !TextUtils.isEmpty(yearName)) {
                            filterCount = filterCount + 1;
                            selectedYear = yearName;
                            invalidateOptionsMenu();
                        }
                        if (!TextUtils.isEmpty(tournamentIds)) {
                            // Each comma-separated id counts once; for example a year, tournaments
                            // "12,15" and associations "7" give 1 + 2 + 1 = 4, and
                            // invalidateOptionsMenu rebuilds the menu, which shows that count on
                            // the badge.
                            filterCount = filterCount + tournamentIds.split(",").length;
                            invalidateOptionsMenu();
                        }
                        if (!TextUtils.isEmpty(associationIds)) {
                            filterCount = filterCount + associationIds.split(",").length;
                            invalidateOptionsMenu();
                        }

                        // Joins each city's "text" with ", " and then cuts the last two
                        // characters; for example two cities A and B build "A, B, " and end as "A,
                        // B".
                        JSONArray cities = associationData.optJSONArray("cities");
                        StringBuilder strCities = new StringBuilder();
                        // optJSONArray returns null when "cities" is absent, so the loop checks
                        // for null before reading the array.
                        for (int i = 0; cities != null && i < cities.length(); i++) {
                            strCities.append(cities.getJSONObject(i).optString("text") + ", ");
                        }
                        if (strCities.length() > 0) {
                            strCities.replace(strCities.length() - 2, strCities.length(), "");
                        }
                        // Category id "4" shows only the city list; any other category shows the
                        // zone, then a bullet, then the same list under the districts label.
                        if (categoryId.equalsIgnoreCase("4")) {
                            tvDetail.setText("City(s): " + strCities);
                        } else {
                            tvDetail.setText(v.H0(AssociationDetailActivity.this, R.string.title_zone) + associationData.optString("zone") + "     \u2022    " + v.H0(AssociationDetailActivity.this, R.string.title_districts) + strCities);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after a parse failure as well, so the collapsing title logic is attached
                // whether or not the header was filled.
                setupAppBarListener();
            }
        });
    }

    /**
     * Called from openFilter when all three option lists are empty; after a non-empty response it
     * calls openFilter again, which now finds options and launches the filter screen.
     */
    public void fetchAssociationFilter() {
        Dialog mDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("getAssociationFilter", NorviRex.apiService.getAssociationFilter(
                v.m4(this),
                NorviRex.getInstance().getAccessToken2(),
                associationId,
                (childCount > 0 && !showChildAssociations) ? 1 : 0),
                new com.microsoft.clarity.d7.n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        v.b2(mDialog);

                        // On error it only logs, so no dialog or message tells the user; the next
                        // filter tap sends the request again.
                        if (err != null) {
                            com.microsoft.clarity.xl.e.a("getAssociationFilter err " + err);
                            return;
                        }
                        try {
                            JSONObject jsonData = response.getJsonObject();
                            com.microsoft.clarity.xl.e.a("getAssociationFilter response: " + jsonData);
                            if (jsonData != null) {
                                JSONArray filters = jsonData.optJSONArray("years");
                                if (filters != null) {
                                    for (int i = 0; i < filters.length(); i++) {
                                        FilterModel fModel = new FilterModel();
                                        fModel.setId(filters.optJSONObject(i).optString("association_year_id"));
                                        fModel.setName(filters.optJSONObject(i).optString("year"));
                                        // Uses getString here, which, unlike optString, throws
                                        // when "year" is missing and sends control to the catch
                                        // below, so the remaining options are not read.
                                        if (selectedYear != null && !selectedYear.isEmpty() && selectedYear.equalsIgnoreCase(filters.optJSONObject(i).getString("year"))) {
                                            fModel.setCheck(true);
                                        } else {
                                            fModel.setCheck(false);
                                        }
                                        yearFilters.add(fModel);
                                    }
                                }
                                JSONArray tournamentsFilter = jsonData.optJSONArray("tournaments");
                                if (tournamentsFilter != null) {
                                    for (int i = 0; i < tournamentsFilter.length(); i++) {
                                        FilterModel fModel = new FilterModel();
                                        fModel.setId(tournamentsFilter.optJSONObject(i).optString("tournament_id"));
                                        fModel.setName(tournamentsFilter.optJSONObject(i).optString("tournament_name"));
                                        // Each id is matched as a whole entry of the comma-joined
                                        // id string, so id "5" is not checked when "15" was selected.
                                        if (tournamentIds != null && !tournamentIds.isEmpty() && ("," + tournamentIds + ",").contains("," + fModel.getId() + ",")) {
                                            fModel.setCheck(true);
                                        } else {
                                            fModel.setCheck(false);
                                        }
                                        tournamentFilters.add(fModel);
                                    }
                                }

                                JSONArray associations = jsonData.optJSONArray("associations");
                                if (associations != null) {
                                    for (int i = 0; i < associations.length(); i++) {
                                        FilterModel fModel = new FilterModel();
                                        fModel.setId(associations.optJSONObject(i).optString("association_id"));
                                        fModel.setName(associations.optJSONObject(i).optString("name"));
                                        // Same whole-entry rule as for tournaments: "3" does not
                                        // match inside "23,40".
                                        if (associationIds != null && !associationIds.isEmpty() && ("," + associationIds + ",").contains("," + fModel.getId() + ",")) {
                                            fModel.setCheck(true);
                                        } else {
                                            fModel.setCheck(false);
                                        }
                                        associationFilters.add(fModel);
                                    }
                                }

                                // When no category returned any option, a no-data message is
                                // shown; the lists stay empty, so the next tap fetches again.
                                if (yearFilters.size() == 0 && tournamentFilters.size() == 0 && associationFilters.size() == 0) {
                                    g.A(AssociationDetailActivity.this, getString(R.string.no_data));
                                } else {
                                    openFilter();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Joins the ids of checked items with commas and adds one to filterCount for each checked
     * item; for example checked ids 3 and 9 with 7 unchecked give "3,9" and add 2, and a null
     * list, an empty list or no checked item returns null.
     */
    public final String buildSelectedIds(ArrayList<FilterModel> items) {
        String filterIds = null;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                FilterModel item = items.get(i);
                if (item.isCheck()) {
                    filterCount++;
                    // The first checked id is taken alone while filterIds still passes v.l2; every
                    // later one is appended after a comma.
                    if (v.l2(filterIds)) {
                        filterIds = item.getId();
                    } else {
                        filterIds = filterIds + "," + item.getId();
                    }
                }
            }
        }
        return filterIds;
    }

    /**
     * Stacks the app logo, the given image and an 80 px footer carrying the website text into one
     * new bitmap of the same width; any exception is printed and null is returned.
     */
    public final Bitmap addWatermark(Bitmap orignalBitmap) {
        try {
            Bitmap bmLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The footer is as wide as the image and 80 px tall, and everything drawn on it is
            // copied under the image further down.
            Bitmap bmFooter = Bitmap.createBitmap(orignalBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmFooter);

            Typeface mTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint textPaint = new Paint();
            textPaint.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_text));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(mTypeface);
            textPaint.setTextSize(40f);

            canvas.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color));
            // With the paint aligned to CENTER, the x value is the middle of the footer; the
            // baseline sits at y = 50 in the 80 px strip.
            canvas.drawText(getString(R.string.website_link), canvas.getWidth() / 2, 50, textPaint);

            // The height is logo + image + 80 footer + the 10px top margin. The logo is drawn at
            // y=10 and the footer at logo+image+10, directly under the image.
            Bitmap bmOverlay = Bitmap.createBitmap(orignalBitmap.getWidth(), orignalBitmap.getHeight() + bmLogo.getHeight() + bmFooter.getHeight() + 10, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bmOverlay);

            canvas.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.background_color));

            // Left edge that centres the logo; for example a 1080 px image and a 200 px logo give
            // 540 - 100 = 440, and a logo wider than the image gives a negative x.
            int width = (orignalBitmap.getWidth() / 2) - (bmLogo.getWidth() / 2);

            canvas.drawBitmap(bmLogo, width, 10, null);
            // The image starts 10 px below the logo; with a 100 px logo and a 600 px image the
            // footer starts at y = 710 and the bitmap is 600 + 100 + 80 + 10 = 790 px tall.
            canvas.drawBitmap(orignalBitmap, 0, bmLogo.getHeight() + 10, null);
            canvas.drawBitmap(bmFooter, 0, bmLogo.getHeight() + orignalBitmap.getHeight() + 10, null);

            return bmOverlay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * First request made by onCreate; its callback goes on to fetchAssociationDetail.
     * Integer.parseInt runs before the request is built and throws if associationId is not a whole
     * number.
     */
    public void fetchWhitelabelSettings() {
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("getWhitelabelAppSetting", NorviRex.apiService.getWhitelabelAppSetting(
                v.m4(this),
                NorviRex.getInstance().getAccessToken2(),
                Integer.parseInt(associationId),
                0),
                new com.microsoft.clarity.d7.n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        v.b2(dialog);
                        // On error canAddTournament keeps its earlier value, false by default, and
                        // the detail is still requested.
                        if (err != null) {
                            com.microsoft.clarity.xl.e.a("err " + err);
                            fetchAssociationDetail();
                            return;
                        }
                        try {
                            JSONObject jsonObj = response.getJsonObject();
                            com.microsoft.clarity.xl.e.a("getWhitelabelAppSetting " + jsonObj);
                            JSONObject settings = jsonObj.optJSONObject("settings");
                            if (settings != null) {
                                // The flag is true only when ADD_TOURNAMENT is 1; when "settings"
                                // is absent the flag is left unchanged.
                                canAddTournament = (settings.optInt("ADD_TOURNAMENT") == 1);
                            }
                            fetchAssociationDetail();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Looks up the fragment at the position through pagerAdapter.y and configures it according to
     * its type. Each type is configured only while its cached field is null; afterwards only
     * TournamentFragment does anything on later visits, through refreshIfVisible.
     */
    public final void loadTabFragment(int position) {
        if (pagerAdapter == null) {
            return;
        }
        Fragment homeFragment = pagerAdapter.y(position);
        if (homeFragment instanceof TournamentFragment) {
            if (tournamentFragment == null) {
                tournamentFragment = (TournamentFragment) pagerAdapter.y(position);
                if (tournamentFragment != null) {
                    // Gets only the year; its other filter arguments are passed as null.
                    tournamentFragment.applyFilters(yearId, null, null, null, null);
                }
            } else {
                tournamentFragment.refreshIfVisible();
            }
        } else if (homeFragment instanceof AssociationToursFragment) {
            if (toursFragment == null) {
                toursFragment = (AssociationToursFragment) pagerAdapter.y(position);
                if (toursFragment != null) {
                    toursFragment.setAssociationId(associationId, yearId);
                }
            }
        } else if (homeFragment instanceof MatchesLiveFragment) {
            if (matchesLiveFragment == null) {
                matchesLiveFragment = (MatchesLiveFragment) pagerAdapter.y(position);
                if (matchesLiveFragment != null) {
                    // The live, upcoming and past tabs each get the association id, the year and
                    // the tournament ids, with false as the last argument.
                    matchesLiveFragment.applyAssociationFilter(String.valueOf(associationId), yearId, tournamentIds, false);
                }
            }
        } else if (homeFragment instanceof MatchesUpcomingFragment) {
            if (matchesUpcomingFragment == null) {
                matchesUpcomingFragment = (MatchesUpcomingFragment) pagerAdapter.y(position);
                if (matchesUpcomingFragment != null) {
                    matchesUpcomingFragment.applyFilters(String.valueOf(associationId), yearId, tournamentIds, false);
                }
            }
        } else if (homeFragment instanceof MatchesPastFragment) {
            if (matchesPastFragment == null) {
                matchesPastFragment = (MatchesPastFragment) pagerAdapter.y(position);
                if (matchesPastFragment != null) {
                    matchesPastFragment.applyFilters(String.valueOf(associationId), yearId, tournamentIds, false);
                }
            }
        } else if (homeFragment instanceof w1) {
            if (teamsFragment == null) {
                teamsFragment = (w1) pagerAdapter.y(position);
                if (teamsFragment != null) {
                    teamsFragment.C0(String.valueOf(associationId), yearId);
                }
            }
        } else if (homeFragment instanceof MeamberFragment) {
            if (playersFragment == null) {
                playersFragment = (MeamberFragment) pagerAdapter.y(position);
                if (playersFragment != null) {
                    playersFragment.refreshForAssociation(String.valueOf(associationId), yearId);
                }
            }
        } else if (homeFragment instanceof AssociationFragment) {
            if (associationFragment == null) {
                associationFragment = (AssociationFragment) pagerAdapter.y(position);
                if (associationFragment != null) {
                    associationFragment.setFilter(true, String.valueOf(associationId));
                }
            }
        } else if (homeFragment instanceof LeaderBoardFragment) {
            if (leaderBoardFragment == null) {
                leaderBoardFragment = (LeaderBoardFragment) pagerAdapter.y(position);
                if (leaderBoardFragment != null) {
                    // Uses the selected associations when associationIds passes no v.l2 check;
                    // otherwise it falls back to this activity's own associationId.
                    leaderBoardFragment.applyFilter(v.l2(associationIds) ? String.valueOf(associationId) : associationIds, yearId, tournamentIds, null);
                }
            }
        } else if (homeFragment instanceof n) {
            if (clubsFragment == null) {
                clubsFragment = (n) pagerAdapter.y(position);
                if (clubsFragment != null) {
                    clubsFragment.n0(associationId, yearId);
                }
            }
        } else if (homeFragment instanceof TournamentAboutUsFragment) {
            if (aboutUsFragment == null) {
                aboutUsFragment = (TournamentAboutUsFragment) pagerAdapter.y(position);
                if (aboutUsFragment != null) {
                    // Gets the whole detail JSON and the blank-state text in place of filter
                    // values.
                    aboutUsFragment.populateTournament(associationData, getResources().getString(R.string.association_about_blank_stat));
                }
            }
        }

        // Any tab after the first collapses the app bar, hides the primary button and recomputes
        // the padding; position 0 leaves these as they were.
        if (position > 0) {
            //collapse app bar
            expandAppBar();
            btnPrimaryAction.setVisibility(View.GONE);
            updatePagerPadding();
        }
    }

    public final void setupTabs() {
        //set gravity for tab bar
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //handling scroll and filling tabs
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Built with tabLayout.getTabCount() before any tab has been added through the adapter.
        pagerAdapter = new g1(getSupportFragmentManager(), tabLayout.getTabCount());

        Bundle bundle = new Bundle();
        // The first five fragments are added with this shared bundle, which holds the fixed
        // position 4 and the association id as a string; the fragments added through
        // pagerAdapter.v get no bundle here.
        int currentViewPointTab = 4;
        bundle.putInt("position", currentViewPointTab);
        bundle.putString("association_id", associationId + "");

        // The tab order is Tournaments, Tours when hasTours is true, Live, Upcoming, Past,
        // Leaderboard, then Clubs or Teams and Players, then About; this index counts in that
        // order, so Live is 2 with tours and 1 without.
        initialTab = getIntent().getIntExtra("position", 0);

        tabLayout.setVisibility(View.VISIBLE);

        pagerAdapter.x(new TournamentFragment(), bundle, getString(R.string.title_tournament));
        if (hasTours) {
            pagerAdapter.x(new AssociationToursFragment(), bundle, getString(R.string.tours));
        }
        pagerAdapter.x(new MatchesLiveFragment(), bundle, getString(R.string.fr_live_matches_title));
        pagerAdapter.x(new MatchesUpcomingFragment(), bundle, getString(R.string.fr_Upcoming_matches));
        pagerAdapter.x(new MatchesPastFragment(), bundle, getString(R.string.fr_past_matches));
        pagerAdapter.v(new LeaderBoardFragment(), getString(R.string.tab_title_Leaderboard));
        if (isLeague) {
            pagerAdapter.v(new n(), getString(R.string.title_clubs));
        } else {
            pagerAdapter.v(new w1(), getString(R.string.title_teams));
            pagerAdapter.v(new MeamberFragment(), getString(R.string.fr_association_players));
        }
        pagerAdapter.v(new TournamentAboutUsFragment(), getString(R.string.tab_title_about_us));

        // Set from pagerAdapter.e() before the adapter is attached, and set again when the child
        // tab is added.
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(initialTab);
        // Needed because the tab listener is registered only below, so selecting initialTab
        // through setCurrentItem does not reach onTabSelected; this delayed call is what
        // configures the first tab shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTabFragment(initialTab);
            }
        }, 100);

        tabLayout.addOnTabSelectedListener(this); //listen for tab selection

        // Locks the drawer closed on this screen so it cannot be opened by swiping.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * associationFragment and aboutUsFragment are not cleared, so those tabs keep their first
     * filter values.
     */
    public final void refreshTabs() {
        // Clearing these lets loadTabFragment send the new filter values; only the current page is
        // configured now, and the other pages are configured when they are next selected.
        tournamentFragment = null;
        toursFragment = null;
        clubsFragment = null;
        matchesLiveFragment = null;
        matchesUpcomingFragment = null;
        matchesPastFragment = null;
        teamsFragment = null;
        playersFragment = null;
        leaderBoardFragment = null;

        loadTabFragment(viewPager.getCurrentItem());
    }

    /**
     * Uses the cached option lists when any of them has entries, and otherwise fetches them first;
     * the checked state set in the lists goes to the filter screen inside the extras.
     */
    public void openFilter() {
        if (yearFilters.size() == 0 && tournamentFilters.size() == 0 && associationFilters.size() == 0) {
            fetchAssociationFilter();
            return;
        }
        Intent iFilter = new Intent(this, AssociationFilterActivity.class);
        iFilter.putExtra("associations_years", yearFilters);
        iFilter.putExtra("tournaments", tournamentFilters);
        iFilter.putExtra("associations", associationFilters);
        // Request code 501 is the one that onActivityResult treats as a filter result.
        startActivityForResult(iFilter, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Calls setExpanded(false, true), which collapses the app bar with animation, 100 ms after the
     * call.
     */
    public void expandAppBar() {
        // collapse appbar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appBarLayout.setExpanded(false, true);
            }
        }, 100);
    }

    /**
     * An empty logo or cover URL, as judged by v.l2, is replaced by the R.drawable.about resource;
     * otherwise v.r3 is called with the URL.
     */
    public final void populateHeader() {
        tvTitle.setText(title);
        if (v.l2(logoUrl)) {
            v.q3(this, "", imgPlayer, true, true, R.drawable.about, false, null, "", "");
        } else {
            v.r3(this, logoUrl, imgPlayer, false);
        }
        if (v.l2(coverUrl)) {
            v.o3(this, "", R.drawable.about, null, 600, 200, imgBlurBackground);
        } else {
            v.r3(this, coverUrl, imgBlurBackground, true);
        }
    }

    /**
     * Shows the styled title only near full collapse; for example a scroll range of 600 and a tab
     * bar 120 tall show it at offsets of -480 or lower and set a single space above that.
     */
    public final void setupAppBarListener() {
        AppBarLayout appBarLayout = ((AppBarLayout) findViewById(R.id.appBarLayout));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -appBarLayout.getTotalScrollRange() + tabLayout.getHeight()) {
                    //  Set Toolbar title
                    collapsing_toolbar.setTitle(titleSpan);
                    Typeface mTypefaceSummary = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(mTypefaceSummary);
                } else {
                    collapsing_toolbar.setTitle(" ");
                }
            }
        });
    }

    /**
     * Applies the Roboto Slab span from com.microsoft.clarity.x6.a to the whole title; it is
     * called in onCreate with the extra title and again with the name from the detail response.
     */
    public final void setTitleSpan(String title) {
        titleSpan = new SpannableString(title);
        com.microsoft.clarity.x6.a typefaceSpan = new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular));
        titleSpan.setSpan(typefaceSpan, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request 501 and a non-null intent; the registration result,
        // 502, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 501) {
                if (data != null) {
                    // filterCount is set to zero and then rebuilt by the three buildSelectedIds
                    // calls; for example one year and two tournaments checked give 3.
                    filterCount = 0;
                    yearFilters = data.getParcelableArrayListExtra("associations_years");
                    tournamentFilters = data.getParcelableArrayListExtra("tournaments");
                    associationFilters = data.getParcelableArrayListExtra("associations");
                    yearId = buildSelectedIds(yearFilters);
                    associationIds = buildSelectedIds(associationFilters);
                    tournamentIds = buildSelectedIds(tournamentFilters);
                    lastYearId = yearId;
                    if (filterCount > 0) {
                        updateFilterBadge(filterCount);
                    } else {
                        updateFilterBadge(0);
                    }
                    // Rebuilds the menu, whose creation calls updateFilterBadge with the same
                    // count once more.
                    invalidateOptionsMenu();

                    refreshTabs();
                }
            }
        }
    }

    /**
     * Starts SplashActivity when v.y2 returns true, then sets RESULT_OK and calls v.P;
     * super.onBackPressed is not called, and the Up button runs the same steps.
     */
    @Override
    public void onBackPressed() {
        if (v.y2(this)) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        setResult(Activity.RESULT_OK);
        v.P(this);
    }

    /**
     * Needs intent extras holding "association_id"; "title" is optional and defaults to "", in
     * which case no span is built until the detail arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_profile);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        associationId = getIntent().getExtras().getString("association_id");
        com.microsoft.clarity.xl.e.a("ID--- " + associationId);
        collapsing_toolbar.setTitle(" ");
        collapsing_toolbar.getLayoutParams().height = v.y(this, 250);

        title = getIntent().getExtras().getString("title", "");
        if (!v.l2(title)) {
            setTitleSpan(title);
        }

        // Hides the no-internet layout when the screen opens.
        vHide.setVisibility(View.GONE);

        tvTitle.setText(title);
        // Styles the inner tvView of the marquee title: white, size 20, start-aligned and at most
        // two lines.
        tvTitle.tvView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        tvTitle.tvView.setTextSize(20);
        tvTitle.tvView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tvTitle.tvView.setMaxLines(2);
        lnrIcons.setVisibility(View.GONE);
        tvDetail.setVisibility(View.VISIBLE);

        // The extra is read only when it is present, so without it child associations stay shown.
        if (getIntent().hasExtra("is_show_child")) {
            showChildAssociations = getIntent().getBooleanExtra("is_show_child", true);
        }

        /* Show help for tool tip */
        showShareHelp();

        // Starts the network chain: settings first, then the association detail, which builds the
        // tabs.
        fetchWhitelabelSettings();

        setupListeners();
    }

    /**
     * Runs again on every invalidateOptionsMenu, replacing filterActionView and filterCountView
     * and redrawing the badge from filterCount; the filter item's custom action view takes clicks
     * itself and opens the filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);

        filterActionView = (View) menu.findItem(R.id.action_filter).getActionView();
        MenuItem item = menu.findItem(R.id.action_filter);

        MenuItem menuShare = menu.findItem(R.id.action_share);
        menuShare.setVisible(true);

        item.setVisible(showFilter);

        filterCountView = (TextView) filterActionView.findViewById(R.id.txtCount);
        updateFilterBadge(filterCount);

        filterActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilter();
            }
        });

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up behaves like the back button; share captures the header; every item still falls
        // through to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                if (v.y2(this)) {
                    startActivity(new Intent(this, SplashActivity.class));
                }
                setResult(Activity.RESULT_OK);
                v.P(this);
                break;
            case R.id.action_share: {
                shareLayout();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The parameter v hides the helper class v inside this method, so each v. here refers to the
     * View. The view must already be laid out, because a zero width or height makes createBitmap
     * throw, and the catch below handles that.
     */
    public final void shareScreenshot(View v) {
        try {

            Bitmap bitmap = null;
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);

            //add watermark
            Bitmap oBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // Draws the capture into a second bitmap of the same size, and that copy is what gets
            // the watermark.
            Canvas oCanvas = new Canvas(oBitmap);
            oCanvas.drawBitmap(bitmap, 0, 0, null);

            Bitmap waterMark = addWatermark(oBitmap);

            ShareBottomSheetFragment bottomSheetFragment = ShareBottomSheetFragment.newInstance(waterMark);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            // The share text and the content name come from the detail response, so they are null
            // if the detail never loaded.
            bundle.putString("extra_share_text", shareText);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "");
            bundle.putString("extra_share_content_name", title);
            bottomSheetFragment.setArguments(bundle);

            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one guide exists at a time, because this method and showShareShowcase share the
     * filterShowcase field and call D() on any current guide before creating a new one. Tapping
     * the language view calls v.n3 and builds this guide again; tapping the anchor calls D() and
     * opens the filter.
     */
    public final void showFilterShowcase(final View anchor) {
        if (anchor == null)
            return;

        com.microsoft.clarity.v6.a showcaseListener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {

                switch (id) {
                    case R.id.tvShowCaseLanguage:
                        v.n3(AssociationDetailActivity.this);
                        filterShowcase.D();
                        showFilterShowcase(anchor);
                        return;
                    default:
                        if (id == anchor.getId()) {
                            if (filterShowcase != null) {
                                filterShowcase.D();
                            }
                            openFilter();
                        }
                }
            }
        };

        if (filterShowcase != null) {
            filterShowcase.D();
        }
        filterShowcase = new b(this, anchor);
        filterShowcase.L(0)
                .M(v.H0(this, R.string.title_filter_help))
                .G(v.H0(this, R.string.filter_help))
                .J(v.H0(this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, showcaseListener)
                .H(anchor.getId(), showcaseListener)
                .K(v.y(this, 4));

        filterShowcase.N();
    }

    /**
     * Built the same way as the filter guide, but tapping the anchor goes on to showFilterHelp, so
     * the filter guide can follow the share guide once its own flag allows.
     */
    public final void showShareShowcase(final View anchor) {
        if (anchor == null)
            return;

        com.microsoft.clarity.v6.a showcaseListener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int id, View view) {

                switch (id) {
                    case R.id.tvShowCaseLanguage:
                        v.n3(AssociationDetailActivity.this);
                        filterShowcase.D();
                        showShareShowcase(anchor);
                        return;
                    default:
                        if (id == anchor.getId()) {
                            if (filterShowcase != null) {
                                filterShowcase.D();
                            }
                            showFilterHelp();
                        }
                }
            }
        };

        if (filterShowcase != null) {
            filterShowcase.D();
        }
        filterShowcase = new b(this, anchor);
        filterShowcase.L(0)
                .M(v.H0(this, R.string.share))
                .G(v.H0(this, R.string.share_help))
                .J(v.H0(this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, showcaseListener)
                .H(anchor.getId(), showcaseListener)
                .K(v.y(this, 4));

        filterShowcase.N();
    }

    /**
     * Does nothing until the menu has created filterCountView; a count of 0 hides the badge, and
     * any other value shows it as text on the UI thread.
     */
    public final void updateFilterBadge(final int count) {
        if (null != filterCountView) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0)
                        filterCountView.setVisibility(View.GONE);
                    else {
                        filterCountView.setVisibility(View.VISIBLE);
                        filterCountView.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    /**
     * Posted to layBottom so its measured height is used; the padding is that height plus
     * v.y(this, 4) while the button is visible, and 0 otherwise.
     */
    public void updatePagerPadding() {
        viewPager.setClipToPadding(false);
        try {
            layBottom.post(new Runnable() {

                @Override
                public void run() {
                    int padding = btnPrimaryAction.getVisibility() == View.VISIBLE ? layBottom.getHeight() + v.y(AssociationDetailActivity.this, 4) : 0;
                    viewPager.setPadding(0, 0, 0, padding);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The registration screen gets the association id under request 502, and v.e is called right
     * after it starts.
     */
    public final void setupListeners() {
        btnPrimaryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iRegister = new Intent(AssociationDetailActivity.this, TournamentRegistrationActivity.class);
                iRegister.putExtra("association_id", associationId);
                startActivityForResult(iRegister, 502);
                v.e(AssociationDetailActivity.this, true);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * share layout as image
     */
    public final void shareLayout() {
        // Captures only the collapsing header layout, not the tab content below it.
        shareScreenshot(layoutcollapse);
    }
}
