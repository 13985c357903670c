/*
 * Contract for a source of frequency analyses, with a factory that creates instances.
 */
package com.solraria.contidriveeurope.core.audio

import com.solraria.contidriveeurope.core.audio.fft.model.Analysis
import kotlinx.coroutines.flow.Flow

interface AudioFrequencyAnalysis {

    fun analyse(): Flow<Analysis>

    interface Factory {
        fun create(): AudioFrequencyAnalysis
    }
}
