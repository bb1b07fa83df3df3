/*
 * Looks up the five views of the bowling detail screen in the given root and stores them in the
 * activity's fields; unbind nulls those fields again. Each lookup fails at construction if its id
 * is missing or the view has another type.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BowlingScoreDetailActivity_ViewBinding implements Unbinder {
  public BowlingScoreDetailActivity target;

  public BowlingScoreDetailActivity_ViewBinding(BowlingScoreDetailActivity target, View source) {
    this.target = target;

    target.recyclerBowling = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerBowling'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", AppCompatImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BowlingScoreDetailActivity target = this.target;
    // A nulled target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBowling = null;
    target.progressBar = null;
    target.txt_error = null;
    target.img_close = null;
    target.txt_title = null;
  }
}
