/*
 * Binds the views of a BookingActivity's layout to the activity's fields and connects two
 * clickable views, the My list button and the contact view, to activity methods. All lookups run
 * in the constructor, so a missing id or a mismatched type fails at bind time. unbind clears the
 * fields and then detaches both listeners through the views this binding kept.
 */
package com.norvirex.norvirex.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Looks up each required view in the inflated layout and assigns it to the fields; a missing id or
 * wrong view type fails at bind time. Click targets are wired to their @OnClick methods.
 */
public class BookingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. The null left there afterwards marks the binding as cleared.
     */
    public BookingActivity target;

    /**
     * Held so unbind can detach the listener after the activity's btnMyList field has been nulled.
     */
    public View viewBtnMyList;

    public View viewBtn_contact;

    /**
     * source is the view tree searched for each id. target is final because the anonymous
     * listeners capture it.
     */
    public BookingActivity_ViewBinding(final BookingActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayoutMatches = Utils.findRequiredViewAsType(source, R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
        target.fabStartMatch = Utils.findRequiredViewAsType(source, R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.lnr_btm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnr_btm'", LinearLayout.class);
        // The bound method is also named btnMyList, the same name as the field. The listener below
        // calls the method.
        view = Utils.findRequiredView(source, R.id.btnMyList, "field 'btnMyList' and method 'btnMyList'");
        target.btnMyList = Utils.castView(view, R.id.btnMyList, "field 'btnMyList'", Button.class);
        viewBtnMyList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnMyList();
            }
        });
        // btn_contact is typed and cast as the app's TextView in both the field and the cast,
        // though it acts as a click target.
        view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'contactUsClicked'");
        target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", TextView.class);
        viewBtn_contact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactUsClicked();
            }
        });
        // txtContactTitle comes from the id txt_tour_title, not from an id matching its name.
        target.txtContactTitle = Utils.findRequiredViewAsType(source, R.id.txt_tour_title, "field 'txtContactTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // btnChange gets no listener from this binding, despite its name, so unbind has nothing to
        // detach for it.
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", TextView.class);
    }

    @Override
    public void unbind() {
        BookingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.toolbar = null;
        target.tabLayoutMatches = null;
        target.fabStartMatch = null;
        target.layoutNoInternet = null;
        target.lnr_btm = null;
        target.btnMyList = null;
        target.btnContact = null;
        target.txtContactTitle = null;
        target.tvAddress = null;
        target.btnChange = null;

        // The listeners capture the activity, so they are removed through the kept views. The
        // activity fields were nulled above and cannot be used for this.
        viewBtnMyList.setOnClickListener(null);
        viewBtnMyList = null;
        viewBtn_contact.setOnClickListener(null);
        viewBtn_contact = null;
    }
}
