/*
 * Inflates the terms dialog and gathers the accept and close buttons, the content container, the
 * progress bar and the AdvancedWebView that shows the terms. Unlike several bindings here, all
 * lookups happen in inflate and the private constructor only assigns, so a binding cannot be built
 * without inflating the layout first.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.norvirex.R;

/**
 * View binding of dialog_terms_conditions, the Cricket Star terms dialog: the terms page, its
 * progress, the content around it and the accept and close buttons.
 */
public final class DialogTermsConditionsBinding {
    private final LinearLayout rootView;
    public final Button btnAccept;
    public final Button btnClose;
    public final LinearLayout layoutContent;
    public final ProgressBar progressBar;
    public final AdvancedWebView webView;

    private DialogTermsConditionsBinding(LinearLayout rootView, Button btnAccept, Button btnClose, LinearLayout layoutContent,
                                         ProgressBar progressBar, AdvancedWebView webView) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnClose = btnClose;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static DialogTermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root; it is only modified when attachToParent is
        // true, and must then be non-null.
        View root = inflater.inflate(R.layout.dialog_terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each child is found under the new root and cast to its declared type; a missing id gives
        // a null field rather than an exception, since casting null succeeds.
        return new DialogTermsConditionsBinding((LinearLayout) root, (Button) root.findViewById(R.id.btnAccept),
                (Button) root.findViewById(R.id.btnClose), (LinearLayout) root.findViewById(R.id.layoutContent),
                (ProgressBar) root.findViewById(R.id.progressBar), (AdvancedWebView) root.findViewById(R.id.webView));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
