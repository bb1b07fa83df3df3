/*
 * Wires a StandingsFragment's view fields to views found under a layout root, in the ButterKnife
 * way. The constructor looks up each id as a required view, casts it to the field's type, and
 * attaches a debounced click on btnAction that calls addTeams. unbind reverses this by nulling
 * each field the constructor set and detaching that listener. It can succeed only once per
 * binding, since a second call finds target already cleared and throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StandingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the binding as
   * cleared.
   */
  public StandingsFragment target;

  /**
   * Keeps its own reference so unbind can still reach the button after target.btnAction has been
   * nulled.
   */
  public View viewBtnAction;

  public StandingsFragment_ViewBinding(final StandingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvStandings, "field 'recyclerView'", RecyclerView.class);
    target.tvNrrCalculation = Utils.findRequiredViewAsType(source, R.id.tvNrrCalculation, "field 'tvNrrCalculation'", TextView.class);
    target.layNrrKink = Utils.findRequiredViewAsType(source, R.id.layNrrKink, "field 'layNrrKink'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty is bound as a plain View with no cast, so any view type in the layout fits.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.rtlData = Utils.findRequiredViewAsType(source, R.id.rtlData, "field 'rtlData'", RelativeLayout.class);
    target.layBonus = Utils.findRequiredViewAsType(source, R.id.layBonus, "field 'layBonus'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    View view;
    // The button is looked up once as a plain View and then cast, so the same instance both fills
    // target.btnAction and carries the click listener.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addTeams'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    viewBtnAction = view;
    // The debouncing base class drops rapid repeat taps, so a quick double tap does not call
    // addTeams twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTeams();
      }
    });
    target.tvBonusHeader = Utils.findRequiredViewAsType(source, R.id.tvBonusHeader, "field 'tvBonusHeader'", TextView.class);
    target.lnrBonusDetails = Utils.findRequiredViewAsType(source, R.id.lnrBonusDetails, "field 'lnrBonusDetails'", LinearLayout.class);
    target.tvBonusDetail = Utils.findRequiredViewAsType(source, R.id.tvBonusDetail, "field 'tvBonusDetail'", TextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    target.switchBonusPoint = Utils.findRequiredViewAsType(source, R.id.switchBonusPoint, "field 'switchBonusPoint'", Switch.class);
    target.btnNRRCalculate = Utils.findRequiredViewAsType(source, R.id.btnNRRCalculate, "field 'btnNRRCalculate'", Button.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StandingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above throws on any later call.
    this.target = null;

    target.recyclerView = null;
    target.tvNrrCalculation = null;
    target.layNrrKink = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.rtlData = null;
    target.layBonus = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvNote = null;
    target.ivImage = null;
    target.btnAction = null;
    target.tvBonusHeader = null;
    target.lnrBonusDetails = null;
    target.tvBonusDetail = null;
    target.tvShowMore = null;
    target.switchBonusPoint = null;
    target.btnNRRCalculate = null;
    target.nestedScrollView = null;
    target.layContainer = null;

    // The listener is removed through the saved view because target.btnAction was already nulled
    // above.
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
  }
}
