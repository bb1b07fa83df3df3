/*
 * Binds the views of SelectPlayerActivity's layout to its fields by looking each id up in the
 * given source view. It also hooks the done button and the toolbar cross icon to the activity's
 * playerSelected and clearText methods. The constructor does every lookup at once, and
 * ButterKnife's findRequired calls throw if an id is missing, so the layout must contain every
 * view listed. unbind must come afterwards, and only once: it nulls the activity's fields, then
 * detaches the two listeners through views kept in this object.
 */
package com.norvirex.norvirex.insights;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SelectPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a second call.
   */
  public SelectPlayerActivity target;

  /**
   * Holds the done button as found, so its listener can still be removed after target.btnDone has
   * been set to null.
   */
  public View btnDoneView;

  /**
   * Same role as btnDoneView, for the cross icon.
   */
  public View ivCrossView;

  public SelectPlayerActivity_ViewBinding(final SelectPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTeamData = Utils.findRequiredViewAsType(source, R.id.layoutTeamData, "field 'layoutTeamData'", RelativeLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'playerSelected'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // The debouncing listener collapses rapid repeated taps, so playerSelected is not run several
    // times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerSelected();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'mRecyclerView'", RecyclerView.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgToolCross, "field 'ivCross' and method 'clearText'");
    target.ivCross = Utils.castView(view, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    ivCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.laySearch = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch'");
    target.lnrDivider = Utils.findRequiredView(source, R.id.lnrDivider, "field 'lnrDivider'");
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvSelectTeamNote = Utils.findRequiredViewAsType(source, R.id.tvSelectTeamNote, "field 'tvSelectTeamNote'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectPlayerActivity target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above trips on any later call.
    this.target = null;

    target.layoutTeamData = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnDone = null;
    target.btnAction = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.ivback = null;
    target.ivCross = null;
    target.edtSearch = null;
    target.cardView = null;
    target.laySearch = null;
    target.lnrDivider = null;
    target.tvNote = null;
    target.tvSelectTeamNote = null;
    target.progressBar = null;

    // Listeners are detached through the saved views because the matching activity fields were
    // nulled above.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ivCrossView.setOnClickListener(null);
    ivCrossView = null;
  }
}
