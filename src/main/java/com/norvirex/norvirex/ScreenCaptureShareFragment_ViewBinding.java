/*
 * Connects ScreenCaptureShareFragment's fields and click handlers to its inflated layout, and
 * disconnects them in unbind. The constructor looks up layMain, ivImage and the two cards by id
 * and routes each card's debounced click to the matching fragment method. unbind clears the same
 * set and can run only once.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreenCaptureShareFragment_ViewBinding implements Unbinder {
    public ScreenCaptureShareFragment target;

    public View whatsAppView;
    public View moreView;

    public ScreenCaptureShareFragment_ViewBinding(final ScreenCaptureShareFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view is not of the given type; the string names the
        // member in that error.
        target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cardWhatsApp, "method 'onWhatsAppClick'");
        // Card views are kept so that unbind can remove their listeners.
        whatsAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWhatsAppClick();
            }
        });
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
        ScreenCaptureShareFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layMain = null;
        target.ivImage = null;

        whatsAppView.setOnClickListener(null);
        whatsAppView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
