/*
 * Shows a swipeable sequence of stories received as a parcelable list under the "extra_story"
 * intent extra, then hands that list back, with viewed flags set, as the activity result. onCreate
 * builds the binding and calls loadStories, which turns each supported story into a pager fragment
 * and records in pageStoryIndexes which list index each page came from, and then calls
 * setupViewPager. showPage notifies the selected fragment and marks its story viewed; it runs on
 * each page selection and once for page 0 after a delay. Running past the last page in onComplete,
 * finishing the pull-down gesture and pressing back all end in finishWithResult.
 */
package com.norvirex.norvirex.story;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.model.StoryHome;
import com.microsoft.clarity.adapter.StoryPagerAdapter;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.databinding.ActivityStoryDetailBinding;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.story.StoryFragment;
import com.microsoft.clarity.story.StoryMediaFragment;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.StoryPageTransformer;

import java.util.ArrayList;

public final class StoryDetailActivityKt extends ScreenCaptureActivity {
    public StoryPagerAdapter pagerAdapter;
    public int pageIndex;
    public ArrayList<StoryHome> listStories = new ArrayList<>();
    /**
     * Maps pager position to index in listStories; it stays in step with the adapter because an
     * index is appended only when a fragment is added.
     */
    private final ArrayList<Integer> pageStoryIndexes = new ArrayList<>();
    public ActivityStoryDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested on every API level except 26 (Android 8.0), where orientation is
        // left unspecified; any exception is only printed.
        lockOrientation();
        super.onCreate(savedInstanceState);
        AnalyticsTracker.initialize(this);
        binding = ActivityStoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadStories();
        setupPullDownCallback();
    }

    public final void lockOrientation() {
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadStories() {
        Bundle bundle = getIntent().getExtras();
        ArrayList<StoryHome> stories = bundle != null ? bundle.getParcelableArrayList("extra_story") : null;
        // A missing bundle or extra gives an empty list, so the pager gets no pages and
        // selectFirstPage returns early.
        listStories = stories == null ? new ArrayList<>() : stories;
        pagerAdapter = new StoryPagerAdapter(getSupportFragmentManager(), 0);
        // Cleared so that a repeated call does not keep indexes from an earlier adapter.
        pageStoryIndexes.clear();
        for (int i = 0; i < listStories.size(); i++) {
            StoryHome state = listStories.get(i);
            Bundle parms = new Bundle();
            parms.putParcelable("extra_story", state);
            int typeCode = state.getTypeCode();
            // Story types shown by the regular story page; type 4 uses the media page
            boolean isMediaOrStory = typeCode == 1 || typeCode == 2 || typeCode == 3 || typeCode == 6
                    || (typeCode >= 22 && typeCode < 31) || (typeCode >= 8 && typeCode < 21);
            // Example: type 21 falls in neither range (8..20 or 22..30) and is not 4, so that
            // story gets no page and no index; the same holds for types 5, 7 and 31 upward.
            if (isMediaOrStory) {
                pagerAdapter.addFragment(new StoryFragment(), parms, "");
                // Example: stories of types [1, 5, 4] give two pages and indexes [0, 2].
                pageStoryIndexes.add(i);
            } else if (typeCode == 4) {
                pagerAdapter.addFragment(new StoryMediaFragment(), parms, "");
                pageStoryIndexes.add(i);
            }
        }

        setupViewPager();
    }

    public final void setupViewPager() {
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so the neighbouring story is ready
        // when swiping.
        binding.viewPager.setOffscreenPageLimit(1);

        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setPagingEnabled(true);

        // The true argument reverses the drawing order, so pages are drawn from last to first
        // while the transformer animates them.
        binding.viewPager.setPageTransformer(true, new StoryPageTransformer());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Fires for swipes and for setCurrentItem in onComplete, but not for the page
                // shown first.
                showPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        Handler handler = new Handler();
        // Page 0 is selected by this delayed call instead, one second after setup, on the looper
        // of the thread running onCreate.
        handler.postDelayed(this::selectFirstPage, 1000L);
    }

    private void selectFirstPage() {
        // Returns if the activity closed during the delay or there are no pages, since showPage
        // would index into an empty list.
        if (isFinishing() || pageStoryIndexes.isEmpty()) {
            return;
        }
        showPage(0);
    }

    public final void showPage(int position) {
        // onComplete reads pageIndex to decide whether a next page exists.
        pageIndex = position;
        System.out.println(" position " + position);
        Fragment fragment = pagerAdapter != null ? pagerAdapter.getFragment(position) : null;
        if (fragment instanceof StoryFragment) {
            ((StoryFragment) fragment).onPageSelected();
        } else if (fragment instanceof StoryMediaFragment) {
            ((StoryMediaFragment) fragment).onPageSelected();
        }
        // Maps the pager position back to its index in listStories, since skipped stories have
        // no page.
        listStories.get(pageStoryIndexes.get(position)).setViewed(1);
    }

    public final void onComplete() {
        AppLogger.log("Change story");
        AppLogger.log("currentPage " + pageIndex + "  adapter?.count  "
                + (pagerAdapter != null ? Integer.valueOf(pagerAdapter.getCount()) : null));
        // Example: with 3 pages, pageIndex 1 moves to page 2, while pageIndex 2 finishes because 2
        // < 2 is false.
        if (binding.viewPager != null && pageIndex < pagerAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(pageIndex + 1, true);
        } else {
            finishWithResult();
        }
    }

    public final void setupPullDownCallback() {
        // Only the finish event ends the activity; start and release forward to empty hooks and
        // progress is ignored.
        binding.pullDownLayout.setCallback(new PullDownLayout.Callback() {
            @Override
            public void onPullDownStart() {
                StoryDetailActivityKt.this.onPullDownStart();
            }

            @Override
            public void onPullDownProgress(float progress) {

            }

            @Override
            public void onPullDownRelease() {
                StoryDetailActivityKt.this.onPullDownRelease();
            }

            @Override
            public void onPullDownFinish() {
                finishWithResult();
            }
        });
    }

    public final void onPullDownStart() {

    }

    public final void onPullDownRelease() {

    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        // The caller gets the list back under the key it was sent with, now carrying the viewed
        // flags set by showPage.
        intent.putExtra("extra_story", listStories);
        setResult(RESULT_OK, intent);
        AppUtils.finishActivity(this);
    }

    public final void hideProgressBar() {
        AppLogger.log("Hide Progressbar");
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back press returns RESULT_OK with the list, the same as the other exits, rather than the
        // default cancelled result.
        finishWithResult();
    }

}
