/*
 * Captures the generic ArrayList<PromoCodeModel> type so Gson can deserialize into it.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.reflect.TypeToken

class PromoCodeListToken : TypeToken<ArrayList<PromoCodeModel>>()
