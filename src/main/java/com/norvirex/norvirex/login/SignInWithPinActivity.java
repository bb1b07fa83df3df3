/*
 * Signs a user in with a four-character PIN plus either a phone number with country code or an
 * email address, all read from intent extras. Completing the PIN or tapping Done reaches onClick,
 * which validates the PIN and calls signInWithPin. On success the callback records a log_in event,
 * replaces the session, stores the user locally and marks the PIN as set. It then goes through
 * completeSignIn and onSignInSuccess to start a metadata sync and leave the screen. The forgot-PIN
 * button instead clears the entry and calls resendOtp, which opens VerificationActivity in reset
 * mode. Whether v.l2(emailAddress) holds selects the phone or the email variant of each request.
 */
package com.norvirex.norvirex.login;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.PinEntryActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import retrofit2.Call;

public class SignInWithPinActivity extends PinEntryActivity implements View.OnClickListener {


    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnShowPin)
    Button btnShowPin;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvWelcomeMessage)
    TextView tvWelcomeMessage;
    @BindView(R.id.btnForgotPin)
    Button btnForgotPin;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    public ProgressDialog pDialog;
    /**
     * Read only by navigateAfterSignIn to choose ProfileActivity over the association main screen;
     * nothing in this class assigns it.
     */
    public boolean newUser;
    /**
     * Filled from intent extras in onCreate and left null when an extra is absent. They feed both
     * signInWithPin and resendOtp.
     */
    public String phoneNumber;
    public String emailAddress;
    public String countryCode;

    /**
     * Compares the root view height with the visible frame plus both system bars. For example,
     * with a 2400 px root, an 80 px status bar and a 130 px navigation bar, a 2190 px frame gives
     * 0 and scrolls up, while a 1400 px frame gives 790 and scrolls down.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform has no such dimension. The ternaries then
            // count that bar as 0 px tall.
            int navigationBarHeight = navigationBarId > 0 ? getResources().getDimensionPixelSize(navigationBarId) : 0;
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Scroll to the top when nothing covers the window, to the bottom otherwise
            if (scrollView.getRootView().getHeight() - (statusBarHeight + navigationBarHeight + rect.height()) <= 0) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            } else {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    };

    @OnClick(R.id.ivBack)
    public void ivBack(View view){
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // q.a is first called with this activity here, before the layout is set. The success
        // callback calls q.a again and calls b on its result.
        q.a(this);
        setContentView(R.layout.activity_sign_in_pin);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        btnDone.setOnClickListener(this);
        btnShowPin.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            btnForgotPin.setTextColor(Color.parseColor(NorviRex.getInstance().getYourAppConfig().getColorAccent()));
        }
        // Each extra is read only when the intent carries it, so an absent extra leaves the
        // matching field null.
        if (getIntent() != null && getIntent().hasExtra("phone_no")) {
            phoneNumber = getIntent().getExtras().getString("phone_no");
        }
        if (getIntent() != null && getIntent().hasExtra("extra_email_address")) {
            emailAddress = getIntent().getExtras().getString("extra_email_address");
        }
        if (getIntent() != null && getIntent().hasExtra("country_code")) {
            countryCode = getIntent().getExtras().getString("country_code");
        }
        if (getIntent() != null && getIntent().hasExtra("playerName")) {
            // Appends a comma, a line break and the playerName extra to the welcome_back string.
            tvWelcomeMessage.setText(getString(R.string.welcome_back) + ",\n" + getIntent().getExtras().getString("playerName"));
        }

        init();
        registerListeners();
        togglePinMask(false);

        hiddenPinEdit.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView view, int actionId, KeyEvent event) {
                // Unlike ResetPinActivity, the done action here only calls v.a2 and submits
                // nothing. Submission comes from onPinComplete or the Done button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.a2(SignInWithPinActivity.this, hiddenPinEdit);
                    return true;
                }
                return false;
            }
        });

        if (!v.A2(this)) {
            setupRetryButtonWithoutListener(R.id.layoutNoInternet, R.id.layoutSignUp);
        }

        ivBack.setVisibility(View.VISIBLE);

        /* Scroll to the bottom once the layout has settled */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);
        firstPinEdit.requestFocus();
        v.K3(SignInWithPinActivity.this, hiddenPinEdit);

        tvMessage.setText(v.A1(this, getString(R.string.enter_pin_msg), getString(R.string.pin)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                v.a2(this, hiddenPinEdit);
                // Uses the same four-character rule as ResetPinActivity but shows
                // error_set_pin_msg.
                if (!isValidPin()) {
                    com.microsoft.clarity.z6.g.A(this, getString(R.string.error_set_pin_msg));
                    return;
                }
                signInWithPin(hiddenPinEdit.getText().toString());


                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnShowPin:
                if (btnShowPin.getText().toString().equalsIgnoreCase(getString(R.string.show_pin))) {

                    togglePinMask(true);
                    btnShowPin.setText(getString(R.string.hide_pin));
                } else {
                    togglePinMask(false);
                    btnShowPin.setText(getString(R.string.show_pin));
                }
                break;
        }

    }

    /**
     * The progress message uses msg_verify_phone in both branches. It is filled with the formatted
     * country code and number when v.l2(emailAddress) holds, and with the email otherwise. The
     * phone branch calls signInWithPin with the stored key_pseudo_id. The email branch also passes
     * the email and calls signInWithPhone. Either call is registered under "sign_in", the tag
     * onStop passes to d7.a.a.
     */
    public final void signInWithPin(String pin) {
        String dialogMsg;
        String phoneNumberWithCountryCode = getString(R.string.phone_number_with_country_code, countryCode, phoneNumber);
        dialogMsg = v.l2(emailAddress) ? getString(R.string.msg_verify_phone, phoneNumberWithCountryCode) : getString(R.string.msg_verify_phone, emailAddress);
        ProgressDialog pDialog = v.Q3(this, dialogMsg, false);
        Call<JsonObject> call;
        if (v.l2(emailAddress)) {
            SigninPinRequest pinRequest = new SigninPinRequest(phoneNumber, countryCode, pin, r.f(SignInWithPinActivity.this, com.microsoft.clarity.z6.b.m).k("key_pseudo_id"));
            call = NorviRex.apiClient.signInWithPin(v.m4(this), pinRequest);
        } else {
            SigninPinRequest pinRequest = new SigninPinRequest(phoneNumber, countryCode, pin, emailAddress, r.f(SignInWithPinActivity.this, com.microsoft.clarity.z6.b.m).k("key_pseudo_id"));
            call = NorviRex.apiClient.signInWithPhone(v.m4(this), pinRequest);
        }
        com.microsoft.clarity.d7.a.b("sign_in", call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(pDialog);
                // On error the message stays up for 5000 ms and the PIN boxes are cleared, so the
                // next attempt starts empty. Nothing is saved or stored.
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("signinWithPin: %s", errorResponse);
                    com.microsoft.clarity.z6.g.B(SignInWithPinActivity.this, errorResponse.getMessage(), 5000L);
                    clearPin();
                    return;
                }

                // The log_in event is wrapped so that an exception there cannot stop sign-in.
                // IS_EMAIL is "true" only when v.l2 is false for the email address.
                try{
                    q.a(SignInWithPinActivity.this).b("log_in", "item_name", "PIN", "IS_EMAIL",
                            v.l2(getEmailAddress(SignInWithPinActivity.this)) ? "false" : "true", "is_new", "false");
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The session is cleared before the new user is saved.
                NorviRex.getInstance().clearSession();
                com.microsoft.clarity.xl.e.b("signinWithPin: %s", baseResponse);
                // The data is cast to JsonObject, and a non-object payload throws
                // ClassCastException. access_token from the response envelope is added to this
                // object before User.fromJson reads it, so the parsed user carries the token.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                jsonObject.addProperty("access_token", baseResponse.getAccessToken());
                NorviRex.getInstance().saveCurrentUser((JsonObject) baseResponse.getData());
                User user = User.fromJson(jsonObject);
                v.Q2(SignInWithPinActivity.this);
                ContentValues currentUser = user.getContentValue();
                // The user's values are inserted into f0.a as a one-element batch.
                NorviRex.getInstance().database.bulkInsert(f0.a, new ContentValues[]{currentUser});

                // Same flag that ResetPinActivity writes after a PIN is set.
                r.f(SignInWithPinActivity.this, com.microsoft.clarity.z6.b.m).n("pref_is_set_pin", true);
                SignInWithPinActivity.completeSignIn(SignInWithPinActivity.this);
            }
        });
    }

    @Override
    public void onPinComplete(String pin) {
        super.onPinComplete(pin);
        com.microsoft.clarity.xl.e.a("PIN entered");

        // Completing the PIN submits at once by clicking Done, which runs the validation again;
        // ResetPinActivity does not do this.
        btnDone.callOnClick();

    }

    public final boolean isValidPin() {
        return (!v.l2(hiddenPinEdit.getText().toString())) && hiddenPinEdit.getText().toString().length() == 4;
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("sign_in");
        super.onStop();
    }

    /**
     * Static bridge called from the sign-in callback.
     */
    public static void completeSignIn(SignInWithPinActivity activity) {
        activity.onSignInSuccess();
    }

    /**
     * Starts MetaDataIntentJobService through startSync with an explicit intent, then navigates.
     */
    public final void onSignInSuccess() {
        Intent intent = new Intent(this, MetaDataIntentJobService.class);
        MetaDataIntentJobService.startSync(this, intent);
        navigateAfterSignIn(pDialog);
    }

    public final void navigateAfterSignIn(ProgressDialog pDialog) {
        v.b2(pDialog);
        // A new user goes to ProfileActivity with the phone, the country code and the flag. This
        // branch does not call finish(); the NEW_TASK and CLEAR_TASK flags clear the task instead.
        if (newUser) {
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("phone_no", phoneNumber);
            i.putExtra("country_code", countryCode);
            i.putExtra("new_user", newUser);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);


        } else {
            navigateToAssociationMain();
        }
    }

    public final void navigateToAssociationMain() {
        Intent i = new Intent(this, AssociationMainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    public static String getEmailAddress(SignInWithPinActivity activity) {
        return activity.emailAddress;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
    }

    /**
     * Clears the PIN boxes before requesting a new code, so returning to this screen shows them
     * empty.
     */
    @OnClick(R.id.btnForgotPin)
    public void onForgotPinClick(View view) {
        clearPin();
        resendOtp();
    }

    /**
     * The email branch sends a null phone, the country code and the email to resendOtpWithEmail.
     * The phone branch sends only the phone and country code to resendOtp. The call is registered
     * under the "resend_otp" tag.
     */
    public final void resendOtp() {
        Call<JsonObject> call;
        if (v.l2(emailAddress)) {
            ResendOtpRequest otpRequest = new ResendOtpRequest(phoneNumber, countryCode);
            call = NorviRex.apiClient.resendOtp(v.m4(SignInWithPinActivity.this), otpRequest);
        } else {
            ResendOtpRequest otpRequest = new ResendOtpRequest(null, countryCode, emailAddress);
            call = NorviRex.apiClient.resendOtpWithEmail(v.m4(SignInWithPinActivity.this), otpRequest);
        }
        com.microsoft.clarity.d7.a.b("resend_otp", call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("ERROR " + errorResponse);
                    com.microsoft.clarity.z6.g.A(SignInWithPinActivity.this, errorResponse.getMessage());
                    return;
                }
                com.microsoft.clarity.xl.e.a("otp response: %s" + baseResponse);
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                // The response must contain "message". Gson's get returns null for a missing key,
                // so getAsString would then throw NullPointerException.
                String message = jsonObject.get("message").getAsString();
                Intent i = new Intent(SignInWithPinActivity.this, VerificationActivity.class);
                boolean resetFlow = true;
                i.putExtra("extra_is_reset_flow", resetFlow);
                // Only one identifier is forwarded, phone or email, matching the branch that sent
                // the request; country_code is added either way.
                if (v.l2(SignInWithPinActivity.getEmailAddress(SignInWithPinActivity.this))) {
                    i.putExtra("phone_no", getPhoneNumber(SignInWithPinActivity.this));
                } else {
                    i.putExtra("extra_email_address", getEmailAddress(SignInWithPinActivity.this));
                }
                i.putExtra("country_code", getCountryCode(SignInWithPinActivity.this));
                // extra_user_id is copied through as an int only when the incoming intent has it.
                if (getIntent().hasExtra("extra_user_id")) {
                    i.putExtra("extra_user_id", getIntent().getExtras().getInt("extra_user_id"));
                }
                // v.N receives the message and a pattern of five consecutive digits. Only a
                // non-null result is forwarded as otp_from_api_response; otherwise
                // VerificationActivity gets no such extra.
                String otpFromResponse = v.N(message, "\\d{5}");
                if (otpFromResponse != null) {
                    i.putExtra("otp_from_api_response", otpFromResponse);
                }
                startActivity(i);
            }
        });
    }

    public static String getPhoneNumber(SignInWithPinActivity activity) {
        return activity.phoneNumber;
    }

    public static String getCountryCode(SignInWithPinActivity activity) {
        return activity.countryCode;
    }
}
