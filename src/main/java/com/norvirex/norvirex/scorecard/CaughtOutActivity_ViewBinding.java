/*
 * Binds the views of CaughtOutActivity's layout into the activity's fields and routes debounced
 * taps on the fielder view to target.viewFielder1. The constructor runs once per layout and does
 * every lookup and listener setup at that point. unbind reverses it by clearing the fields and
 * detaching the listener. unbind may run only once, and a second call throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class CaughtOutActivity_ViewBinding implements Unbinder {
  public CaughtOutActivity target;

  /**
   * Kept separately because unbind nulls target.viewFielder1 before it removes the click listener,
   * so this reference is the only way left to reach the view.
   */
  public View fielderView;

  @UiThread
  public CaughtOutActivity_ViewBinding(final CaughtOutActivity target, View source) {
    this.target = target;

    target.chkForOutBall = Utils.findRequiredViewAsType(source, R.id.checkboxForOut, "field 'chkForOutBall'", CheckBox.class);
    target.fielderLayout = Utils.findRequiredViewAsType(source, R.id.layoutFielder, "field 'fielderLayout'", RelativeLayout.class);
    target.tvFielderTitle = Utils.findRequiredViewAsType(source, R.id.tvFielderTitle, "field 'tvFielderTitle'", TextView.class);
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    // The long description string appears only in the exception that findRequiredView throws when
    // the id is missing from the source layout.
    View view = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1' and method 'viewFielder1'");
    target.viewFielder1 = view;
    fielderView = view;
    // The debouncing listener drops taps that arrive too quickly after one that was already
    // accepted, so viewFielder1 does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewFielder1(v);
      }
    });
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recycle_player, "field 'recyclePlayer'", RecyclerView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    target.tvNoteForWK = Utils.findRequiredViewAsType(source, R.id.tvNoteForWK, "field 'tvNoteForWK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaughtOutActivity target = this.target;
    // A cleared target marks bindings already released, so repeated unbind calls fail loudly
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkForOutBall = null;
    target.fielderLayout = null;
    target.tvFielderTitle = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.recyclePlayer = null;
    target.btnOut = null;
    target.tvNoteForWK = null;

    // Detaching the listener drops its reference to the activity, so the view no longer keeps the
    // activity alive after unbind.
    fielderView.setOnClickListener(null);
    fielderView = null;
  }
}
