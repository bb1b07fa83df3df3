/*
 * Shows the user's notifications in a tab pager and a banner asking them to turn notifications on,
 * plus an optional showcase over the toolbar settings action. onCreate assigns the shared binding
 * and then either builds the pager through setupViewPager or shows a no-internet layout whose
 * retry button calls it. setupViewPager links the tab strip and the pager, reads the starting tab
 * from the "position" extra, and posts selectInitialTab 500 ms later; it also decides whether the
 * banner is shown. A tab choice, whether from onTabSelected or that delayed start, moves the pager
 * and captures that tab's fragment the first time. Every method reads binding, so it must be set
 * in onCreate before anything else runs; otherwise Kotlin's UninitializedPropertyAccessException
 * is thrown.
 */
package com.norvirex.norvirex.notification;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import androidx.core.app.NotificationManagerCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.x3;
import kotlin.text.StringsKt;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

/**
 * Hosts the notification tabs, the settings showcase and the nudge banner for turning
 * notifications on. It also receives tab selection callbacks through TabLayout.OnTabSelectedListener.
 */
public final class NotificationActivity extends BaseActivity2 implements
        TabLayout.OnTabSelectedListener {
    public static final Companion Companion = new Companion(null);
    /**
     * The showcase currently on screen, kept so that dismissShowcase can close it before
     * showShowcase builds a new one; it stays null until showShowcase runs.
     */
    public b showcaseViewBuilder;
    /**
     * The toolbar settings action view found by showSettingsHelp; onShowcaseClick compares clicked
     * ids against its id and ignores that check while this is null.
     */
    public View itemSetting;
    public g1 pagerAdapter;
    /**
     * Index of the tab to open first, taken from the "position" extra and 0 by default;
     * selectInitialTab falls back to 0 when it is out of range.
     */
    public int position;
    /**
     * Filled from the adapter the first time tab 0 is chosen and not replaced afterwards, so
     * initTabFragment acts only once for each tab.
     */
    public com.microsoft.clarity.h8.n generalNotificationFragment;
    public com.microsoft.clarity.h8.n matchNotificationFragment;
    public x3 binding;
    /**
     * onActivityResult rechecks the notification setting only for results that carry this request
     * code, 2.
     */
    public final int notificationRequestCode = 2;

    /**
     * Runs showSettingsHelp 200 ms later on the current thread's looper; an exception from
     * creating the Handler or posting is printed and otherwise ignored.
     */
    public final void showSettingsHelpDelayed() {
        try {
            new Handler().postDelayed(() -> showSettingsHelp(this), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls D() on the stored showcase and does nothing while none has been built; the field keeps
     * its reference afterwards.
     */
    public final void dismissShowcase() {
        b builder = showcaseViewBuilder;
        if (builder != null) {
            if (builder != null) {
                builder.D();
            }
        }
    }

    /**
     * Handles only tabs 0 and 1. On the first call for a tab, it takes the fragment from the
     * adapter's y(i) and stores it in that tab's field. If the fragment is already added, it then
     * calls f0 with "ALL" for tab 0 or "MATCH" for tab 1. Later calls find the field set and
     * return, so f0 is not retried by this method if the fragment was not yet added. checkNotNull
     * throws while pagerAdapter is null, that is, before setupViewPager has run.
     */
    public final void initTabFragment(int i) {
        if (i != 0) {
            if (i == 1 && matchNotificationFragment == null) {
                g1 adapter = pagerAdapter;
                Intrinsics.checkNotNull(adapter);
                matchNotificationFragment = (com.microsoft.clarity.h8.n) adapter.y(i);
                if (matchNotificationFragment != null && matchNotificationFragment.isAdded()) {
                    if (matchNotificationFragment != null) {
                        matchNotificationFragment.f0("MATCH");
                    }
                }
            }
        } else if (generalNotificationFragment == null) {
            g1 adapter = pagerAdapter;
            Intrinsics.checkNotNull(adapter);
            generalNotificationFragment = (com.microsoft.clarity.h8.n) adapter.y(i);
            if (generalNotificationFragment != null && generalNotificationFragment.isAdded()) {
                if (generalNotificationFragment != null) {
                    generalNotificationFragment.f0("ALL");
                }
            }
        }
    }

    /**
     * Builds a new g1 from the fragment manager and the tab strip's current tab count, then adds
     * the tabs, links strip and pager, and schedules the first tab. Each call, including each
     * retry, creates a new adapter and adds another page listener and another tab listener.
     */
    public final void setupViewPager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        x3 tabCountBinding = binding;
        if (tabCountBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabCountBinding = null;
        }
        pagerAdapter = new g1(supportFragmentManager, tabCountBinding.o.getTabCount());
        x3 tabModeBinding = binding;
        if (tabModeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabModeBinding = null;
        }
        tabModeBinding.o.setTabMode(TabLayout.MODE_FIXED);
        g1 generalAdapter = pagerAdapter;
        if (generalAdapter != null) {
            com.microsoft.clarity.h8.n generalFragment = new com.microsoft.clarity.h8.n();
            String string = getString(R.string.general);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.general)");
            generalAdapter.v(generalFragment, string);
        }
        // The two literals differ, so this comparison is false: the Matches tab is not added, and
        // the tab strip is hidden below.
        if (StringsKt.equals("1", "0", true)) {
            g1 matchesAdapter = pagerAdapter;
            if (matchesAdapter != null) {
                com.microsoft.clarity.h8.n matchesFragment = new com.microsoft.clarity.h8.n();
                String string2 = getString(R.string.tab_title_matches);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tab_title_matches)");
                matchesAdapter.v(matchesFragment, string2);
            }
        }
        x3 tabVisibilityBinding = binding;
        if (tabVisibilityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabVisibilityBinding = null;
        }
        tabVisibilityBinding.o.setVisibility(StringsKt.equals("1", "0", true) ? View.VISIBLE : View.GONE);
        x3 pagerBinding = binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        ViewPager viewPager = pagerBinding.k;
        x3 tabListenerBinding = binding;
        if (tabListenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabListenerBinding = null;
        }
        // Keeps the tab strip in step when the user swipes the pager; onTabSelected handles the
        // opposite direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabListenerBinding.o));
        x3 adapterBinding = binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        adapterBinding.k.setAdapter(pagerAdapter);
        x3 offscreenBinding = binding;
        if (offscreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offscreenBinding = null;
        }
        ViewPager offscreenPager = offscreenBinding.k;
        g1 offscreenAdapter = pagerAdapter;
        Intrinsics.checkNotNull(offscreenAdapter);
        // The offscreen page limit is the value returned by the adapter's e().
        offscreenPager.setOffscreenPageLimit(offscreenAdapter.e());
        x3 listenerBinding = binding;
        if (listenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listenerBinding = null;
        }
        listenerBinding.o.addOnTabSelectedListener(this);
        x3 setupTabBinding = binding;
        if (setupTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            setupTabBinding = null;
        }
        TabLayout tabLayout = setupTabBinding.o;
        x3 setupPagerBinding = binding;
        if (setupPagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            setupPagerBinding = null;
        }
        // setupWithViewPager takes its tabs from the pager's adapter, so it has to follow
        // setAdapter above.
        tabLayout.setupWithViewPager(setupPagerBinding.k);
        // The extra is read only when present; if getExtras returns null, the tab stays at 0.
        if (getIntent().hasExtra("position")) {
            BaseBundle extras = getIntent().getExtras();
            this.position = extras != null ? extras.getInt("position") : 0;
        }
        // The first tab is chosen 500 ms later, after this setup has finished.
        new Handler().postDelayed(() -> selectInitialTab(this), 500L);
        // Time in milliseconds that onNotNowClick saved when the banner was dismissed; it is 0 if
        // the banner was never dismissed, so the time check below passes at once.
        long lastNudgeTime = r.f(this, com.microsoft.clarity.z6.b.m).i("key_last_notification_nudge_time", 0);
        // The nudge comes back 15 days after it was dismissed
        if (NotificationManagerCompat.from(this).areNotificationsEnabled() || System.currentTimeMillis() <= lastNudgeTime + 1296000000) {
            return;
        }
        // Reached only when notifications are off and the wait since the last dismissal has run
        // out; the banner is shown again and stays until Not now is tapped or onActivityResult
        // finds notifications on.
        x3 nudgeBinding = this.binding;
        if (nudgeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nudgeBinding = null;
        }
        nudgeBinding.f.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the options menu, then uses position only when it is below the adapter's e()
     * (taken as 0 when there is no adapter), and 0 otherwise. The same index goes to
     * initTabFragment and to the pager. Example: position 3 with e() returning 1 opens tab 0.
     */
    public static final void selectInitialTab(NotificationActivity notificationActivity) {
        notificationActivity.invalidateOptionsMenu();
        int firstPosition = notificationActivity.position;
        g1 adapter = notificationActivity.pagerAdapter;
        notificationActivity.initTabFragment(firstPosition < (adapter != null ? adapter.e() : 0) ? notificationActivity.position : 0);
        x3 pagerBinding = notificationActivity.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        ViewPager viewPager = pagerBinding.k;
        int secondPosition = notificationActivity.position;
        g1 secondAdapter = notificationActivity.pagerAdapter;
        viewPager.setCurrentItem(secondPosition < (secondAdapter != null ? secondAdapter.e() : 0) ? notificationActivity.position : 0);
    }

    /**
     * Retry from the no-internet layout just builds the pager; it does not check connectivity
     * itself.
     */
    public static final void onRetryClick(NotificationActivity notificationActivity, View view) {
        Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
        notificationActivity.setupViewPager();
    }

    /**
     * A null anchor, such as a settings action that was not found, ends here. Otherwise the method
     * closes the old showcase, builds a b on the view, and chains L, M, G, J, K, H and u with
     * texts from v.H0 and a size from v.y. The chain stops at the first null result, but N() is
     * still called on the stored builder.
     */
    public final void showShowcase(final View view) {

        if (view == null) {
            return;
        }

        dismissShowcase();

        // The lambda captures the anchor view so that a language click can rebuild the showcase on
        // the same view.
        com.microsoft.clarity.v6.a clickListener = (i, view2) -> onShowcaseClick(this, view, i, view2);
        showcaseViewBuilder = new b(this, view);
        b builder = showcaseViewBuilder.L(0);
        if (builder != null) {
            b titleBuilder = builder.M(v.H0(this, R.string.notification_settings_help_title));
            if (titleBuilder != null) {
                b descriptionBuilder = titleBuilder.G(v.H0(this, R.string.notification_settings_help));
                if (descriptionBuilder != null) {
                    b languageBuilder = descriptionBuilder.J(v.H0(this, R.string.guide_language));
                    if (languageBuilder != null) {
                        b sizedBuilder = languageBuilder.K(v.y(this, 4));
                        if (sizedBuilder != null) {
                            b targetBuilder = sizedBuilder.H(view.getId(), clickListener);
                            if (targetBuilder != null) {
                                targetBuilder.u(R.id.tvShowCaseLanguage, clickListener);
                            }
                        }
                    }
                }
            }
        }
        b currentBuilder = showcaseViewBuilder;
        if (currentBuilder != null) {
            currentBuilder.N();
        }
    }

    /**
     * A click on tvShowCaseLanguage calls v.n3, then closes and rebuilds the showcase on the same
     * anchor, so its texts are fetched again. A click on the settings item's id only closes it,
     * and any other id is ignored.
     */
    public static final void onShowcaseClick(NotificationActivity notificationActivity, View view, int i, View view2) {
        Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
        boolean isSettingItem = false;
        if (i == R.id.tvShowCaseLanguage) {
            v.n3(notificationActivity);
            notificationActivity.dismissShowcase();
            notificationActivity.showShowcase(view);
            return;
        }
        View settingView = notificationActivity.itemSetting;
        if (settingView != null && i == settingView.getId()) {
            isSettingItem = true;
        }
        if (isSettingItem) {
            notificationActivity.dismissShowcase();
        }
    }

    /**
     * Called from onCreate on both paths, including when no pager was built, because only binding
     * is needed.
     */
    public final void setNudgeListeners() {
        x3 notNowBinding = binding;
        x3 turnOnBinding = null;
        if (notNowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notNowBinding = null;
        }
        notNowBinding.d.setOnClickListener(view -> onNotNowClick(this, view));
        x3 currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            turnOnBinding = currentBinding;
        }
        turnOnBinding.e.setOnClickListener(view -> onTurnOnClick(this, view));
    }

    /**
     * Hides the banner and saves the current time, which setupViewPager later compares against.
     * The event string then goes to q; any exception there is printed, and the banner stays hidden
     * and the time stays saved.
     */
    public static final void onNotNowClick(NotificationActivity notificationActivity, View view) {
        Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
        x3 nudgeBinding = notificationActivity.binding;
        if (nudgeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nudgeBinding = null;
        }
        nudgeBinding.f.setVisibility(View.GONE);
        r.f(notificationActivity, com.microsoft.clarity.z6.b.m).q("key_last_notification_nudge_time", System.currentTimeMillis());
        try {
            q.a(notificationActivity).b("not_now_notification");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls v.Z3 and then passes the event string to q. The banner stays visible here; it is
     * hidden only by onActivityResult or by Not now.
     */
    public static final void onTurnOnClick(NotificationActivity notificationActivity, View view) {
        Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
        v.Z3(notificationActivity);
        try {
            q.a(notificationActivity).b("turn_on_notification");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the settings action in the toolbar and stores it in itemSetting; findViewById
     * returns null when the view is not found, and showShowcase then returns.
     */
    public static final void showSettingsHelp(NotificationActivity notificationActivity) {
        Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
        x3 toolbarBinding = notificationActivity.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        notificationActivity.showShowcase(notificationActivity.itemSetting = toolbarBinding.p.findViewById(R.id.action_settings));
    }

    /**
     * Moves the pager to the chosen tab, captures that tab's fragment on first use, and rebuilds
     * the options menu.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        x3 pagerBinding = binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        pagerBinding.k.setCurrentItem(tab.getPosition());
        initTabFragment(tab.getPosition());
        invalidateOptionsMenu();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * For request code 2, hides the banner once notifications are enabled; if they are still off,
     * the banner stays.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == notificationRequestCode) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                x3 nudgeBinding = binding;
                if (nudgeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    nudgeBinding = null;
                }
                nudgeBinding.f.setVisibility(View.GONE);
            }
        }
    }

    /**
     * binding is assigned before any other step reads it. When v.A2 returns false, view l is
     * hidden, the no-internet layout is shown, and pagerAdapter stays null until retry calls
     * setupViewPager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        x3 inflatedBinding = x3.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        binding = inflatedBinding;
        x3 noInternetBinding = null;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        setContentView(inflatedBinding.b());
        x3 toolbarBinding = binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        setSupportActionBar(toolbarBinding.p);
        x3 headerBinding = binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }
        headerBinding.i.b().setVisibility(View.GONE);
        setTitle(getString(R.string.title_notification_activity));
        if (!v.A2(this)) {
            x3 currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                noInternetBinding = currentBinding;
            }
            View view = noInternetBinding.l;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.GONE);
            showNoInternetLayout(R.id.layoutNoInternet, R.id.mainLayoutForTab,
                    view2 -> onRetryClick(this, view2));
        } else {
            setupViewPager();
        }
        setNudgeListeners();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The settings item uses the same fixed-literal comparison as the tabs, so it stays hidden;
     * the refresh item is always hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_squd_refresh, menu);
        menu.findItem(R.id.action_settings).setVisible(StringsKt.equals("1", "0", true));
        menu.findItem(R.id.action_refresh).setVisible(false);
        return true;
    }

    /**
     * Home calls v.O; settings opens NotificationCategoriesActivityKt and calls v.e(this, true).
     * Every case then goes on to the superclass and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_settings) {
                startActivity(new Intent(this, NotificationCategoriesActivityKt.class));
                v.e(this,true);
            }

        }else{
            v.O(this);
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    public final void setItemSetting(View view) {
        this.itemSetting = view;
    }



    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
