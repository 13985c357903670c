package com.solraria.contidriveeurope.core.audio.input

import kotlinx.coroutines.flow.Flow

interface AudioInput {
    val sampleRateInHz: Int

    /**
     * Emits chunks of 16-bit PCM samples captured at sampleRateInHz.
     */
    fun listenPcmAudio(): Flow<ShortArray>

    fun interface Factory {
        fun create(): AudioInput
    }
}
