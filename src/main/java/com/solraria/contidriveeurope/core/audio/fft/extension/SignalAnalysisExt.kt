package com.solraria.contidriveeurope.core.audio.fft.extension

import com.solraria.contidriveeurope.core.audio.fft.fft
import com.solraria.contidriveeurope.core.audio.fft.model.Analysis
import com.solraria.contidriveeurope.core.audio.fft.model.Complex
import com.solraria.contidriveeurope.core.audio.fft.model.Peak
import com.solraria.contidriveeurope.core.audio.fft.model.SpectrumValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.math.log10
import kotlin.math.sqrt

private const val DECIBEL_FACTOR = 20
private const val PEAK_LIMIT_RATIO = 1.25
private const val DEFAULT_MAX_FREQUENCY = 1000.0
private const val DEFAULT_AVERAGE_WINDOW = 1

fun DoubleArray.fft(): Array<Complex> =
    map { d -> Complex(d, 0.0) }.toTypedArray().fft()

/**
 * A magnitude of 10 gives 20 dB; a zero magnitude gives negative infinity.
 */
fun Complex.toDecibel(): Double =
    (DECIBEL_FACTOR * log10(sqrt(real * real + imag * imag)))

// We only use the first half of the complexes which correspond to positive frequencies.
fun Array<Complex>.toSpectrum(sampleRate: Double): List<SpectrumValue> =
    take(this.size / 2).mapIndexed { index, fft ->
        SpectrumValue(fft.toDecibel(), (sampleRate / (this.size * 2)) * index)
    }

/**
 * Compute the average of a list and does not return the margins:
 *
 *     for a given Window of 3
 *
 *     list:     1 2 3 4 5 6 7 8 9 0
 *     averaged:   x x x x x x x x
 *
 * In result, index 0 of the result list corresponds to index 1 of the initial list:
 *
 *     average of (window=3): (1 + 2 + 3) / window
 */
fun List<Double>.average(window: Int): List<Double> {
    if (this.size < window) {
        throw IllegalArgumentException("Window should be at least same size as the list: ${this.size} < $window")
    }
    // An odd window centres the average; 10 values with window 3 give 8 averages.
    if (window % 2 != 1) {
        throw IllegalArgumentException("Window must be impair - Current: $window")
    }
    val margin = (window - 1) / 2
    return (margin until this.size - margin).map { index ->
        (0 until window).fold(0.0) { average, offset ->
            average + this[index - margin + offset]
        } / window
    }
}

/**
 * Smooths the decibel values with a moving average of the given window.
 */
fun List<SpectrumValue>.spreadSpectrum(window: Int): List<SpectrumValue> =
    if (window > 1) {
        val dbs = this.map { it.db }.average(window)
        // Margin equals (window - 1) / 2, so each average keeps the frequency of its centre bin.
        val margin = (this.size - dbs.size) / 2
        (0..this.size - window).map {
            // take the frequency from the original list (as it has been reduced) with a margin
            SpectrumValue(dbs[it], this[it + margin].frequency)
        }
    } else {
        this
    }

/**
 * peak is : when level is > than averageDb * ratio
 * the peak value is the highest one until the level falls back under the limit
 */
fun List<SpectrumValue>.findPeaks(peakLimitRatio: Double = PEAK_LIMIT_RATIO): Analysis {
    val peaks = mutableListOf<Peak>()
    // An empty list averages to NaN and yields no peaks; with a negative average the ratio lowers
    // the limit, e.g. -40 dB gives -50 dB.
    val averageDb = this.map { it.db }.average()
    val limit = averageDb * peakLimitRatio
    var fromIndex: Int? = null
    (0 until size).forEach { index ->
        if (fromIndex == null) {
            // Values equal to the limit keep a peak open; a peak still open at the end of the list
            // is dropped.
            if (get(index).db > limit) {
                fromIndex = index
            }
        } else if (get(index).db < limit) {
            peaks += Peak(
                this.slice(fromIndex!!..index).maxBy { it.db },
                this[fromIndex!!],
                this[index]
            )
            fromIndex = null
        }
    }
    return Analysis(averageDb, peaks, this)
}

/**
 * Each buffer needs a power-of-two length, and when smoothing at least averageWindow bins must
 * remain after filtering, otherwise the flow throws.
 */
fun Flow<DoubleArray>.analyse(
    sampleRate: Double,
    peakLimitRatio: Double = PEAK_LIMIT_RATIO,
    maxFrequency: Double = DEFAULT_MAX_FREQUENCY,
    averageWindow: Int = DEFAULT_AVERAGE_WINDOW
): Flow<Analysis> =
    map { it.fft().toSpectrum(sampleRate).filter { it.frequency < maxFrequency } }
        .map { if (averageWindow > 1) it.spreadSpectrum(averageWindow) else it }
        .map { it.findPeaks(peakLimitRatio = peakLimitRatio) }
