/*
 * Connects an AudioInput to the FFT pipeline by passing its raw sample flow together with its
 * sample rate. The sample rate sets the frequency given to each spectrum bin. Factory builds a new
 * AudioInput for each analysis it creates.
 */
package com.solraria.contidriveeurope.core.audio

import com.solraria.contidriveeurope.core.audio.fft.extension.analyse
import com.solraria.contidriveeurope.core.audio.fft.model.Analysis
import com.solraria.contidriveeurope.core.audio.input.AudioInput
import com.solraria.contidriveeurope.core.audio.input.listenRawAudio
import kotlinx.coroutines.flow.Flow

class MicrophoneAudioFrequencyAnalysis(
    private val audioInput: AudioInput
) : AudioFrequencyAnalysis {

    override fun analyse(): Flow<Analysis> =
        audioInput.listenRawAudio().analyse(sampleRate = audioInput.sampleRateInHz.toDouble())

    class Factory(private val audioInputFactory: AudioInput.Factory) : AudioFrequencyAnalysis.Factory {

        override fun create(): AudioFrequencyAnalysis =
            MicrophoneAudioFrequencyAnalysis(audioInput = audioInputFactory.create())

    }
}
