/*
 * Connects a RunOutActivity to its layout in the Butter Knife style. The constructor looks up each
 * required view in source by id, stores it in the activity's field, and wires the two fielder
 * views to the activity's click methods. unbind reverses this by clearing those fields and
 * removing the click listeners, and it may run only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

public class RunOutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public RunOutActivity target;

    /**
     * The two clickable fielder views are kept here so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    public View view1;
    public View view2;

    public RunOutActivity_ViewBinding(final RunOutActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view has another type, and
        // the quoted description names the field in that error.
        target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWideBall, "field 'btnWide'", Button.class);
        target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", Button.class);
        target.btnBye = Utils.findRequiredViewAsType(source, R.id.btnBye, "field 'btnBye'", Button.class);
        target.btnLegBye = Utils.findRequiredViewAsType(source, R.id.btnLegBye, "field 'btnLegBye'", Button.class);
        target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
        target.edtRun = Utils.findRequiredViewAsType(source, R.id.etRun, "field 'edtRun'", EditText.class);
        target.layBye = Utils.findRequiredViewAsType(source, R.id.layBye, "field 'layBye'", RadioGroup.class);
        target.cbBye = Utils.findRequiredViewAsType(source, R.id.cbBye, "field 'cbBye'", RadioButton.class);
        target.cbLegBye = Utils.findRequiredViewAsType(source, R.id.cbLegBye, "field 'cbLegBye'", RadioButton.class);
        target.cbFromBat = Utils.findRequiredViewAsType(source, R.id.cbFromBat, "field 'cbFromBat'", RadioButton.class);
        target.recyclerviewRuns = Utils.findRequiredViewAsType(source, R.id.recyclerviewRuns, "field 'recyclerviewRuns'", RecyclerView.class);
        target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
        target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
        view1 = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1' and method 'viewFielder1'");
        target.viewFielder1 = view1;
        // DebouncingOnClickListener drops further clicks until its reset runs on the main thread,
        // so a quick double tap reaches viewFielder1 once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewFielder1(clickedView);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.viewFielder2, "field 'viewFielder2' and method 'viewFielder2'");
        target.viewFielder2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewFielder2(clickedView);
            }
        });

        target.cbDirectHit = Utils.findRequiredViewAsType(source, R.id.cbDirectHit, "field 'cbDirectHit'", CheckBox.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        RunOutActivity target = this.target;
        // The target is read and then nulled before anything is cleared, so a second call throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWide = null;
        target.btnNoBall = null;
        target.btnBye = null;
        target.btnLegBye = null;
        target.btnOut = null;
        target.edtRun = null;
        target.layBye = null;
        target.cbBye = null;
        target.cbLegBye = null;
        target.cbFromBat = null;
        target.recyclerviewRuns = null;
        target.viewBatsman1 = null;
        target.viewBatsman2 = null;
        target.viewFielder1 = null;
        target.viewFielder2 = null;
        target.cbDirectHit = null;
        target.scrollView = null;

        // Removing the listeners drops their hold on the activity, which the anonymous listener
        // classes capture through the final target parameter.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;

    }
}
