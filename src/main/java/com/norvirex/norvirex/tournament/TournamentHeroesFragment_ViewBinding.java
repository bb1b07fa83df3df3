/*
 * Connects TournamentHeroesFragment's fields to its inflated layout. The constructor looks up six
 * required views and assigns them, and unbind nulls them again.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentHeroesFragment_ViewBinding implements Unbinder {
  public TournamentHeroesFragment target;

  public TournamentHeroesFragment_ViewBinding(TournamentHeroesFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the given description if the id is missing or
    // the view has the wrong class.
    target.rel_progress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'rel_progress'", RelativeLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    TournamentHeroesFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_progress = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
  }
}
