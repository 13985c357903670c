/*
 * Turns each elapsed-millisecond tick into remaining seconds and rewrites the fragment's time and
 * starting labels.
 */
package com.solraria.contidriveeurope.ui.frequency.management

import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.ui.frequency.extension.formatAsTime
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

internal class TimerTickCollector(
    private val startingDelayMs: Long,
    private val totalTimeMs: Long,
    private val fragment: FrequencyManagementFragment,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // With startingDelayMs 3000 and tick 1000, 2000/1000f rounds to 2 seconds left.
        val startInSeconds = ((startingDelayMs - value) / 1000f).roundToInt()
        // A totalTimeMs of 60000 at tick 1000 leaves 59 seconds for formatting.
        val fullTimeSeconds = ((totalTimeMs - value) / 1000f).roundToInt()
        fragment.binding.tvElapsedTime.text = fullTimeSeconds.formatAsTime()
        fragment.binding.tvStarting.text = fragment.resources.getQuantityString(
            R.plurals.frequency_start_after_three_seconds,
            startInSeconds,
            startInSeconds
        )
    }
}
