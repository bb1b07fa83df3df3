/*
 * Stand-in for com.razorpay.PaymentResultWithDataListener of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. Told how a
 * payment ended.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int errorCode, String response, PaymentData paymentData);
}
