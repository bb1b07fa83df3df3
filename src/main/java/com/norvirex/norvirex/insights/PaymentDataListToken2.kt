/*
 * Captures the same ArrayList<PaymentDataModel?> type as PaymentDataListToken, for Gson list
 * parsing.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PaymentDataModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class PaymentDataListToken2 : TypeToken<ArrayList<PaymentDataModel?>?>()
