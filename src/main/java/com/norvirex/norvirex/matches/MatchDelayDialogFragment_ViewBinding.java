/*
 * Connects the views of a MatchDelayDialogFragment to its @BindView fields. The constructor looks
 * up each view by id in the inflated source and stores it in the matching field; unbind later
 * clears those fields and detaches the target. Call unbind at most once per instance.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchDelayDialogFragment_ViewBinding implements Unbinder {
    public MatchDelayDialogFragment target;

    /**
     * Utils.findRequiredViewAsType throws with the quoted field name when an id is absent from
     * source or the view is of another type, so a layout missing any of the nine ids fails here.
     */
    public MatchDelayDialogFragment_ViewBinding(MatchDelayDialogFragment target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rbWetOutField = Utils.findRequiredViewAsType(source, R.id.rbWetOutField, "field 'rbWetOutField'", RadioButton.class);
        target.rbRain = Utils.findRequiredViewAsType(source, R.id.rbRain, "field 'rbRain'", RadioButton.class);
        target.rbBadLight = Utils.findRequiredViewAsType(source, R.id.rbBadLight, "field 'rbBadLight'", RadioButton.class);
        target.rbWicketNotReady = Utils.findRequiredViewAsType(source, R.id.rbWicketNotReady, "field 'rbWicketNotReady'", RadioButton.class);
        target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    }

    @Override
    public void unbind() {
        MatchDelayDialogFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer keeps the fragment reachable.
        this.target = null;

        target.btnOk = null;
        target.btnCancel = null;
        target.radioGroup = null;
        target.rbWetOutField = null;
        target.rbRain = null;
        target.rbBadLight = null;
        target.rbWicketNotReady = null;
        target.rbOther = null;
        target.edtDesc = null;
    }
}
