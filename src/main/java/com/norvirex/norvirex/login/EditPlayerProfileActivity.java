package com.norvirex.norvirex.login;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The fields that the first commit's view binding EditPlayerProfileActivity_ViewBinding sets. Nothing
 * in the tree starts this screen: a team's player is edited by EditPlayerProfileViaNationalIdActivity,
 * the signed-in user's own profile by EditUserProfileActivityKt.
 */
public class EditPlayerProfileActivity {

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
}
