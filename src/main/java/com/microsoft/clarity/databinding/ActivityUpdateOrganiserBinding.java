/*
 * Binds the organiser profile form by finding each of its views once by id into public final
 * fields. Both inflate overloads lead to bind, which casts the root to LinearLayout and passes it
 * to the constructor. The three-argument form can also add the new tree to a parent.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_update_organiser: the tournament organiser's profile form (UpdateOrganiserActivityKt): the photo and its pick action, name, mobile, cities, note, the allow-contact choice, and save, cancel and call actions.
 */
public final class ActivityUpdateOrganiserBinding {
    private final LinearLayout rootView;
    public final ImageView imgProfile;
    public final Button btnSelectPhoto;
    /**
     * Inputs come as a TextInputLayout paired with the field inside it: ilName with etName, and
     * the same for mobile and cities. The note has only its field.
     */
    public final TextInputLayout ilName;
    public final EditText etName;
    public final TextInputLayout ilMobile;
    public final EditText etMobile;
    public final TextInputLayout ilCities;
    /**
     * A MultiAutoCompleteTextView, so the text can hold several completed entries, split by
     * whatever tokenizer is set on it.
     */
    public final MultiAutoCompleteTextView etCities;
    public final EditText etNote;
    public final CheckBox cbAllowContact;
    public final Button btnContact;
    public final Button btnCancel;
    public final Button btnSave;

    /**
     * Lookups start at the root. An id that is not present leaves its field null without an error.
     */
    private ActivityUpdateOrganiserBinding(LinearLayout root) {
        this.rootView = root;
        this.imgProfile = root.findViewById(R.id.imgProfile);
        this.btnSelectPhoto = root.findViewById(R.id.btnSelectPhoto);
        this.ilName = root.findViewById(R.id.ilName);
        this.etName = root.findViewById(R.id.etName);
        this.ilMobile = root.findViewById(R.id.ilMobile);
        this.etMobile = root.findViewById(R.id.etMobile);
        this.ilCities = root.findViewById(R.id.ilCities);
        this.etCities = root.findViewById(R.id.etCities);
        this.etNote = root.findViewById(R.id.etNote);
        this.cbAllowContact = root.findViewById(R.id.cbAllowContact);
        this.btnContact = root.findViewById(R.id.btnContact);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        this.btnSave = root.findViewById(R.id.btnSave);
    }

    /**
     * Delegates with a null parent and no attachment, so the returned tree is detached.
     */
    public static ActivityUpdateOrganiserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpdateOrganiserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated LinearLayout itself
        // rather than parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_update_organiser, parent, false);
        // parent must not be null here. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException when the root is not a LinearLayout.
     */
    public static ActivityUpdateOrganiserBinding bind(View root) {
        return new ActivityUpdateOrganiserBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
