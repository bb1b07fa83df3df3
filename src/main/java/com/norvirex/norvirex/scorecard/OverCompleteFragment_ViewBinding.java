/*
 * Binds the dialog's views to OverCompleteFragment's fields by resource id, and clears them again
 * on unbind. The constructor does the lookups and assignments, and unbind undoes them exactly
 * once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the fragment it bound until unbind clears both that reference and the view fields.
 */
public class OverCompleteFragment_ViewBinding implements Unbinder {
  public OverCompleteFragment target;

  /**
   * Each lookup requires the view to exist in source with the given type; a missing or mismatched
   * view throws, and the quoted field name appears in the error. tvTitle is bound to
   * R.id.tvUserName, not an id of its own name.
   */
  public OverCompleteFragment_ViewBinding(OverCompleteFragment target, View source) {
    this.target = target;

    target.btnStartNextOver = Utils.findRequiredViewAsType(source, R.id.btnStartNextOver, "field 'btnStartNextOver'", Button.class);
    target.btnContinueThisOver = Utils.findRequiredViewAsType(source, R.id.btnContinueThisOver, "field 'btnContinueThisOver'", Button.class);
    target.tvEntOver = Utils.findRequiredViewAsType(source, R.id.tvEntOver, "field 'tvEntOver'", TextView.class);
    target.tvRuns = Utils.findRequiredViewAsType(source, R.id.tvRuns, "field 'tvRuns'", TextView.class);
    target.tvWickets = Utils.findRequiredViewAsType(source, R.id.tvWickets, "field 'tvWickets'", TextView.class);
    target.tvExtras = Utils.findRequiredViewAsType(source, R.id.tvExtras, "field 'tvExtras'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tvScoreTitle, "field 'tvScoreTitle'", TextView.class);
    target.tvStriker = Utils.findRequiredViewAsType(source, R.id.tvStriker, "field 'tvStriker'", TextView.class);
    target.tvNonStriker = Utils.findRequiredViewAsType(source, R.id.tvNonStriker, "field 'tvNonStriker'", TextView.class);
    target.tvBowler = Utils.findRequiredViewAsType(source, R.id.tvBowler, "field 'tvBowler'", TextView.class);
    target.tvStrikerScore = Utils.findRequiredViewAsType(source, R.id.tvStrikerScore, "field 'tvStrikerScore'", TextView.class);
    target.tvNonStrikerScore = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerScore, "field 'tvNonStrikerScore'", TextView.class);
    target.tvBowlerScore = Utils.findRequiredViewAsType(source, R.id.tvBowlerScore, "field 'tvBowlerScore'", TextView.class);
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvTitle'", TextView.class);
    target.layStriker = Utils.findRequiredViewAsType(source, R.id.layStriker, "field 'layStriker'", LinearLayout.class);
    target.layNonStriker = Utils.findRequiredViewAsType(source, R.id.layNonStriker, "field 'layNonStriker'", LinearLayout.class);
    target.layBowler = Utils.findRequiredViewAsType(source, R.id.layBowler, "field 'layBowler'", LinearLayout.class);
    target.recyclerviewBalls = Utils.findRequiredViewAsType(source, R.id.recyclerviewBalls, "field 'recyclerviewBalls'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OverCompleteFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping references to views of a destroyed
    // hierarchy.
    target.btnStartNextOver = null;
    target.btnContinueThisOver = null;
    target.tvEntOver = null;
    target.tvRuns = null;
    target.tvWickets = null;
    target.tvExtras = null;
    target.tvScore = null;
    target.tvScoreTitle = null;
    target.tvStriker = null;
    target.tvNonStriker = null;
    target.tvBowler = null;
    target.tvStrikerScore = null;
    target.tvNonStrikerScore = null;
    target.tvBowlerScore = null;
    target.ivSettings = null;
    target.tvTitle = null;
    target.layStriker = null;
    target.layNonStriker = null;
    target.layBowler = null;
    target.recyclerviewBalls = null;
  }
}
