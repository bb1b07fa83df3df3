/*
 * TypeToken subclass giving Gson the generic type ArrayList<String?> for deserialization.
 */
package com.norvirex.norvirex

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<ArrayList<String?>?>()
