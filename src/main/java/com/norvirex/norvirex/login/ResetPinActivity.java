/*
 * Lets a user choose a four-character PIN, send it to the server, and then show a success dialog
 * that leads to the association main screen. onCreate binds the views, wires the click and editor
 * listeners, and focuses the PIN entry. The Done button, or the keyboard's done action, reaches
 * onClick, which checks isValidPin before setPin sends the request under the "set_pin" tag. A
 * successful response stores "pref_is_set_pin" as true. Tapping the dialog's action button then
 * calls navigateToAssociationMain, which replaces the whole task. onStop passes only the "sign_in"
 * tag, so stopping this screen does not touch the "set_pin" tag.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinEntryActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the four buttons. The back arrow is wired separately,
 * through ResetPinActivity_ViewBinding.
 */
public class ResetPinActivity extends PinEntryActivity implements View.OnClickListener {

    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnShowPin)
    Button btnShowPin;
    @BindView(R.id.btnForgot)
    Button btnForgot;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Reached through the binding's debouncing listener rather than through onClick. It does
     * nothing but finish this screen.
     */
    @OnClick(R.id.ivBack)
    public void ivBack(View view){
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        ButterKnife.bind(this);
        // The no-internet layout starts hidden. It is set up for retry below only when v.A2(this)
        // is false.
        layoutNoInternet.setVisibility(View.GONE);

        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnShowPin.setOnClickListener(this);
        btnForgot.setOnClickListener(this);
        // The accent colour is applied only when an app config exists. Color.parseColor throws
        // IllegalArgumentException if the configured string is not a colour it can parse.
        if(NorviRex.getInstance().getYourAppConfig()!=null) {
            btnForgot.setTextColor(Color.parseColor(NorviRex.getInstance().getYourAppConfig().getColorAccent()));
        }

        init();
        registerListeners();
        // Starts with the PIN masked. This matches onClick, which unmasks first whenever the
        // button label reads show_pin.
        togglePinMask(false);

        hiddenPinEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sending the keyboard's done action through performClick gives it the same
                // validation path as tapping Done. Returning true consumes the action; any other
                // action falls through.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnDone.performClick();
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
        // Focus goes to the first PIN box, while v.K3 receives hiddenPinEdit, whose text is what
        // isValidPin and setPin read.
        firstPinEdit.requestFocus();
        v.K3(ResetPinActivity.this, hiddenPinEdit);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                // v.a2 runs before validation, so it is called even when the PIN is then rejected.
                v.a2(this,hiddenPinEdit);
                if (!isValidPin()) {
                    com.microsoft.clarity.z6.g.A(this, getString(R.string.reset_pin_msg));
                    return;
                }
                setPin(hiddenPinEdit.getText().toString());
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnForgot:
                startActivity(new Intent(this, AssociationMainActivity.class));
                break;
            case R.id.btnShowPin:
                // The current label decides the direction. While it reads show_pin (compared
                // ignoring case), the PIN is unmasked and the label becomes hide_pin. Any other
                // label masks the PIN again and restores show_pin.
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
     * Shows the dialog from v.O3 and builds a body of the stored key_pseudo_id and the PIN, with
     * every key and value passed through z6.a.d. It sends the body with the second access token.
     * The callback dismisses the dialog first in both outcomes. An error shows its message and
     * stops there; success goes on to record the flag and show the dialog.
     */
    public final void setPin(String pin) {
        Dialog pDialog = v.O3(ResetPinActivity.this, true);
        JsonObject jsonObject = new JsonObject();
        try {

            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("sudo_id"), com.microsoft.clarity.z6.a.d(
                    r.f(ResetPinActivity.this, com.microsoft.clarity.z6.b.m).k("key_pseudo_id")));
            jsonObject.addProperty(com.microsoft.clarity.z6.a.d("pin"), com.microsoft.clarity.z6.a.d(pin));
        } catch (Exception e) {
            // the request is sent even if building the body fails
        }
        com.microsoft.clarity.d7.a.b("set_pin", NorviRex.apiClient
                .setPinRequest(v.m4(ResetPinActivity.this), NorviRex.getInstance().getAccessToken2(), jsonObject),
                 new n() {
                    @Override
                    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        v.b2(pDialog);
                        if (errorResponse != null) {
                            com.microsoft.clarity.xl.e.b("error: %s", errorResponse);
                            com.microsoft.clarity.z6.g.A(ResetPinActivity.this, errorResponse.getMessage());

                            return;
                        }

                        com.microsoft.clarity.xl.e.b("SET PIN RESPONSE: %s", baseResponse);
                        // The flag is written before the data is parsed. It therefore stays true
                        // even when the JSONException branch is taken and no success dialog
                        // appears.
                        r.f(ResetPinActivity.this, com.microsoft.clarity.z6.b.m).n("pref_is_set_pin",
                                true);
                        try {
                            // The response data is turned back into text and reparsed with
                            // org.json. This lets optString return an empty string instead of
                            // throwing when "message" is absent.
                            JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());

                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only a click on btnAction navigates away; this listener
                                    // ignores clicks from any other view.
                                    if (view.getId() == R.id.btnAction) {
                                        navigateAfterSuccess(ResetPinActivity.this);
                                    }
                                }
                            };
                            v.E3(ResetPinActivity.this,getString(R.string.title_success),
                                    jsonObject.optString("message"),"",Boolean.FALSE,2, getString(R.string.btn_ok), "", onClickListener,false);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override public void onPinComplete(String pin) {
        super.onPinComplete(pin);
        com.microsoft.clarity.xl.e.a("PIN entered");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // The show/hide button is visible only while at least one character is entered. For
        // example, empty text gives GONE and "1" gives VISIBLE.
        if (hiddenPinEdit.getText().toString().length() > 0) {
            btnShowPin.setVisibility(View.VISIBLE);
        } else {
            btnShowPin.setVisibility(View.GONE);
        }
    }

    /**
     * Static bridge used by the success dialog's click listener.
     */
    public static void navigateAfterSuccess(ResetPinActivity activity) {
        activity.navigateToAssociationMain();
    }

    public final void navigateToAssociationMain() {
        Intent i = new Intent(this, AssociationMainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task before the main screen starts, so
        // Back from there cannot return here. finish() ends this instance as well.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    public final boolean isValidPin() {
        // Needs v.l2 to be false for the text and a length of exactly four. For example, "123" and
        // "12345" fail the length check and "1234" passes it.
        return (!v.l2(hiddenPinEdit.getText().toString())) && hiddenPinEdit.getText().toString().length() == 4;
    }

    @Override
    public void onStop() {
        // The "sign_in" tag is cancelled here; this screen's own "set_pin" request is cancelled in
        // onDestroy.
        com.microsoft.clarity.d7.a.a("sign_in");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Uses the same "set_pin" tag that setPin passed to d7.a.b.
        com.microsoft.clarity.d7.a.a("set_pin");
        super.onDestroy();
    }
}
