/*
 * Dagger module providing singleton factories: AudioRecordInput.Factory with its defaults, and the
 * analysis factory built from whichever AudioInput.Factory the graph binds.
 */
package com.solraria.contidriveeurope.di

import com.solraria.contidriveeurope.core.audio.MicrophoneAudioFrequencyAnalysis
import com.solraria.contidriveeurope.core.audio.input.AudioInput
import com.solraria.contidriveeurope.core.audio.input.AudioRecordInput
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ApplicationModule {

    /**
     * The defaults give the microphone source at 44100 Hz, mono, 16-bit PCM.
     */
    @Singleton
    @Provides
    fun provideAudioRecordInputFactory() = AudioRecordInput.Factory()

    @Singleton
    @Provides
    fun provideMicrophoneAudioFrequencyAnalysisFactory(audioInputFactory: AudioInput.Factory) =
        MicrophoneAudioFrequencyAnalysis.Factory(audioInputFactory)

}
