/*
 * Defines an audio source that emits blocks of 16-bit PCM samples as a flow and is built through a
 * factory, plus an extension that turns each block into doubles.
 */
package com.solraria.contidriveeurope.core.audio.input

import com.solraria.contidriveeurope.core.audio.input.extension.fromPcmToRaw
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface AudioInput {
    val sampleRateInHz: Int

    fun listenPcmAudio(): Flow<ShortArray>

    fun interface Factory {
        fun create(): AudioInput
    }
}

/**
 * map is an intermediate operator, so each block is converted only as the flow is collected.
 */
fun AudioInput.listenRawAudio(): Flow<DoubleArray> = listenPcmAudio().map { it.fromPcmToRaw() }
