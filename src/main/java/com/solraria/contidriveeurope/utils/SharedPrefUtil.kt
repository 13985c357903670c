/*
 * Stores and reads a legal-consent flag in one private preferences file, opened through the
 * application context on each call.
 */
package com.solraria.contidriveeurope.utils

import android.content.Context
import android.content.SharedPreferences

object SharedPrefUtil {

    private const val NAME = "DrivePref"

    fun saveLegalConsent(context: Context, legalConsent: Boolean) {
        // apply updates memory at once and saves to disk in the background.
        prefs(context).edit().putBoolean(KEY_LEGAL_CONSENT, legalConsent).apply()
    }

    private const val KEY_LEGAL_CONSENT = "legal_consent_bool"

    fun loadLegalConsent(context: Context): Boolean {
        // Returns false when consent was never saved.
        return prefs(context).getBoolean(KEY_LEGAL_CONSENT, false)
    }

    private fun prefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
}
