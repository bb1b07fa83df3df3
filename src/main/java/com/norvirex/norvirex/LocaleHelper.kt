package com.norvirex.norvirex

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app's chosen language to a context (BaseActivity2.attachBaseContext).
 */
class LocaleHelper {
    companion object {
        /**
         * Makes the language the default locale and returns a context whose resources use it.
         */
        fun setLocale(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }
    }
}
