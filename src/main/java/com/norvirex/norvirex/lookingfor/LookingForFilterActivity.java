/*
 * Builds a tabbed pager of LookingForFilterFragment pages for the location, match type and ball
 * type filters, and hands the chosen filters back to the caller. onCreate reads the starting lists
 * from the launching Intent, sets up the pager, tabs and toolbar, and wires the Apply and Reset
 * controls to onClick. The getters return the activity's own list objects, so changes made through
 * them are what Apply sends back. Apply puts the lists into a RESULT_OK Intent and finishes. Reset
 * asks each page to clear its selection, and Back finishes without setting a result.
 */
package com.norvirex.norvirex.lookingfor;

import android.app.Activity;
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

public class LookingForFilterActivity extends BaseActivity2 implements TabLayout.OnTabSelectedListener, View.OnClickListener, b {
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    public g1 pagerAdapter;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnApplyFilter)
    com.norvirex.android.view.Button btnApply;
    @BindView(R.id.btnResetFilter)
    com.norvirex.android.view.Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    /**
     * These lists start empty, and onCreate may replace them with Intent extras. tournamentFilters
     * is not read from the Intent here.
     */
    public ArrayList<FilterModel> cardTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> locationFilters = new ArrayList<>();
    public ArrayList<FilterModel> ballTypeFilters = new ArrayList<>();
    public ArrayList<FilterModel> tournamentFilters = new ArrayList<>();

    /**
     * Finishes directly instead of calling super, so no result is set and the caller gets
     * RESULT_CANCELED. The transition override must come after finish() to apply to this exit.
     */
    @Override
    public void onBackPressed() {
        v.c2(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        // Binding has to follow setContentView because the @BindView fields are looked up in the
        // inflated layout, and every field used below depends on it.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // Location is read only when its extra exists, so without it the field keeps its empty
        // list. The two lists below are read unconditionally and become null when their extra is
        // missing; the getters turn a null into a new empty list.
        if (getIntent().hasExtra("location")) {
            locationFilters = getIntent().getParcelableArrayListExtra("location");
        }

        cardTypeFilters = getIntent().getParcelableArrayListExtra("cardType");
        ballTypeFilters = getIntent().getParcelableArrayListExtra("ball_type");

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new g1(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Each page's Bundle names its FilterType plus the value of pagerAdapter.e() at the moment
        // its arguments are built, which is before x() runs for that page.
        pagerAdapter.x(new LookingForFilterFragment(), createFragmentArgs(LookingForFilterFragment.FilterType.LOCATION, pagerAdapter.e()), getString(R.string.location));
        pagerAdapter.x(new LookingForFilterFragment(), createFragmentArgs(LookingForFilterFragment.FilterType.MATCH_TYPE, pagerAdapter.e()), getString(R.string.type));
        pagerAdapter.x(new LookingForFilterFragment(), createFragmentArgs(LookingForFilterFragment.FilterType.BALL_TYPE, pagerAdapter.e()), getString(R.string.tab_ball_type));

        // When e() is above three the tab strip scrolls; otherwise the tabs are fixed and, with
        // GRAVITY_FILL, share the width.
        if(pagerAdapter.e()>3){
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else{
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }


        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Swipes move the tab indicator, and onTabSelected moves the pager when a tab is tapped,
        // so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);

        if (!v.A2(this))
            setupRetryButtonWithoutListener(R.id.layoutNoInternet, R.id.mainLayoutForTab);

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        // Tapping either the Reset button or its container runs resetFilters.
        layReset.setOnClickListener(this);

        // setTitle below uses the styled branch only when an action bar exists, so
        // setSupportActionBar has to come first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.looking_filter_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // home, the up arrow enabled in onCreate, behaves like Back, and action_filter clears the
        // selections. Every case still goes on to super.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_filter:
                resetFilters();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.viewPager.setCurrentItem(tab.getPosition());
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
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public ArrayList<FilterModel> getBallTypeFilters() {
        // A null or empty list is replaced by a new empty list that is stored back into the field.
        // Callers therefore always get a non-null list, and their later edits reach the Apply
        // result.
        if (ballTypeFilters != null && ballTypeFilters.size() > 0)
            return ballTypeFilters;
        else
            return ballTypeFilters = new ArrayList<>();
    }

    public final Bundle createFragmentArgs(LookingForFilterFragment.FilterType filterType, int position) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterType);
        bundle.putInt("position", position);
        return bundle;
    }

    // Checked entries first, each group sorted by name
    public ArrayList<FilterModel> getLocationFilters() {
        // The list is sorted first so the unchecked entries left behind stay in name order, and
        // walking from the end means remove(i) shifts only entries already visited. Example: Ann,
        // Bob(checked), Cal(checked), Dan gives tempList Cal, Bob, which sorting turns into Bob,
        // Cal; appending the rest yields Bob, Cal, Ann, Dan.
        if (locationFilters != null && locationFilters.size() > 0) {

            sortByName(locationFilters);
            ArrayList<FilterModel> tempList = new ArrayList<>();
            for (int i = locationFilters.size() - 1; i >= 0; i--) {
                if (locationFilters.get(i).isCheck()) {
                    tempList.add(locationFilters.get(i));
                    locationFilters.remove(i);
                }
            }

            sortByName(tempList);
            tempList.addAll(locationFilters);
            // The field's own list is refilled rather than replaced, so anyone already holding it
            // sees the new order.
            locationFilters.clear();
            locationFilters.addAll(tempList);

            return locationFilters;
        } else
            return locationFilters = new ArrayList<>();

    }

    @Override
    public void setTitle(CharSequence title) {
        // Before setSupportActionBar runs there is no action bar, so the plain Activity title is
        // used instead.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);

        } else {
            super.setTitle(title);
        }

    }

    public ArrayList<FilterModel> getCardTypeFilters() {

        if (cardTypeFilters != null && cardTypeFilters.size() > 0)
            return cardTypeFilters;
        else
            return cardTypeFilters = new ArrayList<>();
    }

    // Checked entries first, each group sorted by name
    public ArrayList<FilterModel> getTournamentFilters() {

        // Same in-place reordering as in getLocationFilters, applied to tournamentFilters.
        if (tournamentFilters != null && tournamentFilters.size() > 0) {
            sortByName(tournamentFilters);

            ArrayList<FilterModel> tempList = new ArrayList<>();
            for (int i = tournamentFilters.size() - 1; i >= 0; i--) {
                if (tournamentFilters.get(i).isCheck()) {
                    tempList.add(tournamentFilters.get(i));
                    tournamentFilters.remove(i);
                }
            }

            sortByName(tempList);
            tempList.addAll(tournamentFilters);
            tournamentFilters.clear();
            tournamentFilters.addAll(tempList);

            return tournamentFilters;
        } else
            return tournamentFilters = new ArrayList<>();


    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {
            case R.id.btnApplyFilter:
                v.c2(this);
                Intent intent = new Intent();
                // Location goes back under "extra_location", not the key it arrived under, and
                // only when the launch Intent carried it. The other three lists are always put
                // into the result.
                if (getIntent().hasExtra("location"))
                    intent.putExtra("extra_location", locationFilters);
                intent.putExtra("ball_type", ballTypeFilters);
                intent.putExtra("cardType", cardTypeFilters);
                intent.putExtra("tournaments", tournamentFilters);
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFilters();
                break;

            default:
                break;
        }
    }

    public final void resetFilters() {
        LookingForFilterFragment fragment;
        // Only pages whose fragment exists and has an adapter are cleared. The cast assumes every
        // page is a LookingForFilterFragment and throws ClassCastException otherwise.
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.e(); i++) {
                fragment = (LookingForFilterFragment) pagerAdapter.y(i);
                if (fragment != null && fragment.adapter != null) {
                    fragment.clearSelection();
                }
            }
        }

    }

    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> userLoginArrayList) {
        // Collections.sort is stable and sorts in place, so the list passed in is the one
        // returned. A null name on either side throws NullPointerException.
        Collections.sort(userLoginArrayList, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel lhs, FilterModel rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
        return userLoginArrayList;
    }

    public void updateTabIndicator(int position, boolean isSelectedTab) {
        // This reaches into the TabLayout's own views. Its first child must be a LinearLayout
        // whose child at position is a LinearLayout with a TextView at index 1, and any other
        // structure makes these casts throw.
        LinearLayout layoutTab = (LinearLayout) ((LinearLayout) tabLayoutMatches.getChildAt(0)).getChildAt(position);
        TextView tvTab = (TextView) layoutTab.getChildAt(1);


        if (isSelectedTab) {
            tvTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tvTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tvTab.setCompoundDrawablePadding(v.y(this, 2));
    }
}
