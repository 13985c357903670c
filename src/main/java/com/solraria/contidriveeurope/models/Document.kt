/*
 * Pairs each legal document with a fixed label and the string resource ids of its title and
 * content.
 */
package com.solraria.contidriveeurope.models

import androidx.annotation.StringRes
import com.solraria.contidriveeurope.R

enum class Document(val label: String, @StringRes val titleResId: Int, @StringRes val contentResId: Int) {
    DATA_PROTECTION(
        "DataProtection",
        R.string.data_protection_title,
        R.string.data_protection_content
    ),
    /**
     * Labels are literal strings, so they stay the same whatever the app language.
     */
    TERMS_OF_USE("TermsOfUse", R.string.terms_of_use_title, R.string.terms_of_use_content)
}
