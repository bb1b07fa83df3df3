/*
 * Connects QuizResultActivity's fields to views found by id in a source view, and routes clicks on
 * three of them to the activity's handler methods. Each lookup throws an exception naming the
 * field if the view is missing or of the wrong type, so the layout must contain every id. unbind
 * nulls all fields, detaches the listeners, and may run only once per instance.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class QuizResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public QuizResultActivity target;

  /**
   * Kept, like the next two fields, so unbind can detach the click listener after the target's
   * fields are cleared.
   */
  public View btnShareView;

  public View btnAllQuizzesView;

  public View tvViewAnswersView;

  public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
    this.target = target;

    View view;
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The plain View found here is used both for the typed field and for the listener; castView
    // then checks that it is the expected Button type.
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable has run on
    // the main thread, so a quick double tap calls btnShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllQuizzes, "field 'btnAllQuizzes' and method 'btnAllQuizzes'");
    target.btnAllQuizzes = Utils.castView(view, R.id.btnAllQuizzes, "field 'btnAllQuizzes'", Button.class);
    btnAllQuizzesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAllQuizzes(v);
      }
    });
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvViewAnswers, "field 'tvViewAnswers' and method 'tvViewAnswers'");
    target.tvViewAnswers = Utils.castView(view, R.id.tvViewAnswers, "field 'tvViewAnswers'", TextView.class);
    tvViewAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvViewAnswers(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tvResultDesc, "field 'tvResultDesc'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuizResultActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnShare = null;
    target.btnAllQuizzes = null;
    target.tvResultTitle = null;
    target.tvViewAnswers = null;
    target.llShare = null;
    target.tvResultDesc = null;
    target.layoutNoInternet = null;
    target.layShare = null;
    target.progressBar = null;
    target.donutProgress = null;
    target.imgBg = null;

    // The saved views are used here because the target's matching fields were nulled above.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAllQuizzesView.setOnClickListener(null);
    btnAllQuizzesView = null;
    tvViewAnswersView.setOnClickListener(null);
    tvViewAnswersView = null;
  }
}
