/*
 * Connects a CommentaryFragment to views found under a root view, and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up six required views by
 * resource id and assigns them directly into the fragment's fields. unbind clears that same set
 * and may be called only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class CommentaryFragment_ViewBinding implements Unbinder {
  public CommentaryFragment target;

  public CommentaryFragment_ViewBinding(CommentaryFragment target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing under source or the view has
    // another type. The quoted string names the field in that failure message.
    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'", RelativeLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.layNoInternet = Utils.findRequiredViewAsType(source, R.id.layNoInternet, "field 'layNoInternet'", LinearLayout.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
    target.spinnerTeamName = Utils.findRequiredViewAsType(source, R.id.spinnerTeamName, "field 'spinnerTeamName'", Spinner.class);
    target.spinnerCommentaryType = Utils.findRequiredViewAsType(source, R.id.spinnerCommentaryType, "field 'spinnerCommentaryType'", Spinner.class);
  }

  @Override
  public void unbind() {
    CommentaryFragment target = this.target;
    // Because this.target is cleared before the fields, a second unbind call reaches this check
    // and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relError = null;
    target.txt_error = null;
    target.layNoInternet = null;
    target.btnTryAgain = null;
    target.spinnerTeamName = null;
    target.spinnerCommentaryType = null;
  }
}
