package com.microsoft.clarity.z6;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.b7.s0;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.UserMention;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Short-named helpers of the screens. Those with a readable twin in {@link AppUtils} hand on to
 * it.
 */
public final class v {

    private v() {
    }

    /**
     * The authority of the app's FileProvider: the package name + ".provider".
     */
    private static String fileProviderAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }

    /**
     * Current local date and time as "yyyy-MM-dd'T'HH:mm:ss".
     */
    public static String l0() {
        return AppUtils.getCurrentDateTime();
    }

    /**
     * This device's id; see {@link AppUtils#getDeviceId}.
     */
    public static String m4(Context context) {
        return AppUtils.getDeviceId(context);
    }

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean l2(String text) {
        return AppUtils.isEmpty(text);
    }

    /**
     * True when an app with this package name is installed.
     */
    public static boolean j(String packageName, Context context) {
        return AppUtils.isAppInstalled(packageName, context);
    }

    /**
     * Hides the soft keyboard of the view, or of the activity's window when view is null.
     */
    public static void a2(Context context, View view) {
        AppUtils.hideKeyboard(context, view);
    }

    /**
     * Loads an image from a URL or a file; see {@link AppUtils#loadImage}.
     */
    public static void q3(Context context, String url, ImageView imageView, boolean showPlaceholder, boolean showError, int errorImage, boolean isFile, File file, String size, String folder) {
        AppUtils.loadImage(context, url, imageView, showPlaceholder, showError, errorImage, isFile, file, size, folder);
    }

    /**
     * Shares a file straight to one app (packageName); when that app cannot take it, the system
     * chooser opens instead.
     */
    public static void e4(Activity activity, String filePath, String shareType, String dialogTitle, String shareText, boolean isShare, String contentType, String contentName, String packageName) {
        Intent intent = buildShareIntent(activity, shareType, filePath, shareText, isShare);
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
            logShare(activity, contentType, contentName, packageName);
        } catch (ActivityNotFoundException e) {
            z3(activity, shareType, filePath, dialogTitle, shareText, isShare, contentType, contentName);
        }
    }

    /**
     * Shares a file through the system chooser titled dialogTitle.
     */
    public static void z3(Activity activity, String shareType, String filePath, String dialogTitle, String shareText, boolean isShare, String contentType, String contentName) {
        Intent intent = buildShareIntent(activity, shareType, filePath, shareText, isShare);
        activity.startActivity(Intent.createChooser(intent, dialogTitle));
        logShare(activity, contentType, contentName, "chooser");
    }

    /**
     * A send intent for the file as shareType; isShare adds shareText as the message.
     */
    private static Intent buildShareIntent(Context context, String shareType, String filePath, String shareText, boolean isShare) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(shareType);
        if (!l2(filePath)) {
            Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority(context), new File(filePath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (isShare && !l2(shareText)) {
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
        }
        return intent;
    }

    private static void logShare(Context context, String contentType, String contentName, String method) {
        q.a(context).b("share", "content_type", contentType, "item_name", contentName, "method", method);
    }

    // ---- Empty checks and input rules ----

    /**
     * True when the view's text is not blank (an unset view counts as blank).
     */
    public static boolean k2(TextView view) {
        return view != null && !l2(view.getText().toString());
    }

    /**
     * A name or the text on a T-shirt (a person's, a team's, a T-shirt number): letters (any script),
     * digits, spaces, dots, apostrophes and hyphens, with at least one letter or digit.
     */
    public static boolean z2(String name) {
        return !l2(name) && name.trim().matches("[\\p{L}\\p{M}\\p{N} .'-]*[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{N} .'-]*");
    }

    /**
     * A mobile number: digits only (a leading + allowed), 6 to 15 of them.
     */
    public static boolean K2(String mobile) {
        return !l2(mobile) && mobile.trim().matches("\\+?[0-9]{6,15}");
    }

    /**
     * An email address.
     */
    public static boolean j2(String email) {
        return !l2(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A web address (with or without scheme).
     */
    public static boolean L2(String url) {
        return !l2(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /**
     * A colour that {@link Color#parseColor} takes ("#RRGGBB", "#AARRGGBB" or a colour name).
     */
    public static boolean J2(String color) {
        if (l2(color)) {
            return false;
        }
        try {
            Color.parseColor(color.trim());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The first part of text matching regex (such as the code in an OTP message), or null.
     */
    public static String N(String text, String regex) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * A mobile number with all but its last 3 digits hidden, "9876543210" as "*******210".
     */
    public static String A(String mobile) {
        if (l2(mobile)) {
            return "";
        }
        String number = mobile.trim();
        int shown = Math.min(3, number.length());
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < number.length() - shown; i++) {
            masked.append('*');
        }
        return masked.append(number.substring(number.length() - shown)).toString();
    }

    /**
     * An email with the name hidden but its first 2 letters, "player@mail.com" as "pl****@mail.com".
     */
    public static String z(String email) {
        if (l2(email)) {
            return "";
        }
        String address = email.trim();
        int at = address.indexOf('@');
        if (at < 0) {
            return address;
        }
        int shown = Math.min(2, at);
        StringBuilder masked = new StringBuilder(address.substring(0, shown));
        for (int i = shown; i < at; i++) {
            masked.append('*');
        }
        return masked.append(address.substring(at)).toString();
    }

    // ---- Numbers, overs and match types ----

    /**
     * Whole runs from text such as "45" or "45*" (not out); 0 when there are none.
     */
    public static int d3(String runs) {
        if (l2(runs)) {
            return 0;
        }
        String digits = runs.replaceAll("[^0-9-]", "");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Overs written as text ("20", "7.3") as a number; 0 when blank or not a number.
     */
    public static float a1(String overs) {
        if (l2(overs)) {
            return 0f;
        }
        try {
            return Float.parseFloat(overs.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Overs as text without a needless fraction: 15.0 as "15", 7.3 as "7.3".
     */
    public static String V(float overs) {
        if (overs == Math.floor(overs)) {
            return String.valueOf((int) overs);
        }
        return String.valueOf(Math.round(overs * 10f) / 10f);
    }

    /**
     * Balls bowled in overs written "O.B" (6 balls an over): "7.3" is 45.
     */
    private static int ballsOf(String overs) {
        if (l2(overs)) {
            return 0;
        }
        String[] parts = overs.trim().split("\\.");
        int balls = d3(parts[0]) * 6;
        if (parts.length > 1) {
            balls += d3(parts[1]);
        }
        return balls;
    }

    /**
     * Economy rate: runs given per over, over "O.B" overs ("7.3" is 7.5 overs); 0 with no ball
     * bowled. 30 runs in "7.3" overs is 4.0.
     */
    public static float w0(int runs, String overs) {
        int balls = ballsOf(overs);
        if (balls == 0) {
            return 0f;
        }
        return Math.round(runs * 600f / balls) / 100f;
    }

    /**
     * The name of a month counted from 0 (January) in English.
     */
    public static String R0(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month];
    }

    /**
     * Match types: The Hundred counts balls, not overs.
     */
    public static boolean f2(String matchType) {
        return "The Hundred".equalsIgnoreCase(matchType);
    }

    public static boolean D2(String matchType) {
        return "Pair Cricket".equalsIgnoreCase(matchType);
    }

    public static boolean i2(String matchType) {
        return "Box Cricket".equalsIgnoreCase(matchType);
    }

    public static boolean G2(String matchType) {
        return "Unlimited Overs".equalsIgnoreCase(matchType);
    }

    // ---- Dates ----

    /**
     * date reformatted from the pattern inFormat to outFormat ("2020-05-01T10:00:00" with
     * "yyyy-MM-dd'T'HH:mm:ss" to "dd-MM-yyyy" is "01-05-2020"); "" when it is blank or does not
     * match inFormat.
     */
    public static String n(String date, String inFormat, String outFormat) {
        Date parsed = p0(date, inFormat);
        if (parsed == null) {
            return "";
        }
        return new SimpleDateFormat(outFormat, Locale.ENGLISH).format(parsed);
    }

    /**
     * The same as {@link #n}: a date typed in one pattern as the pattern the server takes.
     */
    public static String t0(String date, String inFormat, String outFormat) {
        return n(date, inFormat, outFormat);
    }

    /**
     * date read in the pattern format (local time), or null when it is blank or does not match.
     */
    public static Date p0(String date, String format) {
        if (l2(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Today's date in the pattern format.
     */
    public static String j0(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    /**
     * A local date and time typed in inFormat, as UTC in outFormat; "" when it does not parse.
     */
    public static String U1(String date, String inFormat, String outFormat) {
        Date parsed = p0(date, inFormat);
        if (parsed == null) {
            return "";
        }
        SimpleDateFormat utc = new SimpleDateFormat(outFormat, Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(parsed);
    }

    /**
     * A local "yyyy-MM-dd'T'HH:mm:ss" time as UTC in the same pattern.
     */
    public static String T1(String date) {
        return U1(date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss");
    }

    // ---- Screen sizes ----

    /**
     * dp as whole pixels on this device.
     */
    public static int y(Context context, int dp) {
        return Math.round(E(context.getResources(), dp));
    }

    /**
     * dp as pixels.
     */
    public static float E(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * sp (text size) as pixels.
     */
    public static float X3(Resources resources, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    /**
     * The device's pixels per dp.
     */
    public static float t1(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * A drawable of the app.
     */
    public static Drawable w3(int drawableRes, Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    // ---- Screens, keyboard, language ----

    /**
     * Animates the change of screen; see {@link AppUtils#applyActivityTransition}.
     */
    public static void e(Activity activity, boolean isStart) {
        AppUtils.applyActivityTransition(activity, isStart);
    }

    /**
     * Closes the screen with the closing transition.
     */
    public static void P(Activity activity) {
        activity.finish();
        AppUtils.applyActivityTransition(activity, false);
    }

    /**
     * Closes the screen with the closing transition (back).
     */
    public static void O(Activity activity) {
        activity.finish();
        P(activity);
    }

    /**
     * Hides the soft keyboard of the screen.
     */
    public static void c2(Activity activity) {
        AppUtils.hideKeyboard(activity, null);
    }

    /**
     * True when the screen is the only one of the app's task, so closing it should start the app
     * (the splash screen) instead of leaving it, as after opening a notification or a link.
     */
    public static boolean y2(Activity activity) {
        return activity.isTaskRoot();
    }

    /**
     * True when the device is online; see {@link AppUtils#isNetworkAvailable}.
     */
    public static boolean A2(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /**
     * Lets a long action bar title scroll; see {@link AppUtils#updateActionBarTitle}.
     */
    public static void M(String title, ActionBar actionBar, Context context) {
        AppUtils.updateActionBarTitle(title, actionBar, context);
    }

    /**
     * The app's language code; see {@link AppUtils#getAppLanguage}.
     */
    public static String S(Context context) {
        return AppUtils.getAppLanguage(context);
    }

    /**
     * Sets the screen's locale (pickers then show their texts in it).
     */
    public static void o(Locale locale, Activity activity) {
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The language of the help guides: "en" until the user switches it with {@link #n3}.
     */
    private static final String GUIDE_LANGUAGE = "pref_key_guide_language";

    /**
     * Switches the help guides between English and Hindi.
     */
    public static void n3(Context context) {
        r preferences = r.f(context, b.m);
        preferences.r(GUIDE_LANGUAGE, "hi".equals(preferences.l(GUIDE_LANGUAGE, "en")) ? "en" : "hi");
    }

    /**
     * A string in the help guides' language ({@link #n3}), formatted with args.
     */
    public static String H0(Context context, int stringRes, Object... args) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(r.f(context, b.m).l(GUIDE_LANGUAGE, "en")));
        return context.createConfigurationContext(configuration).getResources().getString(stringRes, args);
    }

    /**
     * text with its part bold shown bold (the first place it stands).
     */
    public static SpannableString A1(Context context, String text, String bold) {
        SpannableString spannable = new SpannableString(text);
        int start = l2(bold) ? -1 : text.indexOf(bold);
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + bold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    // ---- Dialogs and messages ----

    /**
     * Shows a progress dialog (a spinner on a clear window) and returns it; see {@link #b2}.
     */
    public static Dialog O3(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a progress dialog with a message and returns it.
     */
    public static ProgressDialog Q3(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses a dialog that is showing; nothing for null or one already closed (or one whose
     * screen has gone).
     */
    public static void b2(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window's screen has already been destroyed
        }
    }

    /**
     * Shows a short message: type 1 an error (kept on screen longer), 2 a success, anything else
     * information. isLong keeps any message longer.
     */
    public static void T3(Context context, String message, int type, boolean isLong) {
        if (context == null || l2(message)) {
            return;
        }
        Toast.makeText(context, message, isLong || type == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a hint (information) long enough to be read.
     */
    public static void U3(Context context, String message) {
        T3(context, message, 0, true);
    }

    // ---- Views ----

    /**
     * Slides a view open (to its wrapped height) and shows it.
     */
    public static void J(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1 ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(Math.max(1, (int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }

    /**
     * Slides a view closed and hides it (GONE).
     */
    public static void x(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = com.norvirex.norvirex.scorecard.TeamFullScoreFragment.collapseAnimation(view);
        animation.setDuration(Math.max(1, (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }

    /**
     * Pops a view (grows and settles back) to show that a tap took effect, as on like or bookmark.
     */
    public static void w(Context context, View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            }
        }).start();
    }

    /**
     * Loads an image from a content or file Uri (a picked or cropped photo) into imageView.
     */
    public static void p3(Context context, Uri uri, ImageView imageView, boolean showPlaceholder, boolean showError) {
        RequestBuilder<Drawable> request = Glide.with(context).load(uri);
        Drawable fallback = new ColorDrawable(Color.LTGRAY);
        if (showPlaceholder) {
            request = request.placeholder(fallback);
        }
        if (showError) {
            request = request.error(fallback);
        }
        request.into(imageView);
    }

    // ---- Links and settings ----

    /**
     * Opens a web address in the browser; "www..." without a scheme gets "http://".
     */
    public static void V2(Context context, String url) {
        if (l2(url)) {
            return;
        }
        String address = url.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        } catch (ActivityNotFoundException e) {
            T3(context, address, 1, false);
        }
    }

    /**
     * Opens the app's page in the store (to rate it); the store's web page when no store app is
     * installed.
     */
    public static void f3(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            V2(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * True when notifications should be asked for: the app's notifications are off and the user
     * was not asked in the last 7 days (the time of the last nudge is stored when one is shown or
     * put off).
     */
    public static boolean B2(Context context) {
        if (context == null || NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        long lastNudge = r.f(context, b.m).i("key_last_notification_dialog_nudge_time", 0);
        return System.currentTimeMillis() - lastNudge > 7L * 24 * 60 * 60 * 1000;
    }

    /**
     * Opens the system settings of the app's notifications.
     */
    public static void Z3(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        context.startActivity(intent);
    }

    /**
     * Sends a logged-out user to the log-in screen.
     */
    public static void W2(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, com.norvirex.norvirex.onboarding.LoginActivity.class));
        if (context instanceof Activity) {
            e((Activity) context, true);
        }
    }

    // ---- Message and confirm dialogs ----

    /**
     * The shared message dialog (R.layout.dialog_message_action): an optional picture, a title, a
     * message and up to two buttons (a blank text hides one). The buttons get the ids the caller's
     * listener tells apart (positiveId and negativeId); a tap is handed to the listener, then the
     * dialog closes.
     */
    private static Dialog showMessageDialog(Context context, int imageRes, String title, String message, String positiveText,
                                            String negativeText, boolean cancelable, final View.OnClickListener listener,
                                            int positiveId, int negativeId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_message_action, null);
        ImageView image = root.findViewById(R.id.ivImage);
        if (imageRes > 0) {
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
        }
        TextView titleView = root.findViewById(R.id.tvTitle);
        titleView.setText(title);
        titleView.setVisibility(l2(title) ? View.GONE : View.VISIBLE);
        TextView messageView = root.findViewById(R.id.tvMessage);
        messageView.setText(message);
        messageView.setVisibility(l2(message) ? View.GONE : View.VISIBLE);
        Button positive = root.findViewById(R.id.btnAction);
        Button negative = root.findViewById(R.id.btnCancel);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                b2(dialog);
            }
        };
        setUpButton(positive, positiveText, positiveId, onClick);
        setUpButton(negative, negativeText, negativeId, onClick);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    private static void setUpButton(Button button, String text, int id, View.OnClickListener onClick) {
        button.setId(id);
        button.setText(text);
        button.setVisibility(l2(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(onClick);
    }

    /**
     * A message dialog whose buttons are btnAction and btnCancel. type tells its kind: 1 an error,
     * 2 a success, 3 a question to confirm; note, when given, follows the message on its own line.
     * outsideCloses lets a tap outside close it.
     */
    public static void E3(Context context, String title, String message, String note, boolean cancelable, int type, String actionText,
                          String cancelText, View.OnClickListener listener, boolean outsideCloses) {
        String text = l2(note) ? message : message + "\n\n" + note;
        int image = type == 1 ? android.R.drawable.ic_dialog_alert : type == 2 ? android.R.drawable.ic_dialog_info : 0;
        Dialog dialog = showMessageDialog(context, image, title, text, actionText, cancelText, cancelable, listener, R.id.btnAction, R.id.btnCancel);
        dialog.setCanceledOnTouchOutside(cancelable && outsideCloses);
    }

    /**
     * A picture dialog (a permission's reason, mostly) whose buttons are btnAction and btnCancel.
     */
    public static void M3(Context context, int imageRes, String title, String message, String actionText, String cancelText,
                          View.OnClickListener listener, boolean cancelable) {
        showMessageDialog(context, imageRes, title, message, actionText, cancelText, cancelable, listener, R.id.btnAction, R.id.btnCancel);
    }

    /**
     * A nudge (turn on notifications and the like) with a picture; its buttons are btnPositive and
     * btnNegative.
     */
    public static void b(Context context, int imageRes, String title, String message, String positiveText, String negativeText,
                         View.OnClickListener listener) {
        showMessageDialog(context, imageRes, title, message, positiveText, negativeText, true, listener, R.id.btnPositive, R.id.btnNegative);
    }

    /**
     * The nudge of {@link #b} whose buttons only close it.
     */
    public static void b(Context context, int imageRes, String title, String message, String positiveText, String negativeText) {
        b(context, imageRes, title, message, positiveText, negativeText, null);
    }

    /**
     * A picture dialog (rate us, a promotion) whose buttons are btnPositive and btnNegative.
     */
    public static void c(Context context, int imageRes, String title, String message, String positiveText, String negativeText,
                         boolean cancelable, View.OnClickListener listener) {
        showMessageDialog(context, imageRes, title, message, positiveText, negativeText, cancelable, listener, R.id.btnPositive, R.id.btnNegative);
    }

    /**
     * A picture note whose buttons are btnPositive and btnNegative.
     */
    public static void C3(Context context, int imageRes, String title, String message, String positiveText, String negativeText,
                          View.OnClickListener listener) {
        showMessageDialog(context, imageRes, title, message, positiveText, negativeText, true, listener, R.id.btnPositive, R.id.btnNegative);
    }

    /**
     * The note of {@link #C3} whose button only closes it.
     */
    public static void C3(Context context, int imageRes, String title, String message, String positiveText, String negativeText) {
        C3(context, imageRes, title, message, positiveText, negativeText, null);
    }

    /**
     * A question whose buttons are btnPositive and btnNegative; outsideCloses lets a tap outside
     * close it.
     */
    public static void I3(Context context, String title, String message, String positiveText, String negativeText, boolean outsideCloses,
                          View.OnClickListener listener, boolean cancelable) {
        Dialog dialog = showMessageDialog(context, 0, title, message, positiveText, negativeText, cancelable, listener, R.id.btnPositive, R.id.btnNegative);
        dialog.setCanceledOnTouchOutside(cancelable && outsideCloses);
    }

    /**
     * A plain confirm dialog; the listener gets DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static void B3(Context context, String title, String message, String positiveText, String negativeText,
                          DialogInterface.OnClickListener listener, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, listener)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * The photo source sheet titled title: take a photo or pick one (and, with withVideo, record
     * a video or pick media); the choice goes to the listener (see {@link s0}).
     */
    public static void l3(Context context, final s0 listener, boolean withVideo, String title) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        int padding = y(context, 16);
        sheet.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(0, 0, 0, padding);
        sheet.addView(titleView);
        addSheetOption(sheet, dialog, R.string.helpers_take_photo, new Runnable() {
            @Override
            public void run() {
                listener.Q1();
            }
        });
        addSheetOption(sheet, dialog, R.string.helpers_choose_photo, new Runnable() {
            @Override
            public void run() {
                listener.b0();
            }
        });
        if (withVideo) {
            addSheetOption(sheet, dialog, R.string.helpers_record_video, new Runnable() {
                @Override
                public void run() {
                    listener.p1();
                }
            });
            addSheetOption(sheet, dialog, R.string.helpers_choose_media, new Runnable() {
                @Override
                public void run() {
                    listener.J1();
                }
            });
        }
        dialog.setContentView(sheet);
        dialog.show();
    }

    /**
     * The photo or video source sheet; see {@link #l3}.
     */
    public static void m3(Context context, s0 listener, boolean withVideo, String title) {
        l3(context, listener, withVideo, title);
    }

    private static void addSheetOption(LinearLayout sheet, final Dialog dialog, int textRes, final Runnable choice) {
        TextView option = new TextView(sheet.getContext());
        option.setText(textRes);
        int padding = y(sheet.getContext(), 12);
        option.setPadding(0, padding, 0, padding);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                choice.run();
            }
        });
        sheet.addView(option);
    }

    // ---- Files, downloads, running parts ----

    /**
     * Saves a bitmap as name.png in the app's cache and returns the file; an empty file name in the
     * cache when the bitmap is null or cannot be written (so file.exists() tells).
     */
    public static File k(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getCacheDir(), name + ".png");
        if (bitmap == null) {
            return file;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            file.delete();
        }
        return file;
    }

    /**
     * Adds a saved file to the device's media (gallery) so other apps find it.
     */
    public static void k3(Context context, File file) {
        if (file == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Downloads a file into the device's Downloads folder through the system's download manager
     * (it shows the progress in the notifications).
     */
    public static void D(Context context, String url) {
        if (l2(url)) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, android.webkit.URLUtil.guessFileName(url, null, null));
        manager.enqueue(request);
    }

    /**
     * True when the screen named activityName (its simple class name) is on top of one of the
     * app's tasks.
     */
    public static boolean r(Context context, String activityName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info.topActivity != null && info.topActivity.getClassName().endsWith("." + activityName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the app's service of that class is running.
     */
    @SuppressWarnings("deprecation")
    public static boolean F2(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // ---- Screens the helpers open ----

    /**
     * Opens a page inside the app (WebViewActivity).
     */
    public static void X2(Context context, String url) {
        if (l2(url)) {
            return;
        }
        Intent intent = new Intent(context, com.norvirex.norvirex.WebViewActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    /**
     * Opens a picture full screen (ImageDetailActivity, which reads "userPicUrl").
     */
    public static void J3(Context context, String imageUrl) {
        Intent intent = new Intent();
        intent.setClass(context, com.norvirex.norvirex.ImageDetailActivity.class);
        intent.putExtra("userPicUrl", imageUrl == null ? "" : imageUrl);
        context.startActivity(intent);
        if (context instanceof Activity) {
            e((Activity) context, true);
        }
    }

    /**
     * Plays the transition of a screen that opens over the current one (a scanner, a sheet) or,
     * with isStart false, closes.
     */
    public static void d(Activity activity, boolean isStart) {
        if (isStart) {
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            activity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    // ---- Sharing ----

    /**
     * A content Uri of the app's FileProvider for a file.
     */
    private static Uri shareUri(Context context, File file) {
        return FileProvider.getUriForFile(context, fileProviderAuthority(context), file);
    }

    /**
     * A send intent for text and, when given, a picture (saved to the cache first).
     */
    private static Intent sendIntent(Context context, Bitmap image, String type, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(l2(type) ? (image != null ? "image/*" : "text/plain") : type);
        if (image != null) {
            File file = k(context, image, "share_" + System.currentTimeMillis());
            intent.putExtra(Intent.EXTRA_STREAM, shareUri(context, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!l2(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }

    /**
     * Shares text and, when given, a picture through the system chooser titled dialogTitle;
     * isShare adds the text.
     */
    public static void b4(Activity activity, Bitmap image, String shareType, String dialogTitle, String shareText, boolean isShare,
                          String contentType, String contentName) {
        Intent intent = sendIntent(activity, image, shareType, isShare ? shareText : null);
        activity.startActivity(Intent.createChooser(intent, dialogTitle));
        logShare(activity, contentType, contentName, "chooser");
    }

    /**
     * Shares a picture (and text) straight to one app (packageName); when that app cannot take
     * it, the system chooser opens instead.
     */
    public static void d4(Activity activity, Bitmap image, String shareType, String dialogTitle, String shareText, boolean isShare,
                          String contentType, String contentName, String packageName) {
        Intent intent = sendIntent(activity, image, shareType, isShare ? shareText : null);
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
            logShare(activity, contentType, contentName, packageName);
        } catch (ActivityNotFoundException e) {
            b4(activity, image, shareType, dialogTitle, shareText, isShare, contentType, contentName);
        }
    }

    /**
     * Shares a message (with a picture when given) on WhatsApp, or through the chooser when
     * WhatsApp is not installed.
     */
    public static void c4(Activity activity, Bitmap image, String message) {
        String whatsApp = j("com.whatsapp", activity) ? "com.whatsapp" : "com.whatsapp.w4b";
        d4(activity, image, image != null ? "image/*" : "text/plain", "Share via", message, true, "WhatsApp share", "", whatsApp);
    }

    /**
     * Shares text through the system chooser.
     */
    public static void y3(Context context, String text) {
        context.startActivity(Intent.createChooser(sendIntent(context, null, "text/plain", text), null));
    }

    /**
     * Shares several files with a message, to one app (packageName) or, when it is blank or cannot
     * take them, through the chooser.
     */
    public static void x3(Context context, String message, ArrayList<Uri> uris, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (!l2(message)) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!l2(packageName)) {
            intent.setPackage(packageName);
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
            }
        }
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens a WhatsApp chat with the number (country code and number, digits only) and the message
     * typed in; false when WhatsApp cannot open it.
     */
    public static boolean f4(Context context, String message, String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        Uri uri = Uri.parse("whatsapp://send?phone=" + digits + "&text=" + Uri.encode(message == null ? "" : message));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(j("com.whatsapp", context) ? "com.whatsapp" : "com.whatsapp.w4b");
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the dialer with the number.
     */
    public static void Y3(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number == null ? "" : number.trim())));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T3(context, number, 1, false);
        }
    }

    // ---- Text styling and keyboard ----

    /**
     * text with each of the parts in bold (the first place each stands).
     */
    public static SpannableString y1(Context context, String text, List<String> bold) {
        SpannableString spannable = new SpannableString(text);
        if (bold != null) {
            for (String part : bold) {
                int start = l2(part) ? -1 : text.indexOf(part);
                if (start >= 0) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * text with its part in color and at relativeSize times the text size (the first place it
     * stands).
     */
    public static SpannableString D1(String text, String part, int color, float relativeSize) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int start = l2(part) || text == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(relativeSize), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * text with its part in color and at relativeSize times the text size, as {@link #D1}; a part
     * the text does not hold is put after it (a separator, a title after a message).
     */
    public static SpannableString B1(Context context, String text, String part, int color, float relativeSize) {
        String whole = text == null ? "" : text;
        if (!l2(part) && !whole.contains(part)) {
            whole += part;
        }
        return D1(whole, part, color, relativeSize);
    }

    /**
     * Makes each part of the view's text a link handled by its span (parts[i] by spans[i]).
     */
    public static void R2(TextView view, String[] parts, ClickableSpan[] spans) {
        String text = view.getText().toString();
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < parts.length && i < spans.length; i++) {
            int start = l2(parts[i]) ? -1 : text.indexOf(parts[i]);
            if (start >= 0) {
                spannable.setSpan(spans[i], start, start + parts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable, TextView.BufferType.SPANNABLE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets the view's font from the app's assets (fontPath such as "fonts/x.ttf"); the view keeps
     * its font when the file cannot be read.
     */
    public static void v3(Context context, TextView view, String fontPath) {
        if (view == null || l2(fontPath)) {
            return;
        }
        try {
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        } catch (RuntimeException e) {
            // font not in the assets
        }
    }

    /**
     * Shows one digit of a scoreboard counter: a new digit rolls in from below.
     */
    public static void h(TextView view, String digit) {
        if (digit != null && digit.contentEquals(view.getText())) {
            return;
        }
        view.setText(digit);
        view.setTranslationY(view.getHeight() > 0 ? view.getHeight() : 40);
        view.setAlpha(0f);
        view.animate().translationY(0).alpha(1f).setDuration(300).start();
    }

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    public static void K3(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the soft keyboard for the view; see {@link #K3}.
     */
    public static void L3(Context context, View view) {
        K3(context, view);
    }

    /**
     * Opens the soft keyboard for the view once it is laid out; see {@link #K3}.
     */
    public static void Z2(final View view, final Context context) {
        view.post(new Runnable() {
            @Override
            public void run() {
                K3(context, view);
            }
        });
    }

    /**
     * Loads an image from a URL into imageView; blur shows it softened (loaded small and
     * stretched), for a cover behind other views.
     */
    public static void r3(Context context, String url, ImageView imageView, boolean blur) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url).error(new ColorDrawable(Color.LTGRAY));
        if (blur) {
            request = request.override(40, 20).dontTransform();
        }
        request.into(imageView);
    }

    /**
     * Plays a Lottie animation loaded from a URL in the view, looping.
     */
    public static void s3(Context context, LottieAnimationView view, String url) {
        if (view == null || l2(url)) {
            return;
        }
        view.setAnimationFromUrl(url);
        view.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        view.playAnimation();
    }

    /**
     * A progress dialog as {@link #O3}; dim darkens the screen behind it.
     */
    public static Dialog P3(Context context, boolean cancelable, boolean dim) {
        Dialog dialog = O3(context, cancelable);
        Window window = dialog.getWindow();
        if (window != null && !dim) {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    /**
     * A phone number as its digits only, without the country code: the last 10 digits of a longer
     * number, and no leading 0 ("+91 98765 43210" and "098765 43210" are "9876543210").
     */
    public static String Q0(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() > 10) {
            digits = digits.substring(digits.length() - 10);
        }
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }

    /**
     * True when WhatsApp (or WhatsApp Business) is installed.
     */
    public static boolean n2(Context context) {
        return j("com.whatsapp", context) || j("com.whatsapp.w4b", context);
    }

    /**
     * Asks for the app's language (English or Hindi), stores it and reopens the screen in it.
     */
    public static void c3(final Activity activity) {
        final String[] codes = {"en", "hi"};
        String[] names = {new Locale("en").getDisplayLanguage(new Locale("en")), new Locale("hi").getDisplayLanguage(new Locale("hi"))};
        String current = S(activity);
        int checked = "hi".equals(current) ? 1 : 0;
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!codes[which].equals(S(activity))) {
                            r.f(activity, b.m).r("pref_key_app_language", codes[which]);
                            activity.recreate();
                        }
                    }
                })
                .show();
    }

    /**
     * Shows a server error in the error dialog; its button (btnAction, "OK") closes the screen when
     * closeScreen holds.
     */
    public static void G3(final Activity activity, com.norvirex.norvirex.api.response.ErrorResponse error, final boolean closeScreen) {
        if (activity == null || activity.isFinishing() || error == null) {
            return;
        }
        E3(activity, "", error.getMessage(), "", !closeScreen, 1, activity.getString(R.string.btn_ok), "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeScreen) {
                    O(activity);
                }
            }
        }, false);
    }

    /**
     * Opens a player's profile (UserProfileActivityKt, which reads "playerId"; named by its class
     * name, that screen being built with the user part). proFromTag, when given, tells the pro
     * screens where the visit began; source names the screen it was opened from, for the log.
     */
    public static void a3(AppCompatActivity activity, int playerId, String proFromTag, String source) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), "com.norvirex.norvirex.user.UserProfileActivityKt");
        intent.putExtra("playerId", playerId);
        if (!l2(proFromTag)) {
            intent.putExtra("pro_from_tag", proFromTag);
        }
        activity.startActivity(intent);
        e(activity, true);
        q.a(activity).b("player_profile_open", "player_id", String.valueOf(playerId), "source", l2(source) ? activity.getClass().getSimpleName() : source);
    }

    /**
     * The screen's message bar (com.microsoft.clarity.n6.a) at an edge: for duration ms (0: until
     * closed), a title ("" for none) and message (type 1 an error, else a note: the bar
     * looks the same for both). dismissOnTap lets a tap close it. Up to two actions: a blank text leaves one out; each tap closes the bar and is
     * handed to its listener (with no view: null).
     */
    public static void S3(Activity activity, com.microsoft.clarity.n6.a.d gravity, long duration, String title, String message, int type,
                          boolean dismissOnTap, String positiveText, final View.OnClickListener positiveListener, String negativeText,
                          final View.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing() || l2(message)) {
            return;
        }
        com.microsoft.clarity.n6.a bar = new com.microsoft.clarity.n6.a(activity, gravity)
                .duration(duration)
                .title(l2(title) ? null : title)
                .message(message)
                .dismissOnTap(dismissOnTap);
        if (!l2(positiveText)) {
            bar.positiveAction(positiveText, barAction(positiveListener));
        }
        if (!l2(negativeText)) {
            bar.negativeAction(negativeText, barAction(negativeListener));
        }
        bar.show();
    }

    private static com.microsoft.clarity.n6.a.e barAction(final View.OnClickListener listener) {
        return new com.microsoft.clarity.n6.a.e() {
            @Override
            public void a(com.microsoft.clarity.n6.a bar) {
                bar.c();
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        };
    }

    /**
     * Shows a tooltip with text under the anchor view, with an arrow, closed by a touch or after
     * 3 s; callback (may be null) hears what happens to it.
     */
    public static void V3(Context context, View anchor, String text, com.microsoft.clarity.y6.a.b callback) {
        if (context == null || anchor == null || l2(text)) {
            return;
        }
        com.microsoft.clarity.y6.a.a_2 builder = new com.microsoft.clarity.y6.a.a_2(101)
                .k(R.style.ToolTipLayout)
                .a(anchor, com.microsoft.clarity.y6.a.d.BOTTOM)
                .c(com.microsoft.clarity.y6.a.c.h, 3000)
                .d(true)
                .e(text)
                .j(false)
                .h(true);
        if (callback != null) {
            builder.i(callback);
        }
        com.microsoft.clarity.y6.a.a(context, builder.b()).show();
    }

    /**
     * The names joined with ", " ("" for none).
     */
    public static String J1(List<String> names) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        return android.text.TextUtils.join(", ", names);
    }

    // ---- Match results and scoring (second part) ----

    /**
     * Tabs of the score board screen, handed to it as the extra "extra_selected_tab_name".
     */
    public enum v0 {
        SUMMARY, SCORECARD, HIGHLIGHTS, COMMENTARY, ANALYSIS, HEROES, MVP, AWARDS, BADGES
    }

    /**
     * The name of the team with id teamId in the match ("" when it is neither side).
     */
    public static String O1(Match match, int teamId) {
        if (match == null) {
            return "";
        }
        if (teamId == match.getFkATeamID()) {
            return match.getTeamAName();
        }
        if (teamId == match.getFkBTeamID()) {
            return match.getTeamBName();
        }
        return "";
    }

    /**
     * The name of the team whose innings score is score.
     */
    public static String P1(Match match, MatchScore score) {
        return score == null ? "" : O1(match, score.getFkTeamId());
    }

    /**
     * True when the match counts balls, not overs (The Hundred, whose tie-break is a super five).
     */
    public static boolean e2(Match match) {
        return match != null && f2(match.getMatchType());
    }

    /**
     * True for a Pair Cricket match: batters bat in pairs and a wicket does not end the innings.
     */
    public static boolean C2(Match match) {
        return match != null && D2(match.getMatchType());
    }

    /**
     * Extra types of a ball (its fk_extraTypeID): a wide (1, or 9 when it counts as a ball).
     */
    public static boolean q2(int extraTypeId) {
        return extraTypeId == 1 || extraTypeId == 9;
    }

    /**
     * A no ball: plain (2), with leg byes (6) or byes (7), and the same counted as a ball (10, 11,
     * 12).
     */
    public static boolean p2(int extraTypeId) {
        return extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7 || extraTypeId == 10
                || extraTypeId == 11 || extraTypeId == 12;
    }

    /**
     * The label of an innings whose number is written as text: "2" is "2nd Innings"; blank is
     * the 1st.
     */
    public static String A0(String inning) {
        return B0(l2(inning) ? 1 : d3(inning));
    }

    /**
     * 1 as "1st", 2 as "2nd", 3 as "3rd", 11 as "11th".
     */
    private static String ordinal(int number) {
        int lastTwo = number % 100;
        String suffix = "th";
        if (lastTwo < 11 || lastTwo > 13) {
            switch (number % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    break;
            }
        }
        return number + suffix;
    }

    /**
     * The label of a Test match's innings: 1 is "1st Innings".
     */
    public static String B0(int inning) {
        return ordinal(inning) + " Innings";
    }

    /**
     * The label of a super over's innings: 1 is "1st Super Over".
     */
    public static String C0(int inning) {
        return ordinal(inning) + " Super Over";
    }

    /**
     * A two-innings score ("250/10 & 120/3") with each innings on its own line.
     */
    public static String S2(String summary) {
        if (l2(summary)) {
            return "";
        }
        return summary.replaceAll("\\s*&\\s*", "\n& ").trim();
    }

    /**
     * A leader board row's bar: value as a share of the top value, in percent (0 to 100); 0 when
     * either is not a number or the top value is 0. 250 against a top of 500 is 50.
     */
    public static int B(String topValue, String value) {
        try {
            double top = Double.parseDouble(topValue.trim());
            double current = Double.parseDouble(value.trim());
            if (top == 0) {
                return 0;
            }
            return (int) Math.max(0, Math.min(100, Math.round(current * 100 / top)));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The letter of a quiz option at position: 0 is "A", 1 is "B".
     */
    public static String R(int position) {
        return String.valueOf((char) ('A' + position));
    }

    // ---- Dates and sizes (second part) ----

    /**
     * The present date and time in the pattern format.
     */
    public static String k0(String format) {
        return j0(format);
    }

    /**
     * The present time of day, "hh:mm a" ("07:30 PM").
     */
    public static String U0() {
        return j0("hh:mm a");
    }

    /**
     * True when date comes after other, both in the pattern format; false when either does not
     * parse.
     */
    public static boolean I(String date, String other, String format) {
        Date first = p0(date, format);
        Date second = p0(other, format);
        return first != null && second != null && first.after(second);
    }

    /**
     * A file's size in readable units ("512 B", "1.5 KB", "2.3 MB").
     */
    public static String L(File file) {
        long size = file == null ? 0 : file.length();
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.1f KB", size / 1024f);
        }
        return String.format(Locale.ENGLISH, "%.1f MB", size / (1024f * 1024f));
    }

    /**
     * How many columns of columnDp dp fit across the screen (at least 1).
     */
    public static int m(Context context, int columnDp) {
        float widthDp = context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDisplayMetrics().density;
        return Math.max(1, (int) (widthDp / columnDp));
    }

    /**
     * True when the app runs on an emulator.
     */
    public static boolean m2() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }

    /**
     * True when this build belongs to an association (com.microsoft.clarity.d7.q.a set): team
     * lists come from the association and players show their registration ids.
     */
    public static boolean g2() {
        return com.microsoft.clarity.d7.q.a != -1;
    }

    /**
     * Lets the screens' layouts use vector drawables on every Android version; called before
     * setContentView.
     */
    public static void G() {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    // ---- Text (second part) ----

    /**
     * text with its part smaller (three quarters of the text size), such as "(Second Innings)"
     * after a title.
     */
    public static SpannableString M1(String text, String part) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int start = l2(part) || text == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new RelativeSizeSpan(0.75f), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * text with its part in the app's own font (roboto_slab_regular), the first place it stands.
     */
    public static SpannableString W1(Context context, String text, String part) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int start = l2(part) || text == null ? -1 : text.indexOf(part);
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.roboto_slab_regular);
        if (start >= 0 && typeface != null) {
            spannable.setSpan(new com.microsoft.clarity.span.CustomTypefaceSpan("", typeface), start, start + part.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * A comment as the server keeps it ("well played @123") shown with each tagged user's
     * "@123" as the user's name, in bold.
     */
    public static SpannableString g0(String comment, ArrayList<UserMention> taggedUsers) {
        String text = comment == null ? "" : comment;
        List<int[]> ranges = new ArrayList<>();
        if (taggedUsers != null) {
            for (UserMention user : taggedUsers) {
                Matcher matcher = Pattern.compile("@" + user.getUserId() + "(?![0-9])").matcher(text);
                if (matcher.find()) {
                    String name = user.getDisplayName();
                    text = text.substring(0, matcher.start()) + name + text.substring(matcher.end());
                    for (int[] range : ranges) {
                        if (range[0] > matcher.start()) {
                            int shift = name.length() - (matcher.end() - matcher.start());
                            range[0] += shift;
                            range[1] += shift;
                        }
                    }
                    ranges.add(new int[]{matcher.start(), matcher.start() + name.length()});
                }
            }
        }
        SpannableString spannable = new SpannableString(text);
        for (int[] range : ranges) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * A Facebook page link as the link that opens it in the Facebook app when it is installed;
     * see {@link AppUtils#getFacebookPageUrl}.
     */
    public static String x0(String url, Context context) {
        return AppUtils.getFacebookPageUrl(url, context);
    }

    // ---- Chat messages ----

    /**
     * The first of the words that is a mobile number, an email address, a web address ("" for
     * none).
     */
    private static String firstWord(List<String> words, Pattern pattern) {
        if (words != null) {
            for (String word : words) {
                if (!l2(word) && pattern.matcher(word.trim()).matches()) {
                    return word.trim();
                }
            }
        }
        return "";
    }

    private static final Pattern MOBILE = Pattern.compile("\\+?[0-9]{6,15}");

    /**
     * True when one of a message's words is a mobile number.
     */
    public static boolean h4(List<String> words) {
        return !l2(firstWord(words, MOBILE));
    }

    /**
     * True when one of a message's words is an email address.
     */
    public static boolean g4(List<String> words) {
        return !l2(firstWord(words, Patterns.EMAIL_ADDRESS));
    }

    /**
     * True when one of a message's words is a web address.
     */
    public static boolean i4(List<String> words) {
        return !l2(firstWord(words, Patterns.WEB_URL));
    }

    /**
     * The first mobile number among a message's words.
     */
    public static String K1(List<String> words) {
        return firstWord(words, MOBILE);
    }

    /**
     * The first email address among a message's words.
     */
    public static String I1(List<String> words) {
        return firstWord(words, Patterns.EMAIL_ADDRESS);
    }

    /**
     * The first web address among a message's words.
     */
    public static String L1(List<String> words) {
        return firstWord(words, Patterns.WEB_URL);
    }

    /**
     * True when a message holds a web address.
     */
    public static boolean M2(String text) {
        return !l2(text) && Patterns.WEB_URL.matcher(text).find();
    }

    /**
     * Opens the user's email app to write to email, with subject and body filled in.
     */
    public static void F(Context context, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_device_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The id of the conversation between two players: the same for both, whichever side asks.
     */
    public static long h0(int playerId, int otherId) {
        long low = Math.min(playerId, otherId);
        long high = Math.max(playerId, otherId);
        return (low << 32) | high;
    }

    /**
     * A new message id, unique on this device: a random UUID, withTime prefixing the present time
     * in ms so ids sort by when they were made.
     */
    public static String W0(boolean withTime) {
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        return withTime ? System.currentTimeMillis() + id : id;
    }

    /**
     * Today as "yyyy-MM-dd", the key of a count kept a day.
     */
    public static String i0() {
        return j0("yyyy-MM-dd");
    }

    // ---- Images and views (second part) ----

    /**
     * A cover image behind a screen's header, width by height px, softened (loaded at a fifteenth
     * of its size and stretched); the placeholder when url is blank or does not load.
     */
    public static void o3(Context context, String url, int placeholder, String size, int width, int height, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        RequestBuilder<Drawable> request;
        if (l2(url)) {
            request = Glide.with(context).load(placeholder);
        } else {
            request = Glide.with(context).load(url);
            if (placeholder > 0) {
                request = request.error(placeholder);
            }
        }
        request.override(Math.max(1, width / 15), Math.max(1, height / 15)).dontTransform().into(imageView);
    }

    /**
     * Shows an image file of the device (a path) in the view.
     */
    public static void u3(String path, ImageView imageView) {
        if (imageView == null || l2(path)) {
            return;
        }
        Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
    }

    /**
     * Takes the view out of its parent, so that it can be added to another.
     */
    public static void i3(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The image at url, downloaded (off the main thread), or null when it cannot be had.
     */
    public static Bitmap a0(String url) {
        if (l2(url)) {
            return null;
        }
        java.net.HttpURLConnection connection = null;
        try {
            connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (java.io.InputStream input = connection.getInputStream()) {
                return android.graphics.BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // ---- Text and dialogs (third part) ----

    /**
     * text with each of the parts in color and at relativeSize times the text size (the first
     * place each stands).
     */
    public static SpannableString z1(Context context, String text, List<String> parts, int color, float relativeSize) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (parts != null && text != null) {
            for (String part : parts) {
                int start = l2(part) ? -1 : text.indexOf(part);
                if (start >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new RelativeSizeSpan(relativeSize), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * text with each of the parts in its own colour and size (the first place each stands).
     */
    public static SpannableString T0(Context context, String text, List<com.norvirex.norvirex.model.SpannableTextKt> parts) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (parts != null && text != null) {
            for (com.norvirex.norvirex.model.SpannableTextKt part : parts) {
                String title = part.getTitleData();
                int start = l2(title) ? -1 : text.indexOf(title);
                if (start >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(part.getTextColor()), start, start + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new RelativeSizeSpan(part.getTextSize()), start, start + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * The message dialog of {@link #E3} with a picture loaded from imageUrl above the title; its
     * buttons are btnPositive and btnNegative; note, when given, follows the message on its own
     * line.
     */
    public static void D3(Context context, String imageUrl, boolean cancelable, String note, String title, String message,
                          String positiveText, String negativeText, View.OnClickListener listener) {
        String text = l2(note) ? message : message + "\n\n" + note;
        Dialog dialog = showMessageDialog(context, 0, title, text, positiveText, negativeText, cancelable, listener,
                R.id.btnPositive, R.id.btnNegative);
        ImageView image = dialog.findViewById(R.id.ivImage);
        if (image != null && !l2(imageUrl)) {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(image);
        }
    }

    /**
     * A label ending in an ordinal ("Lions 1st") with the ordinal's letters raised and smaller
     * ("1" followed by a small raised "st").
     */
    private static SpannableString raisedOrdinal(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = Pattern.compile("[0-9]+(st|nd|rd|th)$").matcher(spannable);
        if (matcher.find()) {
            int start = matcher.start(1);
            spannable.setSpan(new android.text.style.SuperscriptSpan(), start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.7f), start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * A team's first innings label ("Lions 1st") with "st" raised; see {@link #raisedOrdinal}.
     */
    public static SpannableString y0(String text) {
        return raisedOrdinal(text);
    }

    /**
     * A team's second innings label ("Lions 2nd") with "nd" raised; see {@link #raisedOrdinal}.
     */
    public static SpannableString u1(String text) {
        return raisedOrdinal(text);
    }

    /**
     * The reactions popup of a like button (see {@link com.microsoft.clarity.u6.a}).
     */
    public static com.microsoft.clarity.u6.a g1(Context context) {
        return new com.microsoft.clarity.u6.a(context);
    }

    /**
     * The home screen of a signed-in user (the news feed), the one the start and the sign-in
     * open.
     */
    public static Intent D0(Context context) {
        return new Intent(context, com.norvirex.norvirex.newsfeed.NewsFeedActivity.class);
    }

    /**
     * A day written "dd-MM-yyyy" (or "yyyy-MM-dd"), or null when it is neither.
     */
    private static Date day(String date) {
        if (date != null && date.trim().matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
            return p0(date, "yyyy-MM-dd");
        }
        return p0(date, "dd-MM-yyyy");
    }

    /**
     * True when date falls within from and to, both days included (all written "dd-MM-yyyy" as
     * the slots' dates, or "yyyy-MM-dd"); false when one does not parse.
     */
    public static boolean p(String date, String from, String to) {
        Date day = day(date);
        Date first = day(from);
        Date last = day(to);
        return day != null && first != null && last != null && !day.before(first) && !day.after(last);
    }

    /**
     * Shows a lock overlay over a section closed to the user (fading in): it takes the taps, so
     * the section behind it cannot be used.
     */
    public static void i(View view) {
        if (view == null) {
            return;
        }
        view.setClickable(true);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).start();
    }

    // ---- Feed reactions ----

    /**
     * The small pictures of the reaction kinds, in the order of R.array.reaction_value: like,
     * love, wow, sad, respect, well played.
     */
    private static final int[] REACTION_IMAGES = {R.drawable.like_reaction_small, R.drawable.love_reaction_small,
            R.drawable.wow_reaction_small, R.drawable.sad_reaction_small, R.drawable.respect_reaction_small,
            R.drawable.wellplayed_reaction_small};

    private static int[] reactionCounts(NewsfeedComment comment) {
        return new int[]{comment.getTotalLikes(), comment.getTotalLove(), comment.getTotalWow(), comment.getTotalSad(),
                comment.getTotalRespect(), comment.getTotalWellplay()};
    }

    private static int[] myReactions(NewsfeedComment comment) {
        return new int[]{comment.getIsLike(), comment.getIsLove(), comment.getIsWow(), comment.getIsSad(),
                comment.getIsRespect(), comment.getIsWellplay()};
    }

    private static int[] reactionCounts(MainNewsFeed feed) {
        return new int[]{feed.getTotalLikes(), feed.getTotalLove(), feed.getTotalWow(), feed.getTotalSad(),
                feed.getTotalRespect(), feed.getTotalWellplay()};
    }

    private static int[] myReactions(MainNewsFeed feed) {
        return new int[]{feed.getIsLike(), feed.getIsLove(), feed.getIsWow(), feed.getIsSad(),
                feed.getIsRespect(), feed.getIsWellplay()};
    }

    /**
     * True when the user has reacted to the card (with any reaction).
     */
    public static boolean r2(MainNewsFeed feed) {
        for (int reaction : myReactions(feed)) {
            if (reaction == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pictures of the slots most used reaction kinds, one a slot, the most used in the last
     * slot; a slot left without a used kind is 0 (the first ones). Of two kinds used as often, the
     * one first in R.array.reaction_value counts as more used. Likes 5 and wow 2 in 3 slots give
     * {0, wow, like}.
     */
    private static int[] topReactions(int[] counts, int slots) {
        int[] images = new int[slots];
        boolean[] placed = new boolean[counts.length];
        for (int slot = slots - 1; slot >= 0; slot--) {
            int most = -1;
            for (int kind = 0; kind < counts.length; kind++) {
                if (!placed[kind] && counts[kind] > 0 && (most < 0 || counts[kind] > counts[most])) {
                    most = kind;
                }
            }
            if (most < 0) {
                break;
            }
            placed[most] = true;
            images[slot] = REACTION_IMAGES[most];
        }
        return images;
    }

    /**
     * The kind of the user's own reaction (its place in R.array.reaction_value), or -1 for none.
     */
    private static int myReaction(int[] mine) {
        for (int kind = 0; kind < mine.length; kind++) {
            if (mine[kind] == 1) {
                return kind;
            }
        }
        return -1;
    }

    /**
     * Shows the user's own reaction on a like button: its name and picture, or "Like" with the
     * plain like picture when the user has not reacted.
     */
    private static void showMyReaction(Context context, TextView view, int[] mine) {
        int kind = myReaction(mine);
        view.setText(context.getResources().getStringArray(R.array.helpers_reaction_names)[Math.max(kind, 0)]);
        view.setCompoundDrawablesWithIntrinsicBounds(kind < 0 ? R.drawable.like_newsfeed : REACTION_IMAGES[kind], 0, 0, 0);
    }

    /**
     * True when the user has reacted to the comment (any kind).
     */
    public static boolean s2(NewsfeedComment comment) {
        return myReaction(myReactions(comment)) >= 0;
    }

    /**
     * The pictures of a comment's most used reaction kinds for slots icons; see
     * {@link #topReactions}.
     */
    public static int[] Y0(NewsfeedComment comment, int slots) {
        return topReactions(reactionCounts(comment), slots);
    }

    /**
     * Shows the user's own reaction to a comment on its like button.
     */
    public static void i1(Context context, NewsfeedComment comment, TextView view) {
        showMyReaction(context, view, myReactions(comment));
    }

    /**
     * The pictures of a feed post's most used reaction kinds for slots icons; see
     * {@link #topReactions}.
     */
    public static int[] X0(MainNewsFeed feed, int slots) {
        return topReactions(reactionCounts(feed), slots);
    }

    /**
     * Shows the user's own reaction to a feed post on its like button.
     */
    public static void h1(Context context, MainNewsFeed feed, TextView view) {
        showMyReaction(context, view, myReactions(feed));
    }

    // ---- Scoring settings of a match ----

    /**
     * Preference keys (+ match id) of the match settings: the overs in which the wide and no-ball
     * settings are set aside (1-based over numbers joined by commas, "1,2,6"; "" or "-" for none)
     * and which of them are (rule names joined by commas, such as "wides_runs,no_balls_runs").
     */
    private static final String IGNORE_OVERS_KEY = "key_wide_no_ball_ingnor_these_overs-";
    private static final String IGNORE_RULES_KEY = "key_wide_no_balls_ignore_rules-";

    /**
     * True when the over being bowled (the one after the batting side's complete overs: 3.2
     * played is the 4th) is one of the match's overs in which its wide and no-ball settings are
     * set aside.
     */
    public static boolean x2(Match match, MatchScore score) {
        if (match == null || score == null) {
            return false;
        }
        String over = String.valueOf((int) a1(score.getOversPlayed()) + 1);
        String overs = r.f(NorviRex.getInstance(), b.m).k(IGNORE_OVERS_KEY + match.getPkMatchId());
        for (String entry : overs.split(",")) {
            if (entry.trim().equals(over)) {
                return true;
            }
        }
        return false;
    }

    private static boolean ignoresRule(int matchId, String rule) {
        String rules = r.f(NorviRex.getInstance(), b.m).k(IGNORE_RULES_KEY + matchId);
        for (String entry : rules.split(",")) {
            if (entry.trim().equals(rule)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the match's no-ball runs setting is set aside in its chosen overs (see
     * {@link #x2}): a no ball there gives the usual 1 run.
     */
    public static boolean u2(int matchId) {
        return ignoresRule(matchId, "no_balls_runs");
    }

    /**
     * True when the match's wide runs setting is set aside in its chosen overs (see {@link #x2}):
     * a wide there gives the usual 1 run.
     */
    public static boolean v2(int matchId) {
        return ignoresRule(matchId, "wides_runs");
    }

    /**
     * The bowling type whose shots the wagon wheel lists: the ball's own, or the first type (1)
     * when the ball has none (0 or less, as when the screen was opened without one).
     */
    public static int x1(int bowlingTypeId) {
        return bowlingTypeId > 0 ? bowlingTypeId : 1;
    }

    // ---- Signed-in user and app ----

    /**
     * Tells the analytics who the user that has just signed in is (user id, city, pro plan); they
     * go with the events recorded after.
     */
    public static void Q2(Activity activity) {
        User user = NorviRex.getInstance().getCurrentUser();
        if (activity == null || user == null) {
            return;
        }
        q tracker = q.a(activity);
        tracker.d("user_id", String.valueOf(user.getUserId()));
        tracker.d("city_id", String.valueOf(user.getCityId()));
        tracker.d("is_pro", String.valueOf(user.getIsPro()));
    }

    /**
     * This device's id as the sign-in's checks send it (encrypted by the caller); see
     * {@link #m4}.
     */
    public static String n4(Activity activity) {
        return m4(activity);
    }

    /**
     * A team's PIN as it is sent to the server: encrypted (see {@link a#d}); null when it cannot
     * be.
     */
    public static String T2(String pin) {
        try {
            return a.d(pin);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Records that the user's change to team teamId (its details or its verification) went
     * through; the screen reloads the team after.
     */
    public static void t3(Activity activity, Integer teamId) {
        q.a(activity).b("team_updated", "team_id", String.valueOf(teamId));
    }

    /**
     * Clears the app's notifications from the tray (a live score's, once it is stopped, or those
     * that led to the screen).
     */
    public static void h3(Activity activity) {
        NotificationManagerCompat.from(activity).cancelAll();
    }

    /**
     * Drops the signed-in user kept in memory, so that the next request reads the stored one
     * (with its latest access token) afresh.
     */
    public static void m0() {
        NorviRex.getInstance().clearCurrentUserCache();
    }

    /**
     * Removes all of the app's data (settings, the database, files) and closes it; the next start
     * is a fresh one.
     */
    public static void v(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || !manager.clearApplicationUserData()) {
            activity.finishAffinity();
        }
    }

    /**
     * The remote settings of the app (paywall texts, feature switches) that the screens read by
     * key: n(key) a text, j(key) a switch. No settings service is reached: each value is the app's
     * own default, the string (or bool) resource named as the key; a key without one is "" (or
     * off).
     */
    public static final class RemoteSettings {

        private final Context context;

        private RemoteSettings(Context context) {
            this.context = context;
        }

        public String n(String key) {
            int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
            return id == 0 ? "" : context.getString(id);
        }

        public boolean j(String key) {
            int id = context.getResources().getIdentifier(key, "bool", context.getPackageName());
            return id != 0 && context.getResources().getBoolean(id);
        }
    }

    /**
     * The app's remote settings; see {@link RemoteSettings}.
     */
    public static RemoteSettings l1() {
        return new RemoteSettings(NorviRex.getInstance());
    }

    // ---- Screens opened from links, ads and notices ----

    /**
     * The pro plans screen (GoProActivityKt, named by its class name, that screen being built with
     * the premium part): proFromTag tells where the visit began, promoCode a code to apply ("" for
     * none), defaultLandingPayment goes straight on to paying for the plan picked first. With start
     * it is opened at once. A user who already has pro is sent on from there to the plans as an
     * upgrade.
     */
    public static Intent Y1(Activity activity, String proFromTag, String promoCode, boolean start, boolean defaultLandingPayment) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), "com.norvirex.norvirex.insights.GoProActivityKt");
        if (!l2(proFromTag)) {
            intent.putExtra("pro_from_tag", proFromTag);
        }
        if (!l2(promoCode)) {
            intent.putExtra("insights_promo_code", promoCode);
        }
        intent.putExtra("pay_wall_go_pro_default_landing_payment", defaultLandingPayment);
        if (start) {
            activity.startActivity(intent);
            e(activity, true);
        }
        return intent;
    }

    /**
     * A link of the app's configs made whole: null or blank is "", an address without a scheme
     * ("www...") gets "https://".
     */
    public static String v0(String url) {
        if (l2(url)) {
            return "";
        }
        String address = url.trim();
        return address.contains("://") ? address : "https://" + address;
    }

    /**
     * Opens a web page inside the app; see {@link #X2}.
     */
    public static void Y2(Context context, String url) {
        X2(context, url);
    }

    /**
     * The screen a sponsor's banner leads to: a player's profile ("player"), a team's ("team") or
     * a tournament ("tournament"), each of id redirectionId (the player's and team's screens named by
     * their class names, as in {@link #a3}); null for any other kind or an id that is not a number.
     */
    public static Intent F0(Context context, String redirectionType, String redirectionId) {
        if (l2(redirectionType) || l2(redirectionId) || !redirectionId.trim().matches("[0-9]+")) {
            return null;
        }
        int id = Integer.parseInt(redirectionId.trim());
        Intent intent = new Intent();
        if (redirectionType.equalsIgnoreCase("player")) {
            intent.setClassName(context.getPackageName(), "com.norvirex.norvirex.user.UserProfileActivityKt");
            intent.putExtra("playerId", id);
        } else if (redirectionType.equalsIgnoreCase("team")) {
            intent.setClassName(context.getPackageName(), "com.norvirex.norvirex.team.TeamDetailProfileActivity");
            intent.putExtra("teamId", String.valueOf(id));
        } else if (redirectionType.equalsIgnoreCase("tournament")) {
            intent.setClass(context, com.norvirex.norvirex.tournament.TournamentMatchesActivity.class);
            intent.putExtra("tournamentId", id);
        } else {
            return null;
        }
        return intent;
    }

    /**
     * The screen a notification of kind type leads to: a feed post's comments (a kind about
     * comments on the feed: REPLY_FEED_COMMENT...; id is the post; the screens still left out of
     * the build are named by their class names, as in {@link #a3}), the feed post id (another kind
     * about the feed: ADMIN_NEWSFEED...), the dressing room's page
     * (DRESSING_ROOM_ORDER, whose address the caller adds), the pro plans (PRO_FEATURE), the news
     * item id (NEWS_UPDATE), the quiz id (QUIZ), the ground slot booking id (GROUND_...), the
     * changes made to match id's scorecard (POST_MATCH_EDIT), the challenge of team mappingId
     * (ARRANGE_MATCH), match id's scorecard (a kind about a match), the badge id
     * (GAMIFICATION_...), the chats (a kind about chat), or the player, team or tournament
     * mappingId for a kind that names one (PLAYER_..., TEAM_..., TOURNAMENT_...). fromNotification
     * is handed to the screen as "extra_from_notification"; newTask starts it in a task of its own.
     * null for any other kind (or a kind whose id is missing): the caller opens the home screen.
     * subType (the listing kind of some) does not change the screen.
     */
    public static Intent a4(Context context, String type, String subType, String id, int mappingId, boolean fromNotification,
                            boolean newTask) {
        if (l2(type)) {
            return null;
        }
        String kind = type.toUpperCase(Locale.ROOT);
        int objectId = !l2(id) && id.trim().matches("[0-9]+") ? Integer.parseInt(id.trim()) : 0;
        Intent intent;
        if (kind.contains("FEED") && kind.contains("COMMENT")) {
            intent = new Intent();
            intent.setClass(context, com.norvirex.norvirex.newsfeed.NewsFeedCommentActivity.class);
            intent.putExtra("extra_post_feed_id", id);
        } else if (kind.contains("FEED") && !l2(id)) {
            intent = new Intent(context, com.norvirex.norvirex.newsfeed.NewsFeedDetailActivity.class);
            intent.putExtra("extra_post_feed_id", id);
        } else if (kind.equals("DRESSING_ROOM_ORDER")) {
            intent = new Intent(context, com.norvirex.norvirex.WebViewActivity.class);
        } else if (kind.equals("PRO_FEATURE")) {
            intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.norvirex.norvirex.insights.GoProActivityKt");
            intent.putExtra("pro_from_tag", "NOTIFICATION");
        } else if (kind.equals("NEWS_UPDATE") && objectId > 0) {
            intent = new Intent(context, com.norvirex.norvirex.NewsDetailActivity.class);
            intent.putExtra("newsId", objectId);
        } else if (kind.equals("QUIZ") && objectId > 0) {
            intent = new Intent(context, com.norvirex.norvirex.quiz.QuizActivity.class);
            intent.putExtra("extra_quiz_id", objectId);
        } else if (kind.startsWith("GROUND_") && objectId > 0) {
            intent = new Intent(context, com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity.class);
            intent.putExtra("extra_slot_booking_id", objectId);
        } else if (kind.equals("POST_MATCH_EDIT") && objectId > 0) {
            intent = new Intent(context, com.norvirex.norvirex.scorecardedit.EditMatchScorecardNotificationActivity.class);
            intent.putExtra("match_id", objectId);
        } else if (kind.equals("ARRANGE_MATCH") && mappingId > 0) {
            intent = new Intent(context, com.norvirex.norvirex.team.TeamDetailProfileActivity.class);
            intent.putExtra("teamId", String.valueOf(mappingId));
            intent.putExtra("isArrangeMatch", true);
            intent.putExtra("arrangeMatchId", objectId > 0 ? objectId : -1);
        } else if (kind.contains("MATCH") && objectId > 0) {
            // The scorecard asks the match's type first when opened from a notification.
            intent = new Intent(context, com.norvirex.norvirex.scorecard.ScoreBoardActivity.class);
            intent.putExtra("showHeroes", true);
            intent.putExtra("fromMatch", true);
            intent.putExtra("match_id", objectId);
        } else if (kind.startsWith("GAMIFICATION") && objectId > 0) {
            intent = new Intent(context, com.norvirex.norvirex.badges.BadgeDetailActivity.class);
            intent.putExtra("my_badges", false);
            intent.putExtra("extra_is_news_feed", true);
            intent.putExtra("gamification_id", objectId);
        } else if (kind.contains("CHAT")) {
            intent = new Intent(context, com.norvirex.norvirex.chat.ChatUserModulesActivity.class);
        } else if (mappingId > 0 && (kind.startsWith("PLAYER") || kind.startsWith("TEAM") || kind.startsWith("TOURNAMENT"))) {
            intent = F0(context, kind.startsWith("PLAYER") ? "player" : kind.startsWith("TEAM") ? "team" : "tournament",
                    String.valueOf(mappingId));
        } else {
            return null;
        }
        intent.putExtra("extra_from_notification", fromNotification);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    // ---- Texts, pictures and codes ----

    /**
     * text with its part bold; see {@link #A1}.
     */
    public static SpannableString C1(Context context, String text, String bold) {
        return A1(context, text, bold);
    }

    /**
     * What the QR code of a player, team or tournament holds; see
     * {@link AppUtils#buildQrCodeContent}.
     */
    public static String e1(String type, int id, String name) {
        return AppUtils.buildQrCodeContent(type, id, name);
    }

    /**
     * A turning progress circle to show while an image loads (Glide's placeholder).
     */
    public static Drawable f1(Context context) {
        CircularProgressDrawable drawable = new CircularProgressDrawable(context);
        drawable.setStrokeWidth(y(context, 4));
        drawable.setCenterRadius(y(context, 24));
        drawable.setColorSchemeColors(Color.WHITE);
        drawable.start();
        return drawable;
    }

    /**
     * The bitmap mirrored left to right (a right-hand picture made left-hand); see
     * {@link AppUtils#flipBitmap}.
     */
    public static Bitmap j3(Bitmap bitmap) {
        return AppUtils.flipBitmap(bitmap);
    }

    /**
     * A width x height bitmap of one colour with text centred across it on the line baselineY;
     * see {@link AppUtils#createTextBitmap}.
     */
    public static Bitmap Z1(Context context, int width, int height, int textColorRes, int backgroundColorRes, int baselineY,
                            String text, int textSize, String fontPath) {
        return AppUtils.createTextBitmap(context, width, height, textColorRes, backgroundColorRes, baselineY, text, textSize, fontPath);
    }
}
