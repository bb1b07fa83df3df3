package com.microsoft.clarity.showcase;

import android.app.Activity;
import android.view.View;

import com.microsoft.clarity.v6.a;
import com.microsoft.clarity.v6.b;

/**
 * A guide over one view of a screen (a title, a help text and a language link next to the lit
 * view), under the readable names the screens use; the work is {@link b}'s.
 */
public class PermissionRequester extends b {

    public PermissionRequester(Activity activity, View target) {
        super(activity, target);
    }

    /**
     * Shape of the lit area round the view: 0 a rectangle, 1 a circle.
     */
    public PermissionRequester setType(int type) {
        L(type);
        return this;
    }

    public PermissionRequester setShowcaseId(int type) {
        return setType(type);
    }

    public PermissionRequester setTitle(CharSequence title) {
        M(title);
        return this;
    }

    public PermissionRequester setDescription(CharSequence description) {
        G(description);
        return this;
    }

    public PermissionRequester setDetail(CharSequence description) {
        return setDescription(description);
    }

    public PermissionRequester setLanguageText(CharSequence languageText) {
        J(languageText);
        return this;
    }

    public PermissionRequester setLanguageLabel(CharSequence languageText) {
        return setLanguageText(languageText);
    }

    /**
     * Calls the listener when the card's view with this id is clicked.
     */
    public PermissionRequester addClickListener(int id, a listener) {
        u(id, listener);
        return this;
    }

    public PermissionRequester addViewClickListener(int id, a listener) {
        return addClickListener(id, listener);
    }

    public PermissionRequester setListenerFor(int id, a listener) {
        return addClickListener(id, listener);
    }

    /**
     * Calls the listener, with this id, when the lit area round the guided view is clicked.
     */
    public PermissionRequester setTargetClickListener(int id, a listener) {
        H(id, listener);
        return this;
    }

    public PermissionRequester addTargetClickListener(int id, a listener) {
        return setTargetClickListener(id, listener);
    }

    public PermissionRequester setTargetListener(int id, a listener) {
        return setTargetClickListener(id, listener);
    }

    /**
     * Whether a touch outside the lit area and the card closes the guide; see {@link b#B}.
     */
    public PermissionRequester setNextEnabled(boolean dismiss) {
        B(dismiss);
        return this;
    }

    /**
     * Whether a touch on the lit area closes the guide (after its listener ran); see {@link b#C}.
     */
    public PermissionRequester setSkipEnabled(boolean dismiss) {
        C(dismiss);
        return this;
    }

    /**
     * Space in pixels between the guided view and the edge of the lit area.
     */
    public PermissionRequester setHighlightPadding(int padding) {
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
