/*
 * Gson type token that carries the full generic type ArrayList of PopularShortcutModel for
 * parsing.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.model.PopularShortcutModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PopularShortcutListType extends TypeToken<ArrayList<PopularShortcutModel>> {
}
