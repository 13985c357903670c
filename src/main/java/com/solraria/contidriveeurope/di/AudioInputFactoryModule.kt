/*
 * Dagger module that makes AudioRecordInput.Factory the AudioInput.Factory passed to the analysis
 * factory in ApplicationModule.
 */
package com.solraria.contidriveeurope.di

import com.solraria.contidriveeurope.core.audio.input.AudioInput
import com.solraria.contidriveeurope.core.audio.input.AudioRecordInput
import dagger.Binds
import dagger.Module

@Module
abstract class AudioInputFactoryModule {

    @Binds
    abstract fun bindsAudioInputFactory(audioRecordInputFactory: AudioRecordInput.Factory): AudioInput.Factory

}
