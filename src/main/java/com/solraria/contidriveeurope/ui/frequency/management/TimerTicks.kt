package com.solraria.contidriveeurope.ui.frequency.management

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the elapsed milliseconds once per second; cancellation ends the flow quietly.
internal fun timerTicks(): Flow<Long> = flow {
    try {
        // The first tick comes after a full second, so the first emitted value is 1000, not 0.
        delay(1000L)
        var i = 1000L
        while (true) {
            emit(i)
            i += 1000L
            delay(1000L)
        }
    } catch (_: CancellationException) {
        return@flow
    }
}
