/*
 * TypeToken subclass that lets Gson see List<PopularShortcutModel?> at runtime.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.PopularShortcutModel
import com.google.gson.reflect.TypeToken

class PopularShortcutListType : TypeToken<List<PopularShortcutModel?>?>()
