/*
 * Stand-in for com.razorpay.PaymentData of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. What a payment's result
 * carries: the ids and the raw data of the payment.
 */
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {

    private JSONObject data = new JSONObject();

    public PaymentData() {
    }

    public PaymentData(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getPaymentId() {
        return data.optString("razorpay_payment_id", null);
    }

    public String getOrderId() {
        return data.optString("razorpay_order_id", null);
    }

    public String getSignature() {
        return data.optString("razorpay_signature", null);
    }

    public String getUserContact() {
        return data.optString("contact", null);
    }

    public String getUserEmail() {
        return data.optString("email", null);
    }

    public String getExternalWallet() {
        return data.optString("external_wallet", null);
    }
}
