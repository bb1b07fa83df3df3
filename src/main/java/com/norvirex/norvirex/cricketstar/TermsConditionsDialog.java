/*
 * Shows a terms-and-conditions web page in a dialog and reports whether the user accepted or
 * closed it. Companion.newInstance stores the landing-page data and the final-submission flag on a
 * new instance. onCreate then resolves the listener, onCreateView inflates the binding, and
 * onViewCreated loads the page and wires the two buttons. While a page loads, the progress bar is
 * shown and the content is hidden. One second after the page finishes, the content is shown again.
 * Every view access checks the binding for null, because onDestroyView clears it.
 */
package com.norvirex.norvirex.cricketstar;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.microsoft.clarity.databinding.DialogTermsConditionsBinding;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

public final class TermsConditionsDialog extends DialogFragment implements AdvancedWebView.Listener {

    /**
     * Single shared factory holder, so callers write
     * TermsConditionsDialog.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();

    public TermsDialogListener listener;
    public DialogTermsConditionsBinding binding;
    public CricketStarLandingPageData landingPageData;
    /**
     * Sent to the terms page as the query value 1 or 0.
     */
    public boolean isFinalSubmission = false;

    public interface TermsDialogListener {
        void onTermsAccepted();

        void onTermsDismissed();
    }

    public static final class Companion {

        public Companion() {}

        /**
         * The values are set through setters, not an arguments bundle. loadTermsUrl reads them in
         * onViewCreated, so they must be in place before the dialog is shown.
         */
        public final TermsConditionsDialog newInstance(CricketStarLandingPageData landingPageData, boolean isFinalSubmission) {
            TermsConditionsDialog fragment = new TermsConditionsDialog();
            fragment.setLandingPageData(landingPageData);
            fragment.setFinalSubmission(isFinalSubmission);
            return fragment;
        }
    }

    public TermsConditionsDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);

        // Check if the fragment implements the listener interface
        try {
            // The lookup order is the target fragment, then the parent fragment, then the
            // activity. The first non-null host is cast to TermsDialogListener. A host that does
            // not implement it raises a ClassCastException, which is rethrown with a fixed
            // message.
            listener = (getTargetFragment() != null) ? (TermsDialogListener) getTargetFragment() :
                    (getParentFragment() != null) ? (TermsDialogListener) getParentFragment() :
                            (TermsDialogListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement InsightsFilter");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window background is made transparent so only the inflated layout's own drawing
        // shows around the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // attachToParent is false because the dialog framework adds the returned root view itself.
        binding = DialogTermsConditionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later callbacks, such as the delayed showContent or web view events, see null and skip
        // their view updates.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTermsUrl();
        setupClickListeners();
    }

    public final void loadTermsUrl() {
        if (binding != null && binding.webView != null) {
            WebSettings webSettings = binding.webView.getSettings();
            if (webSettings != null) {
                webSettings.setBuiltInZoomControls(true);
            }
            if (binding.webView.getSettings() != null) {
                binding.webView.getSettings().setDisplayZoomControls(false);
            }
            binding.webView.setScrollbarFadingEnabled(true);
            binding.webView.setVerticalScrollBarEnabled(false);

            // Registers this dialog as the AdvancedWebView listener, so the onPageStarted and
            // onPageFinished callbacks below are delivered here.
            binding.webView.setListener(getActivity(), this);
        }
        // The query is appended with a literal "?", which assumes the base URL has no query of its
        // own. For example, base T, a final submission and language en give
        // T?isFinalSubmission=1&language=en. When the data is null, the log shows "null".
        AppLogger.log("URL  " + (landingPageData != null ? landingPageData.getTermsConditionUrl() : null) + "?isFinalSubmission=" + (isFinalSubmission ? 1 : 0) + "&language=" + AppUtils.getLanguageCode(getActivity()));
        // Loading happens only when the data, its URL and the web view all exist; otherwise
        // nothing is requested.
        if (landingPageData != null && landingPageData.getTermsConditionUrl() != null && binding != null && binding.webView != null) {
            binding.webView.loadUrl(landingPageData.getTermsConditionUrl() + "?isFinalSubmission=" + (isFinalSubmission ? 1 : 0) + "&language=" + AppUtils.getLanguageCode(getActivity()));
        }
    }

    @Override
    public void onPageFinished(String s) {
        // Content is revealed 1000 ms after the page finishes. The dialog may be gone by then,
        // which is why showContent checks isAdded first.
        new Handler().postDelayed(() -> showContent(), 1000);
    }

    @Override
    public void onExternalPageRequest(String s) {
    }

    @Override
    public void onPageStarted(String s, Bitmap bitmap) {
        // Ignores page events that arrive after the fragment has been detached.
        if (!isAdded())
            return;

        if (binding != null && binding.progressBar != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        if (binding != null && binding.layoutContent != null) {
            // Content stays hidden until showContent reverses both visibilities.
            binding.layoutContent.setVisibility(View.GONE);
        }
    }

    private void showContent() {
        if (!isAdded())
            return;

        if (binding != null && binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
        if (binding != null && binding.layoutContent != null) {
            binding.layoutContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadRequested(String s, String s1, String s2, long l, String s3, String s4) {
    }

    @Override
    public void onPageError(int i, String s, String s1) {

    }

    public final void setupClickListeners() {
        if (binding != null && binding.btnAccept != null) {
            // Each button notifies the listener if one exists, then dismisses the dialog.
            // Dismissal happens even when there is no listener.
            binding.btnAccept.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTermsAccepted();
                }
                dismiss();
            });
        }

        if (binding != null && binding.btnClose != null) {
            binding.btnClose.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTermsDismissed();
                }
                dismiss();
            });
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Commits with state loss allowed, so showing after the host saved its state does not
        // throw. Any exception is printed and swallowed, and in that case the dialog does not
        // appear.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setLandingPageData(CricketStarLandingPageData data) {
        this.landingPageData = data;
    }

    public final void setFinalSubmission(boolean isFinalSubmission) {
        this.isFinalSubmission = isFinalSubmission;
    }
}
