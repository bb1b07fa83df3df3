/*
 * Gives Gson the full generic type of a nullable String list.
 */
package com.norvirex.norvirex.insights.player

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String?>?>()
