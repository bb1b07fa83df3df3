package com.microsoft.clarity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.norvirex.norvirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * General helpers shared by the screens.
 */
public final class AppUtils {

    /**
     * How the user signs in.
     */
    public enum LoginType {
        MOBILE,
        EMAIL
    }

    private AppUtils() {
    }

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * The language the user chose for the app, or the device's language when none was chosen.
     */
    public static String getAppLanguage(Context context) {
        String language = PreferenceManager.getInstance(context, Constants.PREF_NAME).getString("pref_key_app_language");
        return isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }

    /**
     * The locale language code for a stored app language, given as a code ("hi") or as an
     * English language name ("Hindi"); English when nothing is given.
     */
    public static String getLocaleLanguage(String appLanguage) {
        if (isEmpty(appLanguage)) {
            return Locale.ENGLISH.getLanguage();
        }
        String language = appLanguage.trim();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(language)) {
                return locale.getLanguage();
            }
        }
        return language.toLowerCase(Locale.ROOT);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A link that opens the Facebook page in the Facebook app when it is installed, else the page
     * URL itself.
     */
    public static String getFacebookPageUrl(String url, Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return "fb://facewebmodal/f?href=" + url;
        } catch (PackageManager.NameNotFoundException e) {
            return url;
        }
    }

    /**
     * Animates the change of screen: the start animations when a screen opens, the end ones when
     * it closes.
     */
    public static void applyActivityTransition(Activity activity, boolean isStart) {
        if (isStart) {
            activity.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
        } else {
            activity.overridePendingTransition(R.anim.activity_end_in, R.anim.activity_end_out);
        }
    }

    /**
     * Lets a long action bar title scroll in one line instead of being cut off.
     */
    public static void updateActionBarTitle(String title, ActionBar actionBar, Context context) {
        if (actionBar == null || isEmpty(title) || !(context instanceof Activity)) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(true);
        ArrayList<View> views = new ArrayList<>();
        ((Activity) context).getWindow().getDecorView().findViewsWithText(views, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof TextView) {
                TextView titleView = (TextView) view;
                titleView.setSingleLine(true);
                titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                titleView.setMarqueeRepeatLimit(-1);
                titleView.setSelected(true);
            }
        }
    }

    /**
     * True when an app with this package name is installed.
     */
    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hides the soft keyboard; without a view, the one of the activity's focused view (or its
     * window) is used.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view == null && context instanceof Activity) {
            view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The current local date and time as "yyyy-MM-dd'T'HH:mm:ss", the format of the stored rows.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Loads an image into imageView: the given file when isFile is set, otherwise the URL.
     * showPlaceholder shows a drawable while loading and showError one when loading fails; that
     * drawable is errorImage, or a plain grey fill when errorImage is -1. size ("s", "m", "l") and
     * folder name the server's stored copy the URL points at; the URL is loaded as given.
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean showPlaceholder, boolean showError, int errorImage, boolean isFile, File file, String size, String folder) {
        RequestBuilder<Drawable> request = isFile && file != null
                ? Glide.with(context).load(file)
                : Glide.with(context).load(url);
        Drawable fallback = errorImage != -1 ? ContextCompat.getDrawable(context, errorImage) : new ColorDrawable(Color.LTGRAY);
        if (showPlaceholder) {
            request = request.placeholder(fallback);
        }
        if (showError) {
            request = request.error(fallback);
        }
        request.into(imageView);
    }
}
