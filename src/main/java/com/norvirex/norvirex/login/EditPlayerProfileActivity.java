package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.user.EditUserProfileActivityKt;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The player profile's edit entry. Two screens of the first commit edit a player's profile: a team's player
 * (opened with "team_name" and the team's "Selected Player") is edited by EditPlayerProfileViaNationalIdActivity,
 * the signed-in user's own profile by EditUserProfileActivityKt. This screen edits nothing itself: it hands its
 * extras on to the one that edits that profile, and that screen's result goes back to the caller. The fields are
 * those of its view binding (EditPlayerProfileActivity_ViewBinding).
 */
public class EditPlayerProfileActivity extends BaseActivity {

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
        Intent intent = new Intent(getIntent());
        intent.setClass(this, getIntent().hasExtra("Selected Player") ? EditPlayerProfileViaNationalIdActivity.class
                : EditUserProfileActivityKt.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
