package com.microsoft.clarity.e8;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.User;

/**
 * What a logged-in user with scoring can do with a live or upcoming match from a matches list (or
 * from the match's own screen): a sheet that views the match (handed back to the screen through
 * its {@link u0}) or goes live. Going live asks for the camera and microphone, opens the live
 * stream plans screen, and when that screen returns a plan (a free one, or one paid for) hands
 * the match to the streaming app with the plan's transaction, innings and theme.
 */
public class MatchStreamingHelper {

    /** The request code of the live stream plans screen when no launcher was given. */
    public static final int REQUEST_LIVE_STREAM_PLANS = 8;
    /** The request code of the camera and microphone permissions asked before going live. */
    public static final int REQUEST_STREAM_PERMISSIONS = 121;
    public static final String STREAMING_APP_PACKAGE = "com.norvirex.streaming";
    /** The plans screen, named by its class so that this helper builds apart from it. */
    public static final String LIVE_STREAM_PLANS_SCREEN = "com.norvirex.norvirex.scorecard.LiveStreamPlansActivityKt";
    static final String[] STREAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public Activity activity;
    public ActivityResultLauncher<Intent> launcher;
    public LayoutInflater inflater;
    public u0 listener;

    // Set from the plans screen's result before startStreaming runs.
    public boolean isStartStreaming;
    public int transactionId;
    public int purchasedPlanInning;
    public MobileStreamTheme mobileStreamTheme;

    /** Whether the sheet offers to view the match (not on the match's own screen). */
    public boolean showViewMatch = true;
    public int position = -1;
    public int matchId;
    public int tournamentId;
    public int tournamentRoundId;
    public NewsFeed.Match match;
    public MultipleMatchItem matchItem;
    public BottomSheetDialog optionsSheet;

    public MatchStreamingHelper(Activity activity, ActivityResultLauncher<Intent> launcher, LayoutInflater inflater, u0 listener) {
        this.activity = activity;
        this.launcher = launcher;
        this.inflater = inflater;
        this.listener = listener;
    }

    public MatchStreamingHelper(Activity activity, LayoutInflater inflater, u0 listener) {
        this(activity, null, inflater, listener);
    }

    /** A live match was tapped. */
    public void onLiveMatchClick(int position, int matchId, NewsFeed.Match match, MultipleMatchItem matchItem) {
        showMatchOptions(position, matchId, match, matchItem);
    }

    /** An upcoming match was tapped. */
    public void onUpcomingMatchClick(int position, int matchId, NewsFeed.Match match, MultipleMatchItem matchItem) {
        showMatchOptions(position, matchId, match, matchItem);
    }

    /** The options of a match opened from its own screen (no list item). */
    public void showMatchOptions(int matchId, int tournamentId, int tournamentRoundId) {
        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        showMatchOptions(-1, matchId, null, null);
    }

    /**
     * The sheet: view the match, and go live when the match allows streaming (a match opened from
     * its own screen always offers it).
     */
    public void showMatchOptions(int position, int matchId, NewsFeed.Match match, MultipleMatchItem matchItem) {
        this.position = position;
        this.matchId = matchId;
        this.match = match;
        this.matchItem = matchItem;
        if (matchItem != null) {
            tournamentId = matchItem.getTournamentId();
            tournamentRoundId = matchItem.getTournamentRoundId();
        }
        View view = inflater.inflate(R.layout.raw_match_options_sheet, null);
        TextView title = view.findViewById(R.id.tvMatchOptionsTitle);
        title.setText(matchItem != null ? matchTitle(matchItem) : "");
        title.setVisibility(matchItem != null ? View.VISIBLE : View.GONE);
        View viewMatch = view.findViewById(R.id.tvMatchOptionView);
        viewMatch.setVisibility(showViewMatch ? View.VISIBLE : View.GONE);
        viewMatch.setOnClickListener(clicked -> {
            optionsSheet.dismiss();
            listener.b2(this.position, this.match, this.matchItem);
        });
        View goLive = view.findViewById(R.id.tvMatchOptionGoLive);
        goLive.setVisibility(matchItem == null || matchItem.getIsEnableMatchStreaming() == 1 ? View.VISIBLE : View.GONE);
        goLive.setOnClickListener(clicked -> {
            optionsSheet.dismiss();
            goLive();
        });
        optionsSheet = new BottomSheetDialog(activity);
        optionsSheet.setContentView(view);
        optionsSheet.show();
    }

