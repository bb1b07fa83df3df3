package com.microsoft.clarity.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SpannableTextKt;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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
     * This device's id, sent to the server with each request: the secure Android id. A page not yet
     * attached to its screen passes a null context; the id is the application's.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            context = com.norvirex.norvirex.NorviRex.getInstance();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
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
        if (context == null) {
            context = com.norvirex.norvirex.NorviRex.getInstance();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when a list screen should open on its empty state instead of loading: there is no
     * connection to load with.
     */
    public static boolean shouldShowEmptyLayout(Context context) {
        return !isNetworkAvailable(context);
    }

    /**
     * See {@link #shouldShowEmptyLayout}.
     */
    public static boolean shouldShowEmptyView(Context context) {
        return shouldShowEmptyLayout(context);
    }

    /**
     * The filter a list request sends: the one the screen was opened with (its
     * "extra_filter_value" extra, a model.FilterValue) as JSON, or "-1", the server's "no
     * filter", when there is none.
     */
    public static String getRequestFilter(Activity activity) {
        com.norvirex.norvirex.model.FilterValue filter = activity == null ? null
                : (com.norvirex.norvirex.model.FilterValue) activity.getIntent().getParcelableExtra("extra_filter_value");
        return filter == null ? "-1" : new com.google.gson.Gson().toJson(filter);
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
            // Only the action bar's own title view: a field of the screen may hold the same text.
            if (view instanceof TextView && view.getParent() instanceof Toolbar) {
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

    // ---- The names the screens use for the same helpers ----

    public static boolean isEmptyString(String text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    /**
     * This device's id, the first value of each request to the server; see {@link #getDeviceId}.
     */
    public static String getUdid(Context context) {
        return getDeviceId(context);
    }

    public static String udid(Context context) {
        return getDeviceId(context);
    }

    public static String getApiHeader(Context context) {
        return getDeviceId(context);
    }

    public static String getAccessToken(Context context) {
        return getDeviceId(context);
    }

    public static String getAppToken(Context context) {
        return getDeviceId(context);
    }

    public static String getApiKey(Context context) {
        return getDeviceId(context);
    }

    public static String getAuthKey(Context context) {
        return getDeviceId(context);
    }

    public static String getRequestTag(Context context) {
        return getDeviceId(context);
    }

    public static String getUserId(Context context) {
        return getDeviceId(context);
    }

    public static String getCurrentUser(Context context) {
        return getDeviceId(context);
    }

    /**
     * The app's language code; see {@link #getAppLanguage}.
     */
    public static String getLanguageCode(Context context) {
        return v.S(context);
    }

    // ---- Sizes ----

    public static int dpToPx(Context context, int dp) {
        return v.y(context, dp);
    }

    public static int convertDpToPixel(Context context, int dp) {
        return v.y(context, dp);
    }

    public static float spToPx(Resources resources, float sp) {
        return v.X3(resources, sp);
    }

    // ---- Progress dialogs ----

    /**
     * Shows a progress dialog and returns it, to be closed with {@link #dismissProgress}.
     */
    public static Dialog showProgress(Context context, boolean cancelable) {
        return v.O3(context, cancelable);
    }

    public static Dialog showProgressDialog(Context context, boolean cancelable) {
        return v.O3(context, cancelable);
    }

    public static Dialog showLoader(Context context, boolean cancelable) {
        return v.O3(context, cancelable);
    }

    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        return v.Q3(context, message, cancelable);
    }

    public static void dismissProgress(Dialog dialog) {
        v.b2(dialog);
    }

    public static void hideProgress(Dialog dialog) {
        v.b2(dialog);
    }

    public static void dismissProgressDialog(Dialog dialog) {
        v.b2(dialog);
    }

    public static void dismissDialog(Dialog dialog) {
        v.b2(dialog);
    }

    public static void hideLoader(Dialog dialog) {
        v.b2(dialog);
    }

    // ---- Screen changes ----

    public static void applyTransition(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void activityChangeAnimation(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void startEnterAnimation(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void animateScreenChange(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void applyTransitionAnimation(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void applyForwardTransition(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void startTransitionAnimation(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void applyActivityAnimation(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    public static void startSearchAnimation(Activity activity, boolean isStart) {
        applyActivityTransition(activity, isStart);
    }

    /**
     * Closes the screen with the closing transition.
     */
    public static void applyBackTransition(Activity activity) {
        v.P(activity);
    }

    public static void finishTransitionAnimation(Activity activity) {
        v.P(activity);
    }

    /**
     * Closes the screen with the closing transition.
     */
    public static void finishActivity(Activity activity) {
        v.O(activity);
    }

    public static void finishWithAnimation(Activity activity) {
        v.O(activity);
    }

    public static void finishActivitySlide(Activity activity) {
        v.O(activity);
    }

    public static void finishActivityWithAnimation(Activity activity) {
        v.O(activity);
    }

    public static void closeScreen(Activity activity) {
        v.O(activity);
    }

    /**
     * True when the screen is the only one of the app's task; see {@link v#y2}.
     */
    public static boolean isLastActivityInStack(Activity activity) {
        return v.y2(activity);
    }

    public static boolean shouldStartSplash(Activity activity) {
        return v.y2(activity);
    }

    public static void updateToolbarTitle(String title, ActionBar actionBar, Context context) {
        updateActionBarTitle(title, actionBar, context);
    }

    public static void applyActionBarTitle(String title, ActionBar actionBar, Context context) {
        updateActionBarTitle(title, actionBar, context);
    }

    public static void setActionBarTitle(String title, ActionBar actionBar, Context context) {
        updateActionBarTitle(title, actionBar, context);
    }

    // ---- Keyboard and views ----

    public static void hideKeyboard(Context context) {
        hideKeyboard(context, null);
    }

    public static void hideSoftKeyboard(Activity activity) {
        v.c2(activity);
    }

    /**
     * Focuses view and opens the soft keyboard for it; see {@link v#K3}.
     */
    public static void showKeyboard(Context context, View view) {
        v.K3(context, view);
    }

    public static void showKeyboard(View view, Context context) {
        v.Z2(view, context);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void expand(View view) {
        v.J(view);
    }

    public static void collapse(View view) {
        v.x(view);
    }

    /**
     * Sets the font of a text view from the app's assets; see {@link v#v3}.
     */
    public static void applyFont(Context context, TextView textView, String fontAssetPath) {
        v.v3(context, textView, fontAssetPath);
    }

    public static Drawable getDrawableFromRes(int drawableRes, Context context) {
        return v.w3(drawableRes, context);
    }

    public static Drawable getDrawable(int drawableRes, Context context) {
        return v.w3(drawableRes, context);
    }

    // ---- Checks of typed values ----

    public static boolean isValidName(String name) {
        return v.z2(name);
    }

    public static boolean isValidEmail(String email) {
        return v.j2(email);
    }

    public static boolean isValidMobile(String mobile) {
        return v.K2(mobile);
    }

    public static boolean isValidMobileNumber(String mobile) {
        return v.K2(mobile);
    }

    public static boolean isValidColor(String color) {
        return v.J2(color);
    }

    public static boolean isValidEditText(TextView view) {
        return v.k2(view);
    }

    /**
     * A web address of a YouTube video (youtube.com or youtu.be).
     */
    public static boolean isValidYoutubeLink(String url) {
        if (!v.L2(url)) {
            return false;
        }
        String link = url.toLowerCase(Locale.ROOT);
        return link.contains("youtube.com/") || link.contains("youtu.be/");
    }

    /**
     * The first part of text matching regex, or null; see {@link v#N}.
     */
    public static String extractMatch(String text, String regex) {
        return v.N(text, regex);
    }

    // ---- Cricket ----

    public static boolean isHundredBallMatch(String matchType) {
        return v.f2(matchType);
    }

    /**
     * Overs written as text ("7.3") as a number; see {@link v#a1}.
     */
    public static float parseOvers(String overs) {
        return v.a1(overs);
    }

    /**
     * Economy rate: runs given per over; see {@link v#w0}.
     */
    public static float calculateEconomy(int runs, String overs) {
        return v.w0(runs, overs);
    }

    /**
     * Runs needed per over to reach a target: runsNeeded over the overs left; 0 when no overs are
     * left.
     */
    public static float requiredRunRate(int runsNeeded, float oversLeft) {
        return oversLeft > 0 ? runsNeeded / oversLeft : 0f;
    }

    // ---- Dates ----

    /**
     * date reformatted from inFormat to outFormat; "" when it does not parse. See {@link v#n}.
     */
    public static String formatDate(String date, String inFormat, String outFormat) {
        return v.n(date, inFormat, outFormat);
    }

    public static String changeDateFormat(String date, String inFormat, String outFormat) {
        return v.n(date, inFormat, outFormat);
    }

    public static String convertDateFormat(String date, String inFormat, String outFormat) {
        return v.n(date, inFormat, outFormat);
    }

    public static Date parseDate(String date, String format) {
        return v.p0(date, format);
    }

    /**
     * Today's date in the pattern format.
     */
    public static String getCurrentDate(String format) {
        return v.j0(format);
    }

    /**
     * Now, in the format of the stored rows; see {@link #getCurrentDateTime()}.
     */
    public static String getCurrentDate() {
        return getCurrentDateTime();
    }

    public static String getCurrentDateTime(Context context) {
        return getCurrentDateTime();
    }

    /**
     * The date the given number of years before today, in the pattern format (a latest birth
     * date for a minimum age).
     */
    public static String getDateBeforeYears(String format, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        return new SimpleDateFormat(format, Locale.US).format(calendar.getTime());
    }

    /**
     * A time typed in format with minutes added, in the same format ("10:30 AM" and 60 is
     * "11:30 AM"); "" when it does not parse.
     */
    public static String addMinutes(String time, String format, int minutes) {
        Date date = v.p0(time, format);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat(format, Locale.US).format(calendar.getTime());
    }

    // ---- Texts ----

    /**
     * A string in the help guides' language; see {@link v#H0}.
     */
    public static String getGuideString(Context context, int stringRes) {
        return v.H0(context, stringRes);
    }

    public static String getLocalizedString(Context context, int stringRes) {
        return v.H0(context, stringRes);
    }

    public static String getText(Context context, int stringRes) {
        return v.H0(context, stringRes);
    }

    public static String getStringFromRes(Context context, int stringRes) {
        return v.H0(context, stringRes);
    }

    public static String getLocaleString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    /**
     * Switches the help guides between English and Hindi; see {@link v#n3}.
     */
    public static void toggleGuideLanguage(Context context) {
        v.n3(context);
    }

    public static void toggleShowcaseLanguage(Context context) {
        v.n3(context);
    }

    /**
     * text with its part bold shown bold; see {@link v#A1}.
     */
    public static SpannableString highlightText(Context context, String text, String bold) {
        return v.A1(context, text, bold);
    }

    public static SpannableString getHighlightedText(Context context, String text, String bold) {
        return v.A1(context, text, bold);
    }

    public static SpannableString getSpannableString(Context context, String text, String bold) {
        return v.A1(context, text, bold);
    }

    public static SpannableString getColoredText(Context context, String text, String bold) {
        return v.A1(context, text, bold);
    }

    public static SpannableString getSpannedText(Context context, String text, String bold) {
        return v.A1(context, text, bold);
    }

    /**
     * text with its part (a separator such as "|") in color and at relativeSize times the text
     * size; see {@link v#D1}.
     */
    public static SpannableString highlightText(Context context, String text, String part, int color, float relativeSize) {
        return v.D1(text, part, color, relativeSize);
    }

    /**
     * text with each of words shown bold; see {@link v#y1}.
     */
    public static SpannableString highlightText(Context context, String text, List<String> words) {
        return v.y1(context, text, words);
    }

    /**
     * text with each part's text drawn in the part's colour at its relative size.
     */
    public static SpannableString getSpannableText(Context context, String text, List<SpannableTextKt> parts) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || parts == null) {
            return spannable;
        }
        for (SpannableTextKt part : parts) {
            String partText = part.getTitleData();
            int start = isEmpty(partText) ? -1 : text.indexOf(partText);
            if (start >= 0) {
                int end = start + partText.length();
                spannable.setSpan(new ForegroundColorSpan(part.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(part.getTextSize()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static SpannableString getSpannableText(Context context, String text, String bold) {
        return v.A1(context, text, bold);
    }

    public static SpannableString createSeparatedText(Context context, String text, String separator, int color, float relativeSize) {
        return highlightText(context, text, separator, color, relativeSize);
    }

    /**
     * Names joined with ", "; see {@link v#J1}.
     */
    public static String formatText(List<String> names) {
        return v.J1(names);
    }

    // ---- Messages ----

    /**
     * Shows a short message: type 1 an error, 2 a success; see {@link v#T3}.
     */
    public static void showToast(Context context, String message, int type, boolean isLong) {
        v.T3(context, message, type, isLong);
    }

    /**
     * Opens a picture full screen; see {@link v#J3}.
     */
    public static void showFullImage(Context context, String url) {
        v.J3(context, url);
    }

    public static void showImage(Context context, String url) {
        showFullImage(context, url);
    }

    // ---- Links and settings ----

    /**
     * Opens a web address in the browser; see {@link v#V2}.
     */
    public static void openUrl(Context context, String url) {
        v.V2(context, url);
    }

    /**
     * Opens a web address inside the app; see {@link v#X2}.
     */
    public static void openUrlInApp(Context context, String url) {
        v.X2(context, url);
    }

    /**
     * True when notifications should be asked for; see {@link v#B2}.
     */
    public static boolean shouldShowNotificationNudge(Context context) {
        return v.B2(context);
    }

    /**
     * Opens the system settings of the app's notifications.
     */
    public static void openNotificationSettings(Context context) {
        v.Z3(context);
    }

    public static void enableNotifications(Context context) {
        v.Z3(context);
    }

    /**
     * True when a service of this app of the given class is running.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return v.F2(context, serviceClass);
    }

    // ---- Images ----

    public static void loadImageFromUrl(Context context, String url, ImageView imageView, boolean showPlaceholder, boolean showError, int errorImage, boolean isFile, File file, String size, String folder) {
        loadImage(context, url, imageView, showPlaceholder, showError, errorImage, isFile, file, size, folder);
    }

    public static void setImageFromUrl(Context context, String url, ImageView imageView, boolean showPlaceholder, boolean showError, int errorImage, boolean isFile, File file, String size, String folder) {
        loadImage(context, url, imageView, showPlaceholder, showError, errorImage, isFile, file, size, folder);
    }

    public static void loadUserImage(Context context, String url, ImageView imageView, boolean showPlaceholder, boolean showError, int errorImage, boolean isFile, File file, String size, String folder) {
        loadImage(context, url, imageView, showPlaceholder, showError, errorImage, isFile, file, size, folder);
    }

    public static void loadImageFromServer(Context context, String url, ImageView imageView, boolean showPlaceholder, boolean showError, int errorImage, boolean isFile, File file, String size, String folder) {
        loadImage(context, url, imageView, showPlaceholder, showError, errorImage, isFile, file, size, folder);
    }

    public static void loadMedia(Context context, String url, ImageView imageView, boolean showPlaceholder, boolean showError, int errorImage, boolean isFile, File file, String size, String folder) {
        loadImage(context, url, imageView, showPlaceholder, showError, errorImage, isFile, file, size, folder);
    }

    /**
     * Loads an image from a URL with a placeholder and error drawable (loading failures show the
     * error drawable too).
     */
    public static void loadImage(Context context, String url, ImageView imageView, boolean showPlaceholder) {
        loadImage(context, url, imageView, showPlaceholder, showPlaceholder, -1, false, null, "", "");
    }

    /**
     * Loads an image, from file when one is given else from url, resized to width x height when
     * both are above 0; placeholderRes (or a grey fill for -1) shows while loading and on failure.
     */
    public static void loadImage(Context context, String url, int placeholderRes, File file, int width, int height, ImageView imageView) {
        RequestBuilder<Drawable> request = file != null
                ? Glide.with(context).load(file)
                : Glide.with(context).load(url);
        Drawable fallback = placeholderRes != -1 ? ContextCompat.getDrawable(context, placeholderRes) : new ColorDrawable(Color.LTGRAY);
        request = request.placeholder(fallback).error(fallback);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    public static void loadImageWithSize(Context context, String url, int placeholderRes, File file, int width, int height, ImageView imageView) {
        loadImage(context, url, placeholderRes, file, width, height, imageView);
    }

    /**
     * Loads an image from a content or file Uri; see {@link v#p3}.
     */
    public static void loadImageFromUri(Context context, Uri uri, ImageView imageView, boolean showPlaceholder, boolean showError) {
        v.p3(context, uri, imageView, showPlaceholder, showError);
    }

    public static void loadImageUri(Context context, Uri uri, ImageView imageView, boolean showPlaceholder, boolean showError) {
        v.p3(context, uri, imageView, showPlaceholder, showError);
    }

    /**
     * What the view draws, as a bitmap of its size.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The bitmap mirrored left to right.
     */
    public static Bitmap flipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap blurred: drawn at an eighth of its size and scaled back up with filtering.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * Makes a saved image or video show in the gallery; see {@link v#k3}.
     */
    public static void scanMediaFile(Context context, File file) {
        v.k3(context, file);
    }

    public static void addImageToGallery(Context context, File file) {
        scanMediaFile(context, file);
    }

    // ---- Dialogs (the shared message dialogs of z6.v) ----

    /**
     * A message dialog whose buttons are btnAction and btnCancel; type 1 an error, 2 a success,
     * 3 a question to confirm. See {@link v#E3}.
     */
    public static void showAlertDialog(Context context, String title, String message, String note, boolean cancelable, int type, String actionText, String cancelText, View.OnClickListener listener, boolean outsideCloses) {
        v.E3(context, title, message, note, cancelable, type, actionText, cancelText, listener, outsideCloses);
    }

    public static void showConfirmDialog(Context context, String title, String message, String note, boolean cancelable, int type, String actionText, String cancelText, View.OnClickListener listener, boolean outsideCloses) {
        v.E3(context, title, message, note, cancelable, type, actionText, cancelText, listener, outsideCloses);
    }

    public static void showAlertNew(Context context, String title, String message, String note, boolean cancelable, int type, String actionText, String cancelText, View.OnClickListener listener, boolean outsideCloses) {
        v.E3(context, title, message, note, cancelable, type, actionText, cancelText, listener, outsideCloses);
    }

    /**
     * A plain confirm dialog; the listener gets DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     * See {@link v#B3}.
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener listener, boolean cancelable) {
        v.B3(context, title, message, positiveText, negativeText, listener, cancelable);
    }

    /**
     * The confirm dialog of {@link #showAlertDialog(Context, String, String, String, String,
     * DialogInterface.OnClickListener, boolean)} with its title and message given as string
     * resources.
     */
    public static void showConfirmationDialog(Context context, int titleRes, int messageRes, String positiveText, String negativeText, DialogInterface.OnClickListener listener, boolean cancelable) {
        v.B3(context, context.getString(titleRes), context.getString(messageRes), positiveText, negativeText, listener, cancelable);
    }

    /**
     * A picture note whose buttons are btnPositive and btnNegative; see {@link v#C3}.
     */
    public static void showAlertDialog(Context context, int imageRes, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        v.C3(context, imageRes, title, message, positiveText, negativeText, listener);
    }

    public static void showAlertDialog(Context context, int imageRes, String title, String message, String positiveText, String negativeText) {
        v.C3(context, imageRes, title, message, positiveText, negativeText);
    }

    /**
     * A picture dialog giving a permission's reason, whose buttons are btnAction and btnCancel;
     * see {@link v#M3}.
     */
    public static void showPermissionDialog(Context context, int imageRes, String title, String message, String actionText, String cancelText, View.OnClickListener listener, boolean cancelable) {
        v.M3(context, imageRes, title, message, actionText, cancelText, listener, cancelable);
    }

    public static void showPermissionAlert(Context context, int imageRes, String title, String message, String actionText, String cancelText, View.OnClickListener listener, boolean cancelable) {
        v.M3(context, imageRes, title, message, actionText, cancelText, listener, cancelable);
    }

    public static void showImageAlertDialog(Context context, int imageRes, String title, String message, String actionText, String cancelText, View.OnClickListener listener) {
        v.M3(context, imageRes, title, message, actionText, cancelText, listener, true);
    }

    /**
     * A nudge (turn on notifications and the like) with a picture, whose buttons are btnPositive
     * and btnNegative; see {@link v#b}.
     */
    public static void showNotificationNudgeDialog(Context context, int imageRes, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        v.b(context, imageRes, title, message, positiveText, negativeText, listener);
    }

    public static void showNudgeDialog(Context context, int imageRes, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        v.b(context, imageRes, title, message, positiveText, negativeText, listener);
    }

    public static void showImageDialog(Context context, int imageRes, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        v.b(context, imageRes, title, message, positiveText, negativeText, listener);
    }

    public static void showTwoButtonDialog(Context context, int imageRes, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        v.b(context, imageRes, title, message, positiveText, negativeText, listener);
    }

    public static void showAlertWithIcon(Context context, int imageRes, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        v.b(context, imageRes, title, message, positiveText, negativeText, listener);
    }

    // ---- Sharing ----

    /**
     * Shares text (and a file, when filePath is given) through the system chooser; see
     * {@link v#z3}.
     */
    public static void shareText(Activity activity, String filePath, String shareType, String dialogTitle, String shareText, boolean isShare, String contentType, String contentName) {
        v.z3(activity, shareType, filePath, dialogTitle, shareText, isShare, contentType, contentName);
    }

    /**
     * Shares a picture (and text) straight to the app packageName, or through the system chooser
     * when packageName is blank; see {@link v#d4} and {@link v#b4}.
     */
    public static void shareImage(Activity activity, Bitmap bitmap, String shareType, String dialogTitle, String shareText, boolean isShare, String contentType, String contentName, String packageName) {
        if (isEmpty(packageName)) {
            v.b4(activity, bitmap, shareType, dialogTitle, shareText, isShare, contentType, contentName);
        } else {
            v.d4(activity, bitmap, shareType, dialogTitle, shareText, isShare, contentType, contentName, packageName);
        }
    }

    /**
     * Shares a saved story picture through the system chooser.
     */
    public static void shareStoryFile(Activity activity, File file) {
        v.z3(activity, "image/*", file.getAbsolutePath(), "Share via", "", false, "story", file.getName());
    }

    /**
     * Opens a WhatsApp chat with the number, the message typed in; false when WhatsApp cannot open
     * it (the caller then offers another way). See {@link v#f4}.
     */
    public static boolean openWhatsApp(Context context, String message, String number) {
        return v.f4(context, message, number);
    }

    public static boolean tryOpenWhatsApp(Context context, String message, String number) {
        return openWhatsApp(context, message, number);
    }

    // ---- More texts and match types ----

    /**
     * A string resource holding simple HTML (bold, links), as styled text.
     */
    public static CharSequence getStyledString(Context context, int stringRes) {
        return Html.fromHtml(context.getString(stringRes), Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Match types that show their name after the overs: The Hundred, Pair Cricket and Box
     * Cricket; see {@link v#f2}, {@link v#D2} and {@link v#i2}.
     */
    public static boolean isSpecialMatchType(String matchType) {
        return v.f2(matchType) || v.D2(matchType) || v.i2(matchType);
    }

    /**
     * A match of unlimited overs (a test); see {@link v#G2}.
     */
    public static boolean isCustomMatchType(String matchType) {
        return v.G2(matchType);
    }

    public static boolean isTestMatch(String matchType) {
        return v.G2(matchType);
    }

    /**
     * Switches the help guides' language after the user picked the other one; see {@link v#n3}.
     */
    public static void markLanguageSelected(Context context) {
        v.n3(context);
    }

    public static void markTutorialShown(Context context) {
        v.n3(context);
    }

    /**
     * True when closing the screen would leave the app, so the app's start screen should open
     * first; see {@link v#y2}.
     */
    public static boolean isAppRestartRequired(Activity activity) {
        return v.y2(activity);
    }

    /**
     * Sends a user whose sign-in the server refused to the log-in screen ({@link v#W2});
     * closeScreen also closes the current screen.
     */
    public static void handleAuthError(Context context, ErrorResponse error, boolean closeScreen) {
        v.W2(context);
        if (closeScreen && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Makes each of links (parts of the text view's text) tappable with the span at the same
     * place of spans; see {@link v#R2}.
     */
    public static void makeLinks(TextView textView, String[] links, ClickableSpan[] spans) {
        v.R2(textView, links, spans);
    }

    /**
     * text with its #hashtags shown bold.
     */
    public static SpannableString formatHashText(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("#\\w+").matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The id of the app's drawable with this name, or 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        if (isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * A width x height picture filled with bgColorRes and text centred across it in textColorRes,
     * its baseline textY pixels from the top and its size textSize pixels; fontAssetPath names a
     * font of the assets ("" for the default).
     */
    public static Bitmap createTextBitmap(Context context, int width, int height, int textColorRes, int bgColorRes, int textY, String text, int textSize, String fontAssetPath) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(context, bgColorRes));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, textColorRes));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (!isEmpty(fontAssetPath)) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontAssetPath));
        }
        canvas.drawText(text == null ? "" : text, width / 2f, textY, paint);
        return bitmap;
    }

    /**
     * A tooltip with text under the anchor view; callback (may be null) hears what happens to it.
     * See {@link v#V3}.
     */
    public static void showTooltip(Context context, View anchor, String text, com.microsoft.clarity.y6.a.b callback) {
        v.V3(context, anchor, text, callback);
    }

    public static void showToolTip(Context context, View anchor, String text, com.microsoft.clarity.y6.a.b callback) {
        v.V3(context, anchor, text, callback);
    }

    /**
     * Plays a Lottie animation loaded from a URL in the view; see {@link v#s3}.
     */
    public static void loadLottieAnimation(Context context, com.airbnb.lottie.LottieAnimationView view, String url) {
        v.s3(context, view, url);
    }

    public static void setLottieAnimationFromUrl(Context context, com.airbnb.lottie.LottieAnimationView view, String url) {
        v.s3(context, view, url);
    }

    /**
     * Opens a player's profile; see {@link v#a3}.
     */
    public static void openPlayerProfile(androidx.appcompat.app.AppCompatActivity activity, int playerId, String proFromTag, String source) {
        v.a3(activity, playerId, proFromTag, source);
    }

    /**
     * The photo source sheet titled title (camera or gallery; with withVideo, video too); the
     * choice goes to the listener. See {@link v#l3}.
     */
    public static void showImageChooserDialog(Context context, com.microsoft.clarity.b7.s0 listener, boolean withVideo, String title) {
        v.l3(context, listener, withVideo, title);
    }

    /**
     * Loads a picked or cropped photo's Uri into imageView; see {@link v#p3}.
     */
    public static void setImageFromUri(Context context, Uri uri, ImageView imageView, boolean showPlaceholder, boolean showError) {
        v.p3(context, uri, imageView, showPlaceholder, showError);
    }

    /**
     * The client's language, sent with the requests that answer in it; see {@link v#S}.
     */
    public static String getClientInfo(Context context) {
        return v.S(context);
    }

    /**
     * The link that opens a team, tournament... in the app or on the site: the server's address
     * (d7.ServerConfig), then type/id/name with the name's spaces as dashes.
     */
    public static String buildShareLink(String type, int id, String name) {
        String slug = isEmpty(name) ? "" : name.trim().replace(" ", "-");
        return com.microsoft.clarity.d7.q.i + type + "/" + id + "/" + slug;
    }

    /**
     * What a team's or tournament's QR code holds: its share link ({@link #buildShareLink}).
     */
    public static String buildQrCodeContent(String type, int id, String name) {
        return buildShareLink(type, id, name);
    }

    /**
     * A side's score summary with its current (last) innings marked: "120/10 & 88/2" becomes
     * "120/10 & 88/2*". A blank summary stays as it is.
     */
    public static String formatCurrentScore(String scoreSummary) {
        if (isEmpty(scoreSummary) || scoreSummary.trim().endsWith("*")) {
            return scoreSummary;
        }
        return scoreSummary.trim() + "*";
    }

    /**
     * True when the match counts balls, not overs (The Hundred); see {@link v#f2}.
     */
    public static boolean isBallCountFormat(String matchType) {
        return v.f2(matchType);
    }
}
