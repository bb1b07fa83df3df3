/*
 * Hosts three TournamentMatchesFragment pages for live, upcoming and past matches in one ViewPager
 * and feeds them the tournament settings. updateData supplies the shared inputs, drops the cached
 * page references and, after a delay, selects the page chosen by getPageIndex. selectPage fetches
 * a page from pagerAdapter on its first visit and configures it with status "1", "2" or "3" for
 * pages 0, 1 or 2; on later visits it only updates the page's action buttons. Every page change is
 * reported to the host activity.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

import java.util.TimeZone;

public class TournamentMatchesMainFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;
    @BindView(R.id.tvMVP)
    TextView tvMVP;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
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
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;

    public g1 pagerAdapter;
    public View rootView;

    /**
     * Page caches: each stays null until selectPage first visits its page, and updateData resets
     * them so the next visit configures the page again with the new data.
     */
    public TournamentMatchesFragment liveMatchesFragment;
    public TournamentMatchesFragment upcomingMatchesFragment;
    public TournamentMatchesFragment pastMatchesFragment;
    public TournamentModel tournament;
    public boolean canManage = false;
    public String filterKey = "";
    public String filterValue = "";
    public int matchType;
    public int matchCount = 0;
    public String subtitle = "";


    public TournamentMatchesMainFragment() {
        // Required empty public constructor
    }

    /**
     * Replaces the inputs shared by all pages, then drops the cached pages so selectPage
     * configures them afresh. The page selection happens 700 ms later on a handler, not within
     * this call.
     */
    public void updateData(TournamentModel tournamentModel, boolean p_canManage, String key, String value, int matchType, int count, String subtitle) {
        tournament = tournamentModel;
        canManage = p_canManage;
        filterValue = key;
        filterKey = value;
        this.matchType = matchType;
        this.matchCount = count;
        // subtitle is taken only when v.l2 returns false for it; otherwise the previous value
        // stays.
        if (!v.l2(subtitle)) {
            this.subtitle = subtitle;
        }

        // For each cached page that has a RecyclerView, recycled views are discarded and the
        // adapter is notified before the reference is dropped. The reference is cleared only
        // inside this check, so a page whose recyclerView is null keeps its cache entry.
        if (liveMatchesFragment != null && liveMatchesFragment.recyclerView != null) {
            liveMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (liveMatchesFragment.matchesAdapter != null) {
                liveMatchesFragment.matchesAdapter.notifyDataSetChanged();
            }

            liveMatchesFragment = null;
        }

        if (upcomingMatchesFragment != null && upcomingMatchesFragment.recyclerView != null) {
            upcomingMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (upcomingMatchesFragment.matchesAdapter != null) {
                upcomingMatchesFragment.matchesAdapter.notifyDataSetChanged();
            }
            upcomingMatchesFragment = null;
        }

        if (pastMatchesFragment != null && pastMatchesFragment.recyclerView != null) {
            pastMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (pastMatchesFragment.matchesAdapter != null) {
                pastMatchesFragment.matchesAdapter.notifyDataSetChanged();
            }
            pastMatchesFragment = null;
        }
        // Handler() uses the looper of the calling thread, so updateData must be called on a
        // thread that has one. The isAdded check skips the page selection if the fragment was
        // detached during the delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isAdded()) {
                    selectPage(getPageIndex());
                }
            }
        }, 700);
    }

    /**
     * Refreshes the two pages other than the one whose status matches: "1" refreshes upcoming and
     * past, "2" refreshes live and past, and "3" refreshes live and upcoming. Any other code does
     * nothing, a null code throws NullPointerException, and pages not yet cached are skipped.
     */
    public void refreshFragments(String matchStatus) {
        if (matchStatus.equalsIgnoreCase("1")) {
            if (upcomingMatchesFragment != null) {
                upcomingMatchesFragment.refresh(canManage);
            }
            if (pastMatchesFragment != null) {
                pastMatchesFragment.refresh(canManage);
            }
        } else if (matchStatus.equalsIgnoreCase("2")) {
            if (liveMatchesFragment != null) {
                liveMatchesFragment.refresh(canManage);
            }
            if (pastMatchesFragment != null) {
                pastMatchesFragment.refresh(canManage);
            }
        } else if (matchStatus.equalsIgnoreCase("3")) {
            if (liveMatchesFragment != null) {
                liveMatchesFragment.refresh(canManage);
            }
            if (upcomingMatchesFragment != null) {
                upcomingMatchesFragment.refresh(canManage);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every cached page is emptied before the switch; selectPage below then configures or
        // updates the newly selected page.
        stopAllFragments();
        viewPager.setCurrentItem(tab.getPosition());
        View tabView = tab.getCustomView();
        if (tabView != null) {
            // Selected tabs get the green background, white text and padding. onTabUnselected
            // restores the background and text colour but leaves the padding.
            tabView.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tv = tabView.findViewById(R.id.tvTabText);
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
            tv.setPadding(10, 10, 10, 10);
        }
        selectPage(tab.getPosition());
    }

    /**
     * Forwards results to every child fragment, including the match pages, but only when data is
     * non-null; a result without an Intent stops here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);

        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));

        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));

        setupViewPager();
        com.microsoft.clarity.xl.e.a("OFFSET " + (long) TimeZone.getTimeZone("EST").getRawOffset());
        return rootView;

    }

    /**
     * Maps matchType to a page: 2 gives 1 and 3 gives 2. A value of 1 gives 0 only when the host
     * reports liveMatchesCount above zero; otherwise it gives 2, as does any other value. The cast
     * requires the host to be a TournamentMatchesActivity.
     */
    public final int getPageIndex() {
        if (matchType == 2 || matchType == 3) {
            return matchType - 1;
        } else if (matchType == 1 && ((TournamentMatchesActivity) getActivity()).liveMatchesCount > 0) {
            return 0;
        }
        return 2;
    }

    /**
     * The order of the v calls fixes the pages: live at index 0, upcoming at 1 and past at 2.
     * selectPage and getPageIndex rely on these indices.
     */
    public final void setupViewPager() {
        pagerAdapter = new g1(getChildFragmentManager(), 4);
        pagerAdapter.v(new TournamentMatchesFragment(), getString(R.string.fr_live_matches_title));
        pagerAdapter.v(new TournamentMatchesFragment(), getString(R.string.fr_Upcoming_matches));
        pagerAdapter.v(new TournamentMatchesFragment(), getString(R.string.fr_past_matches));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager was called before the pager had an adapter. Setting the adapter now
        // makes the TabLayout build its tabs from it, so the loop below finds them.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Each tab's default view is replaced with the view from pagerAdapter.C; the tab callbacks
        // above look inside it for tvTabText.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.C(i, getActivity()));
            }
        }

    }


    public void stopAllFragments() {
        if (liveMatchesFragment != null) {
            liveMatchesFragment.refreshEmptyFragment();
        }
        if (upcomingMatchesFragment != null) {
            upcomingMatchesFragment.refreshEmptyFragment();
        }
        if (pastMatchesFragment != null) {
            pastMatchesFragment.refreshEmptyFragment();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tv = tabView.findViewById(R.id.tvTabText);
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text));
        }

    }

    /**
     * On a first visit this fetches the fragment from pagerAdapter and configures it with the
     * shared inputs and the page's status code; later visits only call updateActionButtons. If y
     * returns null, the cache stays null and the next call tries again. Indices outside 0 to 2
     * skip the page work.
     */
    public void selectPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
        switch (pageIndex) {
            case 0:
                if (liveMatchesFragment == null) {
                    liveMatchesFragment = (TournamentMatchesFragment) pagerAdapter.y(0);
                    if (null != liveMatchesFragment) {
                        liveMatchesFragment.configureTournament(tournament, canManage, "1", filterKey, this.matchType, this.matchCount);
                    }
                } else {
                    liveMatchesFragment.updateActionButtons();
                }
                break;
            case 1:
                if (upcomingMatchesFragment == null) {
                    upcomingMatchesFragment = (TournamentMatchesFragment) pagerAdapter.y(1);
                    if (null != upcomingMatchesFragment) {
                        upcomingMatchesFragment.configureTournament(tournament, canManage, "2", filterKey, matchType, matchCount);
                    }
                } else {
                    upcomingMatchesFragment.updateActionButtons();
                }
                break;
            case 2:
                if (pastMatchesFragment == null) {
                    pastMatchesFragment = (TournamentMatchesFragment) pagerAdapter.y(2);
                    if (null != pastMatchesFragment) {
                        pastMatchesFragment.configureTournament(tournament, canManage, "3", filterKey, matchType, matchCount);
                    }
                } else {
                    pastMatchesFragment.updateActionButtons();
                }
                break;
            default:
                break;


        }

        // The host is told of every call, including repeats of the current page, but only while
        // this fragment is attached to a TournamentMatchesActivity.
        if (isAdded() && getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).onMatchesPageChanged();
        }

    }

    /**
     * Re-runs selectPage on the page already showing. This updates its action buttons if the page
     * is cached, or configures it if updateData cleared it.
     */
    public void reloadCurrentPage() {
        selectPage(viewPager.getCurrentItem());
    }

}
