/*
 * Formats a count of seconds as HH:MM:SS, so 3725 becomes 01:02:05.
 */
package com.solraria.contidriveeurope.ui.frequency.extension

import java.util.Locale

fun Int.formatAsTime(): String =
    String.format(
        Locale.ENGLISH,
        "%02d:%02d:%02d",
        this / 3600,
        this % 3600 / 60,
        this % 60
    )
