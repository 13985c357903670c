/*
 * Describes one peak by its highest spectrum point, with start and end points that may be null.
 */
package com.solraria.contidriveeurope.core.audio.fft.model

data class Peak(
    val maxPositionFrequency: SpectrumValue,
    val peakStartFrequency: SpectrumValue?,
    val peakEndFrequency: SpectrumValue?,
)
