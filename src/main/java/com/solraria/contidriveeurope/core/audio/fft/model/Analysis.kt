/*
 * Holds one analysis result: an average decibel level, detected peaks and the spectrum points.
 */
package com.solraria.contidriveeurope.core.audio.fft.model

data class Analysis(
    val averageDb: Double,
    val peak: List<Peak>,
    val spectrum: List<SpectrumValue>,
)
