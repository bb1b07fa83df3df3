/*
 * Shows a team's leaderboard as a tab strip over a ViewPager, with three
 * TeamLeaderBoardListFragment instances and one PartnershipFragment handed to pagerAdapter along
 * with their argument bundles and tab titles. onCreateView binds the views and reads teamId from
 * the host activity's intent, so setupTabs and reload work only after it has run. reload stores a
 * new set of filters, clears the cached tab fragments and calls setupTabs. On first use setupTabs
 * builds the adapter and tabs; on later calls it only reloads the visible tab. Selecting a tab
 * restyles its custom view and calls loadTab, which gives a tab's fragment the team id and filters
 * the first time that tab is shown after a clear.
 */
package com.norvirex.norvirex.team;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.w8.g1;

public class TeamLeaderBoardFragment extends Fragment implements TabLayout.OnTabSelectedListener {

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.leaderPager)
  ViewPager viewPager;
  @BindView(R.id.cardTop)
  CardView cardTop;
  @BindView(R.id.lnr_btm)
  LinearLayout lnrBtm;
  @BindView(R.id.btn_ViewInsights)
  TextView btnLogin;
  @BindView(R.id.ivDivider)
  ImageView ivDivider;
  @BindView(R.id.txtError)
  TextView txt_error;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  /**
   * Null until the first setupTabs call; this null check is what separates first-time tab building
   * from a reload of the current tab.
   */
  public g1 pagerAdapter;
  /**
   * Cache filled by loadTab; a non-null entry means that tab already received the current filters,
   * and reload sets all four back to null.
   */
  public TeamLeaderBoardListFragment battingFragment, bowlingFragment, fieldingFragment;
  /**
   * The initial "0" is overwritten in onCreateView by the intent extra, which is null when the
   * activity was started without it.
   */
  public String teamId = "0";
  public PartnershipFragment partnershipFragment;
  /**
   * These filter values are set only by reload and are passed unchanged to each tab fragment;
   * before the first reload they are all null.
   */
  public String secondaryFilter;
  public String filterYear;
  public String filterGround;
  public String filterSeries;
  public String filterOver;
  public String filterMatch;
  /**
   * Kept for captureView, which draws it into a bitmap.
   */
  public View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView =
            inflater.inflate(R.layout.fragment_player_stats, container, false);
    // Binding must come right after inflation because every line below uses the bound fields.
    ButterKnife.bind(this, rootView);

    tabLayout.setVisibility(View.VISIBLE);

    teamId = (getActivity().getIntent().getStringExtra("teamId"));

    tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
    viewPager.setVisibility(View.VISIBLE);
    // From the shared layout, only the tab strip, pager and divider are shown here; the top card
    // is hidden.
    cardTop.setVisibility(View.GONE);
    ivDivider.setVisibility(View.VISIBLE);

    return rootView;
  }


  /**
   * A position gets setFilterData only when its cache field is null, so returning to a tab that is
   * already loaded does no new work. For example, after reload, selecting tab 1 twice calls
   * setFilterData on the bowling fragment only the first time. If the adapter returns null, the
   * field stays null and the next call tries again. An already cached position 3 calls dismissHelp
   * instead.
   */
  public void loadTab(int position) {
    if (position == 0) {
      if (battingFragment == null) {
        battingFragment = (TeamLeaderBoardListFragment) pagerAdapter.y(0);
        if (battingFragment != null) {
          battingFragment.setFilterData(teamId, secondaryFilter, filterYear, filterGround, filterSeries, filterOver, filterMatch);
        }
      }
    } else if (position == 1) {
      if (bowlingFragment == null) {
        bowlingFragment = (TeamLeaderBoardListFragment) pagerAdapter.y(1);
        if (bowlingFragment != null) {
          bowlingFragment.setFilterData(teamId, secondaryFilter, filterYear, filterGround, filterSeries, filterOver, filterMatch);
        }
      }
    } else if (position == 2) {
      if (fieldingFragment == null) {
        fieldingFragment = (TeamLeaderBoardListFragment) pagerAdapter.y(2);
        if (fieldingFragment != null) {
          fieldingFragment.setFilterData(teamId, secondaryFilter, filterYear, filterGround, filterSeries, filterOver, filterMatch);
        }
      }
    } else if (position == 3) {
      if (partnershipFragment == null) {
        partnershipFragment = (PartnershipFragment) pagerAdapter.y(3);
        if (partnershipFragment != null) {
          partnershipFragment.setFilterData(teamId, secondaryFilter, filterYear, filterGround, filterSeries, filterOver, filterMatch);
        }
      } else {
        partnershipFragment.dismissHelp();
      }
    }

    // This runs on every call, including positions with nothing new to load, so each tab switch
    // asks a TeamDetailProfileActivity host to load ads.
    if (getActivity() instanceof TeamDetailProfileActivity) {
      ((TeamDetailProfileActivity) getActivity()).loadAds();
    }
  }

  public final void setupTabs() {
    if (pagerAdapter == null) {
      pagerAdapter = new g1(getChildFragmentManager(), 3);
      // Each list tab gets a fresh Bundle with three booleans: batting sets batsman, fielding sets
      // fielder, and bowling sets neither.
      Bundle args = new Bundle();
      args.putBoolean("batsman", true);
      args.putBoolean("mvp", false);
      args.putBoolean("fielder", false);
      pagerAdapter.x(new TeamLeaderBoardListFragment(), args, getString(R.string.batting_short));

      args = new Bundle();
      args.putBoolean("batsman", false);
      args.putBoolean("fielder", false);
      args.putBoolean("mvp", false);
      pagerAdapter.k();
      pagerAdapter.x(new TeamLeaderBoardListFragment(), args, getString(R.string.bowling_short));

      args = new Bundle();
      args.putBoolean("fielder", true);
      args.putBoolean("batsman", false);
      args.putBoolean("mvp", false);
      pagerAdapter.k();
      pagerAdapter.x(new TeamLeaderBoardListFragment(), args, getString(R.string.fielding_short));

      pagerAdapter.x(new PartnershipFragment(), args, getString(R.string.partnership_short));

      tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
      tabLayout.setTabMode(TabLayout.MODE_AUTO);
      tabLayout.addOnTabSelectedListener(this);
      tabLayout.setupWithViewPager(viewPager);
      viewPager.setAdapter(pagerAdapter);
      // ViewPager keeps this many pages alive on each side of the current page, with the count
      // taken from pagerAdapter.
      viewPager.setOffscreenPageLimit(pagerAdapter.e());
      viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

      // This loop runs after the pager has its adapter, so the tabs already exist to receive
      // custom views; onTabSelected and onTabUnselected later restyle these views.
      for (int i = 0; i < tabLayout.getTabCount(); i++) {
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        if (tab != null)
          tab.setCustomView(pagerAdapter.C(i, getActivity()));
      }

      // Position 0 is loaded by a task posted 500 ms later on the Looper of the thread that called
      // setupTabs, not within this call.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          loadTab(0);
        }
      }, 500);
    } else {
      // Later calls reuse the adapter and load only the visible page. After reload has cleared the
      // cache, this gives the current tab the new filters, while the other tabs get them when they
      // are next selected.
      loadTab(viewPager.getCurrentItem());
    }
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Tabs without a custom view skip the styling but are still loaded below.
    View view = tab.getCustomView();
    if (view != null) {
      view.setBackgroundResource(R.drawable.round_corner_green_fill);

      TextView tabTextView = (TextView) view.findViewById(R.id.tvTabText);
      tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

      // The padding is in pixels and is set only here; onTabUnselected leaves it unchanged.
      tabTextView.setPadding(10,10,10,10);
    }
    loadTab(tab.getPosition());
  }

  /**
   * Reselecting the current tab neither restyles it nor reloads it.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    View view = tab.getCustomView();
    if (view != null) {
      view.setBackgroundResource(R.drawable.round_corner_gray_fill);

      TextView tabTextView = (TextView) view.findViewById(R.id.tvTabText);
      tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
    }
  }

  /**
   * Example: reload("12", f, "2023", ...) stores all seven values, empties the four tab caches,
   * and then, if the adapter already exists, setupTabs loads only the visible tab with the new
   * values.
   */
  public void reload(String teamId, String secondaryFilter, String filterYear, String filterGround, String filterSeries, String filterOver, String filterMatch) {
    this.teamId = teamId;
    this.secondaryFilter = secondaryFilter;
    this.filterYear = filterYear;
    this.filterGround = filterGround;
    this.filterSeries = filterSeries;
    this.filterOver = filterOver;
    this.filterMatch = filterMatch;

    battingFragment = null;
    bowlingFragment = null;
    fieldingFragment = null;
    partnershipFragment = null;
    setupTabs();
  }

  /**
   * Returns a bitmap the size of rootView holding its current drawing, or null if anything throws,
   * for instance when rootView has not been laid out yet, because a width or height of 0 makes
   * createBitmap fail.
   */
  public Bitmap captureView() {
    try {
      Bitmap returnedBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(returnedBitmap);
      rootView.draw(canvas);
      return returnedBitmap;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

}
