/*
 * Lets the user pick market place filters on tabbed pages and returns the chosen lists to the
 * caller. onCreate copies the lists from intent extras and decides between weekly report mode and
 * normal mode. It then adds one MarketPlaceFilterFragment per page, giving each a filter type and
 * position through createFragmentArgs. The public getters hand out the same list objects that the
 * apply button later puts into the result intent. Reset clears the selection on every page that
 * has an adapter.
 */
package com.norvirex.norvirex.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.b;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MarketPlaceFilterActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, View.OnClickListener , b {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    public g1 pagerAdapter;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;

    @BindView(R.id.layReset)
    RelativeLayout layReset;
    /**
     * The four lists start empty and are replaced in onCreate by the matching intent extras when
     * those are present.
     */
    public ArrayList<FilterModel> serviceFilters=new ArrayList<>();
    public ArrayList<FilterModel> productFilters=new ArrayList<>();
    public ArrayList<FilterModel> locationFilters=new ArrayList<>();
    public ArrayList<FilterModel> weeklyReportFilters=new ArrayList<>();
    /**
     * Set by onCreate when the intent has a "filterType" extra, whatever its value; it decides
     * both which pages are built and which extras are returned.
     */
    public boolean weeklyReportMode=false;

    @Override
    public void onBackPressed() {
        // No result is set here before finish.
        v.c2(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both the reset button and the surrounding layReset layout clear the selections.
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFragments();
                break;
            case R.id.btnApplyFilter:
                com.microsoft.clarity.z6.v.c2(this);
                Intent intent=new Intent();
                // Normal mode returns three lists and weekly mode returns only the weekly list.
                // The location list goes back under "extra_location", though it was read from
                // "location". The getters replace an empty or null field with the new list they
                // return, so the list sent is the one a getter last handed out.
                if(!weeklyReportMode) {
                    intent.putExtra("extra_location", locationFilters);
                    intent.putExtra("cricket_service", serviceFilters);
                    intent.putExtra("cricket_product", productFilters);
                }else{
                    intent.putExtra("weekly_report", weeklyReportFilters);
                }
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // An extra that is present replaces the default empty list; an absent one leaves that list
        // in place.
        if(getIntent().hasExtra("cricket_service"))
            serviceFilters=getIntent().getParcelableArrayListExtra("cricket_service");
        if(getIntent().hasExtra("cricket_product"))
            productFilters=getIntent().getParcelableArrayListExtra("cricket_product");
        if(getIntent().hasExtra("location"))
            locationFilters=getIntent().getParcelableArrayListExtra("location");
        // Only the presence of the key counts; its value is not read here.
        if(getIntent().hasExtra("filterType")){
            weeklyReportMode=true;
        }
        if(getIntent().hasExtra("weekly_report"))
            weeklyReportFilters=getIntent().getParcelableArrayListExtra("weekly_report");


        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new g1(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        // Weekly mode builds a single untitled page and hides the tabs. Otherwise the Location and
        // Services pages appear only when their lists are non-empty, and Products always appears:
        // with no location extra and three services, the tabs are Services, Products. Each page's
        // position argument is pagerAdapter.e(), read just before that page is added.
        if(weeklyReportMode){
            pagerAdapter.x(new MarketPlaceFilterFragment(), createFragmentArgs(MarketPlaceFilterFragment.FilterType.WEEKLYREPORT, pagerAdapter.e()), "");
            tabLayoutMatches.setVisibility(View.GONE);
        }else {
            if(locationFilters.size()>0)
                pagerAdapter.x(new MarketPlaceFilterFragment(), createFragmentArgs(MarketPlaceFilterFragment.FilterType.LOCATION, pagerAdapter.e()), getString(R.string.location));
            if(serviceFilters.size()>0)
                pagerAdapter.x(new MarketPlaceFilterFragment(), createFragmentArgs(MarketPlaceFilterFragment.FilterType.SERVICES, pagerAdapter.e()), getString(R.string.tab_cricket_services));
            pagerAdapter.x(new MarketPlaceFilterFragment(), createFragmentArgs(MarketPlaceFilterFragment.FilterType.PRODUCTS, pagerAdapter.e()), getString(R.string.tab_cricket_products));
        }
        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);
        // layoutNoInternet was hidden at the start of onCreate and is brought back through
        // showNoInternetLayout only when v.A2 returns false.
        if (!v.A2(this)) {
            showNoInternetLayout(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);
        // setSupportActionBar must run before the getSupportActionBar calls and setTitle, which
        // would otherwise find no action bar; after it, setTitle takes its styled branch.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.market_filter_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Home acts like back; the method still returns the result of super afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_filter:
                resetFragments();
                break;

            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Packs the page's filter type as a Serializable under "filterType" and its index under
     * "position".
     */
    public final Bundle createFragmentArgs(MarketPlaceFilterFragment.FilterType filterType, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterType);
        bundle.putInt("position", position);
        return bundle;
    }

    public ArrayList<FilterModel> getProductFilters() {
        // An empty or null list is swapped for a new empty one, so callers never get null and the
        // field then points at the list they hold; the other getters follow the same rule.
        if (productFilters != null && productFilters.size() > 0) {
            return productFilters;
        } else {
            productFilters = new ArrayList<>();
            return productFilters;
        }
    }

    public ArrayList<FilterModel> getServiceFilters() {
        if (serviceFilters != null && serviceFilters.size() > 0) {
            return serviceFilters;
        } else {
            serviceFilters = new ArrayList<>();
            return serviceFilters;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            // The span covers the whole title, from 0 to its length, and is built from the string
            // R.string.font_roboto_slab_regular; the plain text is then passed on to v.M.
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(this, this.getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            // Without an action bar, the title falls back to the platform's own handling.
            super.setTitle(title);
        }
    }

    public void updateTabIndicator(int tabIndex, boolean visible) {
        // Reaches the tab's TextView by position in the tab layout's view tree: the first child,
        // then the child at tabIndex, then that child's second child. tabIndex must name an
        // existing tab.
        TextView tab = ((TextView) ((LinearLayout) ((LinearLayout) tabLayoutMatches.getChildAt(0)).getChildAt(tabIndex)).getChildAt(1));
        if (visible) {
            // The selected tab gets the active shape as its bottom drawable, and the others get
            // the normal one.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tab.setCompoundDrawablePadding(v.y(this, 2));

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void e1() {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Works with the TabLayoutOnPageChangeListener added in onCreate: tab taps move the pager,
        // and swipes move the tab selection.
        viewPager.setCurrentItem(tab.getPosition());
    }

    public ArrayList<FilterModel> getLocationFilters() {
        if (locationFilters != null && locationFilters.size() > 0) {
            // Sorting first keeps the unchecked items in name order, since removing entries does
            // not change the order of those that stay.
            sortByName(locationFilters);
            // Checked locations first, each group sorted by name
            ArrayList<FilterModel> selectedFilter=new ArrayList<>();
            // The walk runs from the end so that removing index i does not shift entries not yet
            // visited; it collects checked items in reverse, hence the second sort. Example:
            // Alpha, Beta (checked), Cara, Delta (checked) becomes Beta, Delta, Alpha, Cara.
            for(int i=locationFilters.size()-1;i>=0;i--){
               if(locationFilters.get(i).isCheck()){
                   selectedFilter.add(locationFilters.get(i));
                   locationFilters.remove(i);
               }
            }
            sortByName(selectedFilter);
            selectedFilter.addAll(locationFilters);
            // The result is copied back into the same list object, so references already handed
            // out see the new order.
            locationFilters.clear();
            locationFilters.addAll(selectedFilter);
            return locationFilters;
        } else {
            locationFilters = new ArrayList<>();
            return locationFilters;
        }
    }

    public ArrayList<FilterModel> getWeeklyReportFilters() {
        if (weeklyReportFilters != null && weeklyReportFilters.size() > 0) {
            return weeklyReportFilters;
        } else {
            weeklyReportFilters = new ArrayList<>();
            return weeklyReportFilters;
        }
    }

    public final void resetFragments() {
        if (pagerAdapter != null) {
            // Each item that y(i) returns is cast to MarketPlaceFilterFragment; one that is null
            // or whose adapter is still null is skipped.
            for (int i = 0; i < pagerAdapter.e(); i++) {
                MarketPlaceFilterFragment marketPlaceFilterFragment = (MarketPlaceFilterFragment) pagerAdapter.y(i);
                if (marketPlaceFilterFragment != null && marketPlaceFilterFragment.adapter != null) {
                    marketPlaceFilterFragment.clearSelection();
                }
            }
        }
    }

    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> filterModelArrayList) {
        // Sorts in place, ignoring case, and returns the same list; Collections.sort is stable, so
        // names that differ only in case keep their previous order.
        Collections.sort(filterModelArrayList, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel p1, FilterModel p2) {
                return p1.getName().compareToIgnoreCase(p2.getName());
            }
        });
        return filterModelArrayList;
    }
}
