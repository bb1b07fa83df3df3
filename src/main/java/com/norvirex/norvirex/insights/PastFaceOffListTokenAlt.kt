/*
 * Captures ArrayList<PastMatchFaceOffData> as a full generic type for Gson, like
 * PastFaceOffListToken.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class PastFaceOffListTokenAlt : TypeToken<ArrayList<PastMatchFaceOffData>>()
