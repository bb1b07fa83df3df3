/*
 * Gives the player-details form of the cricket star contest one object that holds its views, so
 * the screen's code can read the entries and attach listeners without searching the tree each
 * time. inflate() builds the tree from the layout with no parent, the private constructor resolves
 * each id once against that tree, and getRoot() returns the top LinearLayout for the screen to
 * show. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_cricket_star_player_info (CricketStarPlayerInfoActivityKt, the player's details for
 * the cricket star contest): the title, photo, name, mobile, email, date of birth, gender, playing role, state
 * and city, the newsletter and terms choices, and submit.
 */
public final class ActivityCricketStarPlayerInfoBinding {
    /**
     * Top of the inflated tree. It is the only view not found by id, and the one getRoot() hands
     * out.
     */
    private final LinearLayout root;
    public final ScrollView scrollView;
    public final TextView txtTitleProfile;
    public final ImageView imgUserPhoto;
    /**
     * The name, mobile, email and date fields use the app's own EditText class from
     * com.norvirex.android.view, not the platform EditText, so code that reads them must use that
     * type.
     */
    public final EditText edtName;
    public final RelativeLayout rtlMobile;
    public final EditText txtMobile;
    public final RelativeLayout rtlEmail;
    public final EditText txtEmail;
    public final TextInputLayout tilDOB;
    public final EditText txtDOB;
    public final ImageView imgDatePickerClear;
    public final RadioButton radioMale;
    public final RadioButton radioFemale;
    public final RadioButton radioOther;
    public final RadioButton radioBatsman;
    public final RadioButton radioBowler;
    public final RadioButton radioAllRounder;
    public final RadioButton radioWicketKeeper;
    public final LinearLayout layState;
    public final Spinner spinnerState;
    public final LinearLayout layCity;
    public final Spinner spinnerCity;
    public final CheckBox chkNewsLetters;
    public final LinearLayout lnrTerms;
    public final CheckBox chkAgree;
    public final TextView txtTermsCondition;
    public final Button btnSubmit;

    /**
     * Each lookup searches this root's subtree. Because findViewById is generic, each assignment
     * casts to the field's type. That cast throws ClassCastException if the layout puts a
     * different widget class under that id, while an id missing from the layout leaves the field
     * null with no error.
     */
    private ActivityCricketStarPlayerInfoBinding(LinearLayout root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.scrollView);
        this.txtTitleProfile = root.findViewById(R.id.txtTitleProfile);
        this.imgUserPhoto = root.findViewById(R.id.imgUserPhoto);
        this.edtName = root.findViewById(R.id.edtName);
        this.rtlMobile = root.findViewById(R.id.rtlMobile);
        this.txtMobile = root.findViewById(R.id.txtMobile);
        this.rtlEmail = root.findViewById(R.id.rtlEmail);
        this.txtEmail = root.findViewById(R.id.txtEmail);
        this.tilDOB = root.findViewById(R.id.tilDOB);
        this.txtDOB = root.findViewById(R.id.txtDOB);
        this.imgDatePickerClear = root.findViewById(R.id.imgDatePickerClear);
        this.radioMale = root.findViewById(R.id.radioMale);
        this.radioFemale = root.findViewById(R.id.radioFemale);
        this.radioOther = root.findViewById(R.id.radioOther);
        this.radioBatsman = root.findViewById(R.id.radioBatsman);
        this.radioBowler = root.findViewById(R.id.radioBowler);
        this.radioAllRounder = root.findViewById(R.id.radioAllRounder);
        this.radioWicketKeeper = root.findViewById(R.id.radioWicketKeeper);
        this.layState = root.findViewById(R.id.layState);
        this.spinnerState = root.findViewById(R.id.spinnerState);
        this.layCity = root.findViewById(R.id.layCity);
        this.spinnerCity = root.findViewById(R.id.spinnerCity);
        this.chkNewsLetters = root.findViewById(R.id.chkNewsLetters);
        this.lnrTerms = root.findViewById(R.id.lnrTerms);
        this.chkAgree = root.findViewById(R.id.chkAgree);
        this.txtTermsCondition = root.findViewById(R.id.txtTermsCondition);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    /**
     * Passing a null parent with attach false returns the layout's own root, detached. Its layout_
     * attributes are not resolved against any parent until the screen adds it, for example through
     * setContentView(getRoot()). The cast requires the layout's root element to be a LinearLayout.
     */
    public static ActivityCricketStarPlayerInfoBinding inflate(LayoutInflater inflater) {
        return new ActivityCricketStarPlayerInfoBinding((LinearLayout) inflater.inflate(R.layout.activity_cricket_star_player_info, null, false));
    }

    /**
     * Returns the same LinearLayout on every call; the binding never swaps it.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
