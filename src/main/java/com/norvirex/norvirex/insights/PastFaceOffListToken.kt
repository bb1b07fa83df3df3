package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

// Gson type token for ArrayList<PastMatchFaceOffData>

class PastFaceOffListToken : TypeToken<ArrayList<PastMatchFaceOffData>>()
