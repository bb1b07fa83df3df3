package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Sign-up screen: the user picks a country and gives a mobile number (or an email address), the
 * server sends a code, and VerificationActivity checks it. "Later" skips signing up: the city is
 * picked in CitySelectionFragment, which then calls openAssociationScreen.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    AppCompatSpinner spCountryPicker;
    TextView tvCountryCode;
    TextView tvTermOfService;
    EditText etPhoneNumber;
    Button btnDone;
    TextView btnLoginWithSMS;
    TextView btnPin;
    Button btnLater;
    Button btnPhoneNumber;
    ScrollView scrollView;
    LinearLayout layoutNoInternet;
    LinearLayout layoutSignUp;
    LinearLayout lnrCallVerify;
    LottieAnimationView lottieAnim;
    TextView tvCallVerifyMessage;
    TextView tvLoginOptions;
    LinearLayout layoutPhoneNumber;
    TextInputLayout ilEmail;
    EditText etEmail;
    TextView tvTimer;
    LinearLayout layTimer;
    TextView btnTryAgain;
    Button btnWhatsApp;
    Button btnMobile;
    Button btnEmail;
    LinearLayout layLoginOptions;
    LinearLayout layCountryPicker;
    LinearLayout layTeams;
    ImageView ivBack;
    LinearLayout layWhatsapp;
    LinearLayout layMobile;
    LinearLayout layEmail;

    /** The country sent when none is stored (the app's default elsewhere too). */
    public static final String DEFAULT_COUNTRY_CODE = "+91";
    public static final int DEFAULT_COUNTRY_ID = 1;

    public ArrayList<Country> countries = new ArrayList<>();
    public Country country;
    /**
     * True while the email field is shown instead of the mobile number.
     */
    public boolean isEmailLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        lnrCallVerify.setVisibility(View.GONE);
        layTimer.setVisibility(View.GONE);
        layTeams.setVisibility(View.GONE);
        // Codes go by SMS or email only.
        layWhatsapp.setVisibility(View.GONE);

        btnDone.setOnClickListener(this);
        btnLoginWithSMS.setOnClickListener(this);
        btnTryAgain.setOnClickListener(this);
        btnPin.setOnClickListener(this);
        btnLater.setOnClickListener(this);
        btnPhoneNumber.setOnClickListener(this);
        btnMobile.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        setupCountryPicker();
        showMobileLogin(true);
    }

    /**
     * Fills the country picker from the stored countries; the picked country's code is shown
     * next to the number and sent with it.
     */
    public final void setupCountryPicker() {
        countries = NorviRex.getInstance().databaseHelper.getCountries();
        if (countries.isEmpty()) {
            // A fresh install has no countries yet: the app's default country (+91, id 1) is sent.
            layCountryPicker.setVisibility(View.GONE);
            tvCountryCode.setText(DEFAULT_COUNTRY_CODE);
            return;
        }
        String[] countryNames = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            countryNames[i] = countries.get(i).getCountryName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.raw_autocomplete_city_item, countryNames);
        spCountryPicker.setAdapter(adapter);
        spCountryPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                country = countries.get(position);
                tvCountryCode.setText(country.getCountryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        country = countries.get(0);
        tvCountryCode.setText(country.getCountryCode());
    }

    /**
     * Shows the mobile number field (true) or the email field (false).
     */
    public final void showMobileLogin(boolean mobile) {
        isEmailLogin = !mobile;
        layoutPhoneNumber.setVisibility(mobile ? View.VISIBLE : View.GONE);
        ilEmail.setVisibility(mobile ? View.GONE : View.VISIBLE);
    }

    public final String getCountryCode() {
        return country != null ? country.getCountryCode() : DEFAULT_COUNTRY_CODE;
    }

    public final int getCountryId() {
        return country != null ? country.getPk_CountryId() : DEFAULT_COUNTRY_ID;
    }

    /**
     * Checks the number (its length within the country's limits) or the email address, then asks
     * the server to send the code.
     */
    public final void sendCode() {
        v.c2(this);
        if (isEmailLogin) {
            if (!v.j2(etEmail.getText().toString())) {
                etEmail.requestFocus();
                g.A(this, getString(R.string.error_please_enter_valid_email));
                return;
            }
        } else {
            String mobile = etPhoneNumber.getText().toString().trim();
            int minLength = country != null ? country.getMobileMinLength() : 10;
            int maxLength = country != null ? country.getMobileMaxLength() : 10;
            if (!v.K2(mobile) || mobile.length() < minLength || mobile.length() > maxLength) {
                etPhoneNumber.requestFocus();
                g.A(this, getString(R.string.error_please_enter_valid__phone_number));
                return;
            }
        }

        final String countryCode = getCountryCode();
        final String mobile = etPhoneNumber.getText().toString().trim();
        final String email = etEmail.getText().toString().trim();
        Call<JsonObject> call;
        if (isEmailLogin) {
            call = NorviRex.apiClient.resendOtpWithEmail(v.m4(this), new ResendOtpRequest(null, countryCode, email));
        } else {
            JsonObject request = new JsonObject();
            request.addProperty("country_code", countryCode);
            request.addProperty("mobile", mobile);
            call = NorviRex.apiService.sendMobileOtp(v.m4(this), request);
        }
        final android.app.Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("sign_up_send_otp", call, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(progress);
                if (errorResponse != null) {
                    g.A(SignUpActivity.this, errorResponse.getMessage());
                    return;
                }
                Intent intent = new Intent(SignUpActivity.this, VerificationActivity.class);
                // The server tells whether the number is new (is_new): a new user goes on to the
                // profile step after the code.
                JsonObject data = baseResponse != null && baseResponse.getData() instanceof JsonObject ? (JsonObject) baseResponse.getData() : new JsonObject();
                boolean newUser = data.has("is_new") && data.get("is_new").getAsBoolean();
                intent.putExtra("new_user", newUser);
                // A returning user without a PIN (is_pin 0) sets one after the code.
                intent.putExtra("is_set_pin", !newUser && data.has("is_pin") && data.get("is_pin").getAsInt() == 0);
                if (isEmailLogin) {
                    intent.putExtra("extra_email_address", email);
                } else {
                    intent.putExtra("phone_no", mobile);
                }
                intent.putExtra("country_code", countryCode);
                intent.putExtra("extra_country_id", getCountryId());
                // The profile step lists the cities of this country.
                r.f(SignUpActivity.this, com.microsoft.clarity.z6.b.m).p("pref_country_id", getCountryId());
                startActivity(intent);
            }
        });
    }

    /**
     * Called by CitySelectionFragment once a city is picked: the user goes on without signing up.
     */
    public final void openAssociationScreen() {
        Intent intent = new Intent(this, AssociationMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnDone || id == R.id.btnLoginWithSMS || id == R.id.btnTryAgain) {
            sendCode();
        } else if (id == R.id.btnPhoneNumber || id == R.id.btnMobile) {
            showMobileLogin(true);
        } else if (id == R.id.btnEmail) {
            showMobileLogin(false);
        } else if (id == R.id.btnPin) {
            Intent intent = new Intent(this, SignInWithPinActivity.class);
            intent.putExtra("phone_no", etPhoneNumber.getText().toString().trim());
            intent.putExtra("country_code", getCountryCode());
            startActivity(intent);
        } else if (id == R.id.btnLater) {
            CitySelectionFragment citySelectionFragment = new CitySelectionFragment();
            citySelectionFragment.show(getSupportFragmentManager(), "city_selection");
        } else if (id == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("sign_up_send_otp");
        super.onStop();
    }
}
