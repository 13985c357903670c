/*
 * Dagger module that serves MicrophoneAudioFrequencyAnalysis.Factory, provided in
 * ApplicationModule, wherever AudioFrequencyAnalysis.Factory is injected.
 */
package com.solraria.contidriveeurope.di

import com.solraria.contidriveeurope.core.audio.AudioFrequencyAnalysis
import com.solraria.contidriveeurope.core.audio.MicrophoneAudioFrequencyAnalysis
import dagger.Binds
import dagger.Module

@Module
abstract class AudioFrequencyAnalysisModule {

    @Binds
    abstract fun bindsAudioFrequencyAnalysisFactory(factory: MicrophoneAudioFrequencyAnalysis.Factory): AudioFrequencyAnalysis.Factory

}
