/*
 * Streams microphone PCM samples as a Flow of ShortArray chunks. listenPcmAudio requires an
 * initialized recorder, starts recording, then reads on a separate thread and launches a send for
 * each chunk into a scope tied to the flow. When the collector closes the flow, that scope is
 * cancelled and the recorder is stopped and released, so each AudioRecord serves one collection.
 * Factory builds the AudioRecord from its parameters, using the minimum buffer size.
 */
package com.solraria.contidriveeurope.core.audio.input

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AudioRecordInput(private val audioRecord: AudioRecord) : AudioInput {

    companion object {
        private const val SAMPLING_RATE_IN_HZ = 44100 //Hz
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        /**
         * Each read asks for up to 4096 16-bit samples.
         */
        private const val BUFFER_ELEMENT_TO_RECORD_SIZE = 4096
    }

    override val sampleRateInHz: Int
        get() = audioRecord.sampleRate

    override fun listenPcmAudio(): Flow<ShortArray> = callbackFlow {
        // The scope shares the flow's context, so cancelling it in awaitClose drops pending sends
        // and makes the read loop's isActive check fail.
        val scope = CoroutineScope(coroutineContext)
        check(audioRecord.state == AudioRecord.STATE_INITIALIZED) { "AudioRecord module not initialized - State: ${audioRecord.state}" }
        audioRecord.startRecording()

        // Blocking reads run on a dedicated thread; each buffer is forwarded to the flow
        thread {
            val audio = ShortArray(BUFFER_ELEMENT_TO_RECORD_SIZE)
            var readSize = 0
            // A negative readSize is an AudioRecord error code, which ends the loop after that
            // iteration.
            while (!isClosedForSend && scope.isActive && readSize >= 0) {
                readSize = audioRecord.read(audio, 0, audio.size)
                // A copy is sent, as the next read refills the buffer while the send is pending.
                val chunk = audio.copyOf()
                scope.launch {
                    send(chunk)
                }
            }
        }

        awaitClose {
            scope.cancel()
            // Stop happens only while still recording; the recorder is released in every case.
            if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop()
            }
            audioRecord.release()
        }
    }

    class Factory(private val audioSource: Int = MediaRecorder.AudioSource.MIC,
                  private val sampleRateInHz: Int = SAMPLING_RATE_IN_HZ,
                  private val channelConfig: Int = CHANNEL_CONFIG,
                  private val audioFormat: Int = AUDIO_FORMAT) : AudioInput.Factory {

        /**
         * The internal buffer is the minimum size the platform reports for these same rate,
         * channel and format values.
         */
        override fun create(): AudioInput {
            return AudioRecordInput(
                AudioRecord(
                    audioSource,
                    sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
                )
            )
        }
    }

}
