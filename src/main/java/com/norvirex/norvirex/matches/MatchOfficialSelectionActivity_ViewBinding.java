/*
 * Wires eleven views of the activity's layout to both fields and click handlers. For each id it
 * finds the required view, stores it on the activity, keeps its own reference and sets a
 * DebouncingOnClickListener. That listener forwards the clicked view to the activity method of the
 * same name. The binding's own references are what let unbind remove the listeners after the
 * activity's fields are nulled. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class MatchOfficialSelectionActivity_ViewBinding implements Unbinder {
  public MatchOfficialSelectionActivity target;

  /**
   * Holder fields hold the same views as the activity fields, so unbind can still reach each view
   * to detach its listener after the activity fields are nulled.
   */
  public View viewUmpire1;

  public View viewUmpire2;

  public View viewUmpire3;

  public View viewUmpire4;

  public View viewScorer1;

  public View viewScorer2;

  public View viewCommentator;

  public View viewMatchReferee;

  public View viewGroundMan;

  public View viewLiveStreamer;

  public View btnDone;

  public MatchOfficialSelectionActivity_ViewBinding(MatchOfficialSelectionActivity target,
      View source) {
    this.target = target;

    // The one local view is reused for each lookup in turn, and each value is copied into both the
    // activity field and the holder before the next lookup.
    View view;
    // The description names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.viewUmpire1, "field 'viewUmpire1' and method 'viewUmpire1'");
    target.viewUmpire1 = view;
    viewUmpire1 = view;
    // The debouncing listener ignores clicks that follow another too closely, so a fast double tap
    // reaches viewUmpire1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target, so it keeps a reference to the activity until
        // unbind removes it.
        target.viewUmpire1(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    // btnDone is the only view here cast to a specific class, Button; its holder below keeps the
    // uncast view.
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDone(clickedView);
      }
    });
    // The remaining views follow the same pattern: required lookup, activity field, holder field,
    // then a listener calling the method of the same name.
    view = Utils.findRequiredView(source, R.id.viewUmpire2, "field 'viewUmpire2' and method 'viewUmpire2'");
    target.viewUmpire2 = view;
    viewUmpire2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewUmpire2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire3, "field 'viewUmpire3' and method 'viewUmpire3'");
    target.viewUmpire3 = view;
    viewUmpire3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewUmpire3(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire4, "field 'viewUmpire4' and method 'viewUmpire4'");
    target.viewUmpire4 = view;
    viewUmpire4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewUmpire4(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer1, "field 'viewScorer1' and method 'viewScorer1'");
    target.viewScorer1 = view;
    viewScorer1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewScorer1(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer2, "field 'viewScorer2' and method 'viewScorer2'");
    target.viewScorer2 = view;
    viewScorer2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewScorer2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCommentator, "field 'viewCommentator' and method 'viewCommentator'");
    target.viewCommentator = view;
    viewCommentator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewCommentator(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMatchReferee, "field 'viewMatchReferee' and method 'viewMatchReferee'");
    target.viewMatchReferee = view;
    viewMatchReferee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewMatchReferee(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGroundMan, "field 'viewGroundMan' and method 'viewGroundMan'");
    target.viewGroundMan = view;
    viewGroundMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewGroundMan(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLiveStreamer, "field 'viewLiveStreamer' and method 'viewLiveStreamer'");
    target.viewLiveStreamer = view;
    viewLiveStreamer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewLiveStreamer(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MatchOfficialSelectionActivity target = this.target;
    // this.target is cleared next, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners are removed afterwards through the
    // holders, which still point at the views.
    target.viewUmpire1 = null;
    target.btnDone = null;
    target.viewUmpire2 = null;
    target.viewUmpire3 = null;
    target.viewUmpire4 = null;
    target.viewScorer1 = null;
    target.viewScorer2 = null;
    target.viewCommentator = null;
    target.viewMatchReferee = null;
    target.viewGroundMan = null;
    target.viewLiveStreamer = null;

    // Removing each listener releases the anonymous class and with it the captured activity, and
    // the holder is then nulled too.
    viewUmpire1.setOnClickListener(null);
    viewUmpire1 = null;
    btnDone.setOnClickListener(null);
    btnDone = null;
    viewUmpire2.setOnClickListener(null);
    viewUmpire2 = null;
    viewUmpire3.setOnClickListener(null);
    viewUmpire3 = null;
    viewUmpire4.setOnClickListener(null);
    viewUmpire4 = null;
    viewScorer1.setOnClickListener(null);
    viewScorer1 = null;
    viewScorer2.setOnClickListener(null);
    viewScorer2 = null;
    viewCommentator.setOnClickListener(null);
    viewCommentator = null;
    viewMatchReferee.setOnClickListener(null);
    viewMatchReferee = null;
    viewGroundMan.setOnClickListener(null);
    viewGroundMan = null;
    viewLiveStreamer.setOnClickListener(null);
    viewLiveStreamer = null;
  }
}
