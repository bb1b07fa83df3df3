package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

/**
 * Edits the signed-in player's profile: the name and email are sent to the server, the mobile
 * number and its country code are shown as they are stored. On success the stored user takes the
 * new values and the screen closes with RESULT_OK.
 */
public class EditPlayerProfileActivity extends BaseActivity implements View.OnClickListener {

    EditText edtPlayerName;
    EditText etPhoneNumber;
    EditText etEmail;
    Button btnDone;
    CircleImageView imgVPlayerProfilePicture;
    TextInputLayout ilName;
    TextInputLayout ilPhoneNumber;
    TextInputLayout ilEmail;
    TextView tvCountryCode;
    LinearLayout rel_player;
    RelativeLayout rel_team;
    AppCompatSpinner spCountryPicker;
    TextView tvWeWillSendSms;
    ImageView ivCountryCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_player_profile);
        ButterKnife.bind(this);
        setTitle(getString(R.string.edit_player_profile));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rel_player.setVisibility(View.VISIBLE);
        rel_team.setVisibility(View.GONE);
        // The number is not changed here, so no code is sent and no country is picked.
        spCountryPicker.setVisibility(View.GONE);
        tvWeWillSendSms.setVisibility(View.GONE);
        etPhoneNumber.setEnabled(false);
        btnDone.setOnClickListener(this);

        User user = NorviRex.getInstance().getCurrentUser();
        if (user != null) {
            edtPlayerName.setText(user.getName());
            etEmail.setText(user.getEmail());
            etPhoneNumber.setText(user.getMobile());
            tvCountryCode.setText(user.getCountryCode());
            if (!v.l2(user.getProfilePhoto())) {
                v.q3(this, user.getProfilePhoto(), imgVPlayerProfilePicture, true, true, -1, false, null, "m", "user_profile/");
            }
        }
    }

    /**
     * The name must not be blank; an email, when given, must be a valid address.
     */
    public final boolean isValidInput() {
        ilName.setError(null);
        ilEmail.setError(null);
        if (v.l2(edtPlayerName.getText().toString().trim())) {
            ilName.setError(getString(R.string.login_error_full_name));
            edtPlayerName.requestFocus();
            return false;
        }
        String email = etEmail.getText().toString().trim();
        if (!v.l2(email) && !v.j2(email)) {
            ilEmail.setError(getString(R.string.error_please_enter_valid_email));
            etEmail.requestFocus();
            return false;
        }
        return true;
    }

    public final void updateProfile() {
        final User user = NorviRex.getInstance().getCurrentUser();
        if (user == null || !isValidInput()) {
            return;
        }
        v.c2(this);
        final String name = edtPlayerName.getText().toString().trim();
        final String email = etEmail.getText().toString().trim();
        UpdateProfileRequest request = new UpdateProfileRequest(user.getUserId(), name, "" + user.getCityId(), "", 0, email, "", "", 0);
        final Dialog progress = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("edit_player_profile", NorviRex.apiService.updateProfile(v.m4(this), user.getAccessToken(), request), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(progress);
                if (errorResponse != null) {
                    g.A(EditPlayerProfileActivity.this, errorResponse.getMessage());
                    return;
                }
                User currentUser = NorviRex.getInstance().getCurrentUser();
                JsonObject data = baseResponse.getData() instanceof JsonObject ? (JsonObject) baseResponse.getData() : null;
                currentUser.setName(data != null && data.has("name") ? data.get("name").getAsString() : name);
                currentUser.setEmail(email);
                NorviRex.getInstance().saveCurrentUser(currentUser.toJson());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAdd) {
            updateProfile();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("edit_player_profile");
        super.onStop();
    }
}
