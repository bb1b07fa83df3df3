/*
 * Runs the one-time-code step for sign-in, PIN reset and number change. onCreate reads the flow
 * flags and the phone or email from the intent extras, starts the SMS retriever and the app-wide
 * OTP timer, and locks the resend control. A code arrives by typing, through onOtpReceived or from
 * a server message, and any five-character entry clicks verify by itself. btnVerifyOtp then picks
 * one of five request branches from the flags, and most successful replies store the returned user
 * and move on through openNextScreen or a direct screen change. Timer ticks come in through a
 * local broadcast that is registered only between onResume and onPause.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.f;
import com.microsoft.clarity.d7.h;
import com.microsoft.clarity.d7.i;
import com.microsoft.clarity.d7.j;
import com.microsoft.clarity.d7.k;
import com.microsoft.clarity.d7.l;
import com.microsoft.clarity.d7.n;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.n7.a0;
import com.microsoft.clarity.n7.b0;
import com.microsoft.clarity.n7.f0;
import com.microsoft.clarity.n7.m;
import com.microsoft.clarity.n7.y;
import com.microsoft.clarity.qm.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.clients.VerificationCallback;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class VerificationActivity extends BaseActivity implements View.OnClickListener {
    public final int smsRequestCode = 123;
    @BindView(R.id.btnVerifyOtp)
    Button btnVerifyOtp;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvSmsAcknoledge)
    TextView tvSmsAcknoledge;
    @BindView(R.id.ilCode)
    TextInputLayout ilayoutEnterCode;
    @BindView(R.id.btnResend)
    TextView btnResend;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    public String phoneNumber, countryCode, email;

    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvActivationCode)
    TextView tvActivationCode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.GifImageView)
    ImageView gifImageView;
    @BindView(R.id.btnLoginViaOTP)
    Button btnLoginViaOTP;
    @BindView(R.id.layOr)
    LinearLayout layOr;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btnLater)
    Button btnLater;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.tvForgotPinMsg)
    TextView tvForgotPinMsg;
    public ProgressDialog progressDialog = null;
    /**
     * isResetFlow and isChangeNumberFlow come only from intent extras and choose the verify
     * branch. isNewUser, isCampaignStart and isSetPin start from extras but can be overwritten by
     * server replies before openNextScreen and goToHomeWithPin read them.
     */
    public boolean isNewUser, isResetFlow = false, isChangeNumberFlow = false, isTrueCallerFlow, isCampaignStart, isSetPin;
    public int countryId;
    /**
     * Starts true and chooses between the phone and email request bodies in btnResend and in the
     * reset verify. It also decides what tvPhoneNumber shows. onCreate can assign it twice, and
     * the later email-extra test wins.
     */
    public boolean isPhoneLogin = true;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            // Looks up the platform's own navigation-bar and status-bar height resources by name.
            // A missing resource gives id 0, so that bar counts as 0 px in the sum below.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight;
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                navigationBarHeight = 0;
            }

            resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

            int statusBarHeight;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = 0;
            }

            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // The window height minus both bars and the visible frame is roughly the space the
            // keyboard takes. For example, root 2000, status 60, nav 120 and visible 1820 gives 0,
            // so the keyboard is hidden and the view scrolls to the top. With visible 1100 the
            // difference is 720, so the view scrolls to the bottom to keep the code field and
            // buttons above the keyboard.
            int heightDiff = scrollView.getRootView().getHeight() - (statusBarHeight + navigationBarHeight + r.height());

            if (heightDiff <= 0) { // means keyboard is hidden
                scrollView.fullScroll(View.FOCUS_UP);
            } else { // means keyboard is visible
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    };
    /**
     * Holds 1 when the code was filled by onOtpReceived and 0 otherwise. The phone verify request
     * sends it as is_auto_read_sms, and a failed verify resets it to 0 so that a typed retry is
     * not reported as auto-read.
     */
    public int autoReadSmsState = 0;
    /**
     * Keeps the code last submitted in the phone or email verify, so that openNextScreen and the
     * profile launch can forward it as extra_otp.
     */
    public String otp;
    /**
     * The local broadcast receiver to receive OTP timer updates
     */
    public BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast flagged isFinishActivity ends the countdown: the app timer is stopped
            // and resend is unlocked. Any other broadcast only refreshes the mm:ss label.
            boolean isFinishActivity = intent.getBooleanExtra("isFinishActivity", false);
            // The timestamp is in milliseconds. For example, 125000 shows as (02:05): 2 whole
            // minutes, then 125 − 120 = 5 seconds.
            long timeStamp = intent.getLongExtra("extra_time_stamp", 0);
            if (isFinishActivity) {
                NorviRex.getApp().stopOtpTimer();
                //go to resend otp.
                updateResendState(true);
            } else {
                //show timer details
                tvTimer.setText("(" + String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(timeStamp),
                        TimeUnit.MILLISECONDS.toSeconds(timeStamp) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeStamp))) + ")");
            }
        }
    };

    /**
     * Enables or disables the OTP resend UI state.
     *
     * <p>When {@code enabled} is {@code false}, the resend button is shown in a
     * disabled (greyed-out) style, the GIF and the countdown timer are shown
     * and the login-via-OTP option is hidden.</p>
     *
     * <p>When {@code enabled} is {@code true}, the resend button becomes active
     * and the GIF/timer are hidden.</p>
     *
     * @param enabled {@code false} — lock resend;
     *                {@code true} — unlock resend.
     */
    public final void updateResendState(boolean enabled) {

        // Unlocking hides the GIF and the timer but leaves btnLoginViaOTP and layOr hidden,
        // because only the locked branch touches them.
        if (enabled) {
            gifImageView.clearAnimation();
            gifImageView.setVisibility(View.GONE);

            btnResend.setVisibility(View.VISIBLE);
            btnResend.setTextColor(ContextCompat.getColor(this, R.color.red_link));
            btnResend.setEnabled(true);

            tvTimer.setVisibility(View.GONE);   // hide timer

        } else {
            // Locking greys the resend text and disables it but leaves it visible, so the user
            // still sees where resend will appear.
            gifImageView.setVisibility(View.VISIBLE);

            btnResend.setTextColor(ContextCompat.getColor(this, R.color.gray_divider));
            btnResend.setEnabled(false);

            // manual continue button hide
            btnLoginViaOTP.setVisibility(View.GONE);
            layOr.setVisibility(View.GONE);

            tvTimer.setVisibility(View.VISIBLE); // show timer
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregister the timer receiver while paused.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(timerReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Ticks reach this screen only while it is resumed. A finish broadcast sent while it is
        // paused is lost, and the 65-second runnable in onCreate is what unlocks resend in that
        // case.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(
                timerReceiver, new IntentFilter("intent_filter_timer_data"));
    }

    @OnClick(R.id.ivBack)
    public void ivBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v.G();
        q.a(this);
        setContentView(R.layout.activity_verification);
        // Binding must come right after setContentView, because the next line already uses a bound
        // view.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);

        // The keyboard's Done action runs the same validation and dispatch as tapping verify.
        // Returning true consumes the event so that the default Done handling does not also run.
        etCode.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnVerifyOtp(btnVerifyOtp);
                    return true;
                }
                return false;
            }
        });

        // Reset flow: the identity comes either from the extras for a guest user or from the
        // stored current user. The screen text is switched to the verify-number or email wording
        // accordingly.
        if (getIntent().hasExtra("extra_is_reset_flow")) {
            isResetFlow = getIntent().getBooleanExtra("extra_is_reset_flow", false);
            if (isResetFlow) {
                // For a guest, an email extra is checked after the phone extra, so when both are
                // present the email wins and isPhoneLogin becomes false.
                if (NorviRex.getApp().isGuestUser()) {
                    if (getIntent() != null && getIntent().hasExtra("phone_no")) {
                        phoneNumber = getIntent().getExtras().getString("phone_no");
                        tvPhoneNumber.setText(v.A1(this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    }

                    if (getIntent() != null && getIntent().hasExtra("extra_email_address")) {
                        email = getIntent().getExtras().getString("extra_email_address");
                        tvPhoneNumber.setText(email);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        isPhoneLogin = false;
                    }
                    if (getIntent() != null && getIntent().hasExtra("country_code")) {
                        countryCode = getIntent().getExtras().getString("country_code");
                    }

                    if (getIntent() != null && getIntent().hasExtra("extra_country_id")) {
                        countryId = getIntent().getExtras().getInt("extra_country_id");
                    }

                } else {
                    countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
                    // A primary-login value of 0 selects the stored mobile number; any other value
                    // selects the stored email and turns off phone login.
                    if (NorviRex.getApp().getCurrentUser().getIsPrimaryLogin() == 0) {
                        phoneNumber = NorviRex.getApp().getCurrentUser().getMobile();
                        tvPhoneNumber.setText(v.A1(this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    } else {
                        email = NorviRex.getApp().getCurrentUser().getEmail();
                        tvPhoneNumber.setText(email);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        isPhoneLogin = false;
                    }
                }

                // The reset flow forces isSetPin to true and isNewUser to false, and it hides the
                // activation text and the later button. The generic phone_no extras read below can
                // still overwrite isSetPin and isNewUser.
                isSetPin = true;
                isNewUser = false;
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                tvForgotPinMsg.setVisibility(View.VISIBLE);
            }
        } else if (getIntent().hasExtra("extra_is_change_number_flow")) {
            // Change-number flow: the number and code to verify are the current user's own.
            // countryId falls back to 1 when the extra is absent.
            isChangeNumberFlow = getIntent().getBooleanExtra("extra_is_change_number_flow", false);
            if (isChangeNumberFlow) {
                phoneNumber = NorviRex.getApp().getCurrentUser().getMobile();
                countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
                tvPhoneNumber.setText(getText(R.string.verify_number));
                isNewUser = false;
                tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                btnVerifyOtp.setText(getString(R.string.verify));
                countryId = getIntent().getIntExtra("extra_country_id", 1);
            }
        }

        // These extras are read after the flow blocks, so when present they overwrite phoneNumber,
        // countryCode, isNewUser and isSetPin set above. A missing country_code extra sets
        // countryCode to null here.
        if (getIntent().hasExtra("phone_no")) {
            phoneNumber = getIntent().getStringExtra("phone_no");
            countryCode = getIntent().getStringExtra("country_code");
            isNewUser = getIntent().getBooleanExtra("new_user", false);
            isCampaignStart = getIntent().getBooleanExtra("is_campaign_start", false);
            isSetPin = getIntent().getBooleanExtra("is_set_pin", false);
        }

        if (getIntent().hasExtra("extra_email_address")) {
            email = getIntent().getStringExtra("extra_email_address");
            // This reassignment depends only on the v.l2 test of the email extra, and it replaces
            // any isPhoneLogin value the reset block chose.
            isPhoneLogin = v.l2(email);
        }

        if (getIntent().hasExtra("extra_country_id")) {
            countryId = getIntent().getIntExtra("extra_country_id", 1);
        }

        // Replaces whatever the flow blocks put in tvPhoneNumber. For example, "+1" and "5550100"
        // show as "+1 5550100", and a null part prints as "null".
        if (isPhoneLogin) {
            tvPhoneNumber.setText(String.format(Locale.getDefault(), "%s %s", countryCode, phoneNumber));
        } else {
            tvPhoneNumber.setText(email);
            tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
            tvActivationCode.setText(R.string.label_enter6digit_email);
        }


        // The watcher is attached later in onCreate, so a code prefilled here fills the field
        // without submitting itself.
        if (getIntent().hasExtra("otp_from_api_response")) {
            String otp = getIntent().getStringExtra("otp_from_api_response");
            etCode.setText(otp);
        }

        if (getIntent().hasExtra("is_true_caller")) {
            isTrueCallerFlow = getIntent().getBooleanExtra("is_true_caller", false);
        }

        // When the v.A2 check fails, the base class's setupRetryButton is given the no-internet
        // and verification layouts.
        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.layoutVerification, this);
        }

        v.q3(this, "https://media.scoring-app.example/android_resources/man_batting_bowling.gif", gifImageView, false, false, -1, false, null, "", "");

        // The login-via-PIN option and its "or" divider start hidden, and each later lock hides
        // them again.
        btnLoginViaOTP.setVisibility(View.GONE);
        layOr.setVisibility(View.GONE);

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        ivBack.setVisibility(View.VISIBLE);
        // Scrolls to the bottom after one second, once the first layout and any keyboard have
        // settled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 1000);

        //show resend button for 65 sec mandatory
        new Handler().postDelayed(new Runnable() {
            // This runs once, 65 seconds after creation, whatever the timer broadcast has done. A
            // resend call that succeeds in the meantime locks resend again but does not push this
            // unlock back.
            @Override
            public void run() {
                //update the resend button state
                updateResendState(true);
            }
        }, 65000);
        try {
            q.a(VerificationActivity.this).b("otp_screen");
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        // Order matters: the watcher must be in place before any SMS code can arrive, and resend
        // is locked before the shared timer starts with whatever countryCode the extras supplied.
        setupOtpWatcher();
        startSmsRetriever2();

        //update the resend button state
        updateResendState(false);

        NorviRex.getApp().startOtpTimer(countryCode);
    }

    @OnClick(R.id.btnLoginViaOTP)
    public void btnLoginViaOTP(View view) {

        // Opens the PIN sign-in screen on top of this one without finishing it. It passes only the
        // phone number and country code.
        Intent i = new Intent(VerificationActivity.this, SignInWithPinActivity.class);
        i.putExtra("phone_no", phoneNumber);
        i.putExtra("country_code", countryCode);
        startActivity(i);
    }

    @OnClick(R.id.btnResend)
    public void btnResend(View btnResend) {
        // This local progress dialog shadows the progressDialog field. Only the resend callback
        // dismisses it.
        final ProgressDialog progressDialog = v.Q3(this, getString(R.string.please_wait), false);

        Call<JsonObject> call;
        // Phone login sends a ResendOtpRequest with the number and code. Email login builds a JSON
        // body, passing each key and value through z6.a.d. An exception while building that body
        // leaves later properties out, but the call is still made.
        if (isPhoneLogin) {
            ResendOtpRequest resendOtpRequest = new ResendOtpRequest(phoneNumber, countryCode);
            call = NorviRex.apiService.resendOtp(v.m4(this), resendOtpRequest);
        } else {
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_id"), com.microsoft.clarity.z6.a.d(String.valueOf(countryId)));
                jsonObject.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(email));
            } catch (Exception e) {
                e.printStackTrace();
            }
            call = NorviRex.apiService.resendEmailOtp(v.m4(this), jsonObject);
        }

        com.microsoft.clarity.d7.a.b("resend_otp", call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(progressDialog);
                final TextView tvError = (TextView) findViewById(R.id.tvError);
                tvError.setVisibility(View.GONE);
                if (errorResponse != null) {
                    // Error code 17004 shows the server's message. Resend is unlocked to restore
                    // the layout, and then the tapped view itself is disabled, so it stays visible
                    // but cannot be tapped. Any other error simply unlocks resend.
                    if (errorResponse.getCode() == 17004) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(errorResponse.getMessage());
                        updateResendState(true);
                        btnResend.setEnabled(false);
                    } else {
                        updateResendState(true);
                    }
                } else {
                    // On success resend is locked again and the shared timer restarts. Then the
                    // first five-digit run in the reply's message goes into the field, which can
                    // trigger the watcher's auto-verify.
                    updateResendState(false);
                    NorviRex.getApp().startOtpTimer(countryCode);
                    com.microsoft.clarity.xl.e.b("verify otp response: %s", baseResponse);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    String messageOtp = jsonObject.get("message").getAsString();
                    String otp = v.N(messageOtp, "\\d{5}");
                    if (otp != null) {
                        etCode.setText(otp);
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnVerifyOtp)
    public void btnVerifyOtp(View btnVerifyOtp) {
        // Nothing is sent for an empty entry; validateOtpInput has already shown the error.
        if (!validateOtpInput()) {
            return;
        }
        // Reset, change-number and caller-ID flows are checked first. The fourth condition, the
        // v.l2 test on email, leads to the phone verify; when all four fail, the email verify path
        // runs instead.
        if (isResetFlow || isChangeNumberFlow || isTrueCallerFlow || v.l2(email)) {
            // One progress dialog serves the whole branch, and each server callback dismisses it
            // before acting on the reply.
            final Dialog dialog = v.O3(this, true);
            if (isResetFlow) {
                Call<JsonObject> call;
                // The phone reset body passes keys and values through z6.a.d, while the email
                // reset body adds them unchanged. Both carry the stored key_pseudo_id as sudo_id
                // and the trimmed code.
                if (isPhoneLogin) {
                    JsonObject jsonObject = new JsonObject();
                    try {
                        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_code"), com.microsoft.clarity.z6.a.d(countryCode));
                        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("mobile"), com.microsoft.clarity.z6.a.d(phoneNumber));
                        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("otp"), com.microsoft.clarity.z6.a.d(etCode.getText().toString().trim()));
                        jsonObject.addProperty(com.microsoft.clarity.z6.a.d("sudo_id"), com.microsoft.clarity.z6.a.d(r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).k("key_pseudo_id")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The reset verify also sends the app's access token, unlike the plain phone
                    // and email verifies.
                    call = NorviRex.apiService.verifyResetPinOtp(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject);
                } else {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("country_code", countryCode);
                    jsonObject.addProperty("email", email);
                    jsonObject.addProperty("otp", etCode.getText().toString().trim());
                    jsonObject.addProperty("sudo_id", r.f(this, com.microsoft.clarity.z6.b.m).k("key_pseudo_id"));

                    call = NorviRex.apiService.verifyResetPinEmailOtp(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject);
                }
                com.microsoft.clarity.d7.a.b("verify_otp", call, new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        v.b2(dialog);

                        if (errorResponse != null) {
                            // A failed reset verify shows the server message and leaves the user
                            // on this screen to retry.
                            com.microsoft.clarity.z6.g.A(VerificationActivity.this, errorResponse.getMessage());
                        } else {
                            com.microsoft.clarity.xl.e.b("verify User otp: %s", baseResponse);

                            try {
                                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                                if (jsonObject != null) {
                                    JSONObject json = new JSONObject(jsonObject.toString());

                                    // A reply body is optional. When present, its message is shown
                                    // and its user_id is put into this activity's own intent as
                                    // extra_user_id, where later code reading getIntent() can find
                                    // it.
                                    com.microsoft.clarity.z6.g.G(VerificationActivity.this, "", json.optString("message"));

                                    VerificationActivity.this.getIntent().putExtra("extra_user_id", json.optInt("user_id"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The dialog is shown even when the reply had no data, and it cannot
                            // be dismissed by back or an outside tap.
                            VerifyAccountDialog verifyAccountDialog = VerifyAccountDialog.Companion.newInstance();
                            verifyAccountDialog.setCancelable(false);
                            verifyAccountDialog.show(getSupportFragmentManager(), getString(R.string.verify));
                        }
                    }
                });
            } else if (isChangeNumberFlow) {
                // The change-number body sends the raw code without trim, unlike the reset and
                // phone verify bodies.
                JsonObject jsonObject = new JsonObject();
                try {
                    jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_id"), com.microsoft.clarity.z6.a.d(String.valueOf(countryId)));
                    jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_code"), com.microsoft.clarity.z6.a.d(countryCode));
                    jsonObject.addProperty(com.microsoft.clarity.z6.a.d("mobile"), com.microsoft.clarity.z6.a.d(phoneNumber));
                    jsonObject.addProperty(com.microsoft.clarity.z6.a.d("otp"), com.microsoft.clarity.z6.a.d(etCode.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                com.microsoft.clarity.d7.a.b("verify_otp", NorviRex.apiService.verifyChangeNumberOtp(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject), new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        v.b2(dialog);
                        if (errorResponse != null) {
                            com.microsoft.clarity.z6.g.A(VerificationActivity.this, errorResponse.getMessage());
                        } else {
                            com.microsoft.clarity.xl.e.b("verify User otp: %s", baseResponse);

                            try {
                                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                                if (jsonObject != null) {
                                    new JSONObject(jsonObject.toString());
                                }

                                v.T3(VerificationActivity.this, "Mobile number updated successfully.", 2, true);

                                // The new number, country code and country id are written into the
                                // stored user, the user table and the country-id preference, so
                                // later screens see the changed number.
                                User user = NorviRex.getApp().getCurrentUser();
                                user.setMobile(phoneNumber);
                                user.setCountryCode(countryCode);
                                user.setCountryId(countryId);
                                NorviRex.getApp().setCurrentUser(user.toJson());

                                //update new number in database
                                NorviRex.getApp().database.bulkInsert(f0.a, new ContentValues[]{user.getContentValue()});
                                r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).p("pref_country_id", countryId);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // After a number change the sync timestamp is cleared and a metadata
                            // sync is started. The home screen then opens in a fresh task,
                            // dropping this screen and everything below it.
                            Intent intent = new Intent(VerificationActivity.this, AssociationMainActivity.class);
                            //clear last sync date-time
                            r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).s("sync_date_time");
                            Intent serviceIntent = new Intent(VerificationActivity.this, MetaDataIntentJobService.class);
                            MetaDataIntentJobService.startSync(VerificationActivity.this, serviceIntent);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            } else if (isTrueCallerFlow) {
                TrueProfile profile = new TrueProfile.Builder("test", "test")
                        .build();
                // The caller-ID SDK checks the code itself, and its answer arrives in
                // trueCallerCallback rather than here.
                TruecallerSDK.getInstance().verifyOtp(profile, etCode.getText().toString().trim(), trueCallerCallback);
            } else {
                // Saved in the field first so that the next screen can receive the code as
                // extra_otp.
                otp = etCode.getText().toString().trim();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("country_code", countryCode);
                jsonObject.addProperty("mobile", phoneNumber);
                jsonObject.addProperty("otp", etCode.getText().toString().trim());
                jsonObject.addProperty("country_id", countryId);
                jsonObject.addProperty("sudo_id", r.f(this, com.microsoft.clarity.z6.b.m).k("key_pseudo_id"));
                try {
                    // Sends whether the code was read from an SMS, as the string "0" or "1".
                    jsonObject.addProperty(com.microsoft.clarity.z6.a.d("is_auto_read_sms"),
                            com.microsoft.clarity.z6.a.d(String.valueOf(autoReadSmsState)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If building the device id throws, null is passed in its place and the verify
                // call still runs.
                String strdeviceId = null;
                try {
                    strdeviceId = com.microsoft.clarity.z6.a.d(v.n4(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                com.microsoft.clarity.d7.a.b("verify_otp", NorviRex.apiService.verifyOtp(v.m4(this), strdeviceId, jsonObject), new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        v.b2(dialog);
                        if (errorResponse != null) {
                            autoReadSmsState = 0;
                            com.microsoft.clarity.z6.g.A(VerificationActivity.this, errorResponse.getMessage());
                        } else {
                            com.microsoft.clarity.xl.e.b("verify otp response: %s", baseResponse);
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            // The reply's access token is added to the data object before the User
                            // is built, so the stored row includes it.
                            jsonObject.addProperty("access_token", baseResponse.getAccessToken());
                            User user = User.fromJson(jsonObject);
                            NorviRex.getApp().setCurrentUser((JsonObject) baseResponse.getData());
                            NorviRex.getApp().database.bulkInsert(f0.a, new ContentValues[]{user.getContentValue()});
                            v.Q2(VerificationActivity.this);

                            // New users go through openNextScreen to finish their profile.
                            // Existing users first start a metadata sync and then take the same
                            // route.
                            if (isNewUser) {
                                openNextScreen(progressDialog);
                            } else {
                                syncMetadataAndOpenNext();
                            }
                        }
                    }
                });
            }

        } else {
            // Reached only when no flow flag is set and the v.l2 test on email fails.
            verifyEmailOtp();
        }
    }

    public final void setupOtpWatcher() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable e) {
                // Exactly five characters auto-submits. For example, typing or pasting "12345"
                // clicks verify, while "1234" or "123456" does not. Text set in code also counts,
                // so onOtpReceived and the server autofill submit by themselves.
                if (etCode.getText().length() == 5) {
                    btnVerifyOtp.performClick();
                } else if (v.l2(etCode.getText().toString())) {
                    autoReadSmsState = 0;
                }
            }
        });
    }

    public final boolean validateOtpInput() {
        v.a2(this, getCurrentFocus());
        // Only an empty or all-space entry is rejected. A non-empty code of any length passes, and
        // the server decides whether it is right.
        if (etCode.getText().toString().trim().isEmpty()) {
            ilayoutEnterCode.setError(getString(R.string.error_valid_code));
            etCode.requestFocus();
            return false;
        } else {
            ilayoutEnterCode.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Verifies the OTP sent to the email address.
     */
    public final void verifyEmailOtp() {
        otp = etCode.getText().toString().trim();
        final Dialog dialog = v.O3(this, true);
        JsonObject jsonObject = new JsonObject();
        try {
            // Every key and value goes through z6.a.d, and if that throws, the properties after
            // the failure are simply missing from the request.
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_id"), com.microsoft.clarity.z6.a.d(String.valueOf(countryId)));
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("country_code"), com.microsoft.clarity.z6.a.d(countryCode));
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("email"), com.microsoft.clarity.z6.a.d(email));
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("otp"), com.microsoft.clarity.z6.a.d(otp));
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("sudo_id"), com.microsoft.clarity.z6.a.d(r.f(this, com.microsoft.clarity.z6.b.m).k("key_pseudo_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.microsoft.clarity.d7.a.b("verify_otp", NorviRex.apiService.verifyEmailOtp(v.m4(this), jsonObject), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);
                if (errorResponse != null) {
                    com.microsoft.clarity.z6.g.A(VerificationActivity.this, errorResponse.getMessage());
                    return;
                }
                com.microsoft.clarity.xl.e.b("verify otp response: %s", baseResponse);
                try {
                    // A JSONException leaves isNewUser as it was, which then decides the route
                    // below.
                    isNewUser = baseResponse.getJsonObject().optBoolean("is_new");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                com.microsoft.clarity.xl.e.a("newUser " + isNewUser + "  emailAddress " + email);
                v.Q2(VerificationActivity.this);
                if (isNewUser) {
                    try {
                        JSONObject json = baseResponse.getJsonObject();
                        // A new user whose reply has a token, passes the v.l2 test on name and has
                        // either verified flag equal to 1 is stored at once. That user goes
                        // straight to the profile screen in a fresh task, bypassing
                        // openNextScreen. Every other new user goes to openNextScreen.
                        if (!v.l2(baseResponse.getAccessToken()) && v.l2(json.optString("name"))
                                && (json.optInt("is_verified") == 1 || json.optInt("is_email_verified") == 1)) {
                            JsonObject data = (JsonObject) baseResponse.getData();
                            data.addProperty("access_token", baseResponse.getAccessToken());
                            User user = User.fromJson(data);
                            NorviRex.getApp().setCurrentUser((JsonObject) baseResponse.getData());
                            NorviRex.getApp().database.bulkInsert(f0.a, new ContentValues[]{user.getContentValue()});
                            Intent intent = new Intent(VerificationActivity.this, ProfileActivity.class);
                            intent.putExtra("phone_no", phoneNumber);
                            intent.putExtra("extra_email_address", email);
                            intent.putExtra("country_code", countryCode);
                            intent.putExtra("new_user", isNewUser);
                            intent.putExtra("is_campaign_start", isCampaignStart);
                            intent.putExtra("extra_country_id", countryId);
                            intent.putExtra("extra_otp", otp);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            openNextScreen(progressDialog);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An existing user's referral-campaign flag (is_refer_and_earn_start == 1) and
                    // PIN flag are taken from the reply. The PIN flag is saved before the user is
                    // stored and the sync starts.
                    JsonObject data = (JsonObject) baseResponse.getData();
                    data.addProperty("access_token", baseResponse.getAccessToken());
                    User user = User.fromJson(data);
                    try {
                        isCampaignStart = baseResponse.getJsonObject().optInt("is_refer_and_earn_start") == 1;
                        isSetPin = baseResponse.getJsonObject().optBoolean("is_pin");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).n("pref_is_set_pin", isSetPin);
                    NorviRex.getApp().setCurrentUser((JsonObject) baseResponse.getData());
                    NorviRex.getApp().database.bulkInsert(f0.a, new ContentValues[]{user.getContentValue()});
                    syncMetadataAndOpenNext();
                }
            }
        });
    }

    public final void syncMetadataAndOpenNext() {
        // The sync is only started here; the next screen opens right away without waiting for it.
        // The field progressDialog passed on is set only by fetchMetadata.
        Intent serviceIntent = new Intent(this, MetaDataIntentJobService.class);
        MetaDataIntentJobService.startSync(this, serviceIntent);
        openNextScreen(progressDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start, so the static reference always points at the most recently started
        // verification screen.
        instance = this;
    }

    @Override
    public void onStop() {
        // Passes the resend and verify tags, the same ones those requests were made with, when the
        // screen stops.
        com.microsoft.clarity.d7.a.a("resend_otp");
        com.microsoft.clarity.d7.a.a("verify_otp");
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public final void signInRequest(boolean isTrueCaller, TrueProfile trueProfile) {
        getString(R.string.phone_number_with_country_code, countryCode, phoneNumber);

        // The dialog is dismissed at the top of the callback, before the reply is examined.
        final Dialog dialog = v.O3(VerificationActivity.this, true);
        SigninRequest mSigninRequest = new SigninRequest(phoneNumber, countryCode, countryId);
        // A caller-ID profile signs in with that profile. Otherwise a plain sign-in is made with
        // the number, country code and country id held by this screen.
        com.microsoft.clarity.d7.a.b("sign_in", isTrueCaller ? NorviRex.apiService.signInWithTrueCaller(v.m4(this), trueProfile) : NorviRex.apiService.signIn(v.m4(this), mSigninRequest), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                v.b2(dialog);

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("sign in response: %s", errorResponse.getCode());
                    com.microsoft.clarity.z6.g.A(VerificationActivity.this, errorResponse.getMessage());
                } else {
                    com.microsoft.clarity.xl.e.b("sign in response: %s", baseResponse);

                    JsonObject jsonObject = (JsonObject) baseResponse.getData();

                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        // A missing is_new or is_pin reads as false, and any referral flag value
                        // other than 1 counts as false.
                        isNewUser = json.optBoolean("is_new");
                        isCampaignStart = json.optInt("is_refer_and_earn_start") == 1;
                        isSetPin = json.optBoolean("is_pin");
                        r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).n("pref_is_set_pin", isSetPin);

                        // Only the caller-ID path stores the user and leaves this screen. The
                        // plain path stays here and waits for the code.
                        if (isTrueCaller) {

                            JsonObject jsonObject2 = (JsonObject) baseResponse.getData();
                            jsonObject2.addProperty("access_token", baseResponse.getAccessToken());

                            //save token in preference to use future request
                            NorviRex.getApp().setCurrentUser((JsonObject) baseResponse.getData());

                            json.optString("mobile");
                            countryCode = json.optString("country_code");
                            User user = User.fromJson(jsonObject2);
                            NorviRex.getApp().database.bulkInsert(f0.a, new ContentValues[]{user.getContentValue()});

                            v.Q2(VerificationActivity.this);

                            if (isNewUser) {
                                NorviRex.getApp().setTrueProfile(trueProfile);

                                // Keeps a comma-separated list of user ids with no duplicates.
                                // With "12,34" and user 56 it becomes "12,34,56". With "" the
                                // split gives [""], so 56 is not found, and the empty check stores
                                // just "56". With 34 already present nothing changes.
                                String strPlayerIds = r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).k("my_player_ids");

                                if (!Arrays.asList(strPlayerIds.split(",")).contains(String.valueOf(user.getUserId()))) {
                                    if (strPlayerIds.equalsIgnoreCase("")) {
                                        strPlayerIds = String.valueOf(user.getUserId());
                                    } else {
                                        strPlayerIds += "," + String.valueOf(user.getUserId());
                                    }
                                    r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).r("my_player_ids", strPlayerIds);
                                }

                                // The country code is sent without its plus sign, so "+91" becomes
                                // "91". The country id is read from preferences instead of this
                                // screen's field.
                                fetchMetadata(v.m4(VerificationActivity.this), null, null, null, user.getCountryCode().replace("+", ""), r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).g("pref_country_id"));
                            } else {
                                syncMetadataAndOpenNext();
                            }
                        } else {
                            //auto fill otp
                            String messageOtp = jsonObject.get("message").getAsString();
                            String otp = v.N(messageOtp, "\\d{5}");
                            if (otp != null) {
                                etCode.setText(otp);
                            }

                            // Clearing the flag means the next verify no longer uses the caller-ID
                            // branch.
                            isTrueCallerFlow = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void fetchMetadata(String user_id, Long page, Long datetime, Long last_sync_time, String country_code, int country_id) {
        // The dialog is created and the stored metadata is cleared only while progressDialog is
        // still null, which is normally the first page. Later recursive pages reuse the dialog and
        // add to the data already stored.
        if (progressDialog == null && !isFinishing()) {
            try {
                progressDialog = v.Q3(this, getString(R.string.loadin_country_data), false);
            } catch (Exception e) {
            }
            NorviRex.getApp().database.clearMetadata();
        }

        com.microsoft.clarity.d7.a.b("get_metadata", NorviRex.apiService.getMetadata(user_id, page, datetime, last_sync_time, 6000, country_code, country_id), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A failed metadata request still moves on to the next screen with whatever
                // metadata is stored.
                if (errorResponse != null) {
                    openNextScreen(progressDialog);
                } else {
                    try {

                        JsonObject jsonObject = (JsonObject) baseResponse.getData();

                        JSONObject json = new JSONObject(jsonObject.toString());

                        JSONArray countryArray = json.optJSONArray(com.microsoft.clarity.d7.d.a);
                        JSONArray stateArray = json.optJSONArray(l.a);
                        JSONArray cityArray = json.optJSONArray(com.microsoft.clarity.d7.c.a);
                        JSONArray groundArray = json.optJSONArray(com.microsoft.clarity.d7.g.a);
                        JSONArray extraArray = json.optJSONArray(f.a);
                        JSONArray bowlingArray = json.optJSONArray(com.microsoft.clarity.d7.b.a);
                        JSONArray playingArray = json.optJSONArray(i.a);
                        JSONArray dismissArray = json.optJSONArray(com.microsoft.clarity.d7.e.a);
                        JSONArray skillsArray = json.optJSONArray(k.a);
                        JSONArray noteTypes = json.optJSONArray(h.a);
                        JSONArray activityType = json.optJSONArray(j.a);


                        // Skills are kept as a raw JSON string in preferences instead of a table.
                        if (skillsArray != null) {
                            r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).r("skills", skillsArray.toString());
                        }

                        ContentValues[] cv;
                        com.microsoft.clarity.xl.e.a("countryArray " + countryArray);
                        // Countries go in with bulkReplace; every other list goes in with
                        // bulkInsert. Each list is written only when it is present and non-empty.
                        if (countryArray != null && countryArray.length() > 0) {
                            cv = new ContentValues[countryArray.length()];

                            for (int i = 0; i < countryArray.length(); i++) {
                                cv[i] = new Country(countryArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkReplace(com.microsoft.clarity.n7.i.a, cv);
                        }

                        //add states
                        if (stateArray != null && stateArray.length() > 0) {
                            cv = new ContentValues[stateArray.length()];

                            for (int i = 0; i < stateArray.length(); i++) {
                                cv[i] = new State(stateArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(b0.a, cv);
                        }

                        //add cities
                        if (cityArray != null && cityArray.length() > 0) {
                            cv = new ContentValues[cityArray.length()];

                            for (int i = 0; i < cityArray.length(); i++) {
                                cv[i] = new City(cityArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(com.microsoft.clarity.n7.h.a, cv);
                        }

                        //add grounds
                        if (groundArray != null && groundArray.length() > 0) {
                            cv = new ContentValues[groundArray.length()];

                            for (int i = 0; i < groundArray.length(); i++) {
                                cv[i] = new Ground(groundArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(m.a, cv);
                        }

                        //add extras
                        if (extraArray != null && extraArray.length() > 0) {
                            cv = new ContentValues[extraArray.length()];

                            for (int i = 0; i < extraArray.length(); i++) {
                                cv[i] = new ExtraType(extraArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(com.microsoft.clarity.n7.k.a, cv);
                        }

                        //add bowling types
                        if (bowlingArray != null && bowlingArray.length() > 0) {
                            cv = new ContentValues[bowlingArray.length()];

                            for (int i = 0; i < bowlingArray.length(); i++) {
                                cv[i] = new BowlingType(bowlingArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(com.microsoft.clarity.n7.g.a, cv);
                        }

                        //add playing role
                        if (playingArray != null && playingArray.length() > 0) {
                            cv = new ContentValues[playingArray.length()];

                            for (int i = 0; i < playingArray.length(); i++) {
                                cv[i] = new PlayingRole(playingArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(y.a, cv);
                        }

                        //add dismiss type
                        if (dismissArray != null && dismissArray.length() > 0) {
                            cv = new ContentValues[dismissArray.length()];

                            for (int i = 0; i < dismissArray.length(); i++) {
                                cv[i] = new DismissType(dismissArray.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(com.microsoft.clarity.n7.j.a, cv);
                        }

                        // add match note types
                        if (noteTypes != null && noteTypes.length() > 0) {
                            ContentValues[] contentValues = new ContentValues[noteTypes.length()];

                            for (int i = 0; i < noteTypes.length(); i++) {
                                contentValues[i] = new MatchNoteType(noteTypes.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(com.microsoft.clarity.n7.r.a, contentValues);
                        }

                        // add shot types
                        if (activityType != null && activityType.length() > 0) {
                            ContentValues[] contentValues = new ContentValues[activityType.length()];

                            for (int i = 0; i < activityType.length(); i++) {
                                contentValues[i] = new ShotType(activityType.getJSONObject(i)).getContentValue();
                            }
                            NorviRex.getApp().database.bulkInsert(a0.a, contentValues);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // When another page exists, the next page number and the page's datetime are
                    // fetched by a recursive call with the same dialog. For example, pages 1, 2
                    // and 3 make three calls, and only the last one opens the next screen.
                    if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                        fetchMetadata(user_id, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), last_sync_time, country_code, country_id);
                    } else {
                        // The server time is saved as sync_date_time only after the last page, so
                        // a run cut short never records a finished sync.
                        if (baseResponse.hasPage()) {
                            com.microsoft.clarity.xl.e.a("datetime " + baseResponse.getPage().getServerdatetime());
                            r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).q("sync_date_time", baseResponse.getPage().getServerdatetime());
                        }
                        openNextScreen(progressDialog);
                    }
                }
            }
        });
    }

    /**
     * The dialog is dismissed and the shared OTP timer stopped before leaving, so no tick reaches
     * a closed screen.
     */
    public final void openNextScreen(ProgressDialog progressDialog) {
        v.b2(progressDialog);
        NorviRex.getApp().stopOtpTimer();
        try {
            q.a(VerificationActivity.this).b("log_in", "item_name",
                    "OTP",
                    "IS_EMAIL", v.l2(phoneNumber) ? "true" : "false",
                    "is_new", String.valueOf(isNewUser));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new user is sent to the profile screen, or to MobileVerificationActivity when the v.l2
        // test on email fails. An existing user goes to goToHomeWithPin.
        if (isNewUser) {
            //open profile update screen
            Intent signup = new Intent(this, ProfileActivity.class);

            if (!v.l2(email)) {
                signup = new Intent(this, MobileVerificationActivity.class);
            }

            // Passes every identity value and flag on, including extra_otp, so that the next
            // screen can continue without asking again.
            signup.putExtra("phone_no", phoneNumber);
            signup.putExtra("extra_email_address", email);
            signup.putExtra("country_code", countryCode);
            signup.putExtra("new_user", isNewUser);
            signup.putExtra("is_campaign_start", isCampaignStart);
            signup.putExtra("extra_country_id", countryId);
            signup.putExtra("extra_otp", otp);
            // Clearing the task removes this screen from the back stack. The new-user branch does
            // not call finish.
            signup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(signup);
        } else {
            goToHomeWithPin();
        }
    }

    /**
     * Opens the home screen, passing whether the PIN is set.
     */
    public void goToHomeWithPin() {

        // A user asked to set a PIN (is_set_pin) chooses it first; ResetPinActivity then opens home.
        Intent homeIntent = new Intent(VerificationActivity.this, isSetPin ? ResetPinActivity.class : AssociationMainActivity.class);
        // Clearing the task ensures that back from home or the PIN screen cannot return to code
        // entry.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeIntent.putExtra("is_set_pin", isSetPin);
        startActivity(homeIntent);
        finish();
    }

    @OnClick(R.id.btnLater)
    public void btnLater(View view) {
        r.f(VerificationActivity.this, com.microsoft.clarity.z6.b.m).g("pref_city_id");
        v.c2(this);
        // Opens home in a fresh task, so back cannot return to verification.
        Intent intent = new Intent(this, AssociationMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void goToHome() {

        // Unlike btnLater, no task flags are set here, so the screens below this one stay on the
        // back stack.
        v.c2(this);
        Intent intent = new Intent(this, AssociationMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Receives the SDK's answer to the code check started in the caller-ID branch of btnVerifyOtp.
     */
    public final VerificationCallback trueCallerCallback = new VerificationCallback() {
        @Override
        public void onRequestFailure(int i, TrueException e) {
            com.microsoft.clarity.xl.e.a("onRequestFailure: " + i + " " + e.getExceptionMessage());
            // A failed check falls back to a plain sign-in with the number and country code, whose
            // reply fills the code field and turns the caller-ID flow off.
            signInRequest(false, null);
        }

        @Override
        public void onRequestSuccess(int i, g trueResult) {
            com.microsoft.clarity.xl.e.a("onVerificationRequired: " + i);

            // Sign-in with the profile happens only when the result holds a profile with an access
            // token. Any other success result only logs.
            if (trueResult != null && trueResult.a() != null) {
                com.microsoft.clarity.xl.e.a("onVerificationRequired: avatarUrl" + trueResult.a().avatarUrl);
                com.microsoft.clarity.xl.e.a("onVerificationRequired: firstName" + trueResult.a().firstName);

                if (trueResult.a() != null && trueResult.a().accessToken != null) {
                    signInRequest(true, trueResult.a());
                }
            }

        }
    };

    public final void startSmsRetriever2() {
        // The SMS Retriever listens for one matching message for up to five minutes. Success and
        // failure here are only logged, and a code read from that message enters through
        // onOtpReceived.
        final Task<Void> objSmsRetriever = SmsRetriever.getClient(this).startSmsRetriever();
        objSmsRetriever.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void avoid) {
                com.microsoft.clarity.xl.e.a("Successfully started retriever");
            }
        });
        objSmsRetriever.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                com.microsoft.clarity.xl.e.a("Failed to start retriever");
            }
        });
    }

    /**
     * The flag is set before the text, because setting the text can fire the watcher's
     * auto-submit, which must already send is_auto_read_sms as 1. Moving the cursor to the end
     * lets the user keep editing from there.
     */
    public void onOtpReceived(String otp) {
        try {
            com.microsoft.clarity.xl.e.a("onOTPReceived  -- " + otp);
            autoReadSmsState = 1;
            etCode.setText(otp);
            etCode.setSelection(etCode.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A code read from an SMS later reaches no closed screen.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Static handle to the live verification screen, set in onStart and cleared in onDestroy only
     * by the same activity, so a newer screen's reference is not wiped.
     */
    public static VerificationActivity instance;

    /**
     * Returns null before any screen has started and after the current one is destroyed, so
     * callers must check for null.
     */
    public static VerificationActivity getInstance() {
        return instance;
    }
}
