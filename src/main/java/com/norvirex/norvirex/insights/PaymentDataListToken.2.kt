package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PaymentDataModel
import com.google.gson.reflect.TypeToken

/**
 * Anonymous subclass keeps the generic list type at runtime, so Gson can build PaymentDataModel
 * elements.
 */
class PaymentDataListToken : TypeToken<ArrayList<PaymentDataModel>>()
