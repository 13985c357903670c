/*
 * Unit tests of the audio pipeline, one step at a time, with numbers that can be checked by hand.
 * They cover the FFT, the dB spectrum, moving averages and spectrum spreading, and peak finding
 * against a limit above the average. They also cover peak filtering and averaging, PCM conversion
 * with a full analysis of a 440 Hz tone, and the time format of the measurement screen.
 */
package com.solraria.contidriveeurope.core.audio

import com.solraria.contidriveeurope.core.audio.fft.extension.analyse
import com.solraria.contidriveeurope.core.audio.fft.extension.average
import com.solraria.contidriveeurope.core.audio.fft.extension.fft
import com.solraria.contidriveeurope.core.audio.fft.extension.findPeaks
import com.solraria.contidriveeurope.core.audio.fft.extension.spreadSpectrum
import com.solraria.contidriveeurope.core.audio.fft.extension.toSpectrum
import com.solraria.contidriveeurope.core.audio.fft.model.Peak
import com.solraria.contidriveeurope.core.audio.fft.model.SpectrumValue
import com.solraria.contidriveeurope.core.audio.input.extension.fromPcmToRaw
import com.solraria.contidriveeurope.ui.frequency.extension.formatAsTime
import com.solraria.contidriveeurope.ui.frequency.management.extension.average
import com.solraria.contidriveeurope.ui.frequency.management.extension.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class FftPipelineTest {

    /**
     * Index i gets frequency 10·i, so the values are 10 Hz apart from 0 Hz.
     */
    private fun spectrum(vararg dbs: Double) = dbs.mapIndexed { i, db -> SpectrumValue(db, i * 10.0) }

    @Test
    fun `fft of known signals`() {
        // An impulse transforms to a flat spectrum: every bin is 1 with no imaginary part.
        val impulse = doubleArrayOf(1.0, 0.0, 0.0, 0.0).fft()
        impulse.forEach { assertEquals(1.0, it.real, 1e-9); assertEquals(0.0, it.imag, 1e-9) }

        // One cosine period over 8 samples puts N/2 = 4 into bins 1 and 7 and 0 everywhere else,
        // for example bin 2.
        val cosine = DoubleArray(8) { cos(2 * PI * it / 8) }.fft()
        assertEquals(4.0, cosine[1].real, 1e-9)
        assertEquals(4.0, cosine[7].real, 1e-9)
        assertEquals(0.0, cosine[2].real, 1e-9)

        // Unlike lengths 4 and 8, a length of 6 is refused.
        assertThrows(IllegalArgumentException::class.java) { DoubleArray(6).fft() }
    }

    @Test
    fun `spectrum keeps the positive half, spaced by sample rate over twice the size`() {
        // 8 samples keep 4 bins spaced 1600 / (2·8) = 100 Hz; every bin has magnitude 10, and
        // 20·log10(10) = 20 dB.
        val values = DoubleArray(8) { if (it == 0) 10.0 else 0.0 }.fft().toSpectrum(sampleRate = 1600.0)
        assertEquals(listOf(0.0, 100.0, 200.0, 300.0), values.map { it.frequency })
        assertEquals(20.0, values[0].db, 1e-9)
    }

    @Test
    fun `moving average needs an odd window no longer than the list`() {
        // A window of 3 over 5 values gives 5 − 3 + 1 = 3 means: (1+2+3)/3 = 2, then 3, then 4.
        assertEquals(listOf(2.0, 3.0, 4.0), listOf(1.0, 2.0, 3.0, 4.0, 5.0).average(3))
        assertThrows(IllegalArgumentException::class.java) { listOf(1.0, 2.0).average(3) }
        assertThrows(IllegalArgumentException::class.java) { listOf(1.0, 2.0, 3.0).average(2) }
        // Spreading averages the dB values and keeps each window's centre frequency: the window
        // over 0, 10 and 20 Hz becomes 2 dB at 10 Hz.
        val spread = spectrum(1.0, 2.0, 3.0, 4.0, 5.0).spreadSpectrum(3)
        assertEquals(listOf(SpectrumValue(2.0, 10.0), SpectrumValue(3.0, 20.0), SpectrumValue(4.0, 30.0)), spread)
    }

    @Test
    fun `peaks run from above the limit to below it, an open one at the end is dropped`() {
        // average 21.25, limit 26.5625
        val analysis = spectrum(10.0, 40.0, 50.0, 10.0, 10.0, 10.0, 10.0, 30.0).findPeaks()
        assertEquals(21.25, analysis.averageDb, 1e-9)
        assertEquals(1, analysis.peak.size)
        // The peak opens at 40 dB (10 Hz), the first value over the limit, tops out at 50 dB (20
        // Hz) and closes at 10 dB (30 Hz), the first value below it. The 30 dB at 70 Hz is over
        // the limit but never closes, so it is dropped.
        assertEquals(Peak(SpectrumValue(50.0, 20.0), SpectrumValue(40.0, 10.0), SpectrumValue(10.0, 30.0)), analysis.peak[0])
    }

    @Test
    fun `peak filter and average`() {
        fun peak(freq: Double, db: Double, width: Double) =
            Peak(SpectrumValue(db, freq), SpectrumValue(0.0, freq - width / 2), SpectrumValue(0.0, freq + width / 2))
        val kept = peak(440.0, 70.0, 100.0)
        val peaks = listOf(kept, peak(50.0, 70.0, 10.0), peak(440.0, 50.0, 10.0), peak(440.0, 70.0, 200.0))
        // Only the first peak passes: 50 Hz is under the 60 Hz minimum and 50 dB is under the 60
        // dB minimum. With minPeakDeltaFrequency 200, the 200 Hz wide peak is rejected while the
        // 100 Hz wide one is kept.
        assertEquals(listOf(kept), peaks.filter(minPeakFrequency = 60.0, minPeakDb = 60.0, minPeakDeltaFrequency = 200.0))

        // Each point is averaged: the top (60+80)/2 = 70 dB at 440 Hz, the start (420+430)/2 = 425
        // Hz, the end (440+470)/2 = 455 Hz.
        val averaged = listOf(peak(430.0, 60.0, 20.0), peak(450.0, 80.0, 40.0)).average()
        assertEquals(SpectrumValue(70.0, 440.0), averaged.maxPositionFrequency)
        assertEquals(SpectrumValue(0.0, 425.0), averaged.peakStartFrequency)
        assertEquals(SpectrumValue(0.0, 455.0), averaged.peakEndFrequency)
    }

    @Test
    fun `pcm pairs become raw samples, and a tone is analysed to its frequency`() {
        // (0, 64) reads as 64·256 = 16384, that is 16384/32768 = 0.5, and (−1, 0) reads as −1,
        // that is −1/32768.
        assertArrayEquals(doubleArrayOf(0.5, -1.0 / 32768), shortArrayOf(0, 64, -1, 0).fromPcmToRaw(), 1e-12)

        // 4096 microphone samples of 440 Hz at 44100 Hz give 2048 raw values
        val pcm = ShortArray(4096) { (8000 * sin(2 * PI * 440 * it / 44100)).toInt().toShort() }
        // The flow holds one raw array, and first takes the analysis made from it.
        val analysis = runBlocking { flowOf(pcm.fromPcmToRaw()).analyse(sampleRate = 44100.0).first() }
        val frequency = analysis.peak.maxBy { it.maxPositionFrequency.db }.maxPositionFrequency.frequency
        // One bin of error is allowed: 22050 / 2048 ≈ 10.8 Hz, half the sample rate over the 2048
        // raw values.
        assertTrue("$frequency Hz", abs(frequency - 440) <= 22050.0 / 2048)
        // The analysed spectrum only holds frequencies below 1000 Hz.
        assertTrue(analysis.spectrum.all { it.frequency < 1000.0 })
    }

    @Test
    fun `seconds format as hours, minutes and seconds`() {
        // 3725 s = 3600 + 120 + 5, so 1 h, 2 min and 5 s.
        assertEquals("01:02:05", 3725.formatAsTime())
        assertEquals("00:00:15", 15.formatAsTime())
        // Hours do not wrap at 24: 90000 s shows as 25 hours.
        assertEquals("25:00:00", 90000.formatAsTime())
    }
}
