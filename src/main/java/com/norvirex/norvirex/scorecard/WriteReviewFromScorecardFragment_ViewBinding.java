/*
 * Binds the twelve views of the review dialog's layout into the @BindView fields of
 * WriteReviewFromScorecardFragment, and releases them in unbind. ButterKnife.bind in
 * onCreateDialog finds and creates this class by name. The constructor looks each view up by id
 * with a type check, so the layout must hold every id with the declared type or
 * IllegalStateException is thrown. unbind nulls target before clearing the fields, so a second
 * call throws instead of clearing twice.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class WriteReviewFromScorecardFragment_ViewBinding implements Unbinder {
  public WriteReviewFromScorecardFragment target;

  public WriteReviewFromScorecardFragment_ViewBinding(WriteReviewFromScorecardFragment target,
      View source) {
    this.target = target;

    // Fields are assigned in the fragment's declaration order; if one lookup throws, the fields
    // before it stay assigned.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.edtReviewMessage = Utils.findRequiredViewAsType(source, R.id.edtReviewMessage, "field 'edtReviewMessage'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tvReviewTitle, "field 'tvReviewTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.lnrOfficialDetails = Utils.findRequiredViewAsType(source, R.id.lnrOfficialDetails, "field 'lnrOfficialDetails'", LinearLayout.class);
    target.imgOfficial = Utils.findRequiredViewAsType(source, R.id.imgOfficial, "field 'imgOfficial'", CircleImageView.class);
    target.tvOfficialName = Utils.findRequiredViewAsType(source, R.id.tvOfficialName, "field 'tvOfficialName'", TextView.class);
    target.tvOfficialType = Utils.findRequiredViewAsType(source, R.id.tvOfficialType, "field 'tvOfficialType'", TextView.class);
    target.tvMatchNote = Utils.findRequiredViewAsType(source, R.id.tvMatchNote, "field 'tvMatchNote'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the field be cleared before the views are, so the
    // guard sees null on any later call.
    WriteReviewFromScorecardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.edtReviewMessage = null;
    target.ratingBar = null;
    target.tvTitle = null;
    target.tvReviewTitle = null;
    target.tvNote = null;
    target.lnrOfficialDetails = null;
    target.imgOfficial = null;
    target.tvOfficialName = null;
    target.tvOfficialType = null;
    target.tvMatchNote = null;
  }
}
