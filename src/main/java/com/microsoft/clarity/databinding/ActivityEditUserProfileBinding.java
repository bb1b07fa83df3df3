/*
 * Gives the profile editor one object holding its views. inflate() creates the tree without a
 * parent, casts its root to LinearLayout and lets the private constructor resolve each id once,
 * and getRoot() returns that root for display. Inputs are read and changed through the public
 * final fields, which never point to another view after construction.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_edit_user_profile (EditUserProfileActivityKt, editing the user's profile): the
 * photo, name, mobile, email, city, date of birth, gender, playing role, batting style, bowling type and PIN,
 * with save.
 */
public final class ActivityEditUserProfileBinding {
    private final LinearLayout root;
    public final NestedScrollView scrollView;
    public final LinearLayout layoutContent;
    /**
     * Uses the app's CircleImageView class, not a platform ImageView, so image-loading code must
     * target that type.
     */
    public final CircleImageView imgProfile;
    public final EditText edtName;
    public final EditText edtMobile;
    public final TextView tvChangeMobile;
    public final EditText edtEmail;
    public final TextView tvVerifyEmail;
    /**
     * An AutoCompleteTextView shows suggestions only once an adapter is set on it, and this
     * binding sets none.
     */
    public final AutoCompleteTextView edtCity;
    public final TextView tvDob;
    public final ImageView btnClearDob;
    public final RadioButton rbMale;
    public final RadioButton rbFemale;
    public final RadioButton rbOther;
    public final Spinner spinnerPlayingRole;
    public final Spinner spinnerBattingStyle;
    public final Spinner spinnerBowlingType;
    public final EditText edtPin;
    public final TextView tvChangePin;
    public final Button btnSave;

    /**
     * Every lookup searches the given root. A widget class that differs from the field type throws
     * ClassCastException at the assignment, and an absent id leaves its field null.
     */
    private ActivityEditUserProfileBinding(LinearLayout root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.scrollView);
        this.layoutContent = root.findViewById(R.id.layoutContent);
        this.imgProfile = root.findViewById(R.id.imgProfile);
        this.edtName = root.findViewById(R.id.edtName);
        this.edtMobile = root.findViewById(R.id.edtMobile);
        this.tvChangeMobile = root.findViewById(R.id.tvChangeMobile);
        this.edtEmail = root.findViewById(R.id.edtEmail);
        this.tvVerifyEmail = root.findViewById(R.id.tvVerifyEmail);
        this.edtCity = root.findViewById(R.id.edtCity);
        this.tvDob = root.findViewById(R.id.tvDob);
        this.btnClearDob = root.findViewById(R.id.btnClearDob);
        this.rbMale = root.findViewById(R.id.rbMale);
        this.rbFemale = root.findViewById(R.id.rbFemale);
        this.rbOther = root.findViewById(R.id.rbOther);
        this.spinnerPlayingRole = root.findViewById(R.id.spinnerPlayingRole);
        this.spinnerBattingStyle = root.findViewById(R.id.spinnerBattingStyle);
        this.spinnerBowlingType = root.findViewById(R.id.spinnerBowlingType);
        this.edtPin = root.findViewById(R.id.edtPin);
        this.tvChangePin = root.findViewById(R.id.tvChangePin);
        this.btnSave = root.findViewById(R.id.btnSave);
    }

    /**
     * A null parent with attach false returns the layout root detached, so its layout_ attributes
     * wait for the parent it is later added to. The cast fails unless that root is a LinearLayout.
     */
    public static ActivityEditUserProfileBinding inflate(LayoutInflater inflater) {
        return new ActivityEditUserProfileBinding((LinearLayout) inflater.inflate(R.layout.activity_edit_user_profile, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
