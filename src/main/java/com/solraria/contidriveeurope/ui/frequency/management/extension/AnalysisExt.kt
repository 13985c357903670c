/*
 * Helpers that combine and filter FFT peaks: one averages a peak list field by field, and the
 * others drop peaks outside thresholds, also inside each Analysis of a flow.
 */
package com.solraria.contidriveeurope.ui.frequency.management.extension

import com.solraria.contidriveeurope.core.audio.fft.model.Analysis
import com.solraria.contidriveeurope.core.audio.fft.model.Peak
import com.solraria.contidriveeurope.core.audio.fft.model.SpectrumValue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every peak needs non-null start and end values or the !! throws, and an empty list gives NaN
 * fields.
 */
fun List<Peak>.average(): Peak {
    return Peak(
        SpectrumValue(
            map { it.maxPositionFrequency.db }.average(),
            map { it.maxPositionFrequency.frequency }.average()
        ),
        SpectrumValue(
            map { it.peakStartFrequency!!.db }.average(),
            map { it.peakStartFrequency!!.frequency }.average()
        ),
        SpectrumValue(
            map { it.peakEndFrequency!!.db }.average(),
            map { it.peakEndFrequency!!.frequency }.average()
        )
    )
}

fun List<Peak>.filter(
    minPeakFrequency: Double,
    minPeakDb: Double,
    minPeakDeltaFrequency: Double
) = filter { it.maxPositionFrequency.frequency > minPeakFrequency }
    .filter { it.maxPositionFrequency.db > minPeakDb }
    .filter {
        // Keeps narrow peaks only: with a delta of 50, a peak from 100 to 130 passes because its
        // width is 30.
        it.peakEndFrequency!!.frequency - it.peakStartFrequency!!.frequency < minPeakDeltaFrequency
    }

fun Flow<Analysis>.filter(
    minPeakFrequency: Double,
    minPeakDb: Double,
    minPeakDeltaFrequency: Double
): Flow<Analysis> = map {
    // averageDb and spectrum pass through untouched, and only the peak list is filtered.
    Analysis(
        averageDb = it.averageDb,
        peak = it.peak.filter(
            minPeakFrequency = minPeakFrequency,
            minPeakDb = minPeakDb,
            minPeakDeltaFrequency = minPeakDeltaFrequency
        ),
        spectrum = it.spectrum
    )
}
