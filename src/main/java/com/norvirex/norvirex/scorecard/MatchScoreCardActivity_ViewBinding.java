/*
 * Connects a MatchScoreCardActivity to the views of its layout. The constructor looks up each view
 * by resource id under the given root View and writes it straight into the matching activity
 * field. unbind later sets every one of those same fields back to null. The activity is kept in
 * target between the two calls, so binding comes first and unbind may run only once; a second call
 * finds target null and throws. Lookups go through ButterKnife's Utils helper, which throws when
 * an id is absent or the view has another type.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements ButterKnife's Unbinder so the owner can drop every view reference held by the
 * activity with a single unbind call. The fields are assigned from outside the activity, so they
 * cannot be private.
 */
public class MatchScoreCardActivity_ViewBinding implements Unbinder {
  /**
   * Refers to the activity from construction until unbind, which reads null here as the sign that
   * the bindings were already cleared. The field is public, so any code that overwrites it changes
   * which activity unbind clears.
   */
  public MatchScoreCardActivity target;

  /**
   * Expects source to be the root of a layout that holds every id listed below. The first missing
   * or wrongly typed view ends construction with an exception that names the field from its
   * description string. Fields assigned before that failure stay set on the activity.
   */
  public MatchScoreCardActivity_ViewBinding(MatchScoreCardActivity target, View source) {
    this.target = target;

    // Each lookup checks the class as well as the id. For example, btnUndo must be declared as
    // com.norvirex.android.view.TextView or a subclass, so a plain android.widget.TextView with id
    // btnUndo fails the cast and construction throws.
    target.layPlayerA = Utils.findRequiredViewAsType(source, R.id.layPlayerA, "field 'layPlayerA'", RelativeLayout.class);
    target.layPlayerB = Utils.findRequiredViewAsType(source, R.id.layPlayerB, "field 'layPlayerB'", RelativeLayout.class);
    target.btnUndo = Utils.findRequiredViewAsType(source, R.id.btnUndo, "field 'btnUndo'", TextView.class);
    target.btnZero = Utils.findRequiredViewAsType(source, R.id.btnZero, "field 'btnZero'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btnOne, "field 'btnOne'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btnTwo, "field 'btnTwo'", TextView.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btnThree, "field 'btnThree'", TextView.class);
    // The container layFour and the btnFour inside it are looked up as separate required views, so
    // the layout must keep both ids. The same holds for laySix and btnSix.
    target.layFour = Utils.findRequiredViewAsType(source, R.id.layFour, "field 'layFour'", LinearLayout.class);
    target.btnFour = Utils.findRequiredViewAsType(source, R.id.btnFour, "field 'btnFour'", TextView.class);
    target.laySix = Utils.findRequiredViewAsType(source, R.id.laySix, "field 'laySix'", LinearLayout.class);
    target.btnSix = Utils.findRequiredViewAsType(source, R.id.btnSix, "field 'btnSix'", TextView.class);
    target.btnFiveOrSeven = Utils.findRequiredViewAsType(source, R.id.btnFiveOrSeven, "field 'btnFiveOrSeven'", TextView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btnOut, "field 'btnOut'", TextView.class);
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWide, "field 'btnWide'", TextView.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", TextView.class);
    target.btnBYE = Utils.findRequiredViewAsType(source, R.id.btnBYE, "field 'btnBYE'", TextView.class);
    target.btnLB = Utils.findRequiredViewAsType(source, R.id.btnLB, "field 'btnLB'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layScoring = Utils.findRequiredViewAsType(source, R.id.layScoring, "field 'layScoring'", LinearLayout.class);
    // Both highlight views must be the project's CircleImageView, not ImageView, even though they
    // are only stored here.
    target.btnHighlightStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightStriker, "field 'btnHighlightStriker'", CircleImageView.class);
    target.btnHighlightNonStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightNonStriker, "field 'btnHighlightNonStriker'", CircleImageView.class);
    target.tvRunStatics = Utils.findRequiredViewAsType(source, R.id.tvRunStatics, "field 'tvRunStatics'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvAtThisTime = Utils.findRequiredViewAsType(source, R.id.tvAtThisTime, "field 'tvAtThisTime'", TextView.class);
    target.tvOverStatics = Utils.findRequiredViewAsType(source, R.id.tvOverStatics, "field 'tvOverStatics'", TextView.class);
    target.progressBarSync = Utils.findRequiredViewAsType(source, R.id.progressBarSync, "field 'progressBarSync'", ProgressBar.class);
    // Here the field name and the resource id differ: the id is drawer_layout_match_settings but
    // the field is drawer. Renaming either one means editing this line. The same holds below for
    // navigationView, btnRecord, btnSetting and lnrBotom.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout_match_settings, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view_match_setting, "field 'navigationView'", NavigationView.class);
    target.btnQuickAction = Utils.findRequiredViewAsType(source, R.id.btnQuickAction, "field 'btnQuickAction'", TextView.class);
    target.tvStrikerName = Utils.findRequiredViewAsType(source, R.id.tvStrikerName, "field 'tvStrikerName'", TextView.class);
    target.tvNonStrikerName = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerName, "field 'tvNonStrikerName'", TextView.class);
    target.tvStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvStrikerRunAndBall, "field 'tvStrikerRunAndBall'", TextView.class);
    target.tvNonStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerRunAndBall, "field 'tvNonStrikerRunAndBall'", TextView.class);
    target.tvBowlerName = Utils.findRequiredViewAsType(source, R.id.tvBowlerName, "field 'tvBowlerName'", TextView.class);
    target.tvBowlerStat = Utils.findRequiredViewAsType(source, R.id.tvBowlerStat, "field 'tvBowlerStat'", TextView.class);
    // The field is named lvItems but must be a RecyclerView, so a ListView with this id would fail
    // the type check.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", RecyclerView.class);
    target.ivLowBattery = Utils.findRequiredViewAsType(source, R.id.ivLowBattery, "field 'ivLowBattery'", ImageView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    // The group is an android RadioGroup, while its three buttons below are the project's own
    // RadioButton class. Each button is bound as its own field, separate from the group.
    target.rgBowlingSide = Utils.findRequiredViewAsType(source, R.id.rgBowlingSide, "field 'rgBowlingSide'", RadioGroup.class);
    target.rbOverWicket = Utils.findRequiredViewAsType(source, R.id.rbOverWicket, "field 'rbOverWicket'", RadioButton.class);
    target.rbBetweenWicket = Utils.findRequiredViewAsType(source, R.id.rbBetweenWicket, "field 'rbBetweenWicket'", RadioButton.class);
    target.rbRoundWicket = Utils.findRequiredViewAsType(source, R.id.rbRoundWicket, "field 'rbRoundWicket'", RadioButton.class);
    // Two distinct ids, btnEndOverInning and btnEndOverInning1, are both required, so the layout
    // must keep both buttons even if only one is shown.
    target.btnEndOverInning = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning, "field 'btnEndOverInning'", Button.class);
    target.btnEndOverInning1 = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning1, "field 'btnEndOverInning1'", Button.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.lnrBotom = Utils.findRequiredViewAsType(source, R.id.lnr_botom, "field 'lnrBotom'", LinearLayout.class);
    target.btnLiveStream = Utils.findRequiredViewAsType(source, R.id.btnLiveStream, "field 'btnLiveStream'", ImageButton.class);
    target.tvPowerPlay = Utils.findRequiredViewAsType(source, R.id.tvPowerPlay, "field 'tvPowerPlay'", TextView.class);
    // Must be androidx.appcompat.widget.SwitchCompat in the layout. A framework Switch with this
    // id fails the cast.
    target.switchAutoBallVideo = Utils.findRequiredViewAsType(source, R.id.switchAutoBallVideo, "field 'switchAutoBallVideo'", SwitchCompat.class);
    target.tvVideoStartIn = Utils.findRequiredViewAsType(source, R.id.tvVideoStartIn, "field 'tvVideoStartIn'", TextView.class);
    target.tvStopCounter = Utils.findRequiredViewAsType(source, R.id.tvStopCounter, "field 'tvStopCounter'", TextView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tvManual, "field 'tvManual'", TextView.class);
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tvAuto, "field 'tvAuto'", TextView.class);
    target.layTimer = Utils.findRequiredViewAsType(source, R.id.layTimer, "field 'layTimer'", LinearLayout.class);
    target.layVideoSwitch = Utils.findRequiredViewAsType(source, R.id.layVideoSwitch, "field 'layVideoSwitch'", LinearLayout.class);
    target.laySigns = Utils.findRequiredViewAsType(source, R.id.laySigns, "field 'laySigns'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.layVideoButtons = Utils.findRequiredViewAsType(source, R.id.layVideoButtons, "field 'layVideoButtons'", LinearLayout.class);
    target.tvShowHideVideos = Utils.findRequiredViewAsType(source, R.id.tvShowHideVideos, "field 'tvShowHideVideos'", TextView.class);
    target.lnrShowHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrShowHelpVideos, "field 'lnrShowHelpVideos'", LinearLayout.class);
    target.lnrHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrHelpVideos, "field 'lnrHelpVideos'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv_help_line = Utils.findRequiredViewAsType(source, R.id.tv_help_line, "field 'tv_help_line'", TextView.class);
    // The indicator comes from com.norvirex.android.util and the pager from androidx.viewpager.
    // This step only stores the two references; nothing here attaches an adapter or links the
    // indicator to the pager.
    target.indicatorVideos = Utils.findRequiredViewAsType(source, R.id.indicatorVideos, "field 'indicatorVideos'", CircleIndicator.class);
    target.pagerVideos = Utils.findRequiredViewAsType(source, R.id.pagerVideos, "field 'pagerVideos'", ViewPager.class);
  }

  /**
   * Reverses the constructor. It sets to null every view field the constructor assigned, so those
   * fields no longer keep the view hierarchy reachable from the activity.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the assignments below still reach the
    // activity after this.target becomes null.
    MatchScoreCardActivity target = this.target;
    // Calling unbind again on the same instance throws IllegalStateException rather than doing
    // nothing, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, which is what makes a repeated call fail the check above.
    this.target = null;

    // Clears the same fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or its view stays referenced after unbind.
    target.layPlayerA = null;
    target.layPlayerB = null;
    target.btnUndo = null;
    target.btnZero = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.layFour = null;
    target.btnFour = null;
    target.laySix = null;
    target.btnSix = null;
    target.btnFiveOrSeven = null;
    target.btnOut = null;
    target.btnWide = null;
    target.btnNoBall = null;
    target.btnBYE = null;
    target.btnLB = null;
    target.tvTitle = null;
    target.layScoring = null;
    target.btnHighlightStriker = null;
    target.btnHighlightNonStriker = null;
    target.tvRunStatics = null;
    target.tvTarget = null;
    target.tvAtThisTime = null;
    target.tvOverStatics = null;
    target.progressBarSync = null;
    target.drawer = null;
    target.navigationView = null;
    target.btnQuickAction = null;
    target.tvStrikerName = null;
    target.tvNonStrikerName = null;
    target.tvStrikerRunAndBall = null;
    target.tvNonStrikerRunAndBall = null;
    target.tvBowlerName = null;
    target.tvBowlerStat = null;
    target.lvItems = null;
    target.ivLowBattery = null;
    target.btnRecord = null;
    target.btnShare = null;
    target.btnSetting = null;
    target.rgBowlingSide = null;
    target.rbOverWicket = null;
    target.rbBetweenWicket = null;
    target.rbRoundWicket = null;
    target.btnEndOverInning = null;
    target.btnEndOverInning1 = null;
    target.imgBg = null;
    target.lnrBotom = null;
    target.btnLiveStream = null;
    target.tvPowerPlay = null;
    target.switchAutoBallVideo = null;
    target.tvVideoStartIn = null;
    target.tvStopCounter = null;
    target.tvManual = null;
    target.tvAuto = null;
    target.layTimer = null;
    target.layVideoSwitch = null;
    target.laySigns = null;
    target.ivClose = null;
    target.layVideoButtons = null;
    target.tvShowHideVideos = null;
    target.lnrShowHelpVideos = null;
    target.lnrHelpVideos = null;
    target.tvCall = null;
    target.ivNext = null;
    target.ivBack = null;
    target.tv_help_line = null;
    target.indicatorVideos = null;
    // From here on, any activity code that reads these fields gets null. Views must not be
    // accessed through them after unbind.
    target.pagerVideos = null;
  }
}
