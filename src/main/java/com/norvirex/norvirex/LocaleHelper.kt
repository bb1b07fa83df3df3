package com.norvirex.norvirex

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app's chosen language to a context, so its resources resolve in that language.
 */
class LocaleHelper {
    companion object {
        /**
         * Makes language the default locale and returns a context whose configuration uses it;
         * attach that context as the base of an activity.
         */
        fun setLocale(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return context.createConfigurationContext(configuration)
        }
    }
}
