/*
 * Stand-in for com.razorpay.PaymentData of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. What a payment's result
 * carries: the raw data of the payment.
 */
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {

    private JSONObject data;

    public PaymentData(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public JSONObject getData() {
        return data;
    }
}
