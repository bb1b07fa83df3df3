/*
 * Base activity that applies the app's chosen language before any resources load and offers shared
 * screen helpers: open URLs externally or in WebViewActivity, pick a theme from the stored
 * "app_base_theme" preference, color the status bar, set an action-bar title in a custom typeface,
 * and swap a retry layout for the content once the network is back. Preferences come from the
 * PreferenceManager instance for Constants.PREF_NAME. Every retry helper below funnels into
 * setupRetryButton, so the button wiring lives in one place. The theme helpers work through
 * setTheme, so subclasses should call them before inflating their layout.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.microsoft.clarity.span.CustomTypefaceSpan;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.PreferenceManager;

import java.util.Locale;

public class BaseActivity2 extends ScreenCaptureActivity {


    /**
     * Runs before onCreate, so every resource the activity loads afterwards uses the wrapped
     * context. The device language is read from Locale.getDefault and stored under
     * "pref_key_device_default_language" before the base context is swapped for one set to the
     * app's chosen language from AppUtils.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        PreferenceManager.getInstance(newBase, Constants.PREF_NAME).putString("pref_key_device_default_language", Locale.getDefault().getLanguage());
        super.attachBaseContext(LocaleHelper.Companion.setLocale(newBase, AppUtils.getLocaleLanguage(AppUtils.getAppLanguage(newBase))));
    }


    /**
     * The first id's view must contain R.id.btnRetry; it is made visible and the second view is
     * hidden. A click with the network available swaps them back and then runs retryClickListener
     * with the button as its view; null means the swap alone. Both ids must resolve in the current
     * content view, or the findViewById results are null and the button lookup throws.
     */
    public void setupRetryButton(int layoutResId, int noNetworkLayoutResId, final View.OnClickListener retryClickListener) {
        final View layoutView = findViewById(layoutResId);
        final View errorView = findViewById(noNetworkLayoutResId);
        final Button btnRetry = (Button) layoutView.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the click does nothing, so the retry layout stays up until a
                // later click finds a connection.
                if (AppUtils.isNetworkAvailable(v.getContext())) {
                    layoutView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    if (retryClickListener != null) {
                        retryClickListener.onClick(btnRetry);
                    }
                }
            }
        });
        layoutView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    public void openLink(String url) {
        try {
            if (url.contains("facebook.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (!url.contains("http")) {
                    url = "http://" + url;
                }
                url = AppUtils.getFacebookPageUrl(url, BaseActivity2.this);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            } else {
                if (!url.contains("http")) {
                    url = "http://" + url;
                }
                Uri uri;
                Intent intent;
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the url to WebViewActivity under "extra_url" and applies the forward transition; any
     * exception is swallowed silently, so a failed launch leaves the user on this screen with no
     * message.
     */
    public void openWebView(String url) {
        try {
            Intent webIntent = new Intent(this, WebViewActivity.class);
            webIntent.putExtra("extra_url", url);
            startActivity(webIntent);
            AppUtils.applyActivityTransition(this, true);

        } catch (Exception e) {

        }

    }

    /**
     * Same launch as openWebView, but any exception reaches the caller; the type argument is not
     * read.
     */
    public void openWebViewDirect(String url, int type) {
        Intent webIntent = new Intent(this, WebViewActivity.class);
        webIntent.putExtra("extra_url", url);
        startActivity(webIntent);
        AppUtils.applyActivityTransition(this, true);


    }

    /**
     * The stored value is compared case-insensitively; a value matching neither constant leaves
     * the current theme in place.
     */
    public void applyHomeTheme() {
        if (PreferenceManager.getInstance(this, Constants.PREF_NAME).getString("app_base_theme").equalsIgnoreCase(Constants.THEME_DEFAULT)) {
            setTheme(R.style.AppTheme_NoActionBar_HomeScreen);
        } else if (PreferenceManager.getInstance(this, Constants.PREF_NAME).getString("app_base_theme").equalsIgnoreCase(Constants.THEME_BLACK)) {
            setTheme(R.style.AppThemeBlack_NoActionBar_HomeScreen);
        }
    }


    public void applyTheme() {
        if (PreferenceManager.getInstance(this, Constants.PREF_NAME).getString("app_base_theme").equalsIgnoreCase(Constants.THEME_DEFAULT)) {
            setTheme(R.style.AppTheme_NoActionBar);
        } else if (PreferenceManager.getInstance(this, Constants.PREF_NAME).getString("app_base_theme").equalsIgnoreCase(Constants.THEME_BLACK)) {

            setTheme(R.style.AppThemeBlack_NoActionBar);
        }
    }


    /**
     * A colorCode that Color.parseColor rejects, or a context that is not an Activity, throws
     * inside the try and the bars stay unchanged. For example "#000000" parses to 0xFF000000,
     * which equals Color.BLACK; if the navigation bar is also black the system-bar background flag
     * is cleared, otherwise it is set before the status bar color is applied. resourcePosition is
     * not read.
     */
    public void setStatusBarColor(Context mContext, String resourcePosition, String colorCode) {
        try {
            Window window = ((Activity) mContext).getWindow();

            int statusbarcolor = Color.parseColor(colorCode);
            int navigationBarColor = window.getNavigationBarColor();

            if (statusbarcolor == Color.BLACK && navigationBarColor == Color.BLACK) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(statusbarcolor);
        } catch (Exception e) {

        }
    }

    /**
     * With an action bar the whole title, from 0 to its length, is spanned with the typeface named
     * by R.string.font_roboto_slab_regular and then also handed to AppUtils.updateActionBarTitle
     * as plain text; without one the platform title is used unstyled.
     */
    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                    0,
                    s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Update the action bar title with the custom typeface span
            getSupportActionBar().setTitle(s);
            AppUtils.updateActionBarTitle(s.toString(), getSupportActionBar(), BaseActivity2.this);
        } else {
            super.setTitle(title);
        }

    }

    /**
     * Setup retry button with NO on click event on the retry button
     */
    public void setupRetryButtonWithoutListener(int layoutResId, int noNetworkLayoutResId) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, null);
    }

    /**
     * The retry helpers under the names the screens use: each shows the no-network layout in place
     * of the content, as {@link #setupRetryButton}.
     */
    public void showNoInternetLayout(int layoutResId, int noNetworkLayoutResId) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, null);
    }

    /**
     * This and the overloads below pass retryClickListener through unchanged, so null behaves as
     * in setupRetryButtonWithoutListener.
     */
    public void showNoInternetLayout(int layoutResId, int noNetworkLayoutResId, View.OnClickListener retryClickListener) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, retryClickListener);
    }

    public void showNoInternetView(int layoutResId, int noNetworkLayoutResId) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, null);
    }

    public void showNoInternetView(int layoutResId, int noNetworkLayoutResId, View.OnClickListener retryClickListener) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, retryClickListener);
    }

    public void showNoInternet(int layoutResId, int noNetworkLayoutResId, View.OnClickListener retryClickListener) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, retryClickListener);
    }

    public void setNoInternetAction(int layoutResId, int noNetworkLayoutResId, View.OnClickListener retryClickListener) {
        setupRetryButton(layoutResId, noNetworkLayoutResId, retryClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
