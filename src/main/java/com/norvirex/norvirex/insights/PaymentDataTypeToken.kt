/*
 * Captures ArrayList<PaymentDataModel> as a complete generic type for Gson deserialization calls.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PaymentDataModel
import com.google.gson.reflect.TypeToken

class PaymentDataTypeToken : TypeToken<ArrayList<PaymentDataModel>>()
