/*
 * Assigns the target fragment's view fields from an inflated layout root in the constructor and
 * sets them back to null in unbind, as Butter Knife's Unbinder contract expects.
 * findRequiredViewAsType looks each id up under source and casts the view to the named class,
 * throwing with the quoted field name when the view is absent or of another type. The constructor
 * has to run against the inflated layout before the fragment uses any of these fields, and unbind
 * can succeed only once per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

/**
 * Butter Knife binding for AddOrSearchTeamFragment: each bound view looked up in its layout by id.
 */
public class AddOrSearchTeamFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the same fragment's fields; unbind sets it to null, which
     * marks this binding as cleared.
     */
    public AddOrSearchTeamFragment target;

    /**
     * source is the view tree that is searched; every id below must exist in it, so a view taken
     * out of the layout needs its line taken out here too.
     */
    public AddOrSearchTeamFragment_ViewBinding(AddOrSearchTeamFragment target, View source) {
        this.target = target;

        target.etSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etSearchName'", com.norvirex.android.view.EditText.class);
        target.rvTeamLogos = Utils.findRequiredViewAsType(source, R.id.rvTeamLogos, "field 'rvTeamLogos'", androidx.recyclerview.widget.RecyclerView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", com.norvirex.android.view.Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", com.norvirex.android.view.Button.class);
        target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", android.widget.LinearLayout.class);
        target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btnScanCode, "field 'btnScanCode'", com.norvirex.android.view.Button.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", android.widget.LinearLayout.class);
        // Field names and ids differ on this line and the next: acCityOrTown binds atCityTown and
        // etSearchTeamName binds edtToolSearch, so renaming either side must keep these pairs.
        target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", com.norvirex.android.view.AutoCompleteTextView.class);
        target.etSearchTeamName = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'etSearchTeamName'", com.norvirex.android.view.EditText.class);
        target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", com.norvirex.android.view.CircleImageView.class);
        target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", com.norvirex.android.view.TextView.class);
        target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", com.google.android.material.textfield.TextInputLayout.class);
        target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", com.google.android.material.textfield.TextInputLayout.class);
        target.tvWeWillSearchTeam = Utils.findRequiredViewAsType(source, R.id.tvWeWillSearchTeam, "field 'tvWeWillSearchTeam'", com.norvirex.android.view.TextView.class);
        target.tvNoteScanCode = Utils.findRequiredViewAsType(source, R.id.tvNoteScanCode, "field 'tvNoteScanCode'", com.norvirex.android.view.TextView.class);
        target.btnAddNewTeam = Utils.findRequiredViewAsType(source, R.id.btnAddNewTeam, "field 'btnAddNewTeam'", com.norvirex.android.view.Button.class);
        target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", android.widget.LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddOrSearchTeamFragment target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment drop its references to the old view tree; this list
        // has to name the same fields as the constructor.
        target.etSearchName = null;
        target.rvTeamLogos = null;
        target.btnAdd = null;
        target.btnCancel = null;
        target.layoutLocation = null;
        target.btnScanCode = null;
        target.laySearch = null;
        target.acCityOrTown = null;
        target.etSearchTeamName = null;
        target.imgVTeamProfilePicture = null;
        target.tvCircleOverlayButton = null;
        target.ilName = null;
        target.ilLocation = null;
        target.tvWeWillSearchTeam = null;
        target.tvNoteScanCode = null;
        target.btnAddNewTeam = null;
        target.lnrOrPart = null;
    }
}
