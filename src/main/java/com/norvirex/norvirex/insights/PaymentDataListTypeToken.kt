/*
 * Carries the generic type ArrayList<PaymentDataModel> so Gson can deserialize payment-data lists.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PaymentDataModel
import com.google.gson.reflect.TypeToken

class PaymentDataListTypeToken : TypeToken<ArrayList<PaymentDataModel>>()
