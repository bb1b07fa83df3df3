/*
 * Lets the user record why a match is delayed: ticking one of five radio buttons stores that
 * button's label in reason and pre-fills the description box with a matching stock text (left
 * empty for "other"). OK forwards reason plus whatever text the box then holds to the host
 * activity, which must be StartMatchActivityNew or UpcomingMatchInfoActivityKt, and closes the
 * dialog. Cancel only dismisses. The dialog's views live in their own layout and are wired through
 * ButterKnife before any listener is attached.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

public class MatchDelayDialogFragment extends DialogFragment {
    @BindView(R.id.btnOk)
    TextView btnOk;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbWetOutField)
    RadioButton rbWetOutField;
    @BindView(R.id.rbRain)
    RadioButton rbRain;
    @BindView(R.id.rbBadLight)
    RadioButton rbBadLight;
    @BindView(R.id.rbWicketNotReady)
    RadioButton rbWicketNotReady;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.edtDesc)
    EditText edtDesc;
    /**
     * Starts empty and is only set by the radio listener, so until a button is ticked the OK
     * handler passes an empty string to v.l2.
     */
    public String reason = "";
    /**
     * Holds the stock text last written into edtDesc; OK reads the edit box, not this field, so
     * user edits win.
     */
    public String description = "";

    public MatchDelayDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments bundle; all state is built in onCreateDialog.
     */
    public static MatchDelayDialogFragment newInstance() {
        MatchDelayDialogFragment fragment = new MatchDelayDialogFragment();
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with a null parent because the AlertDialog supplies its own container once
        // setView is called.
        View dialogView = inflater.inflate(R.layout.raw_dialog_fragment_match_delay, null);
        // Must run before the listeners below, because every @BindView field is null until this
        // binds them from dialogView.
        ButterKnife.bind(this, dialogView);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case overwrites both fields, so switching buttons never leaves an earlier
                // description behind.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rbRain:
                        reason = rbRain.getText().toString();
                        description = getString(R.string.delay_rain_desc);
                        break;

                    case R.id.rbWetOutField:
                        reason = rbWetOutField.getText().toString();
                        description = getString(R.string.delay_wet_outfield_desc);
                        break;

                    case R.id.rbBadLight:
                        reason = rbBadLight.getText().toString();
                        description = getString(R.string.delay_badlight_desc);
                        break;

                    case R.id.rbWicketNotReady:
                        reason = rbWicketNotReady.getText().toString();
                        description = getString(R.string.delay_wicket_not_ready_desc);
                        break;

                    // Clearing the description lets the user type their own text for this choice.
                    case R.id.rbOther:
                        reason = rbOther.getText().toString();
                        description = "";
                        break;
                }

                // Runs on every change, replacing anything the user had typed with the new stock
                // text.
                edtDesc.setText(description);
                if (v.k2(edtDesc)) {
                    edtDesc.setSelection(edtDesc.getText().toString().length());
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If v.A2 returns false, nothing is forwarded and the alert_no_internet_found
                // message is shown instead.
                if (v.A2(getActivity())) {
                    e.a("REASON " + reason);
                    if (v.l2(reason))
                        v.T3(getActivity(), getString(R.string.delay_validation), 1, false);
                    else {
                        // Each host gets its own callback; with any other host the dialog stays
                        // open and nothing is sent.
                        if (getActivity() != null && getActivity() instanceof StartMatchActivityNew) {
                            getDialog().dismiss();
                            StartMatchActivityNew activity = (StartMatchActivityNew) getActivity();
                            activity.onMatchDelayReasonSelected(reason, edtDesc.getText().toString());
                        } else if (getActivity() != null && getActivity() instanceof UpcomingMatchInfoActivityKt) {
                            getDialog().dismiss();
                            UpcomingMatchInfoActivityKt activity = (UpcomingMatchInfoActivityKt) getActivity();
                            activity.logEvent(reason, edtDesc.getText().toString());
                        }
                    }
                } else
                    v.T3(getActivity(), getString(R.string.alert_no_internet_found), 1, false);
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        builder.setView(dialogView);
        dialog = builder.create();

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
