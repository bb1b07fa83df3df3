/*
 * Runs a filter screen that shows one tab per filter category and returns the chosen lists to the
 * caller. onCreate picks one of two modes from the isArrangeMatch extra, copies the incoming lists
 * into public fields and adds a fragment page for each list that has data. The apply button packs
 * those fields into the result intent; in arrange mode the ground list goes back through the
 * static groundFilterList instead. The reset controls call collectFragmentData, which visits every
 * page and copies adapter data back into the fields. The prioritize methods reorder a list so that
 * checked entries come first.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.b;
import com.microsoft.clarity.p7.j;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as its own tab-selection and click listener, so tab taps and the apply and reset controls
 * all route back into methods of this class.
 */
public class AssociationFilterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, b {

  @BindView(R.id.tabLayoutMatches)
  TabLayout tabLayoutMatches;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.layoutNoInternet)
  LinearLayout layoutNoInternet;
  @BindView(R.id.mainLayoutForTab)
  RelativeLayout layoutForTab;
  @BindView(R.id.pagerMatches)
  public ViewPager viewPager;
  @BindView(R.id.btnApplyFilter)
  Button btnApply;
  @BindView(R.id.btnResetFilter)
  Button btnReset;
  @BindView(R.id.fabStartMatch)
  FloatingActionButton fabStartMatch;
  @BindView(R.id.layReset)
  RelativeLayout layReset;
  /**
   * Created in onCreate; until then it is null, and collectFragmentData checks for that before
   * reading pages.
   */
  public g1 pagerAdapter;
  /**
   * Set only in onCreate. It decides which tabs are built and whether onClick returns the ground
   * list through the static field or as an extra.
   */
  public boolean arrangeMatch = false;
  // Holds the ground filters when arranging a match
  public ArrayList<FilterModel> yearFilters = new ArrayList<>();
  /**
   * These lists start empty and may be replaced by intent extras in onCreate; onClick sends their
   * current contents back as result extras.
   */
  public ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
  public ArrayList<FilterModel> oversFilters = new ArrayList<>();
  public ArrayList<FilterModel> winPercentageFilters = new ArrayList<>();
  public ArrayList<FilterModel> categoryFilters = new ArrayList<>();
  public ArrayList<FilterModel> statusFilters = new ArrayList<>();
  public ArrayList<FilterModel> tournamentFilters = new ArrayList<>();
  public ArrayList<FilterModel> associationFilters = new ArrayList<>();

  @Override
  public void e1() {
  }

  /**
   * Walks the pages by index from 0 while below pagerAdapter.e() and casts each page from y(i) to
   * AssociationFilterFragment. It calls clearSelection on each fragment before reading that
   * fragment's adapter data.
   */
  public final void collectFragmentData() {
    if (pagerAdapter != null) {
      for (int i = 0; i < pagerAdapter.e(); i++) {
        AssociationFilterFragment fragment =
            (AssociationFilterFragment) pagerAdapter.y(i);
        // Pages not yet created, or without an adapter, are skipped, so their lists keep whatever
        // they held before.
        if (fragment != null && fragment.adapter != null) {
          fragment.clearSelection();
          switch (fragment.filterType) {
            // YEARS and GROUND both write to yearFilters, because arrange mode keeps grounds in
            // that same field; every other filter type falls to default and leaves its list
            // unchanged.
            case YEARS:
            case GROUND:
              yearFilters = (ArrayList<FilterModel>) fragment.adapter.getData();
              break;
            case TOURNAMENT:
              tournamentFilters = (ArrayList<FilterModel>) fragment.adapter.getData();
              break;
            default:
              break;
          }
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_matches);
    // Binding must follow setContentView, since the bound ids are looked up in the layout just
    // set.
    ButterKnife.bind(this);

    setTitle(v.H0(this, R.string.filter));
    btnApply.setText(v.H0(this, R.string.apply));
    btnReset.setText(v.H0(this, R.string.reset_all));

    layoutNoInternet.setVisibility(View.GONE);

    // The adapter starts from the fragment manager and the number of tabs the TabLayout holds
    // before any pages are added.
    pagerAdapter = new g1(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

    // Arrange mode needs the extra to be present and true; a missing or false extra takes the else
    // branch.
    if (getIntent().hasExtra("isArrangeMatch") && getIntent().getExtras().getBoolean("isArrangeMatch", false)) {
      arrangeMatch = true;

      // An explicit extraGroundList wins; otherwise the list already held in the static
      // groundFilterList is reused, so this screen and the arranging screen share one list object.
      if (getIntent().hasExtra("extraGroundList")) {
        yearFilters = getIntent().getParcelableArrayListExtra("extraGroundList");
      } else {
        yearFilters = ArrangeMatchActivityKt.groundFilterList;
      }

      // A missing extra makes these fields null; the prioritize methods turn a null list into an
      // empty one.
      ballTypeFilters = getIntent().getParcelableArrayListExtra("ball_type");
      oversFilters = getIntent().getParcelableArrayListExtra("overs");
      winPercentageFilters = getIntent().getParcelableArrayListExtra("winPer");

      // Each position argument is the value of pagerAdapter.e() read before x adds the page,
      // because Java evaluates the arguments first.
      pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.GROUND, pagerAdapter.e()), getString(R.string.grounds));
      pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.BALL_TYPE, pagerAdapter.e()), getString(R.string.tab_ball_type));
      pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.OVERS, pagerAdapter.e()), getString(R.string.overs));

      // The win percentage tab appears only when that list is non-null and non-empty.
      if (winPercentageFilters != null && winPercentageFilters.size() > 0) {
        pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.WIN_PER, pagerAdapter.e()), getString(R.string.win_percentage));
      }
    } else {
      yearFilters = getIntent().getParcelableArrayListExtra("associations_years");
      // Association mode always adds the year tab, whatever yearFilters holds.
      pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.YEARS, pagerAdapter.e()), v.H0(this, R.string.year));

      // Each optional tab needs its extra to be present and its list to have at least one entry.
      if (getIntent().hasExtra("categoryName")) {
        categoryFilters = getIntent().getParcelableArrayListExtra("categoryName");
        if (categoryFilters.size() > 0) {
          pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.CATEGORY, pagerAdapter.e()), v.H0(this, R.string.tab_category));
        }
      }

      if (getIntent().hasExtra("extra_status")) {
        statusFilters = getIntent().getParcelableArrayListExtra("extra_status");
        if (statusFilters.size() > 0) {
          pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.STATUS, pagerAdapter.e()), v.H0(this, R.string.tab_title_status));
        }
      }

      if (getIntent().hasExtra("tournaments")) {
        tournamentFilters = getIntent().getParcelableArrayListExtra("tournaments");
        if (tournamentFilters.size() > 0) {
          pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.TOURNAMENT, pagerAdapter.e()), getString(R.string.title_tournament));
        }
      }

      if (getIntent().hasExtra("associations")) {
        associationFilters = getIntent().getParcelableArrayListExtra("associations");
        if (associationFilters.size() > 0) {
          // The child association tab takes its title from the app configuration instead of a
          // string resource.
          pagerAdapter.x(new AssociationFilterFragment(), createFilterArguments(j.CHILD_ASSOCIATION, pagerAdapter.e()),
              NorviRex.getInstance().getYourAppConfig().getLeaguesOptionText());
        }
      }
    }

    tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
    // Above 3 the tabs scroll sideways; at 3 or fewer they are fixed and fill the width.
    if (pagerAdapter.e() > 3) {
      tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
    } else {
      tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
    }

    // Keeps that many pages on each side of the current one alive instead of destroying them while
    // the user swipes between tabs.
    viewPager.setOffscreenPageLimit(pagerAdapter.e());
    // setupWithViewPager comes before setAdapter, so the TabLayout rebuilds its tabs from the
    // adapter's page titles when the adapter is attached.
    tabLayoutMatches.setupWithViewPager(viewPager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

    // Tab taps move the pager through onTabSelected.
    tabLayoutMatches.addOnTabSelectedListener(this);
    fabStartMatch.setVisibility(View.GONE);

    // Both ids passed here are the no-internet layout and the tab container bound above.
    if (!v.A2(this)) setupRetryButtonWithoutListener(R.id.layoutNoInternet, R.id.mainLayoutForTab);
    btnApply.setVisibility(View.VISIBLE);
    btnApply.setOnClickListener(this);
    layReset.setVisibility(View.VISIBLE);
    btnReset.setOnClickListener(this);
    layReset.setOnClickListener(this);

    // setSupportActionBar must come first, or getSupportActionBar returns null and the next two
    // lines throw.
    setSupportActionBar(toolbar);
    // Zero elevation removes the action bar's shadow above the tab strip.
    getSupportActionBar().setElevation(0.0f);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Home goes through onBackPressed so it gets the same exit animation as the back key.
        onBackPressed();
        break;
      case R.id.action_filter:
        collectFragmentData();
        break;
      default:
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Reaches into the TabLayout's child views by position: child 0 is taken as the strip, its child
   * at position as the tab, and that tab's child 1 as its TextView. A different view structure
   * would throw ClassCastException. The active or normal shape is drawn under the text as a bottom
   * compound drawable.
   */
  public void updateTabIndicator(int position, boolean showYellowHorizontalLine) {
    LinearLayout ll = (LinearLayout) tabLayoutMatches.getChildAt(0);
    LinearLayout tabLayout = (LinearLayout) ll.getChildAt(position);
    TextView tvTab = (TextView) tabLayout.getChildAt(1);

    if (showYellowHorizontalLine) {
      tvTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
    } else {
      tvTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
    }
    tvTab.setCompoundDrawablePadding(v.y(this, 2));
  }

  /**
   * Packs the filter type and page position into a Bundle for the page added with it.
   */
  public final Bundle createFilterArguments(j type, int position) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("filterType", type);
    bundle.putInt("position", position);
    return bundle;
  }

  /**
   * Sorts by name, moves the checked entries to the front in name order, and rewrites the same
   * list. Example: A, b(checked), c(checked), d gives b, c, A, d.
   */
  public ArrayList<FilterModel> prioritizeAssociationFilters() {
    if (associationFilters != null && associationFilters.size() > 0) {

      associationFilters = sortByNameAscending(associationFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Counting down means a removal at i shifts only entries already visited, so no index is
      // skipped.
      for (int i = associationFilters.size() - 1; i >= 0; i--) {
        if (associationFilters.get(i).isCheck()) {
          temp.add(associationFilters.get(i));
          associationFilters.remove(i);
        }
      }

      temp = sortByNameAscending(temp);
      temp.addAll(associationFilters);
      // Clearing and refilling keeps the field's existing list object rather than swapping in
      // temp.
      associationFilters.clear();
      associationFilters.addAll(temp);
    } else {
      // Null or empty input becomes a fresh empty list, so this method never returns null.
      associationFilters = new ArrayList<>();
    }

    return associationFilters;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    viewPager.setCurrentItem(tab.getPosition());
  }

  /**
   * Same checked-first rule as prioritizeAssociationFilters, applied to yearFilters in ascending
   * name order.
   */
  public ArrayList<FilterModel> prioritizeYearFilters() {
    if (yearFilters != null && yearFilters.size() > 0) {
      // sort alphabetically first
      yearFilters = sortByNameAscending(yearFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = yearFilters.size() - 1; i >= 0; i--) {
        if (yearFilters.get(i).isCheck()) {
          temp.add(yearFilters.get(i)); // move checked to temp
          yearFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list alphabetically
      temp = sortByNameAscending(temp);

      // merge remaining items
      temp.addAll(yearFilters);

      yearFilters.clear();
      yearFilters.addAll(temp);
    } else {
      yearFilters = new ArrayList<>();
    }

    return yearFilters;
  }

  /**
   * Checked entries come first, and both groups are in reverse name order. Example: 2019,
   * 2020(checked), 2021 gives 2020, 2021, 2019.
   */
  public ArrayList<FilterModel> prioritizeYearFiltersDescending() {
    if (yearFilters != null && yearFilters.size() > 0) {
      // sort in reverse alphabetical order first
      yearFilters = sortByNameDescending(yearFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = yearFilters.size() - 1; i >= 0; i--) {
        if (yearFilters.get(i).isCheck()) {
          temp.add(yearFilters.get(i)); // move checked to temp
          yearFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list in reverse alphabetical order
      temp = sortByNameDescending(temp);

      // merge remaining items
      temp.addAll(yearFilters);

      yearFilters.clear();
      yearFilters.addAll(temp);
    } else {
      yearFilters = new ArrayList<>();
    }

    return yearFilters;
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  /**
   * Same checked-first, ascending rule, applied to ballTypeFilters.
   */
  public ArrayList<FilterModel> prioritizeBallTypeFilters() {
    if (ballTypeFilters != null && ballTypeFilters.size() > 0) {
      // sort alphabetically first
      ballTypeFilters = sortByNameAscending(ballTypeFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = ballTypeFilters.size() - 1; i >= 0; i--) {
        if (ballTypeFilters.get(i).isCheck()) {
          temp.add(ballTypeFilters.get(i)); // move checked to temp
          ballTypeFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list alphabetically
      temp = sortByNameAscending(temp);

      // merge remaining items
      temp.addAll(ballTypeFilters);

      ballTypeFilters.clear();
      ballTypeFilters.addAll(temp);
    } else {
      ballTypeFilters = new ArrayList<>();
    }

    return ballTypeFilters;
  }

  /**
   * Same rule for oversFilters. Names compare as text, so a name "10" sorts before "5".
   */
  public ArrayList<FilterModel> prioritizeOversFilters() {
    if (oversFilters != null && oversFilters.size() > 0) {
      // sort alphabetically first
      oversFilters = sortByNameAscending(oversFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = oversFilters.size() - 1; i >= 0; i--) {
        if (oversFilters.get(i).isCheck()) {
          temp.add(oversFilters.get(i)); // move checked to temp
          oversFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list alphabetically
      temp = sortByNameAscending(temp);

      // merge remaining items
      temp.addAll(oversFilters);

      oversFilters.clear();
      oversFilters.addAll(temp);
    } else {
      oversFilters = new ArrayList<>();
    }

    return oversFilters;
  }

  /**
   * Same checked-first, ascending rule, applied to statusFilters.
   */
  public ArrayList<FilterModel> prioritizeStatusFilters() {
    if (statusFilters != null && statusFilters.size() > 0) {
      // sort alphabetically first
      statusFilters = sortByNameAscending(statusFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = statusFilters.size() - 1; i >= 0; i--) {
        if (statusFilters.get(i).isCheck()) {
          temp.add(statusFilters.get(i)); // move checked to temp
          statusFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list alphabetically
      temp = sortByNameAscending(temp);

      // merge remaining items
      temp.addAll(statusFilters);

      statusFilters.clear();
      statusFilters.addAll(temp);
    } else {
      statusFilters = new ArrayList<>();
    }

    return statusFilters;
  }

  /**
   * Same checked-first, ascending rule, applied to categoryFilters.
   */
  public ArrayList<FilterModel> prioritizeCategoryFilters() {
    if (categoryFilters != null && categoryFilters.size() > 0) {
      // sort alphabetically first
      categoryFilters = sortByNameAscending(categoryFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = categoryFilters.size() - 1; i >= 0; i--) {
        if (categoryFilters.get(i).isCheck()) {
          temp.add(categoryFilters.get(i)); // move checked to temp
          categoryFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list alphabetically
      temp = sortByNameAscending(temp);

      // merge remaining items
      temp.addAll(categoryFilters);

      categoryFilters.clear();
      categoryFilters.addAll(temp);
    } else {
      categoryFilters = new ArrayList<>();
    }

    return categoryFilters;
  }

  /**
   * Same checked-first, ascending rule, applied to tournamentFilters.
   */
  public ArrayList<FilterModel> prioritizeTournamentFilters() {
    if (tournamentFilters != null && tournamentFilters.size() > 0) {
      // sort alphabetically first
      tournamentFilters = sortByNameAscending(tournamentFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = tournamentFilters.size() - 1; i >= 0; i--) {
        if (tournamentFilters.get(i).isCheck()) {
          temp.add(tournamentFilters.get(i)); // move checked to temp
          tournamentFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list alphabetically
      temp = sortByNameAscending(temp);

      // merge remaining items
      temp.addAll(tournamentFilters);

      tournamentFilters.clear();
      tournamentFilters.addAll(temp);
    } else {
      tournamentFilters = new ArrayList<>();
    }

    return tournamentFilters;
  }

  /**
   * Same rule for winPercentageFilters, also comparing names as text rather than as numbers.
   */
  public ArrayList<FilterModel> prioritizeWinPercentageFilters() {
    if (winPercentageFilters != null && winPercentageFilters.size() > 0) {
      // sort alphabetically first
      winPercentageFilters = sortByNameAscending(winPercentageFilters);

      ArrayList<FilterModel> temp = new ArrayList<>();

      // Iterate in reverse to safely remove checked items
      for (int i = winPercentageFilters.size() - 1; i >= 0; i--) {
        if (winPercentageFilters.get(i).isCheck()) {
          temp.add(winPercentageFilters.get(i)); // move checked to temp
          winPercentageFilters.remove(i);        // remove from original
        }
      }

      // sort already checked list alphabetically
      temp = sortByNameAscending(temp);

      // merge remaining items
      temp.addAll(winPercentageFilters);

      winPercentageFilters.clear();
      winPercentageFilters.addAll(temp);
    } else {
      winPercentageFilters = new ArrayList<>();
    }

    return winPercentageFilters;
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating any menu, so this screen adds no option items of its own.
    return true;
  }

  /**
   * Sorts the given list in place and returns that same object. Collections.sort is stable, so
   * names that differ only in case keep their relative order.
   */
  public ArrayList<FilterModel> sortByNameDescending(ArrayList<FilterModel> items) {
    Collections.sort(items, new Comparator<FilterModel>() {
      @Override
      public int compare(FilterModel item1, FilterModel item2) {
        return item2.getName().compareToIgnoreCase(item1.getName());
        // reverse alphabetical sort
      }
    });
    return items;
  }

  /**
   * Ascending counterpart of sortByNameDescending, also in place and case-insensitive.
   */
  public ArrayList<FilterModel> sortByNameAscending(ArrayList<FilterModel> items) {
    Collections.sort(items, new Comparator<FilterModel>() {
      @Override
      public int compare(FilterModel item1, FilterModel item2) {
        return item1.getName().compareToIgnoreCase(item2.getName());
      }
    });
    return items;
  }

  @Override
  public void onBackPressed() {
    v.c2(this);
    finish();
    // The transition call follows finish so the custom back animation applies to this exit.
    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnApplyFilter:
        v.c2(this);
        Intent i = new Intent();
        // In arrange mode the ground list is handed back by assigning the static field, not as an
        // extra.
        if (arrangeMatch) {
          ArrangeMatchActivityKt.groundFilterList = yearFilters;
          i.putExtra("ball_type", ballTypeFilters);
          i.putExtra("overs", oversFilters);
          i.putExtra("winPer", winPercentageFilters);
        } else {
          i.putExtra("associations_years", yearFilters);
        }
        // These four extras are added in both modes. In arrange mode onCreate never fills them, so
        // they carry whatever the lists hold at this point.
        i.putExtra("tournaments", tournamentFilters);
        i.putExtra("categoryName", categoryFilters);
        i.putExtra("associations", associationFilters);
        i.putExtra("extra_status", statusFilters);

        // Returns RESULT_OK with the lists to the activity that started this one for a result.
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        break;

      case R.id.btnResetFilter:
      case R.id.layReset:
        // Both the reset button and its surrounding layout trigger the same page walk.
        collectFragmentData();
        break;
    }
  }
}
