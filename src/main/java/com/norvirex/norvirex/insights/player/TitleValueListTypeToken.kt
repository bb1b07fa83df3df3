/*
 * Gives Gson the full generic type of a nullable TitleValueModel list.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.reflect.TypeToken

class TitleValueListTypeToken : TypeToken<ArrayList<TitleValueModel?>?>()
