/*
 * Hilt-initialised application object that holds app-wide state flags and turns the app's per-app
 * locale into a two-letter language code and a locale segment for URLs. The language getter reads
 * the AppCompat application locales, falls back to the device default language when none are set,
 * and keeps only the first two characters. The setter hands the given tags back to AppCompat.
 */
package com.solraria.contidriveeurope

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

@HiltAndroidApp
class ContiDriveEuropeApplication : Hilt_ContiDriveEuropeApplication() {

    override fun onCreate() {
        super.onCreate()
    }

    var applicationLocalesLanguageTag: String
        get() {
            // The result is comma-separated tags, such as "en-GB,fr", and empty when no per-app
            // locale is set.
            val currentLocales = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            val currentLanguage = currentLocales.ifEmpty { Locale.getDefault().language }
            // For "en-GB,fr" this gives "en".
            return currentLanguage.substring(0, 2)
        }
        set(localeLanguage) {
            // The value is parsed as comma-separated language tags.
            val appLocale = localeLanguage.toLocaleListCompat()
            AppCompatDelegate.setApplicationLocales(appLocale)
        }

    /**
     * For example "cs" becomes "cs-cz", and any code not listed, such as "ja", becomes "en-gb".
     */
    fun getUrlLanguage() =
        when (applicationLocalesLanguageTag) {
            "de" -> "de-de"
            "nl" -> "nl-nl"
            "fr" -> "fr-fr"
            "it" -> "it-it"
            "es" -> "es-es"
            "pt" -> "pt-pt"
            "tr" -> "tr-tr"
            "cs" -> "cs-cz"
            "pl" -> "pl-pl"
            "ro" -> "ro-ro"
            "el" -> "el-gr"
            "hr" -> "hr-hr"
            "sv" -> "sv-se"
            "fi" -> "fi-fi"
            "ru" -> "ru-ru"
            else -> "en-gb"
        }

    private fun String.toLocaleListCompat(): LocaleListCompat =
        LocaleListCompat.forLanguageTags(this)

    // Name of the fragment currently displayed
    var currentFragment: String? = null

    // Whether the host was found reachable
    var hostAvailability: Boolean = false

    // Whether an internet connection is available
    var internetAvailability: Boolean = false

    // Whether the user gave the legal consent
    var legalConsent: Boolean = false

}
