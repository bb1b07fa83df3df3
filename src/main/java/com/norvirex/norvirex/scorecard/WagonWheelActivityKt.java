/*
 * Records where a scored ball went on a wagon wheel, plus the fielding details that go with it,
 * and returns them to the calling screen as extras on its own launch intent. onCreate reads the
 * ball, batsman, run and dismissal extras, resets the fielding state and attaches the listeners.
 * Each touch on the wheel view is read 200 ms later into wagonAngle and wagonPercentage, and it
 * can open a shot-type grid for the touched area. Fielder dialogs and the player picker fill the
 * drop-catch, runs-missed and runs-saved fields that setFieldingSummary displays. Done, skip, back
 * and home all end in setResultAndFinish. Three checkboxes send scoring settings to the server and
 * copy them into per-match preferences.
 */
package com.norvirex.norvirex.scorecard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.scorecardedit.ChangesPlayerActivityKt;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.c1;
import com.microsoft.clarity.o7.l4;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;

public final class WagonWheelActivityKt extends BaseActivity2 implements c1 {
    /**
     * Null means no shot type is chosen yet, and onDoneClick blocks on null while shot selection
     * is on. onSkipShotTypeClick sets -1 so that check passes.
     */
    public Integer selectedShotTypeId;
    public l4 binding;
    public boolean isShotSelectionEnabled;
    /**
     * A touch appends one sample here only when the list is non-null; every append is guarded by a
     * null check.
     */
    public ArrayList<Double> percentageList;
    public ArrayList<Double> angleList;
    /**
     * wagonAngle and wagonPercentage both at 0.0 mean no position is chosen. onDoneClick rejects
     * that pair, while skip and home set it on purpose to return no position.
     */
    public double wagonAngle;
    public double wagonPercentage;
    public boolean isBoundary;
    public int matchId;
    /**
     * For these player ids and run counts, 0 means not set on this screen, so setResultAndFinish
     * falls back to the stored ball's value.
     */
    public int fkDCPlayerId;
    public int fkRMPlayerId;
    public int fkRSPlayerId;
    public int missedRuns;
    public int savedRuns;
    public Player striker;
    public com.microsoft.clarity.v6.b showcaseView;
    public OverBall overBall;
    public MatchScore matchScore;
    public ShotTypeSelectionAdapterKt shotTypeAdapter;
    public ArrayList<ShotType> shotTypes = new ArrayList<>();
    public String wagonRun = "";
    public String outType = "";
    public boolean isRightHandBatsman = true;
    public List<String> shotAreas = new ArrayList<>();
    /**
     * One-based index into shotAreas, or -1 before any area is picked. showShotTypes does not
     * rebuild the grid when a touch lands in the same area again.
     */
    public int selectedShotArea = -1;
    /**
     * Request code for the player picker opened by onDropCatchClick, checked again in
     * onActivityResult.
     */
    public final int fielderRequestCode = 1;
    /**
     * onCreate replaces this default with the extra, or with -1 when the extra is absent.
     */
    public int bowlingTypeId = 1;
    /**
     * Kept so showShotTypes can detach the old listener before it attaches a new one.
     */
    private OnItemClickListener shotTypeClickListener;

    /**
     * Runs 600 ms after showWicketKeeperHelp posts it, so the keeper view is laid out before the
     * showcase targets it.
     */
    public static final void showWicketKeeperHelpLater(WagonWheelActivityKt activity) {
        if (activity.binding.i != null) {
            activity.showWicketKeeperShowcase(activity.binding.i);
        }
    }

    /**
     * Posted by onCreate 500 ms after start when a stored ball is being edited. It puts the wheel
     * into edit mode and turns the stored degrees and percentage into the line's end point. A null
     * stored value becomes 0.0, so a ball with no stored position restores to the zero pair that
     * onDoneClick rejects.
     */
    public static final void restoreWagonPosition(WagonWheelActivityKt activity) {
        com.microsoft.clarity.xl.e.b("edit mode");
        activity.binding.h.setEdit(true);
        Integer wagonDegrees = activity.overBall.getWagonDegrees();
        activity.wagonAngle = wagonDegrees != null ? wagonDegrees.intValue() : 0.0;
        Integer wagonPercentage = activity.overBall.getWagonPercentage();
        activity.wagonPercentage = wagonPercentage != null ? wagonPercentage.intValue() : 0.0;
        WagonWheelImageView wagonWheelView = activity.binding.h;
        float percentageX = (float) activity.wagonPercentage;
        wagonWheelView.setEndX(wagonWheelView.computeWheelCoordinate(percentageX, (int) activity.wagonAngle, true));
        float percentageY = (float) activity.wagonPercentage;
        wagonWheelView.setEndY(wagonWheelView.computeWheelCoordinate(percentageY, (int) activity.wagonAngle, false));
        activity.binding.h.invalidate();
    }

