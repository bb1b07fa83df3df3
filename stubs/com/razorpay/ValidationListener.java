/*
 * Stand-in for com.razorpay.ValidationListener of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. Told whether a
 * payment's options are complete enough to submit.
 */
package com.razorpay;

import java.util.Map;

public interface ValidationListener {

    void onValidationSuccess();

    /** The errors have a "field" and a "description". */
    void onValidationError(Map<String, String> errors);
}
