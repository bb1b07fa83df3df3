/*
 * Holds typed references to the views of the activity_edit_seller_profile layout. c inflates the
 * layout with no parent and passes the root to a. a looks up and casts each view, then hands them
 * all in order to the private constructor. b returns the LinearLayout root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_edit_seller_profile (EditSellerProfileActivityKt): the scroll view, the
 * profile picture, the name, email, mobile, city and website fields, the save button, and the rows the
 * screen shows or hides for a seller profile.
 */
public final class ia {
    private final LinearLayout a;
    public final ScrollView p;
    public final ImageView m;
    public final LinearLayout t;
    public final EditText f;
    public final EditText c;
    public final EditText e;
    public final AutoCompleteTextView d;
    public final EditText h;
    public final LinearLayout l;
    public final LinearLayout u;
    public final LinearLayout o;
    public final LinearLayout E;
    public final LinearLayout D;
    public final LinearLayout x;
    public final Button b;

    /**
     * Parameters are positional and several share a type. Swapping two arguments in a, such as two
     * LinearLayout rows, still compiles but binds the wrong view to each field.
     */
    private ia(LinearLayout root, ScrollView scrollView, ImageView imgProfilePhoto, LinearLayout layProfileFields,
               EditText edtName, EditText edtEmail, EditText edtMobile, AutoCompleteTextView edtCity,
               EditText edtWebsite, LinearLayout laySellerRows, LinearLayout layUserRows, LinearLayout layOtherRows,
               LinearLayout layCompanyRow, LinearLayout layGstRow, LinearLayout layTerms, Button btnSave) {
        this.a = root;
        this.p = scrollView;
        this.m = imgProfilePhoto;
        this.t = layProfileFields;
        this.f = edtName;
        this.c = edtEmail;
        this.e = edtMobile;
        this.d = edtCity;
        this.h = edtWebsite;
        this.l = laySellerRows;
        this.u = layUserRows;
        this.o = layOtherRows;
        this.E = layCompanyRow;
        this.D = layGstRow;
        this.x = layTerms;
        this.b = btnSave;
    }

    /**
     * root must be a LinearLayout. Each explicit cast accepts null, so a missing id leaves its
     * field null. A view of another class under any id throws ClassCastException, and no instance
     * is made.
     */
    public static ia a(View root) {
        return new ia((LinearLayout) root,
                (ScrollView) root.findViewById(R.id.scrollView),
                (ImageView) root.findViewById(R.id.imgProfilePhoto),
                (LinearLayout) root.findViewById(R.id.layProfileFields),
                (EditText) root.findViewById(R.id.edtName),
                (EditText) root.findViewById(R.id.edtEmail),
                (EditText) root.findViewById(R.id.edtMobile),
                (AutoCompleteTextView) root.findViewById(R.id.edtCity),
                (EditText) root.findViewById(R.id.edtWebsite),
                (LinearLayout) root.findViewById(R.id.laySellerRows),
                (LinearLayout) root.findViewById(R.id.layUserRows),
                (LinearLayout) root.findViewById(R.id.layOtherRows),
                (LinearLayout) root.findViewById(R.id.layCompanyRow),
                (LinearLayout) root.findViewById(R.id.layGstRow),
                (LinearLayout) root.findViewById(R.id.layTerms),
                (Button) root.findViewById(R.id.btnSave));
    }

    public static ia c(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and its
        // layout_ attributes are not applied.
        return a(inflater.inflate(R.layout.activity_edit_seller_profile, (ViewGroup) null, false));
    }

    /**
     * Returns the root passed to the constructor. Every bound view was found at or below it.
     */
    public LinearLayout b() {
        return a;
    }
}