    /** Asks for the camera and microphone first, then opens the plans screen. */
    public void goLive() {
        if (hasStreamPermissions()) {
            openLiveStreamPlans();
        } else if (listener instanceof Fragment) {
            ((Fragment) listener).requestPermissions(STREAM_PERMISSIONS, REQUEST_STREAM_PERMISSIONS);
        } else {
            activity.requestPermissions(STREAM_PERMISSIONS, REQUEST_STREAM_PERMISSIONS);
        }
    }

    public boolean hasStreamPermissions() {
        for (String permission : STREAM_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void openLiveStreamPlans() {
        Intent intent = new Intent().setClassName(activity, LIVE_STREAM_PLANS_SCREEN);
        intent.putExtra("match_id", matchId);
        intent.putExtra("overs", matchItem != null ? matchItem.getOvers() : 0);
        intent.putExtra("current_inning", matchItem != null ? matchItem.getCurrentInning() : 1);
        intent.putExtra("isFromSource", "MATCHES");
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            activity.startActivityForResult(intent, REQUEST_LIVE_STREAM_PLANS);
        }
    }

    /**
     * Hands the match to the streaming app with the user and the plan chosen; without the app,
     * opens its store page.
     */
    public void startStreaming() {
        isStartStreaming = false;
        if (!v.j(STREAMING_APP_PACKAGE, activity)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_playstore_streaming_url))));
            return;
        }
        User user = NorviRex.getInstance().getCurrentUser();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(STREAMING_APP_PACKAGE);
        intent.putExtra("matchId", matchId);
        intent.putExtra("userId", user.getUserId());
        intent.putExtra("userName", user.getName());
        intent.putExtra("accessToken", user.getAccessToken());
        if (matchItem != null) {
            intent.putExtra("matchName", activity.getString(R.string.match_streaming_title, matchTitle(matchItem),
                    matchItem.getGroundName(), ""));
        }
        intent.putExtra("udid", v.m4(activity));
        intent.putExtra("extra_is_official", transactionId > 0 ? 1 : 0);
        intent.putExtra("extra_transaction_id", transactionId);
        intent.putExtra("current_inning", matchItem != null ? matchItem.getCurrentInning() : 1);
        intent.putExtra("extra_streaming_purchased_plan_inning", purchasedPlanInning);
        intent.putExtra("extra_mobile_stream_theme", mobileStreamTheme);
        activity.startActivity(intent);
    }

    /** The plans screen's answer when it was opened without a launcher. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LIVE_STREAM_PLANS || resultCode != Activity.RESULT_OK || data == null
                || !data.hasExtra("extra_is_start_streaming")) {
            return;
        }
        isStartStreaming = true;
        transactionId = data.getIntExtra("extra_transaction_id", transactionId);
        purchasedPlanInning = data.getIntExtra("extra_streaming_purchased_plan_inning", purchasedPlanInning);
        if (data.hasExtra("extra_mobile_stream_theme")) {
            mobileStreamTheme = data.getParcelableExtra("extra_mobile_stream_theme");
        }
        if (data.getBooleanExtra("extra_is_start_streaming", false)) {
            startStreaming();
        }
    }

    /** Going live goes on once the camera and microphone are granted. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_STREAM_PERMISSIONS) {
            return;
        }
        if (hasStreamPermissions()) {
            openLiveStreamPlans();
        }
    }

    /** Puts the chosen match and plan into the screen's saved state. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("streaming_match_id", matchId);
        outState.putInt("streaming_transaction_id", transactionId);
        outState.putInt("streaming_purchased_plan_inning", purchasedPlanInning);
        outState.putParcelable("streaming_mobile_stream_theme", mobileStreamTheme);
    }

    /** The screen goes away: the sheet closes and the screen is let go. */
    public void release() {
        if (optionsSheet != null && optionsSheet.isShowing()) {
            optionsSheet.dismiss();
        }
        optionsSheet = null;
        listener = null;
        activity = null;
        launcher = null;
    }

    static String matchTitle(MultipleMatchItem matchItem) {
        return matchItem.getTeamA() + " vs " + matchItem.getTeamB();
    }
}
