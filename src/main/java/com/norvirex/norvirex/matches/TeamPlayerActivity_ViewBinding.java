/*
 * Binds TeamPlayerActivity's player-list screen: it assigns the activity's view fields and wires
 * three buttons to the activity's btnDone, btnAllOut and btnAddPlayer methods. The clickable views
 * are also kept in this binding, so unbind can detach their listeners after nulling the activity's
 * fields. As with the other bindings, unbind works once per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class TeamPlayerActivity_ViewBinding implements Unbinder {
  public TeamPlayerActivity target;

  public View btnDoneView;
  public View btnAllOutView;

  public View btnAddPlayerView;

  public TeamPlayerActivity_ViewBinding(final TeamPlayerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvSelectedPlayer, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSelectBowlerForOver = Utils.findRequiredViewAsType(source, R.id.tvSelectBowlerForOver, "field 'tvSelectBowlerForOver'", TextView.class);
    // Each clickable view is fetched once as a plain View, cast for the field and stored, because
    // that same instance carries the listener; one local variable is reused for all three buttons.
    View view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // runnable posted to the view re-enables them, so a fast double tap calls btnDone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllOut, "field 'btnAllOut' and method 'btnAllOut'");
    target.btnAllOut = Utils.castView(view, R.id.btnAllOut, "field 'btnAllOut'", Button.class);
    btnAllOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllOut(p0);
      }
    });
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAddPlayer, "field 'btnAddPlayer' and method 'btnAddPlayer'");
    target.btnAddPlayer = Utils.castView(view, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    btnAddPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPlayer(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamPlayerActivity target = this.target;
    // Taking target and nulling the field first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSelectBowlerForOver = null;
    target.btnDone = null;
    target.btnAllOut = null;
    target.viewSearch = null;
    target.edSearch = null;
    target.ivCross = null;
    target.btnAddPlayer = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners stops the views from keeping the activity reachable.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnAllOutView.setOnClickListener(null);
    btnAllOutView = null;
    btnAddPlayerView.setOnClickListener(null);
    btnAddPlayerView = null;
  }
}
