/*
 * Dialog that asks the user to prove they know a chosen player: by the last five digits of the
 * player's mobile when the primary login type is 0, otherwise by the player's email. newInstance
 * packs the player, flags and list position into arguments that onCreate reads back.
 * onCreateDialog then builds and binds the view and chooses the code or email field. onClick
 * routes the buttons to close, resend, a PIN-mode switch or verification. A match either hands the
 * player to a parent MyPlayerFragment or returns it to the host activity as a result.
 */
package com.norvirex.norvirex.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MyPlayerFragment;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPlayerVerificationFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.raw_pin_view)
    View raw_pin_view;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.btnDontHaveOtpLeft)
    Button btnDontHaveOtpLeft;
    @BindView(R.id.btnDontHaveOtpCenter)
    Button btnDontHaveOtpCenter;
    @BindView(R.id.btnResendCode)
    Button btnResendCode;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;

    /**
     * Stored in onAttach, which runs before onCreate and onCreateDialog.
     */
    public Context context;
    public View rootView;
    public boolean isAddScorer;
    public Player player;
    public boolean isMultipleSelection;
    /**
     * List position reported back through onPlayerChecked; it is -1 when the argument is missing.
     */
    public int position;

    /**
     * Instantiates a new Add player verification fragment.
     */
    public AddPlayerVerificationFragment() {
        // Required empty public constructor
    }

    /**
     * New instance add player verification fragment.
     *
     * @param player              the player
     * @param isAddScorer         the is add scorer
     * @param position            the position
     * @param isMultipleSelection the is multiple selection
     * @return the add player verification fragment
     */
    public static AddPlayerVerificationFragment newInstance(Player player,
                                                            boolean isAddScorer,
                                                            int position,
                                                            boolean isMultipleSelection) {
        AddPlayerVerificationFragment fragment = new AddPlayerVerificationFragment();
        // These keys must match the ones read in onCreate; "Selected Player" is also the key of
        // the result extra set on a match.
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", player);
        args.putBoolean("isAddScorer", isAddScorer);
        args.putBoolean("extra_is_multiple_selection", isMultipleSelection);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default and player stays null, yet
        // onCreateDialog dereferences player at once, so the fragment must be created through
        // newInstance.
        if (getArguments() != null) {
            player = (Player) getArguments().getParcelable("Selected Player");
            isAddScorer = getArguments().getBoolean("isAddScorer", false);
            position = getArguments().getInt("position", -1);
            isMultipleSelection = getArguments().getBoolean("extra_is_multiple_selection", false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is built inside an AlertDialog here, and the inflated view is handed to the
        // builder at the end.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.raw_dialog_fragment_add_player_verify, null);
        e.a("onCreateDialog ");
        // Binding must come before the listener and text calls that follow, since the view fields
        // are null until ButterKnife assigns them.
        ButterKnife.bind(this, rootView);

        btnDontHaveOtpCenter.setOnClickListener(this);
        btnDontHaveOtpLeft.setOnClickListener(this);
        btnResendCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvTitle.setText(getString(R.string.wants_to_add, player.getName()));
        tvPlayerName.setText(player.getName());
        // Login type 0 leaves the code field as inflated and asks for the mobile digits. Any other
        // value swaps in the email field, and onClick uses the same test to pick which check runs.
        if (player.getPrimaryLoginType() == 0) {
            tvDesc.setText(Html.fromHtml(getString(R.string.add_player_verify_msg,
                    player.getName())));
        } else {
            ilCode.setVisibility(View.GONE);
            ilEmail.setVisibility(View.VISIBLE);
            tvDesc.setText(Html.fromHtml(getString(R.string.add_player_verify_msg_email,
                    player.getName())));
        }

        if (!v.l2(player.getPhoto())) {
            v.q3(getContext(), player.getPhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }

        this.rootView = rootView;
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Uses commitAllowingStateLoss so showing the dialog after the host has saved its state
        // does not throw. Any other exception is printed and the dialog is simply not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Either "don't have OTP" button switches to a PIN mode. It reveals raw_pin_view,
            // hides the code field and all three secondary buttons, and rewrites the title,
            // description and verify label.
            case R.id.btnDontHaveOtpCenter:
            case R.id.btnDontHaveOtpLeft:
                raw_pin_view.setVisibility(View.VISIBLE);
                ilCode.setVisibility(View.GONE);
                btnDontHaveOtpCenter.setVisibility(View.GONE);
                btnDontHaveOtpLeft.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.GONE);
                btnVerify.setText(getString(R.string.verify));

                tvTitle.setText(getString(R.string.dont_have_otp));
                tvDesc.setText(Html.fromHtml(getString(R.string.add_player_pin_verify_msg,
                        player.getName())));
                break;
            case R.id.ivClose:
                getDialog().dismiss();
                break;
            case R.id.btnResendCode:
                resendCode();
                break;
            // The check is chosen by the same login-type test as in onCreateDialog. Nothing is
            // compared with the player until the matching validate method accepts a non-blank
            // entry.
            case R.id.btnVerify:
                if (player.getPrimaryLoginType() == 0) {
                    if (validateCode()) {
                        verifyMobileCode(etCode.getText().toString().trim());
                    }
                } else {
                    if (validateEmail()) {
                        verifyEmail(etEmail.getText().toString().trim());
                    }
                }


                break;
        }
    }

    /**
     * Sends the player's mobile, country code and country id through NorviRex.apiService.signIn,
     * handed to a.b under "sign_in" together with the callback below.
     */
    public final void resendCode() {
        SigninRequest signinRequest = new SigninRequest(player.getMobile(),
                player.getCountryCode(), player.getCountryId());
        n apiCallback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A non-null errorResponse takes the error branch and its message goes to g.A.
                // Otherwise baseResponse's data is read as a JsonObject holding a "message" field.
                if (errorResponse != null) {
                    e.b("OTP in response: %s", errorResponse.getCode());
                    g.A(getActivity(), errorResponse.getMessage());
                } else {
                    e.b("OTP in response: %s", baseResponse);

                    JsonObject object = (JsonObject) baseResponse.getData();
                    // The JSONException catch covers only turning the Gson object into an org.json
                    // JSONObject. A failure there skips both the message display and the code
                    // prefill.
                    try {
                        JSONObject jObjData = new JSONObject(object.toString());
                        g.G(getActivity(), "", jObjData.optString("message"));

                        //Enter otp automatically
                        String otp = v.N(object.get("message").getAsString(), "\\d{5}");
                        if (otp != null) {
                            etCode.setText(otp);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        };

        a.b("sign_in", NorviRex.apiService.signIn(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), signinRequest), apiCallback);

    }

    /**
     * Accepts any non-blank entry after trimming, and verifyEmail does the real comparison. Blank
     * input shows an error on the layout and moves focus to the field; otherwise an earlier error
     * is cleared.
     */
    public final boolean validateEmail() {
        boolean isValid = true;
        v.a2(getActivity(), etEmail);
        if (etEmail.getText().toString().trim().isEmpty()) {
            ilEmail.setError(getString(R.string.hint_full_email));
            etEmail.requestFocus();
            isValid = false;
        } else {
            ilEmail.setErrorEnabled(false);
        }

        return isValid;
    }

    /**
     * Same non-blank check for the digit field. Length and digits are not checked here, so a
     * wrong-length entry simply fails the comparison in verifyMobileCode.
     */
    public final boolean validateCode() {
        boolean isValid = true;
        v.a2(getActivity(), etCode);
        if (etCode.getText().toString().trim().isEmpty()) {
            ilCode.setError(getString(R.string.hint_code_last_5));
            etCode.requestFocus();
            isValid = false;
        } else {
            ilCode.setErrorEnabled(false);
        }

        return isValid;
    }

    public final void verifyEmail(String enteredEmail) {
        e.a("Digit "+enteredEmail);
        // The comparison ignores case, so a difference in letter case alone does not cause a
        // mismatch.
        if (player.getEmail().equalsIgnoreCase(enteredEmail)){
            // With multiple selection and a MyPlayerFragment parent, the player is passed back
            // there and only the dialog closes; the early return keeps the host activity open.
            if (isMultipleSelection && getParentFragment() instanceof MyPlayerFragment) {
                ((MyPlayerFragment) getParentFragment()).onPlayerChecked(player, position);
                getDialog().dismiss();
                return;
            }
            // Otherwise the player goes back to the host activity as a RESULT_OK extra, and that
            // activity finishes.
            Intent intent = new Intent();
            intent.putExtra("Selected Player", player);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            // On a mismatch the dialog stays open for another attempt.
            v.T3(getActivity(), getString(R.string.error_player_verify_by_email), 1, true);
        }
    }

    public final void verifyMobileCode(String enteredDigit) {
        // The expected digits are the last five characters of the stored mobile: for 0123456789
        // (length 10) this is substring(5, 10), giving 56789.
        String digit = player.getMobile().substring(player.getMobile().length() - 5,
                player.getMobile().length());
        if (digit.equalsIgnoreCase(enteredDigit)) {
            // Same two outcomes as verifyEmail: either the parent fragment gets the player and
            // only the dialog closes, or the activity receives a RESULT_OK result and finishes.
            if (isMultipleSelection && getParentFragment() instanceof MyPlayerFragment) {
                ((MyPlayerFragment) getParentFragment()).onPlayerChecked(player, position);
                getDialog().dismiss();
            } else {
                Intent intent = new Intent();
                intent.putExtra("Selected Player", player);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getDialog().dismiss();
                getActivity().finish();
            }
        } else {
            v.T3(getActivity(), getString(R.string.error_player_verify_by_number), 1, true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
