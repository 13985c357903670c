/*
 * Shows the countdown labels and refreshes them on each tick until the calling coroutine is
 * cancelled.
 */
package com.solraria.contidriveeurope.ui.frequency.management

import kotlinx.coroutines.flow.onStart

internal suspend fun collectTimer(
    startingDelayMs: Long,
    totalTimeMs: Long,
    fragment: FrequencyManagementFragment,
) {
    // onStart fills the labels at once, because the first tick only comes a second later.
    timerTicks()
        .onStart { updateStartingLabels(startingDelayMs, totalTimeMs, fragment) }
        .collect(TimerTickCollector(startingDelayMs, totalTimeMs, fragment))
}
