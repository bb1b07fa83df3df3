/*
 * Shows a dialog that asks for a video title and passes an accepted title to the hosting
 * VideoAnalysisActivity. It reuses the thumbnail dialog layout, turning the prompt into a title
 * prompt and hiding the reason text and the thumbnail list. The OK handler passes the entered text
 * to v.l2. When that returns true, it calls v.T3 with an error message and keeps the dialog open;
 * otherwise it dismisses the dialog and forwards the text.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.videoanalysis.VideoAnalysisActivity;
import com.microsoft.clarity.z6.v;

public class VideoNameDialogFragment extends DialogFragment {

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvMatchOver)
    TextView tvMatchOver;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.etVideoTitle)
    EditText etVideoTitle;
    @BindView(R.id.recycleThum)
    RecyclerView recycleThum;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_dialog_fragment_video_thum, null);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        // Any failure while relabelling is only printed, so the dialog still opens, showing the
        // layout's default texts.
        try {
            btnOk.setText(getString(R.string.save));
            btnCancel.setText(getString(R.string.btn_discard));
            etVideoTitle.setVisibility(View.VISIBLE);
            tvMatchOver.setText(getString(R.string.video_title));
            tvMatchOver.setTextColor(getResources().getColor(R.color.red_link));
            tvSelectReason.setVisibility(View.GONE);
            recycleThum.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (v.l2(etVideoTitle.getText().toString())) {
                    v.T3(getActivity(), getString(R.string.error_enter_video_name), 1, true);
                } else {
                    getDialog().dismiss();
                    // Hosts other than VideoAnalysisActivity get no callback; the dialog just
                    // closes and the title is dropped.
                    if (getActivity() != null && getActivity() instanceof VideoAnalysisActivity) {
                        ((VideoAnalysisActivity) getActivity()).onVideoNameEntered(etVideoTitle.getText().toString());
                    }
                }
            }
        });

        // Discard only closes the dialog and reports nothing to the host.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        builder.setView(view);

        return builder.create();
    }

    /**
     * Adds the fragment in a transaction committed with commitAllowingStateLoss. Showing it after
     * the host has saved its state therefore does not throw, but the dialog may be lost if the
     * host is then restored.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
