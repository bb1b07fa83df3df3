/*
 * Shows a title-less dialog where the user types a note of interest in a tournament, then sends it
 * with the current user and the tournament id and name taken from the fragment arguments.
 * onCreateDialog inflates the layout, binds the views and reads the arguments. OK builds a
 * TournamentInterest and passes it, with a callback, to a call keyed "set_interested", while
 * Cancel only dismisses. A callback without error closes the dialog and shows a request-sent
 * message, but an error is only logged and the dialog stays open.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

public class TournamentInterestedFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.btnOk)
    Button btnOk;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Set in onCreateDialog to 30% of the screen width in pixels, e.g. a 1080 px wide screen gives
     * 1080 * 30 / 100 = 324.
     */
    public int dialogWidth;
    /**
     * Read from the "tournament_id" argument, falling back to 0 when the key is absent.
     */
    public int tournamentId;
    /**
     * Read from the argument key "TOURNAMENT NAME" (with a space), and null when that key is
     * absent.
     */
    public String tournamentName;
    @BindView(R.id.edtTournamentInterest)
    EditText edtTournamentInterest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater().inflate(R.layout.raw_interested_tournament, null);

        // Binding must come before the listeners are set, because btnOk, btnCancel and
        // edtTournamentInterest stay null until the generated binding fills them from v.
        ButterKnife.bind(this, v);
        // Arguments must be set before the dialog is shown, because a null Bundle makes the next
        // line throw NullPointerException.
        Bundle bundle = getArguments();
        tournamentId = bundle.getInt("tournament_id", 0);
        tournamentName = bundle.getString("TOURNAMENT NAME");
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        dialogWidth = getActivity().getResources().getDisplayMetrics().widthPixels * 30 / 100;
        builder.setView(v);

        return builder.create();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                sendInterest();
                break;
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown even after the host has saved its state,
     * without an IllegalStateException, though the add can then be lost on state restore.
     */
    @Override
    public void show(FragmentManager fm, String tag) {

        FragmentTransaction ft = fm.beginTransaction();

        ft.add(this, tag);

        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStop() {
        // Hands the same "set_interested" key used by sendInterest to com.microsoft.clarity.d7.a.a
        // before the fragment stops.
        com.microsoft.clarity.d7.a.a("set_interested");
        super.onStop();
    }

    /**
     * The note is trimmed before sending, e.g. "  keen  " becomes "keen", and an empty field goes
     * out as an empty string.
     */
    public final void sendInterest() {
        User loginUser=NorviRex.getInstance().getCurrentUser();
        TournamentInterest request = new TournamentInterest(tournamentId, tournamentName, loginUser, edtTournamentInterest.getText().toString().trim());
        com.microsoft.clarity.d7.a.b("set_interested", NorviRex.apiService.setTournamentInterest(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, final BaseResponse baseResponse) {
                // On error nothing is dismissed, so the user can press OK again or cancel.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    return;
                }
                try {
                    // getDialog() may already be null if the dialog was torn down before the
                    // response arrived.
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }

                    // getString throws IllegalStateException once the fragment is detached, and
                    // the catch below keeps such a late response from crashing.
                    g.G(getActivity(), "", getString(R.string.request_sent));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
