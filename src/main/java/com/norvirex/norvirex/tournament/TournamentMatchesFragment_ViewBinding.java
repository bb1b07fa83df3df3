/*
 * Binds the views of TournamentMatchesFragment from a source view and wires click handlers on its
 * buttons: btnAction and btnAddTeam both call addMatch, btnActionSecondary calls scheduleMatch and
 * btnShare calls shareMatchSchedule. The clicked views are also kept in this object's own fields,
 * so unbind can remove those listeners as well as null the fragment's fields.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentMatchesFragment_ViewBinding implements Unbinder {
  public TournamentMatchesFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment reaches the same button
   * through its own btnAction field.
   */
  public View btnActionView;

  public View btnActionSecondaryView;

  public View btnShareView;

  /**
   * btnAddTeam has no field on the fragment, so this reference is the only handle used to remove
   * its listener.
   */
  public View btnAddTeamView;

  /**
   * target is final because the anonymous listeners below capture it to call the fragment's
   * methods.
   */
  public TournamentMatchesFragment_ViewBinding(final TournamentMatchesFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup gives the view to attach the listener to,
    // and castView then checks its class for the fragment field.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addMatch'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // re-enables itself on the main thread, so a rapid double tap does not run addMatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionSecondary, "field 'btnActionSecondary' and method 'scheduleMatch'");
    target.btnActionSecondary = Utils.castView(view, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    btnActionSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleMatch();
      }
    });
    target.lnrBottomNudge = Utils.findRequiredViewAsType(source, R.id.lnrBottomNudge, "field 'lnrBottomNudge'", LinearLayout.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'shareMatchSchedule'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMatchSchedule();
      }
    });
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    // Bound for its click only, so the lookup text names just the method; this is a second way to
    // reach addMatch besides btnAction.
    view = Utils.findRequiredView(source, R.id.btnAddTeam, "method 'addMatch'");
    btnAddTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMatch();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentMatchesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.lnrBottomNudge = null;
    target.cardTop = null;
    target.btnShare = null;
    target.layContainer = null;

    // Listeners are removed before the view references are dropped, since each listener holds the
    // fragment.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnActionSecondaryView.setOnClickListener(null);
    btnActionSecondaryView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAddTeamView.setOnClickListener(null);
    btnAddTeamView = null;
  }
}
