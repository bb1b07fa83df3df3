/*
 * Shows a dialog asking how the current innings should close, then hands the answer to the host
 * activity that opened it. onCreateView inflates the layout, binds its views with ButterKnife,
 * fills in the title and message text and registers the fragment as click listener for both
 * buttons. onClick reports the pressed button and the chosen radio option to the host, then
 * dismisses the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;

public class DeclareInningFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The message TextView.
     */
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnNegative)
    Button btnNegative;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    @BindView(R.id.rbDeclareInning)
    RadioButton rbDeclareInning;
    @BindView(R.id.rbEndInning)
    RadioButton rbEndInning;

    @Override
    public void onClick(View view) {
        // Both branches pass the same second argument: 1 when rbEndInning is unchecked and 0 when
        // it is checked. Only the boolean differs: false for the negative button and true for the
        // positive one.
        int i = view.getId();
        if (i == R.id.btnNegative) {
            if (getActivity() != null) {
                // Only MatchScoreCardActivity and TeamPlayerActivity are notified. Any other host
                // gets no callback, though the dialog still closes.
                if (getActivity() instanceof MatchScoreCardActivity) {
                    ((MatchScoreCardActivity) getActivity()).handleInningsDeclared(false, !rbEndInning.isChecked() ? 1 : 0);
                } else if (getActivity() instanceof TeamPlayerActivity) {
                    ((TeamPlayerActivity) getActivity()).handleInningsDeclared(false, !rbEndInning.isChecked() ? 1 : 0);
                }
            }
        } else if (i == R.id.btnPositive) {
            if (getActivity() != null) {
                if (getActivity() instanceof MatchScoreCardActivity) {
                    ((MatchScoreCardActivity) getActivity()).handleInningsDeclared(true, !rbEndInning.isChecked() ? 1 : 0);
                } else if (getActivity() instanceof TeamPlayerActivity) {
                    ((TeamPlayerActivity) getActivity()).handleInningsDeclared(true, !rbEndInning.isChecked() ? 1 : 0);
                }
            }
        }
        // Reached after either button, so the dialog closes whether or not a host received the
        // result.
        getDialog().dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.raw_inning_declare, container);
        ButterKnife.bind(this, rootView);
        tvTitle.setText(getString(R.string.declare_title));
        tvMsg.setText(getString(R.string.declare_msg));
        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed lets the dialog be added even after the host has
        // saved its state. In that case the addition may be lost when state is restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public static DeclareInningFragment newInstance(Context mContext) {
        DeclareInningFragment declareInningFragment = new DeclareInningFragment();
        return declareInningFragment;
    }
}
