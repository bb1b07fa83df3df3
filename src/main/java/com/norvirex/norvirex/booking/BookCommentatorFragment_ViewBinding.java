/*
 * Connects a BookCommentatorFragment to its inflated layout: the constructor fills eighteen of the
 * fragment's view fields and puts debounced click listeners on three buttons, and unbind reverses
 * both steps. The three clickable views are also held in this object's own fields, because unbind
 * still needs them after the fragment's fields are nulled. The constructor must run first, and
 * unbind works only once; a second call throws IllegalStateException.
 */
package com.norvirex.norvirex.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Looks up each required view in the inflated layout and assigns it to the fields; a missing id or
 * wrong view type fails at bind time. Click targets are wired to their @OnClick methods.
 */
public class BookCommentatorFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null in unbind, which is how a repeated unbind
     * is detected.
     */
    public BookCommentatorFragment target;

    /**
     * Kept so unbind can remove the contactUsClicked listener from btn_contact, because the
     * fragment's btnContact field is already null by then.
     */
    public View viewBtn_contact;

    public View viewBtnAction;

    public View viewBtnActionTwo;

    /**
     * source is the root of the inflated layout. Each lookup passes an error text naming the
     * field, or the field and method, so a layout missing an id fails here with that text.
     */
    public BookCommentatorFragment_ViewBinding(final BookCommentatorFragment target, View source) {
        this.target = target;

        // Reused for each clickable id: it is found as a plain View, then cast for the field, then
        // given a listener, so one instance serves all three steps.
        View view;
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", View.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tvTitleTwo, "field 'tvTitleTwo'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // btnAction is looked up untyped so the same instance can be stored, cast to the custom
        // Button and wired to filterClicked. A view of another class fails in castView.
        view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'filterClicked'");
        target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
        viewBtnAction = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener. DebouncingOnClickListener drops extra clicks posted in the
        // same frame before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterClicked();
            }
        });
        // In this binding btnActionTwo calls registerClicked.
        view = Utils.findRequiredView(source, R.id.btnActionTwo, "field 'btnActionTwo' and method 'registerClicked'");
        target.btnActionTwo = Utils.castView(view, R.id.btnActionTwo, "field 'btnActionTwo'", Button.class);
        viewBtnActionTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerClicked();
            }
        });
        target.lnr_btm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnr_btm'", LinearLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.lnrTop = Utils.findRequiredViewAsType(source, R.id.lnrTop, "field 'lnrTop'", LinearLayout.class);
        // The field txtContactTitle is read from the id txt_tour_title. The two names differ, so a
        // change to that id in the layout must also be made here.
        target.txtContactTitle = Utils.findRequiredViewAsType(source, R.id.txt_tour_title, "field 'txtContactTitle'", TextView.class);
        // btn_contact is cast to the custom TextView type, not Button, and its click calls
        // contactUsClicked.
        view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'contactUsClicked'");
        target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", TextView.class);
        viewBtn_contact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactUsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and this.target is cleared before anything else. A second
        // unbind then finds null and throws instead of touching released views.
        BookCommentatorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the fragment stops referencing views of a layout it no
        // longer shows.
        target.viewEmpty = null;
        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
        target.layRoot = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvTitleTwo = null;
        target.tvDetail = null;
        target.txt_error = null;
        target.progressBar = null;
        target.btnAction = null;
        target.btnActionTwo = null;
        target.lnr_btm = null;
        target.tvSort = null;
        target.tvCount = null;
        target.lnrTop = null;
        target.txtContactTitle = null;
        target.btnContact = null;

        // Listeners are removed last because each one captures the fragment. Leaving them attached
        // would keep the fragment reachable from the views.
        viewBtn_contact.setOnClickListener(null);
        viewBtn_contact = null;
        viewBtnAction.setOnClickListener(null);
        viewBtnAction = null;
        viewBtnActionTwo.setOnClickListener(null);
        viewBtnActionTwo = null;
    }
}
