/*
 * Generated ButterKnife binding that looks up the OK button, Cancel button and note field of
 * TournamentInterestedFragment by id in the inflated view and stores them in its fields.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * and the fields must match. unbind nulls the fields again.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class TournamentInterestedFragment_ViewBinding implements Unbinder {
  public TournamentInterestedFragment target;

  public TournamentInterestedFragment_ViewBinding(TournamentInterestedFragment target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.edtTournamentInterest = Utils.findRequiredViewAsType(source, R.id.edtTournamentInterest, "field 'edtTournamentInterest'", EditText.class);
  }

  @Override
  public void unbind() {
    TournamentInterestedFragment target = this.target;
    // unbind may run only once, because target is cleared on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.edtTournamentInterest = null;
  }
}
