/*
 * Subclasses TypeToken so Gson can recover ArrayList<String> despite type erasure.
 */
package com.norvirex.norvirex.scorecard

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String>>()
