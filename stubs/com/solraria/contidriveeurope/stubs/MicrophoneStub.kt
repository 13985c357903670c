// Stand-in for the device's microphone: a sample source for Robolectric's ShadowAudioRecord that gives 16-bit mono
// PCM at 44100 Hz of a sine tone of the chosen frequency (null: silence), paced like a real microphone: a read
// blocks for the duration of the samples it returns.
package com.solraria.contidriveeurope.stubs

import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

class MicrophoneStub(private val frequencyHz: Double?) : ShadowAudioRecord.AudioRecordSource {
    private var position = 0L

    override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
        for (i in 0 until sizeInShorts) {
            val sample = frequencyHz?.let { AMPLITUDE * sin(2 * PI * it * position / SAMPLE_RATE) } ?: 0.0
            audioData[offsetInShorts + i] = sample.toInt().toShort()
            position++
        }
        Thread.sleep(sizeInShorts * 1000L / SAMPLE_RATE)
        return sizeInShorts
    }

    companion object {
        const val SAMPLE_RATE = 44100
        private const val AMPLITUDE = 8000.0

        /** Every AudioRecord made from now on reads from a microphone that hears this tone. */
        fun hear(frequencyHz: Double?) = ShadowAudioRecord.setSource(MicrophoneStub(frequencyHz))
    }
}
