/*
 * onCreateView binds the views, reads the contact type from the host's intent, fills name and
 * number from the current user and starts the counter beside the message field. The send button
 * leads to sendMessage, which checks the three trimmed fields and builds a ContactUsRequest with
 * the contact type and the user's country code. That request goes out under the "contact_us" tag,
 * with a Dialog taken from v.O3 beforehand. The reply passes that Dialog to v.b2, then shows
 * either the error's message or a confirmation after clearing the message field.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;

/**
 * The contact form: name, mobile number and message, sent to the server's contact_us request with
 * the request type the host screen was opened for ("extra_contact_type": HOME, UMPIRE, SCORER,
 * COACH, SHOP...). A logged-in user's name and number are filled in.
 */
public class ContactWriteFragment extends Fragment {
    /**
     * Used only in the counter text, so 120 typed characters read "120/500".
     */
    public static final int MAX_MESSAGE_LENGTH = 500;

    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtPhone;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.btnTournament)
    TextView btnTournament;
    @BindView(R.id.lnrPlanTournament)
    LinearLayout lnrPlanTournament;
    @BindView(R.id.edt_new_mobile)
    EditText edtNewMobile;
    @BindView(R.id.edt_primary_number)
    EditText edtPrimaryNumber;
    @BindView(R.id.layoutPaymentStatus)
    View layoutPaymentStatus;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    @BindView(R.id.tvTournamentMsg)
    TextView tvTournamentMsg;
    @BindView(R.id.ilNewMobile)
    TextInputLayout ilNewMobile;
    @BindView(R.id.ilMergeNumber)
    TextInputLayout ilMergeNumber;

    /**
     * Stays null when the host intent has no extra_contact_type, and is then sent as null in the
     * request.
     */
    public String contactType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_write, container, false);
        ButterKnife.bind(this, view);
        // Read from the activity's intent, not from fragment arguments, so the type comes only
        // from a host started with that extra.
        if (getActivity() != null && getActivity().getIntent().hasExtra("extra_contact_type")) {
            contactType = getActivity().getIntent().getStringExtra("extra_contact_type");
        }
        // When isUserLoggedOut is true, nothing is filled in, even if a current user object is
        // stored.
        User user = NorviRex.getInstance().isUserLoggedOut() ? null : NorviRex.getInstance().getCurrentUser();
        if (user != null) {
            edtName.setText(user.getName());
            edtPhone.setText(user.getMobile());
        }
        // Shows 0/500 before any typing, since the watcher only reacts to changes.
        showCount(0);
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, while sendMessage trims before checking
                // and sending.
                showCount(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        return view;
    }

    public final void showCount(int length) {
        txtCount.setText(length + "/" + MAX_MESSAGE_LENGTH);
    }

    public final void sendMessage() {
        String name = edtName.getText().toString().trim();
        String mobile = edtPhone.getText().toString().trim();
        String message = edtComment.getText().toString().trim();
        // The checks see the trimmed text, so leading and trailing spaces never change their
        // result.
        if (v.l2(name) || v.l2(mobile) || v.l2(message)) {
            g.A(getActivity(), getString(R.string.contact_us_fill));
            return;
        }
        // The user is read again at send time, so the login state when sending decides whether a
        // country code goes with the request.
        User user = NorviRex.getInstance().isUserLoggedOut() ? null : NorviRex.getInstance().getCurrentUser();
        ContactUsRequest request = new ContactUsRequest(name, mobile, message, contactType, user != null ? user.getCountryCode() : null);
        final Dialog dialog = v.O3(getActivity(), true);
        // The reply comes to the callback below, which branches on whether an ErrorResponse is
        // present.
        com.microsoft.clarity.d7.a.b("contact_us", NorviRex.apiService.contactUs(v.m4(getActivity()), request), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                // The Dialog is passed on before the isAdded check, so this also happens when the
                // fragment has already left its activity.
                v.b2(dialog);
                // A detached fragment has no activity, and getString would throw, so the reply is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    g.A(getActivity(), errorResponse.getMessage());
                    return;
                }
                // Only the message is cleared; name and number stay for a further request.
                edtComment.setText("");
                g.G(getActivity(), getString(R.string.contact_us), getString(R.string.contact_us_sent));
            }
        });
    }
}
