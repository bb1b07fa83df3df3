/*
 * Connects ShareBottomSheetFragment's layMain and progressBar fields and its five card click
 * handlers to the inflated layout, and disconnects them in unbind. The constructor finds each view
 * by id and throws if one is missing. It keeps each card view in its own field and routes that
 * card's debounced click to the matching fragment method. unbind nulls the fragment fields,
 * detaches every listener, then clears the card references, and it may run only once.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareBottomSheetFragment_ViewBinding implements Unbinder {
    public ShareBottomSheetFragment target;

    public View whatsAppView;
    public View facebookView;
    public View instagramView;
    public View twitterView;
    public View moreView;

    public ShareBottomSheetFragment_ViewBinding(final ShareBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
        // Bound here before onCreateView calls onMoreClick, which hides it.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.cardWhatsApp, "method 'onWhatsAppClick'");
        whatsAppView = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWhatsAppClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardFacebook, "method 'onFacebookClick'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFacebookClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardInstagram, "method 'onInstagramClick'");
        instagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInstagramClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardTwitter, "method 'onTwitterClick'");
        twitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTwitterClick();
            }
        });
        // cardMore is bound last; its handler is the same method that onCreateView calls directly.
        view = Utils.findRequiredView(source, R.id.cardMore, "method 'onMoreClick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and cleared first, so the fields below are still nulled on
        // the fragment after this.target is gone.
        ShareBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layMain = null;
        target.progressBar = null;

        // The card fields are non-null here because the constructor either found each one or
        // threw.
        whatsAppView.setOnClickListener(null);
        whatsAppView = null;
        facebookView.setOnClickListener(null);
        facebookView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        twitterView.setOnClickListener(null);
        twitterView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
