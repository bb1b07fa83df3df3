/*
 * Wraps the guide class b for one target view of an activity. Each setter passes its value to one
 * of b's methods and returns this, so calls can be chained, and show and dismiss call N and D.
 */
package com.microsoft.clarity.showcase;

import android.app.Activity;
import android.view.View;

import com.microsoft.clarity.v6.a;
import com.microsoft.clarity.v6.b;

/**
 * A help tooltip over one view: the guide v6.b under the readable names the leaderboard calls.
 */
public class ShowcaseTooltip extends b {

    public ShowcaseTooltip(Activity activity, View target) {
        super(activity, target);
    }

    public ShowcaseTooltip setStyle(int shape) {
        L(shape);
        return this;
    }

    public ShowcaseTooltip setTitle(CharSequence title) {
        M(title);
        return this;
    }

    public ShowcaseTooltip setDescription(CharSequence description) {
        G(description);
        return this;
    }

    public ShowcaseTooltip setLanguageButtonText(CharSequence languageText) {
        J(languageText);
        return this;
    }

    public ShowcaseTooltip addClickableView(int id, a listener) {
        u(id, listener);
        return this;
    }

    /**
     * The listener is registered through H under the given id, unlike addClickableView, which uses
     * u.
     */
    public ShowcaseTooltip setAnchorClickListener(int id, a listener) {
        H(id, listener);
        return this;
    }

    /**
     * setCancelable passes its flag to B, and setDismissOnTouch passes its flag to C; neither flag
     * is read in this class.
     */
    public ShowcaseTooltip setCancelable(boolean cancelable) {
        B(cancelable);
        return this;
    }

    public ShowcaseTooltip setDismissOnTouch(boolean dismiss) {
        C(dismiss);
        return this;
    }

    public ShowcaseTooltip setOffset(int padding) {
        K(padding);
        return this;
    }

    public void show() {
        N();
    }

    public void dismiss() {
        D();
    }
}