    /**
     * For the five caught dismissals the dialog offers runs saved only; any other outType opens
     * the combined saved-or-missed dialog.
     */
    public static final void onRunsSavedClick(WagonWheelActivityKt activity, View view) {
        if (activity.outType.equals("caught_out") || activity.outType.equals("caught_behind") || activity.outType.equals("caught_and_bowled") || activity.outType.equals("caught_out_by_sub") || activity.outType.equals("caught_behind_by_sub")) {
            String string = activity.getString(R.string.runs_saved);
            activity.showFielderDialog(string, "runs_saved");
            return;
        }
        String string2 = activity.getString(R.string.runs_saved_missed);
        activity.showFielderDialog(string2, "runs_saved_missed");
    }

    /**
     * Marks the shot type as skipped (-1 rather than null) and then presses the done button, so
     * onDoneClick accepts the touched position without a shot type.
     */
    public static final void onSkipShotTypeClick(WagonWheelActivityKt activity, View view) {
        activity.selectedShotTypeId = -1;
        activity.binding.c.callOnClick();
    }

    /**
     * Checking the box requests the screen data, which opens an info sheet through
     * WagonWheelScreenDataCallback. Unchecking sends only this one setting, with clickSkip false
     * so the screen stays open.
     */
    public static final void onDisableDotBallChanged(WagonWheelActivityKt activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CheckBox checkBox = activity.binding.e;
            activity.getWagonWheelScreenData(checkBox);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("wagon_wheel_disable_dot_ball", (activity.binding.e.isChecked() ? 1 : 0));
        activity.updateMatchScoringSettings(jsonObject, false);
    }

    /**
     * Same pattern as the dot-ball box, for the small-runs setting.
     */
    public static final void onDisableSmallRunsChanged(WagonWheelActivityKt activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CheckBox checkBox = activity.binding.e;
            activity.getWagonWheelScreenData(checkBox);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("wagon_wheel_disable_small_runs", (activity.binding.f.isChecked() ? 1 : 0));
        activity.updateMatchScoringSettings(jsonObject, false);
    }

    /**
     * Same pattern again, for the shot-selection setting.
     */
    public static final void onDisableShotSelectionChanged(WagonWheelActivityKt activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CheckBox checkBox = activity.binding.e;
            activity.getWagonWheelScreenData(checkBox);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("disable_shot_selection", (activity.binding.g.isChecked() ? 1 : 0));
        activity.updateMatchScoringSettings(jsonObject, false);
    }

