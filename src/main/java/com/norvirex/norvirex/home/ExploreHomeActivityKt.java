/*
 * Shows one explore page chosen by the ContentType extra of the launching intent. onCreate
 * inflates the layout into binding and calls showContentForType, which sets the title and puts the
 * page's fragment into the binding's container through replaceFragment. Market, looking and
 * highlights fragments get a reload posted half a second later, which runs only if the fragment is
 * attached by then. Matches and tournaments need the city table filled: when it is empty,
 * syncMetaDataThenShowExplore starts the metadata service, shows a dialog and waits for a
 * broadcast, keeping the dialog and receiver in fields that onDestroy releases if the sync never
 * reported back.
 */
package com.norvirex.norvirex.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.MetaDataIntentService;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.newsfeed.NewsFeedFragment2;
import com.microsoft.clarity.c8.w1;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.f2;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import com.microsoft.clarity.z7.t;

public final class ExploreHomeActivityKt extends BaseActivity2 {
    /**
     * getAllValues builds a new array on each call, in the same order as the declared constants.
     */
    public enum ContentType {
        LOOKING, MATCHES, TOURNAMENT, MARKET, HIGHLIGHTS;

        public static ContentType[] getAllValues() {
            return new ContentType[]{LOOKING, MATCHES, TOURNAMENT, MARKET, HIGHLIGHTS};
        }
    }

    /**
     * Overwritten by showContentForType with the intent's value, so it becomes null when the
     * launching intent has no Content Type extra.
     */
    public ContentType contentType = ContentType.LOOKING;
    public f2 binding;
    /**
     * True only when the intent carries EXTRA_DEEPLINK_FEED_ID set to true; back navigation then
     * reports RESULT_OK to the caller.
     */
    public boolean deepLinkFeed;
    /**
     * While the city table is being filled (the metadata sync) before the matches and tournaments
     * page is shown: its progress and the receiver of the sync's end.
     */
    public Dialog metaDataDialog;
    public BroadcastReceiver metaDataReceiver;

    @Override
    public void onBackPressed() {
        e.b("");
        if (deepLinkFeed) {
            setResult(RESULT_OK);
        }
        v.P(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding has to be set before showContentForType runs, since replaceFragment reads its
        // container id.
        binding = f2.c(getLayoutInflater());
        setContentView(binding.b());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0f);
        }

        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        showContentForType();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showContentForType() {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            Bundle bundle = getIntent().getExtras();
            // An extra stored under this key that is not a boolean reads as false.
            deepLinkFeed = bundle != null && bundle.getBoolean("EXTRA_DEEPLINK_FEED_ID");
        }

        Bundle bundle = getIntent().getExtras();
        // The extra must hold a ContentType; a missing bundle or key gives null, and the early
        // return below then leaves the page empty with its default title.
        ContentType selectedContent = bundle != null
                ? (ContentType) bundle.get("Content Type")
                : null;
        contentType = selectedContent;

        if (selectedContent == null) return;

        switch (selectedContent) {
            case MATCHES:
            case TOURNAMENT:
                // MATCHES and TOURNAMENT share one fragment and keep the current title. Its
                // location names the user's city from the city table: an empty table is filled
                // first.
                if (NorviRex.getInstance().getDatabaseHelper().c0().isEmpty()) {
                    syncMetaDataThenShowExplore();
                } else {
                    replaceFragment(new ExploreHomeFragment());
                }
                break;
            case MARKET: {
                setTitle(getString(R.string.title_activity_select_team));
                w1 fragment = new w1();
                replaceFragment(fragment);

                // The reload waits 500 ms after the transaction is committed; if the fragment is
                // not attached by then, for example because the activity closed,
                // reloadMarketFragment skips it.
                new Handler().postDelayed(() -> reloadMarketFragment(fragment), 500);
                break;
            }
            case LOOKING: {
                setTitle(getString(R.string.looking));
                t fragment = new t();
                replaceFragment(fragment);

                new Handler().postDelayed(() -> reloadLookingFragment(fragment), 500);
                break;
            }
            case HIGHLIGHTS: {
                setTitle(getString(R.string.highlights));
                NewsFeedFragment2 fragment = new NewsFeedFragment2();
                replaceFragment(fragment);

                new Handler().postDelayed(() -> reloadHighlightsFragment(fragment), 500);
                break;
            }
            default:
                break;
        }
    }

    public static final void reloadMarketFragment(w1 marketPlaceFragmentKt) {
        if (marketPlaceFragmentKt.isAdded()) {
            marketPlaceFragmentKt.i2();
        }
    }

    public static final void reloadLookingFragment(t lookingForFragmentKt) {
        if (lookingForFragmentKt.isAdded()) {
            // A guest user passes null; a signed-in user passes the city id as text, so a city id
            // of 12 becomes "12".
            lookingForFragmentKt.k1(NorviRex.getApp().isGuestUser()
                    ? null
                    : String.valueOf(NorviRex.getApp().getCurrentUser().getCityId()));
        }
    }

    public static final void reloadHighlightsFragment(NewsFeedFragment2 homeVideosFragment) {
        if (homeVideosFragment.isAdded()) {
            homeVideosFragment.loadData();
        }
    }

    /**
     * Fills the city table as the app's other screens do (a full metadata sync by
     * MetaDataIntentService) and shows the explore page once the sync says it is done.
     */
    public final void syncMetaDataThenShowExplore() {
        r.f(this, com.microsoft.clarity.z6.b.m).q("sync_date_time", 0L);
        Intent syncService = new Intent(this, MetaDataIntentService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the service is started with startForegroundService, which obliges the
            // service to call startForeground shortly after it starts.
            startForegroundService(syncService);
        } else {
            startService(syncService);
        }
        metaDataDialog = v.Q3(this, getString(R.string.loadin_meta_data), false);
        // The receiver handles a single broadcast: it closes the dialog, unregisters itself and
        // clears the field so onDestroy does not unregister it a second time, which would throw.
        metaDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // When the activity is finishing, the receiver stays registered and the field
                // stays set, leaving the cleanup to onDestroy.
                if (isFinishing()) {
                    return;
                }
                v.b2(metaDataDialog);
                unregisterReceiver(this);
                metaDataReceiver = null;
                replaceFragment(new ExploreHomeFragment());
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED, available from API 33, keeps broadcasts from other apps from
            // reaching this receiver.
            registerReceiver(metaDataReceiver, new IntentFilter("intent_action_metadata_sync"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(metaDataReceiver, new IntentFilter("intent_action_metadata_sync"));
        }
    }

    @Override
    public void onDestroy() {
        // Releases whatever the sync left behind if the activity ends before the sync's broadcast
        // arrives.
        if (metaDataReceiver != null) {
            unregisterReceiver(metaDataReceiver);
            metaDataReceiver = null;
        }
        if (metaDataDialog != null) {
            v.b2(metaDataDialog);
            metaDataDialog = null;
        }
        super.onDestroy();
    }

    public final void replaceFragment(Fragment fragmentKt) {
        if (fragmentKt == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is tagged with its simple class name and not added to the back stack, so
        // back leaves the activity. commitAllowingStateLoss lets the commit go through after the
        // state is saved, as can happen when the sync broadcast arrives late, at the cost of
        // losing that change if the activity is recreated.
        fragmentTransaction.replace(binding.c.getId(), fragmentKt, fragmentKt.getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
