/*
 * Sets the starting countdown text and the total remaining time from millisecond inputs, before
 * any tick has elapsed.
 */
package com.solraria.contidriveeurope.ui.frequency.management

import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.ui.frequency.extension.formatAsTime
import kotlin.math.roundToInt

internal suspend fun updateStartingLabels(
    startingDelayMs: Long,
    totalTimeMs: Long,
    fragment: FrequencyManagementFragment,
) {
    // Rounds half up, so 2500 ms gives 3 and 2400 ms gives 2.
    val startInSeconds = (startingDelayMs / 1000f).roundToInt()
    val fullTimeSeconds = (totalTimeMs / 1000f).roundToInt()
    fragment.binding.tvElapsedTime.text = fullTimeSeconds.formatAsTime()
    // The count both picks the plural form and fills its placeholder.
    fragment.binding.tvStarting.text = fragment.resources.getQuantityString(
        R.plurals.frequency_start_after_three_seconds,
        startInSeconds,
        startInSeconds
    )
}
