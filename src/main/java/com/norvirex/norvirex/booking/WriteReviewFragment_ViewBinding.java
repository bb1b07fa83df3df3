/*
 * Implements the Butter Knife view binding for WriteReviewFragment. The constructor looks up the
 * eight views of the review dialog layout by id and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package com.norvirex.norvirex.booking;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class WriteReviewFragment_ViewBinding implements Unbinder {
    public WriteReviewFragment target;

    /**
     * Each lookup throws an exception naming the field when the id is missing from source or the
     * view has another type, so layout ids and field types must stay in step.
     */
    public WriteReviewFragment_ViewBinding(WriteReviewFragment target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.edtReviewMessage = Utils.findRequiredViewAsType(source, R.id.edtReviewMessage, "field 'edtReviewMessage'", EditText.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tvReviewTitle, "field 'tvReviewTitle'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        target.tvMatchNote = Utils.findRequiredViewAsType(source, R.id.tvMatchNote, "field 'tvMatchNote'", TextView.class);
    }

    @Override
    public void unbind() {
        WriteReviewFragment target = this.target;
        // A second unbind call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.btnCancel = null;
        target.edtReviewMessage = null;
        target.ratingBar = null;
        target.tvTitle = null;
        target.tvReviewTitle = null;
        target.tvNote = null;
        target.tvMatchNote = null;
    }
}
