/*
 * Shows a match's video streams in tabs, using the list of StreamDetails passed in the intent
 * under "extra_video_ids". onCreate splits that list by isOfficial() into official and unofficial
 * lists, then builds a ViewPagerAdapter with one YoutubeVideosFragment per non-empty list, each
 * given its own list under the same extra key. The tab strip hides when there is exactly one page.
 * A no-internet layout covers the tabs when the network is down, and its retry button brings the
 * tabs back once a connection exists. Back and the toolbar home arrow both close the screen
 * through AppUtils.finishActivity.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamDetails;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.adapter.ViewPagerAdapter;
import com.microsoft.clarity.databinding.ActivityMatchYoutubeVideosBinding;
import com.microsoft.clarity.databinding.LayoutNoInternetBinding;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.video.YoutubeVideosFragment;

import java.util.ArrayList;

public final class MatchYoutubeVideosActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public int tournamentId;
    /**
     * Starts empty but onCreate replaces it with the intent's list, which is the only input to the
     * official/unofficial split.
     */
    public ArrayList<StreamDetails> videos = new ArrayList();
    public boolean isLive;
    public int matchId;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Filled only by the split loop in onCreate; each list becomes one tab's data, in the order
     * the streams arrived.
     */
    public ArrayList<StreamDetails> officialVideos = new ArrayList();
    public ArrayList<StreamDetails> unofficialVideos = new ArrayList();
    public ActivityMatchYoutubeVideosBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        ArrayList<StreamDetails> targetList;
        StreamDetails video;
        super.onCreate(bundle);
        ActivityMatchYoutubeVideosBinding inflated = ActivityMatchYoutubeVideosBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        ButterKnife.bind(this);
        setSupportActionBar(this.binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        supportActionBar2.setElevation(0.0f);
        setTitle(getString(R.string.title_match_video_streams));
        LayoutNoInternetBinding noInternet = this.binding.layoutNoInternet;
        noInternet.getRoot().setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        ArrayList parcelableArrayList = extras != null ? extras.getParcelableArrayList("extra_video_ids") : null;
        // The intent's list replaces the empty default, so the split below works on exactly what
        // the caller sent.
        this.videos = parcelableArrayList;
        Bundle extras2 = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing id becomes 0, not an error.
        Integer valueOf = extras2 != null ? Integer.valueOf(extras2.getInt("match_id")) : null;
        this.matchId = valueOf.intValue();
        Bundle extras3 = getIntent().getExtras();
        Integer valueOf2 = extras3 != null ? Integer.valueOf(extras3.getInt("tournament_id")) : null;
        this.tournamentId = valueOf2.intValue();
        Bundle extras4 = getIntent().getExtras();
        this.isLive = extras4.getBoolean("extra_is_live");
        // Split the streams into official and unofficial lists
        int size = this.videos.size();
        int i = 0;
        while (true) {
            boolean isOfficial = true;
            if (i >= size) {
                break;
            }
            // Only a value of exactly 1 counts as official; 0 or any other value goes to the
            // unofficial list. For flags [1, 0, 1], items 0 and 2 go to official and item 1 to
            // unofficial, in their original order.
            if (this.videos.get(i).isOfficial() != 1) {
                isOfficial = false;
            }
            if (isOfficial) {
                targetList = this.officialVideos;
                video = this.videos.get(i);
            } else {
                targetList = this.unofficialVideos;
                video = this.videos.get(i);
            }
            targetList.add(video);
            i++;
        }
        // One tab for each non-empty list
        if (this.unofficialVideos.size() > 0 && this.officialVideos.size() > 0) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            ViewPagerAdapter adapter = new ViewPagerAdapter(supportFragmentManager, 2);
            this.pagerAdapter = adapter;
            Bundle bundle2 = new Bundle();
            bundle2.putParcelableArrayList("extra_video_ids", this.officialVideos);
            adapter.addFragment(new YoutubeVideosFragment(), bundle2, getString(R.string.official));
            Bundle bundle3 = new Bundle();
            bundle3.putParcelableArrayList("extra_video_ids", this.unofficialVideos);
            ViewPagerAdapter currentAdapter = this.pagerAdapter;
            if (currentAdapter != null) {
                currentAdapter.addFragment(new YoutubeVideosFragment(), bundle3, getString(R.string.unofficial));
            }
        } else if (this.officialVideos.size() > 0) {
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            ViewPagerAdapter adapter = new ViewPagerAdapter(supportFragmentManager2, 1);
            this.pagerAdapter = adapter;
            Bundle bundle4 = new Bundle();
            bundle4.putParcelableArrayList("extra_video_ids", this.officialVideos);
            adapter.addFragment(new YoutubeVideosFragment(), bundle4, getString(R.string.official));
        } else if (this.unofficialVideos.size() > 0) {
            FragmentManager supportFragmentManager3 = getSupportFragmentManager();
            ViewPagerAdapter adapter = new ViewPagerAdapter(supportFragmentManager3, 1);
            this.pagerAdapter = adapter;
            Bundle bundle5 = new Bundle();
            bundle5.putParcelableArrayList("extra_video_ids", this.unofficialVideos);
            adapter.addFragment(new YoutubeVideosFragment(), bundle5, getString(R.string.unofficial));
        }
        TabLayout tabLayout = this.binding.tabLayout;
        ViewPagerAdapter adapterForTabs = this.pagerAdapter;
        // One page hides the tabs, because a single label adds nothing. Two pages or no adapter
        // leave them visible.
        tabLayout.setVisibility((adapterForTabs == null || adapterForTabs.getCount() != 1) ? View.VISIBLE : View.GONE);
        this.binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayout tabLayout2 = this.binding.tabLayout;
        // setupWithViewPager(ViewPager) listens for adapter changes, so the tabs fill in when
        // setAdapter runs below, even though the adapter is attached afterwards.
        tabLayout2.setupWithViewPager(this.binding.viewPager);
        ViewPager viewPager = this.binding.viewPager;
        ViewPagerAdapter adapterForPages = this.pagerAdapter;
        // Setting the limit to the page count keeps every tab's fragment alive, so switching tabs
        // does not rebuild the video lists.
        viewPager.setOffscreenPageLimit(adapterForPages != null ? adapterForPages.getCount() : 0);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoInternetView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        } else {
            this.binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        }
        this.binding.layoutNoInternet.btnRetry.setOnClickListener(view -> onRetryClick(this, view));
    }

    /**
     * Shows the tabs and hides the no-internet layout only if the network is now available;
     * otherwise nothing changes. The streams came from the intent, so nothing has to be fetched
     * again.
     */
    public static final void onRetryClick(MatchYoutubeVideosActivity activity, View view) {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.binding.mainLayoutForTab.setVisibility(View.VISIBLE);
            activity.binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        }
    }

    @Override 
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow, enabled in onCreate, closes the screen the same way as back, and the
        // item still goes on to the base class.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }
}
