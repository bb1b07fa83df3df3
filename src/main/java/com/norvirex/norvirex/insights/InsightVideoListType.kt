/*
 * Gson type token for reading JSON arrays into an ArrayList of InsightVideos.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.InsightVideos
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class InsightVideoListType : TypeToken<ArrayList<InsightVideos>>()
