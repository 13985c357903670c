/*
 * Pairs a decibel level with the frequency it belongs to.
 */
package com.solraria.contidriveeurope.core.audio.fft.model

data class SpectrumValue(
    val db: Double,
    val frequency: Double,
)
