/*
 * Shows a player's statistics on four pages (batting, bowling, fielding and captain) inside a
 * ViewPager, and offers a card that opens player insights. onCreateView binds the views and sets
 * up four text labels that serve as the page switcher; onActivityCreated then builds the pager
 * adapter and its four StatesListFragment pages. loadPlayerStats fetches the numbers, parses each
 * category into a list of StatesModel and pushes the lists into the pages, so it must run only
 * after setupViewPager has created pagerAdapter. Label clicks move the pager and repaint the
 * labels, and showPlayerInsights uses the login, pro and device flags to decide whether to open
 * the insights screen, show a message or show a dialog.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.microsoft.clarity.d7.n;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class StateFragment extends Fragment implements View.OnClickListener {

  /**
   * Shows the API error message; it is hidden again whenever a new load starts.
   */
  @BindView(R.id.txtError)
  TextView txt_error;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  /**
   * Set by loadPlayerStats and passed as the "playerId" extra when the insights screen is opened,
   * so it is 0 until a load has been requested.
   */
  public int playerId;

  /**
   * The constant order matches the page order used by setupViewPager, showStats and the label
   * clicks: index 0 is batting and index 3 is captain.
   */
  public enum StatCategory {
    BATTING,
    BOWLING,
    FIELDING,
    CAPTAIN
  }

  public View rootView;
  @BindView(R.id.txt_fielder1)
  TextView txtFielder1;
  @BindView(R.id.txt_fielder2)
  TextView txtFielder2;
  @BindView(R.id.txt_fielding)
  TextView txt_fielding;
  @BindView(R.id.ivDivider)
  ImageView ivDivider;
  @BindView(R.id.ivDivider2)
  ImageView ivDivider2;
  @BindView(R.id.tvMVP)
  TextView tvMVP;
  @BindView(R.id.cardTop)
  CardView cardTop;
  @BindView(R.id.leaderPager)
  ViewPager viewPager;
  @BindView(R.id.cardAnalyse)
  CardView cardAnalyse;
  @BindView(R.id.tvInsightsMessage)
  TextView tvInsightsMessage;
  @BindView(R.id.btn_ViewInsights)
  TextView btnLogin;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewEmpty)
  View viewEmpty;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvDetail)
  TextView tvDetail;
  @BindView(R.id.ivImage)
  ImageView ivImage;
  /**
   * One list per category, each replaced by a new list on a successful load and read by showStats;
   * they start empty so showStats has lists to hand out before any data arrives.
   */
  public List<StatesModel> battingStates = new ArrayList<>();
  public List<StatesModel> bowlingStates = new ArrayList<>();
  public List<StatesModel> fieldingStates = new ArrayList<>();
  public List<StatesModel> captainStates = new ArrayList<>();
  /**
   * Created in setupViewPager and null until then; showStats dereferences it, so stats can only be
   * shown after the fragment's activity has been created.
   */
  public g1 pagerAdapter;
  public String stateName = "";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
    ButterKnife.bind(this, rootView);
    // The TabLayout and top card are hidden, and the four text labels configured below act as the
    // visible switcher instead; the TabLayout is still linked to the pager in setupViewPager.
    tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    tabLayout.setVisibility(View.GONE);
    cardTop.setVisibility(View.GONE);

    txtFielder1.setOnClickListener(this);
    txtFielder2.setOnClickListener(this);
    txt_fielding.setOnClickListener(this);
    tvMVP.setOnClickListener(this);

    // Labels map to pages by position: txtFielder1 to page 0 (batting), txtFielder2 to page 1
    // (bowling), txt_fielding to page 2 (fielding) and tvMVP to page 3 (captain).
    txtFielder1.setText(R.string.batting);
    txtFielder2.setText(R.string.bowling);
    txt_fielding.setVisibility(View.VISIBLE);
    ivDivider.setVisibility(View.VISIBLE);
    ivDivider2.setVisibility(View.VISIBLE);
    tvMVP.setVisibility(View.VISIBLE);
    tvMVP.setText(R.string.captain);
    cardAnalyse.setVisibility(View.VISIBLE);
    tvInsightsMessage.setText(v.A1(getActivity(), getString(R.string.analyse_your_performance), getString(R.string.menu_cric_insight)));

    // setTextSize(float) takes scaled pixels, so 16 means 16sp and follows the user's font scale.
    int size = 16;
    txtFielder1.setTextSize(size);
    txtFielder2.setTextSize(size);
    txt_fielding.setTextSize(size);
    tvMVP.setTextSize(size);

    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the bound tabLayout and viewPager already exist when the adapter
    // is attached.
    setupViewPager();
  }

  @Override
  public void onClick(View v) {

    // Each label sets the pager to its page index and calls the matching highlight method, so
    // exactly one label shows the selected colours after a tap.
    switch (v.getId()) {


      case R.id.txt_fielder1:
        // Batting tab clicked
        viewPager.setCurrentItem(0);
        highlightFirstTab();
        break;

      case R.id.txt_fielder2:
        // Bowling tab clicked
        viewPager.setCurrentItem(1);
        highlightSecondTab();
        break;

      case R.id.txt_fielding:
        // Fielding tab clicked
        viewPager.setCurrentItem(2);
        highlightThirdTab();
        break;

      case R.id.tvMVP:
        // Captain tab clicked
        viewPager.setCurrentItem(3);
        highlightFourthTab();
        break;
    }
  }




  @Override
  public void onStop() {
    // Called with the same "get_player_stat" tag that loadPlayerStats passes when it starts the
    // request, before the superclass stop handling runs.
    com.microsoft.clarity.d7.a.a("get_player_stat");
    super.onStop();
  }

  /**
   * Loads the player's stats (get_player_stat): the answer's "batting", "bowling", "fielding" and
   * "captain" lists of title and value fill the four pages.
   */
  public void loadPlayerStats(int playerId) {
    // Shows the spinner and hides any earlier error before the request; the callback hides the
    // spinner again on both outcomes.
    this.playerId = playerId;
    progressBar.setVisibility(View.VISIBLE);
    txt_error.setVisibility(View.GONE);
    com.microsoft.clarity.d7.a.b("get_player_stat", NorviRex.apiService.getPlayerStat(v.m4(getActivity()),
        NorviRex.getInstance().getAccessToken2(), playerId), new n() {
      @Override
      public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
        // The callback may arrive after the fragment has been detached; returning early avoids
        // touching views and resources of a fragment that is no longer attached.
        if (!isAdded()) {
          return;
        }
        progressBar.setVisibility(View.GONE);
        // On error the four lists are left as they were and showStats is not called, so the pages
        // keep the previous load's stats alongside the message.
        if (errorResponse != null) {
          txt_error.setText(errorResponse.getMessage());
          txt_error.setVisibility(View.VISIBLE);
          return;
        }
        try {
          JSONObject data = baseResponse.getJsonObject();
          // A missing body is treated as an empty object, so each category below becomes an empty
          // list and every page is cleared.
          if (data == null) {
            data = new JSONObject();
          }
          // A missing or non-array key makes optJSONArray return null and so gives an empty list;
          // for example, an answer with only "batting" fills page 0 and empties the other three.
          battingStates = readStats(data.optJSONArray("batting"));
          bowlingStates = readStats(data.optJSONArray("bowling"));
          fieldingStates = readStats(data.optJSONArray("fielding"));
          captainStates = readStats(data.optJSONArray("captain"));
        } catch (Exception e) {
          e.printStackTrace();
        }
        showStats();
      }
    });
  }

  /**
   * Builds one StatesModel per JSON object in the array and skips entries that are not objects;
   * for example, [{...}, 5, {...}] yields two models. A null array gives an empty list, never
   * null.
   */
  public final List<StatesModel> readStats(JSONArray array) {
    List<StatesModel> list = new ArrayList<>();
    for (int i = 0; array != null && i < array.length(); i++) {
      JSONObject item = array.optJSONObject(i);
      if (item != null) {
        list.add(new StatesModel(item));
      }
    }
    return list;
  }

  /** Hands each page its list, in the pages' order: batting, bowling, fielding, captain. */
  public final void showStats() {
    List<List<StatesModel>> lists = new ArrayList<>();
    lists.add(battingStates);
    lists.add(bowlingStates);
    lists.add(fieldingStates);
    lists.add(captainStates);
    for (int i = 0; i < lists.size(); i++) {
      // The adapter's item at i is cast to StatesListFragment, matching the four pages added in
      // setupViewPager. A page whose view is not yet created is skipped and does not receive this
      // list.
      StatesListFragment page = (StatesListFragment) pagerAdapter.y(i);
      if (page != null && page.getView() != null) {
        page.setStates(lists.get(i));
      }
    }
  }

  public final void setupViewPager() {
    // Stops when the fragment is not attached, since getString and getChildFragmentManager need an
    // attached fragment.
    if (!isAdded())
      return;

    // Uses the child fragment manager so the pages belong to this fragment and are removed along
    // with it.
    pagerAdapter = new g1(getChildFragmentManager(), 4);

    // Pages are added in StatCategory order with matching titles; showStats and the label clicks
    // rely on this order.
    pagerAdapter.v(StatesListFragment.newInstance(StatCategory.BATTING), getString(R.string.batting));
    pagerAdapter.v(StatesListFragment.newInstance(StatCategory.BOWLING), getString(R.string.bowling));
    pagerAdapter.v(StatesListFragment.newInstance(StatCategory.FIELDING), getString(R.string.fielding));
    pagerAdapter.v(StatesListFragment.newInstance(StatCategory.CAPTAIN), getString(R.string.captain));

    tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    tabLayout.setTabMode(TabLayout.MODE_FIXED);

    // The listener restyles only tabs that have a custom view, and it expects each custom view to
    // contain tvTabText; otherwise findViewById returns null and setTextColor throws. A selected
    // tab gets the green fill with white text, and an unselected tab gets the gray fill with
    // black_text.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Get the custom view from the selected tab
        View customTabView = tab.getCustomView();
        if (customTabView != null) {
          // Change the background of the selected tab
          customTabView.setBackgroundResource(R.drawable.round_corner_green_fill);
          TextView tabText = customTabView.findViewById(R.id.tvTabText);
          tabText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white)); // Change text color to white
          tabText.setPadding(10,10,10,10);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        // Get the custom view from the unselected tab
        View customTabView = tab.getCustomView();
        if (customTabView != null) {
          // Reset the background of the unselected tab
          customTabView.setBackgroundResource(R.drawable.round_corner_gray_fill);

          // Change the text color back to black for unselected tab
          TextView tabText = customTabView.findViewById(R.id.tvTabText);
          tabText.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));

        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    // setupWithViewPager links the tabs to the pager and builds one tab per adapter page once the
    // adapter is set; the extra TabLayoutOnPageChangeListener keeps the tab selection in step with
    // swipes.
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOffscreenPageLimit(pagerAdapter.e());
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    // Custom tab views are assigned by index once the tabs exist, so tab i gets the view built for
    // page i.
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(pagerAdapter.C(i, getActivity()));
      }
    }
  }

  @OnClick({R.id.btn_ViewInsights, R.id.cardAnalyse})
  public void showPlayerInsights() {

    try {
      q.a(getActivity())
              .b("From_Player_Profile_Stats_Tab_To_Player_Insights");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Logged-out users only get a message. For pro users, a valid device opens insights and an
    // invalid one gets the InsightsAlertFragment dialog. Non-pro users open insights in both
    // branches, and an extra event is logged first when they view their own profile.
    if (NorviRex.getInstance().isUserLoggedOut()) {
      g.H(getActivity(), getString(R.string.please_login_msg));
    } else {

      User user = NorviRex.getInstance().getCurrentUser();
      if (user.getIsPro() == 1) {

        if (user.getIsValidDevice() == 1) {

          // getActivity() is cast to PlayerProfileActivity, so this fragment must be hosted there
          // or a ClassCastException is thrown. Insights open when tournamentData is null or holds
          // at least one entry; a non-null but empty dataList shows the no-insights message
          // instead.
          if (((PlayerProfileActivity) getActivity()).tournamentData == null) {
            Intent it = new Intent(getActivity(), PlayerInsighsActivity.class);
            it.putExtra("playerId",playerId);
            it.putExtra("pro_from_tag", "StatsTab");
            startActivity(it);
          } else if (((PlayerProfileActivity) getActivity()).tournamentData != null && ((PlayerProfileActivity) getActivity()).tournamentData.dataList.size() > 0) {
            Intent it = new Intent(getActivity(), PlayerInsighsActivity.class);
            it.putExtra("pro_from_tag", "StatsTab");
            it.putExtra("playerId",playerId);
            startActivity(it);

          } else {
            g.H(getActivity(), getString(R.string.no_player_insights));
          }
        } else {
          // The dialog is shown through the child fragment manager under the tag "fragment_alert".
          FragmentManager fm = getChildFragmentManager();
          InsightsAlertFragment alertDialog = InsightsAlertFragment.Companion.newInstance();
          alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
          alertDialog.setCancelable(true);
          alertDialog.show(fm, "fragment_alert");
        }
      } else {
        // Compares the shown player with the logged-in user; both branches start the same screen
        // with the same extras.
        if (playerId == NorviRex.getInstance().getCurrentUser().getUserId()) {
          try {
            q.a(getActivity())
                    .b("my_performance_visit", "source", "player_profile_stats_tab", "is_pro", user.getIsPro() == 1 ? true + "" : false + "");
          } catch (Exception e) {
            e.printStackTrace();
          }
          Intent it = new Intent(getActivity(), PlayerInsighsActivity.class);
          it.putExtra("playerId",playerId);
          it.putExtra("pro_from_tag", "StatsTab");
          startActivity(it);
        } else {
          Intent it = new Intent(getActivity(), PlayerInsighsActivity.class);
          it.putExtra("playerId",playerId);
          it.putExtra("pro_from_tag", "StatsTab");
          startActivity(it);
        }

      }
    }
  }


  /**
   * Each highlight method gives its own label white text on #2A373F and gives the other three
   * #2A373F text on #E7E8EA; the four methods differ only in which label is selected.
   */
  public final void highlightFirstTab() {
    txtFielder1.setTextColor(Color.WHITE);
    txtFielder2.setTextColor(Color.parseColor("#2A373F"));
    txt_fielding.setTextColor(Color.parseColor("#2A373F"));
    tvMVP.setTextColor(Color.parseColor("#2A373F"));
    txtFielder1.setBackgroundColor(Color.parseColor("#2A373F"));
    txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
    txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
    tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));


  }

  public final void highlightSecondTab() {
    txtFielder1.setTextColor(Color.parseColor("#2A373F"));
    txt_fielding.setTextColor(Color.parseColor("#2A373F"));
    tvMVP.setTextColor(Color.parseColor("#2A373F"));
    txtFielder2.setTextColor(Color.WHITE);
    txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
    txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
    txtFielder2.setBackgroundColor(Color.parseColor("#2A373F"));
    tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));


  }


  public final void highlightFourthTab() {
    txtFielder1.setTextColor(Color.parseColor("#2A373F"));
    txtFielder2.setTextColor(Color.parseColor("#2A373F"));
    txt_fielding.setTextColor(Color.parseColor("#2A373F"));
    txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
    txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
    txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
    tvMVP.setTextColor(Color.WHITE);
    tvMVP.setBackgroundColor(Color.parseColor("#2A373F"));
  }

  public final void highlightThirdTab() {
    txtFielder1.setTextColor(Color.parseColor("#2A373F"));
    txtFielder2.setTextColor(Color.parseColor("#2A373F"));
    txt_fielding.setTextColor(Color.WHITE);
    txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
    txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
    txt_fielding.setBackgroundColor(Color.parseColor("#2A373F"));
    tvMVP.setTextColor(Color.parseColor("#2A373F"));
    tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));


  }

}
