/*
 * Holds a frequency limit and a ratio for amplification settings.
 */
package com.solraria.contidriveeurope.core.audio.fft.extension

data class AmplifyConfiguration(
    val limitFrequency: Double,
    val ratio: Double
)
