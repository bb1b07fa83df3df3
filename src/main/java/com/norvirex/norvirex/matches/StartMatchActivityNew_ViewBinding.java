/*
 * Connects StartMatchActivityNew's view fields to the views found under a given layout root, and
 * routes clicks on sixteen of those views to the activity's handler methods. The constructor does
 * every lookup at once, so it must run after a layout containing each listed id exists; a missing
 * id or a view of the wrong class makes the library throw with the quoted description. Each
 * clickable view is also kept in this object's own fields, because unbind nulls the activity's
 * fields first and still needs these views to detach their listeners.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class StartMatchActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills; unbind sets it to null, which also marks the binding
   * as spent so a second unbind throws.
   */
  public StartMatchActivityNew target;

  /**
   * Each view* field holds the same view as the matching activity field, but it survives unbind's
   * clearing of the activity, so the listener attached in the constructor can still be removed
   * from it.
   */
  public View viewEtDateOrTime;

  public View viewCvTeamA;

  public View viewCvTeamB;

  public View viewCvTeamA1;

  public View viewCvTeamB1;

  public View viewTvTeamASquad;

  public View viewTvTeamBSquad;

  public View viewTvTeamASquad1;

  public View viewTvTeamBSquad1;

  public View viewBtnNext;

  public View viewBtnSaveForLater;

  public View viewTvSelectPowerPlay;

  public View viewIvUmpire;

  public View viewIvScorer;

  public View viewIvLiveStreamer;

  public View viewIvOthers;

  /**
   * Searches the subtree of source for each id; if one lookup fails, the constructor aborts and
   * the activity fields assigned before that point stay assigned.
   */
  public StartMatchActivityNew_ViewBinding(StartMatchActivityNew target, View source) {
    this.target = target;

    // Reused for each view that also gets a click handler, because the raw View is needed both for
    // the typed cast and for attaching the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call and is used where no
    // listener is attached; the quoted string only feeds the exception message.
    target.etOvers = Utils.findRequiredViewAsType(source, R.id.etOvers, "field 'etOvers'", EditText.class);
    target.etOversLimit = Utils.findRequiredViewAsType(source, R.id.etOversLimit, "field 'etOversLimit'", EditText.class);
    target.edtGround = Utils.findRequiredViewAsType(source, R.id.edtGround, "field 'edtGround'", EditText.class);
    target.ilGrounds = Utils.findRequiredViewAsType(source, R.id.ilGrounds, "field 'ilGrounds'", TextInputLayout.class);
    target.edtCityTown = Utils.findRequiredViewAsType(source, R.id.edtCityTown, "field 'edtCityTown'", EditText.class);
    target.ilCityOrTown = Utils.findRequiredViewAsType(source, R.id.ilCityOrTown, "field 'ilCityOrTown'", TextInputLayout.class);
    // Id etDateOrTime fills the field etDateTime while its handler keeps the id's name, so
    // renaming either member in the activity has to follow this mapping.
    view = Utils.findRequiredView(source, R.id.etDateOrTime, "field 'etDateTime' and method 'etDateOrTime'");
    // castView checks the found view against the project's EditText class; a view of another class
    // with this id fails here rather than at first use.
    target.etDateTime = Utils.castView(view, R.id.etDateOrTime, "field 'etDateTime'", EditText.class);
    viewEtDateOrTime = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks after the first, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the constructor parameter target, not the field, so
        // clearing the field in unbind does not stop it from reaching the activity; only detaching
        // the listener does.
        target.etDateOrTime(clickedView);
      }
    });
    target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.imgTeamA, "field 'imgTeamA'", CircleImageView.class);
    // cvTeamA and cvTeamA1 both call selectTeamAClick, and cvTeamB and cvTeamB1 both call
    // selectTeamBClick; the clicked view passed along is the only thing that tells the handler
    // which of the pair was tapped.
    view = Utils.findRequiredView(source, R.id.cvTeamA, "field 'cvTeamA' and method 'selectTeamAClick'");
    target.cvTeamA = Utils.castView(view, R.id.cvTeamA, "field 'cvTeamA'", CircleImageView.class);
    viewCvTeamA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTeamAClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTeamB, "field 'cvTeamB' and method 'selectTeamBClick'");
    target.cvTeamB = Utils.castView(view, R.id.cvTeamB, "field 'cvTeamB'", CircleImageView.class);
    viewCvTeamB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTeamBClick(clickedView);
      }
    });
    target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.imgTeamB, "field 'imgTeamB'", CircleImageView.class);
    // The four plus-sign images and the four captain images are plain lookups with no handler, yet
    // each of their eight ids is still required in the layout.
    target.imgPlusA = Utils.findRequiredViewAsType(source, R.id.imgPlusA, "field 'imgPlusA'", ImageView.class);
    target.imgPlusB = Utils.findRequiredViewAsType(source, R.id.imgPlusB, "field 'imgPlusB'", ImageView.class);
    target.imgPlusA1 = Utils.findRequiredViewAsType(source, R.id.imgPlusA1, "field 'imgPlusA1'", ImageView.class);
    target.imgPlusB1 = Utils.findRequiredViewAsType(source, R.id.imgPlusB1, "field 'imgPlusB1'", ImageView.class);
    target.imgCaptainTeamA = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamA, "field 'imgCaptainTeamA'", CircleImageView.class);
    target.imgCaptainTeamA1 = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamA1, "field 'imgCaptainTeamA1'", CircleImageView.class);
    target.imgCaptainTeamB = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamB, "field 'imgCaptainTeamB'", CircleImageView.class);
    target.imgCaptainTeamB1 = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamB1, "field 'imgCaptainTeamB1'", CircleImageView.class);
    target.imgTeamA1 = Utils.findRequiredViewAsType(source, R.id.imgTeamA1, "field 'imgTeamA1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.cvTeamA1, "field 'cvTeamA1' and method 'selectTeamAClick'");
    target.cvTeamA1 = Utils.castView(view, R.id.cvTeamA1, "field 'cvTeamA1'", CircleImageView.class);
    viewCvTeamA1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTeamAClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTeamB1, "field 'cvTeamB1' and method 'selectTeamBClick'");
    target.cvTeamB1 = Utils.castView(view, R.id.cvTeamB1, "field 'cvTeamB1'", CircleImageView.class);
    viewCvTeamB1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTeamBClick(clickedView);
      }
    });
    target.imgTeamB1 = Utils.findRequiredViewAsType(source, R.id.imgTeamB1, "field 'imgTeamB1'", CircleImageView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tvTeamA, "field 'tvTeamA'", TextView.class);
    // tvTeamASquad and tvTeamASquad1 share btnPlayingSquadForTeamA, and the two team B squad
    // labels share btnPlayingSquadForTeamB, each handler receiving the label that was tapped.
    view = Utils.findRequiredView(source, R.id.tvTeamASquad, "field 'tvTeamASquad' and method 'btnPlayingSquadForTeamA'");
    target.tvTeamASquad = Utils.castView(view, R.id.tvTeamASquad, "field 'tvTeamASquad'", TextView.class);
    viewTvTeamASquad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnPlayingSquadForTeamA(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamBSquad, "field 'tvTeamBSquad' and method 'btnPlayingSquadForTeamB'");
    target.tvTeamBSquad = Utils.castView(view, R.id.tvTeamBSquad, "field 'tvTeamBSquad'", TextView.class);
    viewTvTeamBSquad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnPlayingSquadForTeamB(clickedView);
      }
    });
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tvTeamB, "field 'tvTeamB'", TextView.class);
    target.tvTeamA1 = Utils.findRequiredViewAsType(source, R.id.tvTeamA1, "field 'tvTeamA1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTeamASquad1, "field 'tvTeamASquad1' and method 'btnPlayingSquadForTeamA'");
    target.tvTeamASquad1 = Utils.castView(view, R.id.tvTeamASquad1, "field 'tvTeamASquad1'", TextView.class);
    viewTvTeamASquad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnPlayingSquadForTeamA(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamBSquad1, "field 'tvTeamBSquad1' and method 'btnPlayingSquadForTeamB'");
    target.tvTeamBSquad1 = Utils.castView(view, R.id.tvTeamBSquad1, "field 'tvTeamBSquad1'", TextView.class);
    viewTvTeamBSquad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnPlayingSquadForTeamB(clickedView);
      }
    });
    target.tvTeamB1 = Utils.findRequiredViewAsType(source, R.id.tvTeamB1, "field 'tvTeamB1'", TextView.class);
    // btnNext's field and handler share a name; the handler receives the clicked button.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnNext(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveForLater, "field 'btnSaveForLater' and method 'btnSaveForLater'");
    target.btnSaveForLater = Utils.castView(view, R.id.btnSaveForLater, "field 'btnSaveForLater'", Button.class);
    viewBtnSaveForLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // btnSaveForLater takes no argument, so the clicked view is dropped here; giving that
        // handler a View parameter would require changing this call as well.
        target.btnSaveForLater();
      }
    });
    // layoutMatchData and layoutButtonSaveOrNext are the two containers that
    // TeamNameAnimatorListener reveals together when its animation ends while layoutMatchData is
    // GONE.
    target.layoutMatchData = Utils.findRequiredViewAsType(source, R.id.layoutMatchData, "field 'layoutMatchData'", LinearLayout.class);
    target.layoutButtonSaveOrNext = Utils.findRequiredViewAsType(source, R.id.layoutButtonSaveOrNext, "field 'layoutButtonSaveOrNext'", LinearLayout.class);
    target.rbTennis = Utils.findRequiredViewAsType(source, R.id.rbTennis, "field 'rbTennis'", RadioButton.class);
    target.rbLeather = Utils.findRequiredViewAsType(source, R.id.rbLeather, "field 'rbLeather'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.ilOvers = Utils.findRequiredViewAsType(source, R.id.ilOvers, "field 'ilOvers'", TextInputLayout.class);
    target.layOvers = Utils.findRequiredViewAsType(source, R.id.layOvers, "field 'layOvers'", LinearLayout.class);
    target.layTeamA1 = Utils.findRequiredViewAsType(source, R.id.layTeamA1, "field 'layTeamA1'", FrameLayout.class);
    target.layTeamA2 = Utils.findRequiredViewAsType(source, R.id.layTeamA2, "field 'layTeamA2'", FrameLayout.class);
    target.layTeamB1 = Utils.findRequiredViewAsType(source, R.id.layTeamB1, "field 'layTeamB1'", FrameLayout.class);
    target.layTeamB2 = Utils.findRequiredViewAsType(source, R.id.layTeamB2, "field 'layTeamB2'", FrameLayout.class);
    // viewVS and viewVS2, and the A1/A2 and B1/B2 team name layouts below, are swapped by
    // TeamNameAnimatorListener, which shows viewVS and the 1 layouts and hides viewVS2 and the 2
    // layouts.
    target.viewVS = Utils.findRequiredViewAsType(source, R.id.viewVS, "field 'viewVS'", RelativeLayout.class);
    target.viewVS2 = Utils.findRequiredViewAsType(source, R.id.viewVS2, "field 'viewVS2'", RelativeLayout.class);
    target.layTeamNameA1 = Utils.findRequiredViewAsType(source, R.id.layTeamNameA1, "field 'layTeamNameA1'", LinearLayout.class);
    target.layTeamNameA2 = Utils.findRequiredViewAsType(source, R.id.layTeamNameA2, "field 'layTeamNameA2'", LinearLayout.class);
    target.layTeamNameB1 = Utils.findRequiredViewAsType(source, R.id.layTeamNameB1, "field 'layTeamNameB1'", LinearLayout.class);
    target.layTeamNameB2 = Utils.findRequiredViewAsType(source, R.id.layTeamNameB2, "field 'layTeamNameB2'", LinearLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectPowerPlay, "field 'tvSelectPowerPlay' and method 'tvSelectPowerPlay'");
    target.tvSelectPowerPlay = Utils.castView(view, R.id.tvSelectPowerPlay, "field 'tvSelectPowerPlay'", TextView.class);
    viewTvSelectPowerPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // tvSelectPowerPlay's handler also takes no argument, so which view was clicked is
        // discarded.
        target.tvSelectPowerPlay();
      }
    });
    // The umpire, scorer, live streamer and others images all call btnMatchOfficial; the passed
    // view is the only thing that tells it which of the four roles was tapped, so it must stay in
    // each call.
    view = Utils.findRequiredView(source, R.id.ivUmpire, "field 'ivUmpire' and method 'btnMatchOfficial'");
    target.ivUmpire = Utils.castView(view, R.id.ivUmpire, "field 'ivUmpire'", CircleImageView.class);
    viewIvUmpire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnMatchOfficial(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScorer, "field 'ivScorer' and method 'btnMatchOfficial'");
    target.ivScorer = Utils.castView(view, R.id.ivScorer, "field 'ivScorer'", CircleImageView.class);
    viewIvScorer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnMatchOfficial(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLiveStreamer, "field 'ivLiveStreamer' and method 'btnMatchOfficial'");
    target.ivLiveStreamer = Utils.castView(view, R.id.ivLiveStreamer, "field 'ivLiveStreamer'", CircleImageView.class);
    viewIvLiveStreamer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnMatchOfficial(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOthers, "field 'ivOthers' and method 'btnMatchOfficial'");
    target.ivOthers = Utils.castView(view, R.id.ivOthers, "field 'ivOthers'", CircleImageView.class);
    viewIvOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnMatchOfficial(clickedView);
      }
    });
    // The count labels beside the official images and the power play label have no handlers; only
    // the images and tvSelectPowerPlay accept clicks through this binding.
    target.tvUmpireNumber = Utils.findRequiredViewAsType(source, R.id.tvUmpireNumber, "field 'tvUmpireNumber'", TextView.class);
    target.tvScorerNumber = Utils.findRequiredViewAsType(source, R.id.tvScorerNumber, "field 'tvScorerNumber'", TextView.class);
    target.tvOthersNumber = Utils.findRequiredViewAsType(source, R.id.tvOthersNumber, "field 'tvOthersNumber'", TextView.class);
    target.tvLiveStreamerNumber = Utils.findRequiredViewAsType(source, R.id.tvLiveStreamerNumber, "field 'tvLiveStreamerNumber'", TextView.class);
    target.tvPowerPlayNumber = Utils.findRequiredViewAsType(source, R.id.tvPowerPlayNumber, "field 'tvPowerPlayNumber'", TextView.class);
    target.tvInfoOfTheHundred = Utils.findRequiredViewAsType(source, R.id.tvInfoOfTheHundred, "field 'tvInfoOfTheHundred'", TextView.class);
    // The pair-overs and balls inputs are bound unconditionally, so every layout used with this
    // activity has to contain these ids even when those inputs are not shown.
    target.ilOversPair = Utils.findRequiredViewAsType(source, R.id.ilOversPair, "field 'ilOversPair'", TextInputLayout.class);
    target.etOversPair = Utils.findRequiredViewAsType(source, R.id.etOversPair, "field 'etOversPair'", EditText.class);
    target.ilBalls = Utils.findRequiredViewAsType(source, R.id.ilBalls, "field 'ilBalls'", TextInputLayout.class);
    target.etBalls = Utils.findRequiredViewAsType(source, R.id.etBalls, "field 'etBalls'", EditText.class);
    target.chipCloudMatchType = Utils.findRequiredViewAsType(source, R.id.chipCloudMatchType, "field 'chipCloudMatchType'", ChipCloud.class);
    target.spinMatchFormat = Utils.findRequiredViewAsType(source, R.id.spinMatchFormat, "field 'spinMatchFormat'", Spinner.class);
    target.lnrMatchFormat = Utils.findRequiredViewAsType(source, R.id.lnrMatchFormat, "field 'lnrMatchFormat'", LinearLayout.class);
    target.lnrMatchType = Utils.findRequiredViewAsType(source, R.id.lnrMatchType, "field 'lnrMatchType'", RelativeLayout.class);
    target.layPowerPlay = Utils.findRequiredViewAsType(source, R.id.layPowerPlay, "field 'layPowerPlay'", LinearLayout.class);
    target.lnrBallType = Utils.findRequiredViewAsType(source, R.id.lnrBallType, "field 'lnrBallType'", LinearLayout.class);
    target.lnrPitchType = Utils.findRequiredViewAsType(source, R.id.lnrPitchType, "field 'lnrPitchType'", RelativeLayout.class);
    // Reaching this line means every required id was found with the expected class and all sixteen
    // listeners are attached.
    target.chipCloudPitchType = Utils.findRequiredViewAsType(source, R.id.chipCloudPitchType, "field 'chipCloudPitchType'", ChipCloud.class);
  }

  /**
   * Meant to be called once; afterwards every bound activity field is null, so code that still
   * reads them will see null.
   */
  @Override
  public void unbind() {
    // The field is copied into a local and cleared before any other work, so a repeated call fails
    // at the null check instead of clearing fields a second time.
    StartMatchActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views; any later activity
    // code that dereferences these fields without a null check will throw.
    target.etOvers = null;
    target.etOversLimit = null;
    target.edtGround = null;
    target.ilGrounds = null;
    target.edtCityTown = null;
    target.ilCityOrTown = null;
    target.etDateTime = null;
    target.imgTeamA = null;
    target.cvTeamA = null;
    target.cvTeamB = null;
    target.imgTeamB = null;
    target.imgPlusA = null;
    target.imgPlusB = null;
    target.imgPlusA1 = null;
    target.imgPlusB1 = null;
    target.imgCaptainTeamA = null;
    target.imgCaptainTeamA1 = null;
    target.imgCaptainTeamB = null;
    target.imgCaptainTeamB1 = null;
    target.imgTeamA1 = null;
    target.cvTeamA1 = null;
    target.cvTeamB1 = null;
    target.imgTeamB1 = null;
    target.tvTeamA = null;
    target.tvTeamASquad = null;
    target.tvTeamBSquad = null;
    target.tvTeamB = null;
    target.tvTeamA1 = null;
    target.tvTeamASquad1 = null;
    target.tvTeamBSquad1 = null;
    target.tvTeamB1 = null;
    target.btnNext = null;
    target.btnSaveForLater = null;
    target.layoutMatchData = null;
    target.layoutButtonSaveOrNext = null;
    target.rbTennis = null;
    target.rbLeather = null;
    target.rbOther = null;
    target.ilOvers = null;
    target.layOvers = null;
    target.layTeamA1 = null;
    target.layTeamA2 = null;
    target.layTeamB1 = null;
    target.layTeamB2 = null;
    target.viewVS = null;
    target.viewVS2 = null;
    target.layTeamNameA1 = null;
    target.layTeamNameA2 = null;
    target.layTeamNameB1 = null;
    target.layTeamNameB2 = null;
    target.imgBackground = null;
    target.tvSelectPowerPlay = null;
    target.ivUmpire = null;
    target.ivScorer = null;
    target.ivLiveStreamer = null;
    target.ivOthers = null;
    target.tvUmpireNumber = null;
    target.tvScorerNumber = null;
    target.tvOthersNumber = null;
    target.tvLiveStreamerNumber = null;
    target.tvPowerPlayNumber = null;
    target.tvInfoOfTheHundred = null;
    target.ilOversPair = null;
    target.etOversPair = null;
    target.ilBalls = null;
    target.etBalls = null;
    target.chipCloudMatchType = null;
    target.spinMatchFormat = null;
    target.lnrMatchFormat = null;
    target.lnrMatchType = null;
    target.layPowerPlay = null;
    target.lnrBallType = null;
    target.lnrPitchType = null;
    target.chipCloudPitchType = null;

    // Listeners are removed after the activity fields are cleared, through this object's saved
    // references; removing each one breaks the view's path to the activity, which the listener
    // holds through its captured copy of target.
    viewEtDateOrTime.setOnClickListener(null);
    viewEtDateOrTime = null;
    viewCvTeamA.setOnClickListener(null);
    viewCvTeamA = null;
    viewCvTeamB.setOnClickListener(null);
    viewCvTeamB = null;
    viewCvTeamA1.setOnClickListener(null);
    viewCvTeamA1 = null;
    viewCvTeamB1.setOnClickListener(null);
    viewCvTeamB1 = null;
    viewTvTeamASquad.setOnClickListener(null);
    viewTvTeamASquad = null;
    viewTvTeamBSquad.setOnClickListener(null);
    viewTvTeamBSquad = null;
    viewTvTeamASquad1.setOnClickListener(null);
    viewTvTeamASquad1 = null;
    viewTvTeamBSquad1.setOnClickListener(null);
    viewTvTeamBSquad1 = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSaveForLater.setOnClickListener(null);
    viewBtnSaveForLater = null;
    viewTvSelectPowerPlay.setOnClickListener(null);
    viewTvSelectPowerPlay = null;
    viewIvUmpire.setOnClickListener(null);
    viewIvUmpire = null;
    viewIvScorer.setOnClickListener(null);
    viewIvScorer = null;
    viewIvLiveStreamer.setOnClickListener(null);
    viewIvLiveStreamer = null;
    viewIvOthers.setOnClickListener(null);
    // Every reference this object held is now null, so it cannot bind again; binding again
    // requires constructing a new instance.
    viewIvOthers = null;
  }
}
