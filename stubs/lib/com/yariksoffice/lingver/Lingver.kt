// Stand-in for the Lingver library (com.yariksoffice:lingver), which no registry here serves.
// Only the members the app calls. It really sets and keeps the app's locale: the choice is saved in
// SharedPreferences, made the JVM default and written into the resources of the application and of
// every activity as it is created.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

class Lingver private constructor(
    private val application: Application,
    private val prefs: SharedPreferences,
    private var locale: Locale
) {

    /** The language code of the kept locale, e.g. "th". */
    fun getLanguage(): String = locale.language

    fun setLocale(context: Context, language: String) {
        setLocale(context, Locale(language))
    }

    /** Saves the locale and applies it to the given context and to the application. */
    fun setLocale(context: Context, locale: Locale) {
        this.locale = locale
        prefs.edit()
            .putString(KEY_LANGUAGE, locale.language)
            .putString(KEY_COUNTRY, locale.country)
            .putString(KEY_VARIANT, locale.variant)
            .apply()
        update(context)
    }

    private fun update(context: Context) {
        // Android's java.util.Calendar is always Gregorian; the JVM's turns Buddhist for th-TH unless told.
        Locale.setDefault(Locale.Builder().setLocale(locale).setUnicodeLocaleKeyword("ca", "gregory").build())
        apply(context)
        if (context !== application) {
            apply(application)
        }
        val appContext = context.applicationContext
        if (appContext != null && appContext !== application && appContext !== context) {
            apply(appContext)
        }
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    companion object {
        private const val PREFS_NAME = "lingver_preference"
        private const val KEY_LANGUAGE = "language_key"
        private const val KEY_COUNTRY = "country_key"
        private const val KEY_VARIANT = "variant_key"

        private var instance: Lingver? = null

        @JvmStatic
        fun getInstance(): Lingver {
            return instance ?: throw IllegalStateException("Lingver should be initialized first")
        }

        /**
         * Keeps the saved locale, or defaultLocale when none was saved, and applies it now and to
         * every activity created later.
         */
        @JvmStatic
        fun init(application: Application, defaultLocale: Locale): Lingver {
            val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val language = prefs.getString(KEY_LANGUAGE, null)
            val saved = if (language == null) defaultLocale else Locale(
                language,
                prefs.getString(KEY_COUNTRY, "").orEmpty(),
                prefs.getString(KEY_VARIANT, "").orEmpty()
            )
            val lingver = Lingver(application, prefs, saved)
            instance = lingver
            lingver.setLocale(application, saved)
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (instance === lingver) lingver.update(activity)
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            return lingver
        }
    }
}
