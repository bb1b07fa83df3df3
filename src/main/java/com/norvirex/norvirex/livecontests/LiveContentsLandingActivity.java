/*
 * Shows the live-contests landing screen. onCreate inflates the j1 binding, hands two banner image
 * addresses with views f and e to v.q3, starts the live-content request and attaches three click
 * handlers. ContentDataCallback handles the reply: it writes the two feature flags and reads the
 * binding back through the static accessors at the end of the class. onStop passes to a.a the same
 * "getLiveContentData" key that loadLiveContent uses. Back and the home arrow both finish with
 * RESULT_OK.
 */
package com.norvirex.norvirex.livecontests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.a;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.j1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

public final class LiveContentsLandingActivity extends BaseActivity {
    /**
     * Assigned in onCreate before loadLiveContent runs, so ContentDataCallback finds it set when
     * it hides views.
     */
    public j1 binding;
    /**
     * Both flags start false and change only through their static setters, which
     * ContentDataCallback calls with values from the reply.
     */
    public Boolean referAndEarnEnabled = false;
    public Boolean sqsEnabled = false;

    /**
     * startActivity runs before the q call, so an exception from q is only printed and the
     * navigation already started stands.
     */
    public static final void onInviteClick(LiveContentsLandingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, ReferAndEarnActivityKt.class));
        v.e(activity, true);

        try {
            q.a(activity).b("invite_and_win_contest");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static final void onScorerContestClick(LiveContentsLandingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, MonthlyScorerContestActivity.class));
        v.e(activity, true);

        try {
            q.a(activity).b("scoring_contest");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Opens the dialer pre-filled with the number from R.string.cric_contact rather than placing a
     * call. startActivity throws when no app handles ACTION_DIAL; that case is caught and the
     * not-supported string is passed to g.A.
     */
    public static final void onCallClick(LiveContentsLandingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.cric_contact)));
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(callIntent);
        } catch (Exception e2) {
            e2.printStackTrace();
            String string = activity.getString(R.string.error_device_not_supported);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_device_not_supported)");
            g.A(activity, string);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before anything reads binding; the click listeners and ContentDataCallback work
        // on the views it holds.
        binding = j1.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.b());
        setTitle(getString(R.string.menu_live_contests));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setElevation(0);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        v.q3(this, "https://media.sportsapp.example/android_resources/invite_win_contest_banner.png", binding.f, false, false, -1, false, null, "", "");
        v.q3(this, "https://media.sportsapp.example/android_resources/monthly_scorer_contest_banner.png", binding.e, false, false, -1, false, null, "", "");
        // binding is already assigned at this point, so ContentDataCallback can reach the views as
        // soon as it runs, even though the listeners below are attached afterwards.
        loadLiveContent();
        binding.d.setOnClickListener((View.OnClickListener) (view -> onInviteClick(this, view)));
        binding.c.setOnClickListener((View.OnClickListener) (view -> onScorerContestClick(this, view)));
        binding.b.setOnClickListener((View.OnClickListener) (view -> onCallClick(this, view)));
        // An exception from the q call is only printed, so the screen still opens.
        try {
            q.a(this).b("live_contests_page_visit");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home arrow behaves like back. The payment-details item opens
        // PremiumFeaturePaymentDetailsActivity and leaves this screen underneath it.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            case R.id.action_payment_details:
                Intent intent = new Intent(this, PremiumFeaturePaymentDetailsActivity.class);
                startActivity(intent);
                v.e(this, true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop() {
        // Uses the same key string as loadLiveContent, so the two must be changed together.
        a.a("getLiveContentData");
        super.onStop();
    }

    public final void loadLiveContent() {
        // The dialog from v.O3 goes into the callback, which passes it to v.b2 when its a method
        // runs.
        Dialog dialog = v.O3(this, true);
        a.b("getLiveContentData", NorviRex.apiService.getLiveContentData(v.m4(this), NorviRex.getApp().getAccessToken()), new ContentDataCallback(dialog, this));
    }

    /**
     * These static accessors and the setters below are how ContentDataCallback reaches the binding
     * and both flags.
     */
    public static final j1 getBinding(LiveContentsLandingActivity activity) {
        return activity.binding;
    }

    public static final Boolean getReferAndEarnEnabled(LiveContentsLandingActivity activity) {
        return activity.referAndEarnEnabled;
    }

    public static final Boolean getSqsEnabled(LiveContentsLandingActivity activity) {
        return activity.sqsEnabled;
    }

    public static final void setReferAndEarnEnabled(LiveContentsLandingActivity activity, Boolean referAndEarnEnabled) {
        activity.referAndEarnEnabled = referAndEarnEnabled;
    }

    public static final void setSqsEnabled(LiveContentsLandingActivity activity, Boolean sqsEnabled) {
        activity.sqsEnabled = sqsEnabled;
    }
}
