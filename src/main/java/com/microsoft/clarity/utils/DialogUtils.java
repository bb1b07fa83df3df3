package com.microsoft.clarity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.microsoft.clarity.callbacks.ResultCallback;
import com.microsoft.clarity.z6.g;
import com.norvirex.norvirex.api.response.ErrorResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Messages shown to the user (the screen's message bar of {@link g}, a dialog with an OK button, or
 * a toast), and theme colour look-ups.
 */
public final class DialogUtils {

    /**
     * How long the scroll must stay still before addScrollStateListener reports that it stopped.
     */
    private static final long SCROLL_STOP_DELAY_MS = 300;

    private DialogUtils() {
    }

    /**
     * Shows message in a dialog with an OK button; title is left out when empty. Nothing is shown
     * when the message is empty or the screen is closing.
     */
    public static void showMessage(Context context, String title, String message) {
        if (AppUtils.isEmpty(message) || !isActivityRunning(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (!AppUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public static void showMessage(Context context, String message) {
        showMessage(context, "", message);
    }

    /**
     * Shows message (title left out when empty) with one button of okText; the button calls
     * okButtonClick and closing the dialog otherwise calls cancelButtonClick.
     */
    public static void showAlertDialog(Context context, String title, String message, String okText, final BottomSheetDialogListener listener) {
        if (AppUtils.isEmpty(message) || !isActivityRunning(context)) {
            return;
        }
        final boolean[] okClicked = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        okClicked[0] = true;
                        listener.okButtonClick();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!okClicked[0]) {
                            listener.cancelButtonClick();
                        }
                    }
                });
        if (!AppUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * An error message in the screen's message bar; see {@link g#A}.
     */
    public static void showErrorMessage(Context context, String message) {
        g.A(context, message);
    }

    public static void showError(Context context, String message) {
        g.A(context, message);
    }

    /**
     * An error with a title ("" for none); see {@link g#C}.
     */
    public static void showAlert(Context context, String message) {
        g.C(context, "", message);
    }

    public static void showAlert(Context context, String title, String message) {
        g.C(context, title, message);
    }

    public static void showDialogMessage(Context context, String message) {
        showMessage(context, "", message);
    }

    /**
     * Tells a logged-out user that the action needs an account and offers to log in; see
     * {@link g#H}.
     */
    public static void showLoginMessage(Context context, String message) {
        g.H(context, message);
    }

    public static void showLoginPrompt(Context context, String message) {
        g.H(context, message);
    }

    /**
     * The promote dialog of the listing id of the given type ("SHOP", "LIVE_STREAM_PROVIDER"...);
     * see {@link g#v}.
     */
    public static void showPromoteDialog(Context context, Integer id, String type, ResultCallback callback) {
        g.v(context, id, type, callback);
    }

    public static void showPromotionDialog(Context context, Integer id, String type, ResultCallback callback) {
        g.v(context, id, type, callback);
    }

    /**
     * Shows message in a short toast; nothing when it is empty.
     */
    public static void showToast(Context context, String message) {
        if (context == null || AppUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast of message; the title is not shown in a toast.
     */
    public static void showToast(Context context, String title, String message) {
        showToast(context, message);
    }

    public static void showErrorToast(Context context, String message) {
        g.A(context, message);
    }

    /**
     * A success message with a title ("" for none) in the screen's message bar; see {@link g#G}.
     */
    public static void showSuccess(Context context, String message) {
        g.G(context, "", message);
    }

    public static void showSuccessMessage(Context context, String message) {
        g.G(context, "", message);
    }

    public static void showSuccessMessage(Context context, String title, String message) {
        g.G(context, title, message);
    }

    /**
     * The colour a theme attribute (R.attr...) holds in the context's theme; see {@link g#x}.
     */
    public static int getThemeColor(Context context, int attr) {
        return g.x(context, attr);
    }

    public static int getColorFromAttr(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    public static int getAttrColor(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    /**
     * value rounded half up to the given number of decimal places.
     */
    public static double round(double value, int places) {
        // A share of nobody (x / 0) stays Infinity or NaN, as its callers expect, rather than throwing.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /**
     * True when a ball's video can be played: it streams, so the device must be online.
     */
    public static boolean canPlayVideo(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * True when "view all" can be offered: the scorecard or leaderboard it opens loads from the
     * server, so the device must be online.
     */
    public static boolean shouldShowViewAll(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * True while the context is a screen that is neither finishing nor destroyed (any other
     * context counts as running).
     */
    public static boolean isActivityRunning(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * True when the server refused the request for want of a valid sign-in (HTTP 401).
     */
    public static boolean isAuthError(Context context, ErrorResponse error) {
        return error != null && error.getCode() == 401;
    }

    /**
     * True when the server answered that the user's account was deleted; see {@link g#p}.
     */
    public static boolean isUserDeletedError(Context context, ErrorResponse error) {
        return g.p(context, error);
    }

    /**
     * Called with true when the view starts scrolling and with false once it has stayed still for
     * a moment.
     */
    public interface ScrollStateListener {
        void onScrollStateChanged(boolean isScrolling);
    }

    public static void addScrollStateListener(final NestedScrollView scrollView, final ScrollStateListener listener) {
        final Runnable stopped = new Runnable() {
            @Override
            public void run() {
                listener.onScrollStateChanged(false);
            }
        };
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                v.removeCallbacks(stopped);
                listener.onScrollStateChanged(true);
                v.postDelayed(stopped, SCROLL_STOP_DELAY_MS);
            }
        });
    }
}
