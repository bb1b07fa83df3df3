/*
 * Binds the views of a LeanBackActivity scorecard layout to fields of that activity and later
 * releases them. The constructor looks up each view by id under the given root view, checks its
 * type and stores it in the matching field. unbind then sets every one of those fields to null.
 * The two steps must run in that order, and unbind may run only once, because the binding keeps
 * its target only until the first unbind.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.GifView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class LeanBackActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  public LeanBackActivity target;

  /**
   * source must already contain every id used below. Utils.findRequiredViewAsType throws when a
   * required view is missing or has another type, and the quoted field name goes into that error
   * so the failing field can be found.
   */
  public LeanBackActivity_ViewBinding(LeanBackActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamA, "field 'txtTeamA'", TextView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamB, "field 'txtTeamB'", TextView.class);
    target.txtTeamAScore = Utils.findRequiredViewAsType(source, R.id.txt_teamA_score, "field 'txtTeamAScore'", TextView.class);
    target.txtTeamBScore = Utils.findRequiredViewAsType(source, R.id.txt_teamB_score, "field 'txtTeamBScore'", TextView.class);
    target.txtNeedRun = Utils.findRequiredViewAsType(source, R.id.txt_need_run, "field 'txtNeedRun'", TextView.class);
    target.lnrBat = Utils.findRequiredViewAsType(source, R.id.lnr_bat, "field 'lnrBat'", LinearLayout.class);
    target.lnrBowl = Utils.findRequiredViewAsType(source, R.id.lnr_bowl, "field 'lnrBowl'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.txt_over = Utils.findRequiredViewAsType(source, R.id.txt_over, "field 'txt_over'", TextView.class);
    target.txtRecentOver = Utils.findRequiredViewAsType(source, R.id.txt_recent_over, "field 'txtRecentOver'", TextView.class);
    target.txtGround = Utils.findRequiredViewAsType(source, R.id.txt_ground, "field 'txtGround'", TextView.class);
    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_over, "field 'recyclerView'", RecyclerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", AppCompatImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.switchTheme = Utils.findRequiredViewAsType(source, R.id.switch_theme, "field 'switchTheme'", SwitchCompat.class);
    target.layAnimation = Utils.findRequiredViewAsType(source, R.id.layAnimation, "field 'layAnimation'", FrameLayout.class);
    // The cast class passed for each view must match the class used in the layout, or the lookup
    // fails for that field.
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifView.class);
    target.animateImageView = Utils.findRequiredViewAsType(source, R.id.animateImageView, "field 'animateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before this.target is cleared, so the views can still be
    // released afterwards.
    LeanBackActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field written in the constructor is cleared here, so the two lists must stay in step.
    // The activity must not touch these views after unbinding.
    target.mSwipeRefreshLayout = null;
    target.txtTeamA = null;
    target.txtTeamB = null;
    target.txtTeamAScore = null;
    target.txtTeamBScore = null;
    target.txtNeedRun = null;
    target.lnrBat = null;
    target.lnrBowl = null;
    target.progressBar = null;
    target.txt_error = null;
    target.txt_over = null;
    target.txtRecentOver = null;
    target.txtGround = null;
    target.relError = null;
    target.recyclerView = null;
    target.img_close = null;
    target.txt_title = null;
    target.switchTheme = null;
    target.layAnimation = null;
    target.viewKonfetti = null;
    target.gifImageView = null;
    target.animateImageView = null;
  }
}
