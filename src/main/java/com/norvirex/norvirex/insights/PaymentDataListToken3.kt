/*
 * A third TypeToken for ArrayList<PaymentDataModel?>, giving Gson the list's element type.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PaymentDataModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class PaymentDataListToken3 : TypeToken<ArrayList<PaymentDataModel?>?>()