    /**
     * Returns false so the event is not consumed and the wheel view still handles it. The 200 ms
     * posts run after the view has processed the event, so they read its updated angle and
     * percentage. afterWagonTouch is posted for every action, including ACTION_DOWN.
     */
    public static final boolean onWagonTouch(WagonWheelActivityKt activity, View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                new Handler().postDelayed(() -> onWagonTouchMove(activity), 200L);
            }
        } else {
            new Handler().postDelayed(() -> onWagonTouchUp(activity), 200L);
        }
        new Handler().postDelayed(() -> afterWagonTouch(activity), 200L);
        return false;
    }

    /**
     * Same sampling as onWagonTouchMove; the value taken on release is the one that stays in
     * wagonAngle and wagonPercentage.
     */
    public static final void onWagonTouchUp(WagonWheelActivityKt activity) {
        activity.wagonAngle = activity.binding.h.getAngle();
        activity.wagonPercentage = activity.binding.h.getPercentage();
        ArrayList<Double> angles = activity.angleList;
        if (angles != null) {
            angles.add(Double.valueOf(activity.binding.h.getAngle()));
        }
        ArrayList<Double> percentages = activity.percentageList;
        if (percentages != null) {
            percentages.add(Double.valueOf(activity.binding.h.getPercentage()));
        }
        com.microsoft.clarity.xl.e.b(" ACTION_UP OUT SIDE");
    }

    public static final void onWagonTouchMove(WagonWheelActivityKt activity) {
        activity.wagonAngle = activity.binding.h.getAngle();
        activity.wagonPercentage = activity.binding.h.getPercentage();
        ArrayList<Double> angles = activity.angleList;
        if (angles != null) {
            angles.add(Double.valueOf(activity.binding.h.getAngle()));
        }
        ArrayList<Double> percentages = activity.percentageList;
        if (percentages != null) {
            percentages.add(Double.valueOf(activity.binding.h.getPercentage()));
        }
    }

    /**
     * Shows binding.d for caught dismissals. It removes the border that onWicketKeeperClick put on
     * binding.i, so a wheel touch replaces a keeper choice, and opens the shot grid when selection
     * is on.
     */
    public static final void afterWagonTouch(WagonWheelActivityKt activity) {
        if (activity.outType.equals("caught_out") || activity.outType.equals("caught_behind") || activity.outType.equals("caught_and_bowled") || activity.outType.equals("caught_out_by_sub") || activity.outType.equals("caught_behind_by_sub")) {
            activity.binding.d.setVisibility(View.VISIBLE);
        }
        activity.binding.i.setBorderWidth(0);
        if (activity.isShotSelectionEnabled) {
            activity.showShotTypes();
        }
    }

    /**
     * Checks run in order. First, a zero angle and percentage means no area was picked. Next, when
     * shot selection is on and no shot is chosen, the ball is accepted only if binding.i is
     * visible with a border, which marks a keeper choice. Anything else finishes with the current
     * values.
     */
    public static final void onDoneClick(WagonWheelActivityKt activity, View view) {
        if (activity.wagonAngle == 0.0 && activity.wagonPercentage == 0.0) {
            String string = activity.getString(R.string.error_wagon_area_select);
            com.microsoft.clarity.z6.g.A(activity, string);
            return;
        }
        if (activity.isShotSelectionEnabled && activity.selectedShotTypeId == null) {
            if (activity.binding.i.getVisibility() == View.VISIBLE) {
                if (activity.binding.i.getBorderWidth() > 0) {
                    activity.setResultAndFinish();
                    return;
                }
            }
            String string2 = activity.getString(R.string.error_shot_area_select);
            com.microsoft.clarity.z6.g.A(activity, string2);
            return;
        }
        activity.setResultAndFinish();
    }

    /**
     * When a position is already chosen, skip presses binding.F, which is onSkipShotTypeClick.
     * That keeps the position, skips only the shot type, and finishes through onDoneClick. With no
     * position it zeroes the pair and finishes directly.
     */
    public static final void onSkipClick(WagonWheelActivityKt activity, View view) {
        StringBuilder sb = new StringBuilder();
        sb.append("Over played ");
        MatchScore matchScore = activity.matchScore;
        sb.append(matchScore != null ? matchScore.getOversPlayed() : null);
        com.microsoft.clarity.xl.e.b(sb.toString());
        if (activity.wagonPercentage > 0.0) {
            activity.binding.F.callOnClick();
            return;
        }
        activity.wagonAngle = 0.0;
        activity.wagonPercentage = 0.0;
        activity.setResultAndFinish();
    }

    /**
     * Hides the shot grid and clears the shot choice, since a keeper ball has no shot type. It
     * highlights binding.i with a border and sets a fixed non-zero pair (angle 1.0, percentage
     * 18.0) so onDoneClick's zero check passes. The sample lists get 0.0, not those values.
     */
    public static final void onWicketKeeperClick(WagonWheelActivityKt activity, View view) {
        activity.binding.n.setVisibility(View.GONE);
        activity.selectedShotTypeId = null;
        activity.binding.i.setBorderWidth((int) v.E(activity.getResources(), 1.5f));
        activity.binding.h.setEndX(0.0f);
        activity.binding.h.setEndY(0.0f);
        activity.binding.h.setWK(true);
        activity.binding.h.invalidate();
        activity.wagonAngle = 1.0;
        activity.wagonPercentage = 18.0;
        ArrayList<Double> angles = activity.angleList;
        if (angles != null) {
            angles.add(Double.valueOf(0.0));
        }
        ArrayList<Double> percentages = activity.percentageList;
        if (percentages != null) {
            percentages.add(Double.valueOf(0.0));
        }
        if (activity.outType.equals("caught_out") || activity.outType.equals("caught_behind") || activity.outType.equals("caught_and_bowled") || activity.outType.equals("caught_out_by_sub") || activity.outType.equals("caught_behind_by_sub")) {
            activity.binding.d.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the launch intent carries extra_fielder_change, all launch extras are forwarded to
     * ChangesPlayerActivityKt and the chosen player comes back in onActivityResult. Otherwise the
     * fielder dialog opens with the dropped_catch filter.
     */
    public static final void onDropCatchClick(WagonWheelActivityKt activity, View view) {
        if (activity.getIntent().hasExtra("extra_fielder_change")) {
            Intent intent = new Intent(activity, ChangesPlayerActivityKt.class);
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivityForResult(intent, activity.fielderRequestCode);
            return;
        }
        String string = activity.getString(R.string.select_feieder_for_drop_catch);
        activity.showFielderDialog(string, "dropped_catch");
    }

    /**
     * Runs from scrollToView's 200 ms post; the target is the view's bottom edge as laid out at
     * that moment.
     */
    public static final void animateScrollTo(WagonWheelActivityKt activity, View view, long duration) {
        ObjectAnimator animator = com.microsoft.clarity.z4.c.c(activity.binding.t).g(view.getBottom()).d();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Posted 500 ms after setBatsmanDetails sets the right-hand flags, so the wheel redraws with
     * them.
     */
    public static final void invalidateRightHandWagon(WagonWheelActivityKt activity) {
        activity.binding.h.invalidate();
    }

    /**
     * Same redraw as invalidateRightHandWagon, posted after the left-hand flags are set.
     */
    public static final void invalidateLeftHandWagon(WagonWheelActivityKt activity) {
        activity.binding.h.invalidate();
    }

    /**
     * A click on the highlighted view dismisses the showcase. The language action also dismisses
     * it and then builds the keeper showcase again on binding.i.
     */
    public static final void onShowcaseClick(View view, WagonWheelActivityKt activity, int id, View clickedView) {
        if (id == view.getId()) {
            activity.showcaseView.D();
        } else if (id == R.id.tvShowCaseLanguage) {
            v.n3(activity);
            activity.showcaseView.D();
            if (activity.binding.i != null) {
                activity.showWicketKeeperShowcase(activity.binding.i);
            }
        }
    }

    /**
     * Stores a fielding event by its description string, compared case-sensitively. A dropped
     * catch with runs above 0 also records the same player as the one who missed those runs. A
     * null player gives id 0. An unknown description changes nothing but still refreshes the
     * summary.
     */
    @Override
    public void M0(String desc, Player player, Integer run) {
        if (StringsKt.equals(desc, "dropped_catch", false)) {
            this.fkDCPlayerId = player != null ? player.getPkPlayerId() : 0;
            if (run != null) {
                int runs = run.intValue();
                if (runs > 0) {
                    this.fkRMPlayerId = player != null ? player.getPkPlayerId() : 0;
                    this.missedRuns = runs;
                }
            }
        } else if (StringsKt.equals(desc, "runs_missed", false)) {
            this.fkRMPlayerId = player != null ? player.getPkPlayerId() : 0;
            this.missedRuns = run != null ? run.intValue() : 0;
        } else if (StringsKt.equals(desc, "runs_saved", false)) {
            this.fkRSPlayerId = player != null ? player.getPkPlayerId() : 0;
            this.savedRuns = run != null ? run.intValue() : 0;
        }
        setFieldingSummary();
    }

    /**
     * Shown once per preference key. The flag is written after the showcase is posted, and an
     * exception during posting skips the write, so the help can appear again on a later visit.
     */
    public final void showWicketKeeperHelp() {
        r preferences = r.f(this, com.microsoft.clarity.z6.b.m);
        if (preferences.d("key_wk_ww_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(() -> showWicketKeeperHelpLater(this), 600L);
            invalidateOptionsMenu();
            r preferences2 = r.f(this, com.microsoft.clarity.z6.b.m);
            preferences2.n("key_wk_ww_help", true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The response goes to WagonWheelScreenDataCallback together with the checkbox that triggered
     * it.
     */
    public final void getWagonWheelScreenData(CheckBox cb) {
        com.microsoft.clarity.d7.a.b("getWagonWheelScreenData", NorviRex.apiClient.getWagonWheelScreenData(v.m4(this), NorviRex.getApp().getAccessToken()), new WagonWheelScreenDataCallback(cb, this));
    }

    /**
     * Sends all three checkbox states at once, with clickSkip true, so the skip button is pressed
     * when the server responds.
     */
    public final void saveMatchSettings() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("wagon_wheel_disable_dot_ball", (this.binding.e.isChecked() ? 1 : 0));
        jsonObject.addProperty("wagon_wheel_disable_small_runs", (this.binding.f.isChecked() ? 1 : 0));
        jsonObject.addProperty("disable_shot_selection", (this.binding.g.isChecked() ? 1 : 0));
        updateMatchScoringSettings(jsonObject, true);
    }

    /**
     * Style 1 is DialogFragment.STYLE_NO_TITLE. teamId comes from the launch extras and defaults
     * to 0; match_id comes from onCreate.
     */
    public final void showFielderDialog(String desc, String eventType) {
        com.microsoft.clarity.s7.l fielderDialog = com.microsoft.clarity.s7.l.o.a();
        fielderDialog.setStyle(1, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", desc);
        bundle.putString("filterType", eventType);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                bundle.putInt("teamId", extras.getInt("teamId", 0));
            }
        }
        bundle.putInt("match_id", this.matchId);
        fielderDialog.setArguments(bundle);
        fielderDialog.setCancelable(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fielderDialog.show(supportFragmentManager, "fragment_alert");
    }

    /**
     * Writes every result into the intent this screen was launched with, so the caller also gets
     * back every extra it sent. Each fielding value falls back to overBall when the local value is
     * 0. For example, fkDCPlayerId 0 with a stored dcPlayerId of 42 returns playerId 42. A value
     * of 0 here therefore never clears a stored one.
     */
    public final void setResultAndFinish() {
        Intent intent = getIntent();
        int dcPlayerId = this.fkDCPlayerId;
        if (dcPlayerId == 0) {
            Integer ballDcPlayerId = this.overBall != null ? this.overBall.getDcPlayerId() : null;
            dcPlayerId = ballDcPlayerId != null ? ballDcPlayerId : 0;
        }
        intent.putExtra("playerId", dcPlayerId);
        getIntent().putExtra("extra_wagon_angle", this.wagonAngle);
        getIntent().putExtra("extra_wagon_percentage", this.wagonPercentage);
        Intent intent2 = getIntent();
        int rsPlayerId = this.fkRSPlayerId;
        if (rsPlayerId == 0) {
            Integer ballRsPlayerId = this.overBall != null ? this.overBall.getFkRSPlayerID() : null;
            rsPlayerId = ballRsPlayerId != null ? ballRsPlayerId : 0;
        }
        intent2.putExtra("rs_playerId", rsPlayerId);
        Intent intent3 = getIntent();
        int runsSaved = this.savedRuns;
        if (runsSaved == 0) {
            Integer ballSavedRuns = this.overBall != null ? this.overBall.getSavedRuns() : null;
            runsSaved = ballSavedRuns != null ? ballSavedRuns : 0;
        }
        intent3.putExtra("runs_saved", runsSaved);
        Intent intent4 = getIntent();
        int rmPlayerId = this.fkRMPlayerId;
        if (rmPlayerId == 0) {
            Integer ballRmPlayerId = this.overBall != null ? this.overBall.getFkRMPlayerID() : null;
            rmPlayerId = ballRmPlayerId != null ? ballRmPlayerId : 0;
        }
        intent4.putExtra("rm_playerId", rmPlayerId);
        Intent intent5 = getIntent();
        int runsMissed = 0;
        if (this.missedRuns != 0) {
            runsMissed = this.missedRuns;
        } else if (this.overBall != null) {
            runsMissed = this.overBall.getMissedRuns();
        }
        intent5.putExtra("runs_missed", runsMissed);
        Intent intent6 = getIntent();
        intent6.putExtra("is_brilliant_catch", this.binding.d.isChecked() ? 1 : 0);
        Intent intent7 = getIntent();
        intent7.putExtra("is_brilliant_catch", this.binding.d.isChecked() ? 1 : 0);
        // Null (no choice) and -1 (skipped) both pass through as is.
        getIntent().putExtra("extra_shot_type_id", this.selectedShotTypeId);
        Intent intent8 = getIntent();
        Player player = this.striker;
        // Null when there is no striker or no batting hand.
        intent8.putExtra("extra_batting_hand", player != null ? player.getBattingHand() : null);
        // Back and home also finish through here, after clearing the wagon
        // position.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Sets the title to the striker's name plus " (hand)" when a hand is present. A null or blank
     * hand, or one equal to the rhb string ignoring case, gets the right-hand layout. Any other
     * hand matching lhb gets the left-hand layout with the side labels swapped. For example, L
     * sets third man where R sets fine leg.
     */
    public final void setBatsmanDetails() {
        if (this.striker != null) {
            StringBuilder sb = new StringBuilder().append(this.striker.getName());
            String battingHand = this.striker.getBattingHand();
            String str;
            if (battingHand == null || StringsKt.isBlank(battingHand)) {
                str = "";
            } else {
                str = " (" + this.striker.getBattingHand() + ")";
            }
            setTitle(sb.append(str).toString());
            String currentHand = this.striker.getBattingHand();
            // A blank or missing hand skips this branch, so it gets the right-hand labels by
            // default.
            if (currentHand != null && !StringsKt.isBlank(currentHand) && !StringsKt.equals(this.striker.getBattingHand(), getString(R.string.rhb), true)) {
                String handToCheck = this.striker.getBattingHand();
                if (handToCheck != null && !StringsKt.isBlank(handToCheck) && !StringsKt.equals(this.striker.getBattingHand(), getString(R.string.lhb), true)) {
                    // neither right nor left handed: hide the side labels
                    this.binding.p.setVisibility(View.GONE);
                    this.binding.q.setVisibility(View.GONE);
                    this.binding.l.setVisibility(View.GONE);
                    this.binding.k.setVisibility(View.GONE);
                    this.binding.G.setText("");
                    this.binding.B.setText("");
                    return;
                }
                this.isRightHandBatsman = false;
                this.binding.p.setVisibility(View.VISIBLE);
                this.binding.q.setVisibility(View.VISIBLE);
                this.binding.l.setVisibility(View.VISIBLE);
                this.binding.k.setVisibility(View.VISIBLE);
                this.binding.L.setText(getString(R.string.fine_lag));
                this.binding.z.setText(getString(R.string.third_man));
                this.binding.H.setText(getString(R.string.square_lag));
                this.binding.K.setText(getString(R.string.point));
                this.binding.w.setText(getString(R.string.mid_wicket));
                this.binding.E.setText(getString(R.string.cover));
                this.binding.C.setText(getString(R.string.long_on));
                this.binding.D.setText(getString(R.string.long_off));
                this.binding.G.setText(getString(R.string.leg_side));
                this.binding.B.setText(getString(R.string.off));
                this.binding.h.setLeftBatsman(true);
                this.binding.h.setRightBatsman(false);
                new Handler().postDelayed(() -> invalidateLeftHandWagon(this), 500L);
                return;
            }
            this.isRightHandBatsman = true;
            this.binding.p.setVisibility(View.VISIBLE);
            this.binding.q.setVisibility(View.VISIBLE);
            this.binding.l.setVisibility(View.VISIBLE);
            this.binding.k.setVisibility(View.VISIBLE);
            this.binding.L.setText(getString(R.string.third_man));
            this.binding.z.setText(getString(R.string.fine_lag));
            this.binding.H.setText(getString(R.string.point));
            this.binding.K.setText(getString(R.string.square_lag));
            this.binding.w.setText(getString(R.string.cover));
            this.binding.E.setText(getString(R.string.mid_wicket));
            this.binding.C.setText(getString(R.string.long_off));
            this.binding.D.setText(getString(R.string.long_on));
            this.binding.G.setText(getString(R.string.off));
            this.binding.B.setText(getString(R.string.leg_side));
            this.binding.h.setRightBatsman(true);
            this.binding.h.setLeftBatsman(false);
            new Handler().postDelayed(() -> invalidateRightHandWagon(this), 500L);
        } else {
            // With no striker, only the generic title is set and the labels keep their layout
            // defaults.
            setTitle(getString(R.string.title_wagon_wheel));
        }
    }

    /**
     * A part of 0 or less means the touch fell in no area. The area is one-based, so
     * shotAreas.get(area - 1) is that area's label. For example, part 3 for a left-handed batsman
     * becomes area 6. Changing area clears the chosen shot and rebuilds the grid from the database
     * for that area and bowling type.
     */
    public final void showShotTypes() {
        if (this.binding.h.getPart() <= 0) {
            return;
        }
        int area;
        if (!this.isRightHandBatsman) {
            // shot areas are mirrored for a left-handed batsman
            area = 9 - this.binding.h.getPart();
        } else {
            area = this.binding.h.getPart();
        }
        if (area == this.selectedShotArea) {
            return;
        }
        this.selectedShotTypeId = null;
        this.selectedShotArea = area;
        this.binding.n.setVisibility(View.VISIBLE);
        this.binding.J.setText(this.shotAreas.get(this.selectedShotArea - 1));
        ArrayList<ShotType> list = NorviRex.getApp().getDatabase().getShotTypes(this.selectedShotArea, v.x1(this.bowlingTypeId));
        this.shotTypes = list;
        this.binding.u.setLayoutManager(new GridLayoutManager(this, 2));
        this.shotTypeAdapter = new ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, this.shotTypes, this.isRightHandBatsman);
        this.binding.u.setAdapter(this.shotTypeAdapter);
        // The previous touch listener is removed on each area change, so only one stays attached to
        // the grid.
        if (this.shotTypeClickListener != null) {
            this.binding.u.removeOnItemTouchListener(this.shotTypeClickListener);
        }
        // Stores the tapped row's shot type id and highlights that position in the adapter.
        this.shotTypeClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ShotTypeSelectionAdapterKt adapter = WagonWheelActivityKt.this.shotTypeAdapter;
                if (adapter != null) {
                    List<?> data = adapter.getData();
                    Integer size = data != null ? data.size() : null;
                    if (size.intValue() > 0) {
                        WagonWheelActivityKt.this.selectedShotTypeId = ((ShotType) adapter.getData().get(position)).getPkShotTypeId();
                        WagonWheelActivityKt.this.shotTypeAdapter.setSelectedPosition(position);
                    }
                }
            }
        };
        this.binding.u.addOnItemTouchListener(this.shotTypeClickListener);
        LinearLayout linearLayout = this.binding.s;
        // Scrolls the page so the newly shown shot grid container comes into view.
        scrollToView(linearLayout, 400L);
    }

    /**
     * Builds the summary in a fixed order: dropped catch, then missed runs, then saved runs. Each
     * later part is appended after " and " unless v.l2 holds for the text so far, in which case
     * that part replaces it. The summary view is only made visible here, never hidden again.
     */
    public final void setFieldingSummary() {
        String string;
        if (this.fkDCPlayerId > 0) {
            string = getString(R.string.drop_catch_by, NorviRex.getApp().getDatabase().getPlayerName(this.fkDCPlayerId));
        } else {
            string = "";
        }
        if (this.missedRuns > 0) {
            if (!v.l2(string)) {
                string = string + " and " + getString(R.string.run_missed_by, String.valueOf(this.missedRuns), NorviRex.getApp().getDatabase().getPlayerName(this.fkRMPlayerId));
            } else {
                string = getString(R.string.run_missed_by, String.valueOf(this.missedRuns), NorviRex.getApp().getDatabase().getPlayerName(this.fkRMPlayerId));
            }
        }
        if (this.savedRuns > 0) {
            if (!v.l2(string)) {
                string = string + " and " + getString(R.string.run_saved_by, String.valueOf(this.savedRuns), NorviRex.getApp().getDatabase().getPlayerName(this.fkRSPlayerId));
            } else {
                string = getString(R.string.run_saved_by, String.valueOf(this.savedRuns), NorviRex.getApp().getDatabase().getPlayerName(this.fkRSPlayerId));
            }
        }
        if (!v.l2(string)) {
            this.binding.y.setVisibility(View.VISIBLE);
            this.binding.y.setText(string);
        }
    }

    /**
     * A null target does nothing. Any showcase already open is dismissed before the new one is
     * built, so only one is on screen at a time.
     */
    public final void showWicketKeeperShowcase(View view) {
        if (view == null) {
            return;
        }
        com.microsoft.clarity.v6.a clickListener = (id, clickedView) -> onShowcaseClick(view, this, id, clickedView);
        if (this.showcaseView != null) {
            this.showcaseView.D();
        }
        this.showcaseView = new com.microsoft.clarity.v6.b(this, view);
        this.showcaseView.L(1).M(v.H0(this, R.string.wicket_keeper_title)).G(v.H0(this, R.string.wicketKeeper_help)).J(v.H0(this, R.string.guide_language)).H(view.getId(), clickListener);
        this.showcaseView.N();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the dropped-catch player is taken from the picker, not missed
        // runs.
        if (resultCode == RESULT_OK && requestCode == this.fielderRequestCode) {
            Bundle extras = data.getExtras();
            Player player;
            if (extras != null) {
                player = (Player) extras.getParcelable("Selected Player");
            } else {
                player = null;
            }
            this.fkDCPlayerId = player != null ? player.getPkPlayerId() : 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = l4.c(getLayoutInflater());
        setContentView(this.binding.b());
        this.binding.h.initView();
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        this.wagonRun = String.valueOf(getIntent().getStringExtra("extra_wagon_run"));
        this.matchId = getIntent().getIntExtra("match_id", 0);
        this.isBoundary = getIntent().getBooleanExtra("wagon_is_boundary", false);
        this.striker = (Player) getIntent().getParcelableExtra("striker");
        this.matchScore = (MatchScore) getIntent().getParcelableExtra("bat_match_detail");
        this.overBall = getIntent().hasExtra("extra_ball_statistics") ? (OverBall) getIntent().getParcelableExtra("extra_ball_statistics") : null;
        this.bowlingTypeId = getIntent().hasExtra("extra_bowling_type_id") ? getIntent().getIntExtra("extra_bowling_type_id", -1) : -1;
        if (getIntent().hasExtra("out_type")) {
            this.outType = String.valueOf(getIntent().getStringExtra("out_type"));
        } else {
            this.outType = "";
        }
        this.fkDCPlayerId = 0;
        this.wagonAngle = 0.0;
        this.wagonPercentage = 0.0;
        this.fkRMPlayerId = 0;
        this.fkRSPlayerId = 0;
        this.missedRuns = 0;
        this.savedRuns = 0;
        this.binding.h.setDraw(true);
        this.binding.h.setEdit(false);
        this.binding.h.setBoundary(this.isBoundary);
        // The preference defaults to true, so shot selection is off until the preference for this
        // match is stored as false.
        this.isShotSelectionEnabled = !r.f(this, com.microsoft.clarity.z6.b.m).d("pref_key_desable_shot_selection-" + this.matchId, true);
        if (v.l2(this.wagonRun) && v.l2(this.outType)) {
            this.binding.h.setRun(0);
            this.binding.i.setVisibility(View.VISIBLE);
        } else {
            // Parses the run count that the caller passed as a string extra.
            this.binding.h.setRun(Integer.parseInt(this.wagonRun));
            if (this.binding.h.getRun() == 0 && v.l2(this.outType)) {
                this.binding.i.setVisibility(View.VISIBLE);
            } else {
                this.binding.i.setVisibility(View.GONE);
            }
        }
        String[] stringArray = getResources().getStringArray(R.array.array_shot_area);
        this.shotAreas = kotlin.collections.ArraysKt.toList(stringArray);
        if (this.overBall != null) {
            // Delayed so restoreWagonPosition sees the wheel after initView and the first layout.
            new Handler().postDelayed(() -> restoreWagonPosition(this), 500L);
        }
        if (v.l2(this.striker.getBattingHand())) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            BattingStyleFragment newInstance = BattingStyleFragment.newInstance(this.striker, 0);
            newInstance.setCancelable(false);
            newInstance.setStyle(1, 0);
            newInstance.show(getSupportFragmentManager(), getString(R.string.verify));
        }
        // Runs after the batting-style check, so the title and labels reflect the striker as
        // currently loaded.
        setBatsmanDetails();
        this.binding.h.setOnTouchListener((view, event) -> onWagonTouch(this, view, event));
        this.binding.c.setOnClickListener(view -> onDoneClick(this, view));
        this.binding.b.setOnClickListener(view -> onSkipClick(this, view));
        this.binding.i.setOnClickListener(view -> onWicketKeeperClick(this, view));
        this.binding.x.setOnClickListener(view -> onDropCatchClick(this, view));
        this.binding.I.setOnClickListener(view -> onRunsSavedClick(this, view));
        this.binding.F.setOnClickListener(view -> onSkipShotTypeClick(this, view));
        if (this.binding.i.getVisibility() == View.VISIBLE) {
            showWicketKeeperHelp();
        }
        this.binding.x.setVisibility(View.GONE);
        this.binding.I.setVisibility(View.GONE);
        this.binding.u.setItemAnimator(null);
        this.binding.u.setLayoutManager(new GridLayoutManager(this, 2));
        this.binding.e.setChecked(r.f(this, com.microsoft.clarity.z6.b.m).d("waagon_eneble_dot_ball-" + this.matchId, true));
        this.binding.f.setChecked(r.f(this, com.microsoft.clarity.z6.b.m).d("waagon_eneble_small_runs-" + this.matchId, true));
        this.binding.g.setChecked(r.f(this, com.microsoft.clarity.z6.b.m).d("pref_key_desable_shot_selection-" + this.matchId, true));
        this.binding.e.setOnCheckedChangeListener((compoundButton, isChecked) -> onDisableDotBallChanged(this, compoundButton, isChecked));
        this.binding.f.setOnCheckedChangeListener((compoundButton, isChecked) -> onDisableSmallRunsChanged(this, compoundButton, isChecked));
        this.binding.g.setOnCheckedChangeListener((compoundButton, isChecked) -> onDisableShotSelectionChanged(this, compoundButton, isChecked));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns the superclass result for the prepare step in place of inflating a menu here.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home zeroes the wagon pair before finishing, so the caller gets no position, while the
        // fielding values are still returned.
        if (item.getItemId() == android.R.id.home) {
            this.wagonAngle = 0.0;
            this.wagonPercentage = 0.0;
            setResultAndFinish();
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(this, MatchSettingsActivityKt.class);
            // Reads the match from MatchScoreCardActivity's static field, so that field must
            // already be set when this item is chosen.
            intent.putExtra("match_id", MatchScoreCardActivity.match.getPkMatchId());
            Integer valueOf = Integer.valueOf(MatchScoreCardActivity.match.getOvers());
            intent.putExtra("match_overs", valueOf.intValue());
            intent.putExtra("extra_setting_type", "SETTING_WW");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The response handler logs any error but still writes all three checkbox states into the
     * per-match preferences. When clickSkip is true it then presses the skip button, which
     * finishes or skips the shot type.
     */
    public final void updateMatchScoringSettings(JsonObject jsonObject, boolean clickSkip) {
        com.microsoft.clarity.xl.e.b("match settings request " + jsonObject);
        Call<JsonObject> call = NorviRex.apiClient.setMatchScoringSettings(v.m4(this), NorviRex.getApp().getAccessToken(), this.matchId, jsonObject);
        com.microsoft.clarity.d7.a.b("set-match-scoring-settings", call, new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err " + errorResponse);
                }
                try {
                    // keeps the checked catch below valid
                    if (false) {
                        throw (JSONException) null;
                    }
                    WagonWheelActivityKt activity = WagonWheelActivityKt.this;
                    r.f(activity, com.microsoft.clarity.z6.b.m).n("waagon_eneble_small_runs-" + activity.matchId, activity.binding.f.isChecked());
                    r.f(activity, com.microsoft.clarity.z6.b.m).n("waagon_eneble_dot_ball-" + activity.matchId, activity.binding.e.isChecked());
                    r.f(activity, com.microsoft.clarity.z6.b.m).n("pref_key_desable_shot_selection-" + activity.matchId, activity.binding.g.isChecked());
                    if (clickSkip) {
                        activity.binding.b.callOnClick();
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the striker and reapplies the title, labels and wheel handedness.
     */
    public final void setBatsman(Player player) {
        this.striker = player;
        setBatsmanDetails();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setTitle(spannableString);
            v.M(spannableString.toString(), getSupportActionBar(), this);
            return;
        }
        super.setTitle(title);
    }

    /**
     * The 200 ms delay gives layout time to finish after the target is made visible.
     */
    public final void scrollToView(View view, long duration) {
        new Handler().postDelayed(() -> animateScrollTo(this, view, duration), 200L);
    }

    @Override
    public void onBackPressed() {
        setResultAndFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
