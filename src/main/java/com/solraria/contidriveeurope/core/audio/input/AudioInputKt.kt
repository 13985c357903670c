@file:JvmName("AudioInputKt")

package com.solraria.contidriveeurope.core.audio.input

import com.solraria.contidriveeurope.core.audio.input.extension.fromPcmToRaw
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Converts each PCM chunk to doubles, keeping one output per chunk, in order.
 */
fun AudioInput.listenRawAudio(): Flow<DoubleArray> = listenPcmAudio().map { it.fromPcmToRaw() }
