/*
 * Stand-in for com.razorpay.Razorpay of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. The custom-checkout
 * client. Payment checkout can't complete here: options are checked, but every submitted payment
 * is reported to its listener as failed (network error), and nothing is ever paid.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Razorpay extends BaseRazorpay {

    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;

    private final Activity activity;
    private final String apiKey;
    private WebView webView;
    private PaymentResultWithDataListener pending;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Razorpay(Activity activity, String apiKey) {
        this.activity = activity;
        this.apiKey = apiKey;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Checks that the payment options name an amount, a currency and a method. */
    public void validateFields(JSONObject options, ValidationListener listener) {
        for (String field : new String[]{"amount", "currency", "method"}) {
            if (options == null || !options.has(field) || options.optString(field).isEmpty()) {
                Map<String, String> errors = new HashMap<>();
                errors.put("field", field);
                errors.put("description", "The " + field + " of the payment is missing");
                listener.onValidationError(errors);
                return;
            }
        }
        listener.onValidationSuccess();
    }

    /** Starts a payment; here it can't reach the payment service, so the listener is told it failed. */
    public void submit(JSONObject options, PaymentResultWithDataListener listener) {
        pending = listener;
        handler.post(() -> fail(NETWORK_ERROR, "Payments can't be made here: the payment service is not reachable"));
    }

    /** Cancels a payment in progress. */
    public void onBackPressed() {
        fail(PAYMENT_CANCELED, "Payment cancelled by the user");
    }

    /** The result of a payment app started for a payment in progress: it is not taken as paid. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fail(NETWORK_ERROR, "The payment could not be confirmed");
    }

    private void fail(int code, String description) {
        PaymentResultWithDataListener listener = pending;
        pending = null;
        if (listener == null) {
            return;
        }
        JSONObject error = new JSONObject();
        JSONObject response = new JSONObject();
        try {
            error.put("code", code == PAYMENT_CANCELED ? "BAD_REQUEST_ERROR" : "NETWORK_ERROR");
            error.put("description", description);
            response.put("error", error);
        } catch (org.json.JSONException e) {
            // the keys and values above are plain strings
        }
        listener.onPaymentError(code, response.toString(), new PaymentData(response));
    }
}
