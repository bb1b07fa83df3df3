package com.norvirex.norvirex;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.ActionBar;

/**
 * Base of the app's screens: the locale, theme, title and retry helpers of {@link BaseActivity2},
 * with the link and theme-colour helpers the screens call.
 */
public class BaseActivity extends BaseActivity2 {

    /**
     * Opens a web link outside the app; see {@link #openLink}.
     */
    public void openUrl(String url) {
        openLink(url);
    }

    /**
     * Colours the screen with a theme's colours given as colour strings ("#RRGGBB"): the action bar
     * with colorPrimary, the status bar with colorPrimaryDark.
     */
    public void applyThemeColors(Activity activity, String colorPrimary, String colorPrimaryDark) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));
        }
        setStatusBarColor(activity, "", colorPrimaryDark);
    }
}
