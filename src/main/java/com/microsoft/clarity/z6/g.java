package com.microsoft.clarity.z6;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;

/**
 * Short-named messages of the screens (errors, successes, notes, the log-in prompt) and the
 * checks of what the signed-in user may see (pro features, ads).
 */
public final class g {

    /**
     * Message kinds: the colour of the bar behind the text.
     */
    private static final int ERROR = Color.parseColor("#D32F2F");
    private static final int SUCCESS = Color.parseColor("#388E3C");
    private static final int INFO = Color.parseColor("#323232");

    private g() {
    }

    /**
     * Shows title and message in a bar at the foot of the screen, coloured by kind, for duration
     * ms; a plain toast where the context is not a screen.
     */
    private static void show(Context context, String title, String message, int color, int duration) {
        if (context == null || (v.l2(title) && v.l2(message))) {
            return;
        }
        String text = v.l2(title) ? message : v.l2(message) ? title : title + "\n" + message;
        View root = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
        if (root == null) {
            Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            return;
        }
        Snackbar snackbar = Snackbar.make(root, text, duration);
        snackbar.getView().setBackgroundColor(color);
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setMaxLines(5);
        }
        snackbar.show();
    }

    /**
     * An error message.
     */
    public static void A(Context context, String message) {
        show(context, null, message, ERROR, 3000);
    }

    /**
     * An error message for duration ms.
     */
    public static void B(Context context, String message, long duration) {
        show(context, null, message, ERROR, (int) duration);
    }

    /**
     * An error with a title ("" for none).
     */
    public static void C(Context context, String title, String message) {
        show(context, title, message, ERROR, 3000);
    }

    /**
     * A note (something going on, such as a download).
     */
    public static void F(Context context, String message) {
        show(context, null, message, INFO, 3000);
    }

    /**
     * A success with a title ("" for none).
     */
    public static void G(Context context, String title, String message) {
        show(context, title, message, SUCCESS, 3000);
    }

    /**
     * A note with a title ("" for none).
     */
    public static void I(Context context, String title, String message) {
        show(context, title, message, INFO, 3000);
    }

    /**
     * Tells a logged-out user that the action needs an account and offers to log in, which opens
     * the log-in screen; a signed-in user sees the message with OK.
     */
    public static void H(final Context context, String message) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (!NorviRex.getInstance().isUserLoggedOut()) {
            builder.setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        builder.setPositiveButton(R.string.helpers_log_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The colour a theme attribute (such as R.attr.bgColor) holds in the context's theme.
     */
    public static int x(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }

    /**
     * True when the signed-in user has a pro plan.
     */
    private static boolean isPro() {
        NorviRex app = NorviRex.getInstance();
        if (app == null || app.isUserLoggedOut()) {
            return false;
        }
        User user = app.getCurrentUser();
        return user != null && user.getIsPro() == 1;
    }

    /**
     * True when pro features are open to the user (a pro plan).
     */
    public static boolean d(Context context) {
        return isPro();
    }

    /**
     * True when ads may be shown: the user has no pro plan.
     */
    public static boolean e(Context context) {
        return !isPro();
    }

    /**
     * True when premium features are locked for the user (no pro plan).
     */
    public static boolean f(Context context) {
        return !isPro();
    }

    /**
     * True when a server error says the thing asked for is gone or closed to the user (HTTP 403,
     * 404 or 410), which the screen shows through {@link v#G3} instead of its own error view.
     */
    public static boolean o(Context context, ErrorResponse error) {
        if (error == null) {
            return false;
        }
        int code = error.getCode();
        return code == 403 || code == 404 || code == 410;
    }

    /**
     * True when a server error says the user's account was deleted (HTTP 410 Gone).
     */
    public static boolean p(Context context, ErrorResponse error) {
        return error != null && error.getCode() == 410;
    }

    /**
     * The screen's message bar (see com.microsoft.clarity.n6.a) at the foot, staying until its
     * button (buttonText) closes it; listener hears the tap.
     */
    private static void bar(Context context, String title, String message, String buttonText, final com.microsoft.clarity.n6.a.e listener) {
        if (!(context instanceof Activity)) {
            show(context, title, message, INFO, 3000);
            return;
        }
        new com.microsoft.clarity.n6.a((Activity) context, com.microsoft.clarity.n6.a.d.BOTTOM)
                .title(v.l2(title) ? null : title)
                .message(message)
                .positiveAction(buttonText, new com.microsoft.clarity.n6.a.e() {
                    @Override
                    public void a(com.microsoft.clarity.n6.a bar) {
                        bar.c();
                        if (listener != null) {
                            listener.a(bar);
                        }
                    }
                })
                .show();
    }

    /**
     * A message with a title ("" for none) kept on screen until its button is tapped.
     */
    public static void J(Context context, String title, String message, String buttonText, com.microsoft.clarity.n6.a.e listener) {
        bar(context, title, message, buttonText, listener);
    }

    /**
     * The message of {@link #J(Context, String, String, String, com.microsoft.clarity.n6.a.e)} whose
     * button tap goes to a view click listener (it gets no view: null).
     */
    public static void J(Context context, String title, String message, String buttonText, final View.OnClickListener listener) {
        bar(context, title, message, buttonText, new com.microsoft.clarity.n6.a.e() {
            @Override
            public void a(com.microsoft.clarity.n6.a bar) {
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        });
    }

    /**
     * A message kept on screen until its button is tapped.
     */
    public static void D(Context context, String message, String buttonText, com.microsoft.clarity.n6.a.e listener) {
        bar(context, null, message, buttonText, listener);
    }

    /**
     * A message kept on screen until its button closes it.
     */
    public static void E(Context context, String message, String buttonText) {
        bar(context, null, message, buttonText, null);
    }

    /**
     * Asks the server whether the seller must pay before posting (marketPlaceId null, a new post)
     * or editing a post (its marketPlaceId): callback gets the answer (a BaseResponse whose
     * "is_payment_flag" says so) or the error (an ErrorResponse). showProgress shows a progress
     * dialog meanwhile.
     */
    private static void checkSellerPayment(Context context, Integer sellerId, Integer marketPlaceId,
                                           final com.microsoft.clarity.c8.r2 callback, boolean showProgress) {
        final android.app.Dialog progress = showProgress ? v.O3(context, true) : null;
        com.microsoft.clarity.d7.a.b("check_seller_payment", NorviRex.apiService.checkSellerPayment(v.m4(context),
                NorviRex.getInstance().getAccessToken(), sellerId, marketPlaceId), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, com.norvirex.norvirex.api.response.BaseResponse response) {
                v.b2(progress);
                if (errorResponse != null) {
                    callback.b(errorResponse);
                } else {
                    callback.a(response);
                }
            }
        });
    }

    /**
     * The payment check before the signed-in seller posts a new ad; see
     * {@link #checkSellerPayment}.
     */
    public static void g(Context context, com.microsoft.clarity.c8.r2 callback, boolean showProgress) {
        User user = NorviRex.getInstance().getCurrentUser();
        checkSellerPayment(context, user == null ? null : user.getSellerId(), null, callback, showProgress);
    }

    /**
     * The payment check before seller sellerId edits the post marketPlaceId; see
     * {@link #checkSellerPayment}.
     */
    public static void h(Context context, Integer sellerId, Integer marketPlaceId, com.microsoft.clarity.c8.r2 callback) {
        checkSellerPayment(context, sellerId, marketPlaceId, callback, true);
    }

    /**
     * True when live streams are on in the app's remote settings (see {@link v#l1}): the match
     * screens then show a match's stream and offer to stream one.
     */
    public static boolean m(Context context) {
        return v.l1().j("is_live_streaming_enabled");
    }

    /**
     * The promote dialog of a listing the signed-in user owns (a ground, an academy, a shop, a
     * service provider, a tournament: type, with its id): it tells what promoting does and, on
     * the user's word, sends the app's team a request to promote it (a support request of type
     * "PROMOTE_" + type). callback gets the answer (a BaseResponse) or the error (an
     * ErrorResponse); a logged-out user is asked to log in instead.
     */
    public static void v(final Context context, final Integer id, final String type, final com.microsoft.clarity.c8.r2 callback) {
        if (context == null) {
            return;
        }
        final User user = NorviRex.getInstance().getCurrentUser();
        if (user == null) {
            H(context, context.getString(R.string.please_login_msg));
            return;
        }
        v.I3(context, context.getString(R.string.btn_promote), context.getString(R.string.promote_help),
                context.getString(R.string.helpers_promote_request), context.getString(android.R.string.cancel), true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btnPositive) {
                            sendPromoteRequest(context, user, id, type, callback);
                        }
                    }
                }, true);
    }

    private static void sendPromoteRequest(final Context context, User user, Integer id, String type,
                                           final com.microsoft.clarity.c8.r2 callback) {
        final android.app.Dialog progress = v.O3(context, true);
        com.norvirex.norvirex.api.request.ContactUsRequest request = new com.norvirex.norvirex.api.request.ContactUsRequest(
                user.getName(), user.getMobile(), context.getString(R.string.helpers_promote_description, type, String.valueOf(id)),
                "PROMOTE_" + type.toUpperCase(java.util.Locale.ROOT), user.getCountryCode());
        com.microsoft.clarity.d7.a.b("contact_us", NorviRex.apiService.contactUs(v.m4(context), request), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, com.norvirex.norvirex.api.response.BaseResponse response) {
                v.b2(progress);
                if (errorResponse != null) {
                    A(context, errorResponse.getMessage());
                    callback.b(errorResponse);
                } else {
                    G(context, "", context.getString(R.string.helpers_promote_sent));
                    callback.a(response);
                }
            }
        });
    }

    /**
     * Tells listener when the view starts scrolling (true) and when it has stopped (false); see
     * {@link com.microsoft.clarity.utils.DialogUtils#addScrollStateListener}.
     */
    public static void r(androidx.core.widget.NestedScrollView scrollView,
                         com.microsoft.clarity.utils.DialogUtils.ScrollStateListener listener) {
        com.microsoft.clarity.utils.DialogUtils.addScrollStateListener(scrollView, listener);
    }
}
