/*
 * A bottom sheet that lets the user pick a match event reason from radio buttons, with an optional
 * description. It reads the match and a leave-scoring flag from its arguments, then adjusts the
 * texts and which reasons are shown. OK dismisses the sheet and hands the reason, description and
 * flag to the host activity's b2 callback. A contact row opens the phone dialer.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.b7.b2;
import com.microsoft.clarity.z6.v;

public class MatchEventDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rbDrink)
    RadioButton rbDrink;
    @BindView(R.id.rbLunch)
    RadioButton rbLunch;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbStumps)
    RadioButton rbStumps;
    @BindView(R.id.rbTea)
    RadioButton rbTea;
    @BindView(R.id.rbRain)
    RadioButton rbRain;
    @BindView(R.id.rbTimeOut)
    RadioButton rbTimeOut;
    @BindView(R.id.edtDesc)
    EditText edtDesc;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.lnrContact)
    LinearLayout lnrContact;
    @BindView(R.id.tvMatchOver)
    TextView tvMatchOver;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;
    @BindView(R.id.tvInfoMsg)
    TextView tvInfoMsg;
    public Match match;
    /**
     * When true, the titles change, Other may pass without a description, and the flag is
     * forwarded to the callback.
     */
    public boolean leaveScoring;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the bottom sheet theme to
        // take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /** The sheet opens expanded, as the leave-scoring sheet does, so that OK and Cancel show without dragging it up. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raw_dialog_fragment_match_event, container, false);

        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // The arguments must be set and hold a "match" parcelable; otherwise args or match is null
        // and view creation fails.
        match = args.getParcelable("match");

        leaveScoring = args.getBoolean("leave_scoring");
        if (leaveScoring) {
            tvMatchOver.setText(R.string.title_leave_scoring);
            tvSelectReason.setText(R.string.desc_leave_scoring);
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(Html.fromHtml(getString(R.string.leave_scoring_match_event_info_msg, NorviRex.getInstance().getCurrentUser().getMobile())));
        }

        // In inning 1, Lunch, Rain and Timeout are offered and Tea is hidden. In any other inning,
        // Lunch and Tea are offered and Rain and Timeout are hidden. Drink, Stumps and Other keep
        // their layout visibility.
        if (match.getInning() == 1) {
            rbLunch.setVisibility(View.VISIBLE);
            rbTea.setVisibility(View.GONE);
            rbRain.setVisibility(View.VISIBLE);
            rbTimeOut.setVisibility(View.VISIBLE);
        } else {
            rbLunch.setVisibility(View.VISIBLE);
            rbTea.setVisibility(View.VISIBLE);
            rbRain.setVisibility(View.GONE);
            rbTimeOut.setVisibility(View.GONE);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the field on every change means a reason with a hidden field sends an
                // empty description, not text typed for an earlier choice.
                edtDesc.setText("");
                if (group.getCheckedRadioButtonId() == rbOther.getId()) {
                    edtDesc.setVisibility(View.VISIBLE);
                    edtDesc.setHint(R.string.enter_status_here);
                    edtDesc.requestFocus();
                    v.Z2(edtDesc, getActivity());
                } else if (group.getCheckedRadioButtonId() == rbStumps.getId()) {
                    edtDesc.setVisibility(View.VISIBLE);
                    edtDesc.setHint(R.string.match_event_stumps_desc);
                } else {
                    edtDesc.setVisibility(View.GONE);
                    v.a2(getActivity(), edtDesc);
                }
            }
        });

        // The host activity must implement b2, or this cast throws ClassCastException during view
        // creation.
        final b2 callback = (b2) getActivity();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (v.A2(getActivity())) {
                    String reason = "";
                    // With no button checked the id is -1, which matches no case, so reason stays
                    // empty. Timeout sends the fixed text "Strategic Timeout"; every other reason
                    // is its button's label.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.rbLunch:
                            reason = rbLunch.getText().toString();
                            break;
                        case R.id.rbTea:
                            reason = rbTea.getText().toString();
                            break;
                        case R.id.rbRain:
                            reason = rbRain.getText().toString();
                            break;
                        case R.id.rbTimeOut:
                            reason = "Strategic Timeout";
                            break;
                        case R.id.rbStumps:
                            reason = rbStumps.getText().toString();
                            break;
                        case R.id.rbDrink:
                            reason = rbDrink.getText().toString();
                            break;
                        case R.id.rbOther:
                            reason = rbOther.getText().toString();
                            break;

                    }
                    com.microsoft.clarity.xl.e.a("REASON " + reason);
                    if (v.l2(reason)) {
                        v.T3(getActivity(), getString(R.string.event_validation), 1, false);
                    } else {
                        // Other is found by comparing labels with opt_event_other while ignoring
                        // case, so rbOther's label must match that string. When v.k2 rejects the
                        // field, leave scoring sends the reason as its own description; otherwise
                        // the sheet stays open.
                        if (reason.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            if (v.k2(edtDesc)) {
                                getDialog().dismiss();
                                callback.R1(reason, edtDesc.getText().toString(), leaveScoring);
                            } else if (leaveScoring) {
                                getDialog().dismiss();
                                callback.R1(reason, reason, leaveScoring);
                            } else {
                                v.T3(getActivity(), getString(R.string.other_event_validation), 1, false);
                            }
                        } else {
                            // Non-Other reasons send whatever the field holds: text typed for
                            // Stumps, or the empty string left by the change listener.
                            getDialog().dismiss();
                            callback.R1(reason, edtDesc.getText().toString(), leaveScoring);
                        }
                    }
                } else {
                    // When v.A2 fails, nothing is sent and the sheet stays open.
                    v.T3(getActivity(), getString(R.string.alert_no_internet_found), 1, false);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        lnrContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                try {
                    // Any exception while opening the dialer, such as no app handling ACTION_DIAL,
                    // is caught and reported instead of crashing.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    v.T3(getActivity(), getString(R.string.error_device_not_supported), 1, false);
                }

            }
        });

        return view;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Committing with state loss lets the sheet be added even after the host has saved its
        // state, where commit would throw. The add can then be lost if the host is restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
