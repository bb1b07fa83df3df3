/*
 * TypeToken subclass giving Gson the generic type ArrayList<TitleValueModel?> for deserialization.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.reflect.TypeToken

class TitleValueListType : TypeToken<ArrayList<TitleValueModel?>?>()
