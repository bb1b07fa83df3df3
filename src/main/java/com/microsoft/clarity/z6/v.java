package com.microsoft.clarity.z6;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.utils.AppUtils;

import java.io.File;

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
}
