/*
 * Runs a timed audio-frequency detection and publishes its progress as a State flow. Calling start
 * launches one coroutine that shows a starting countdown, then filters the analyses from a new
 * frequency analysis and keeps a sliding window of recent peaks. When the window holds enough
 * peaks with close frequencies, it emits Detected with their averaged peak. A separate timer can
 * end the run with DetectionFailed. Either outcome, or stop, cancels the job so start may be
 * called again.
 */
package com.solraria.contidriveeurope.ui.frequency.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solraria.contidriveeurope.core.audio.AudioFrequencyAnalysis
import com.solraria.contidriveeurope.core.audio.fft.model.Analysis
import com.solraria.contidriveeurope.core.audio.fft.model.Peak
import com.solraria.contidriveeurope.ui.frequency.management.extension.average
import com.solraria.contidriveeurope.ui.frequency.management.extension.filter
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

class FrequencyManagementViewModel @Inject constructor(
    private val frequencyAnalysisFactory: AudioFrequencyAnalysis.Factory,
) : ViewModel() {

    /**
     * Accumulator for scan, where peaks holds the newest peaks first and never more than
     * SIGNAL_NEED_TO_CONFIRM entries.
     */
    private data class AnalysisHolder(
        val lastAnalysis: Analysis?,
        val peaks: List<Peak>
    )

    /**
     * Non-null only while a detection run is active, and start relies on this as its guard.
     */
    private var stateJob: Job? = null

    private val state = MutableStateFlow<State>(State.Wait.Initialization)

    fun stateFlow(): StateFlow<State> = state

    private fun cancelStateJob() {
        stateJob?.cancel()
        stateJob = null
    }

    /**
     * Starts frequency detection after a starting delay, which leaves the user
     * time to switch on the audio source.
     * Set [maxTimeAnalysis] to zero or negative to ignore the limit of the total time.
     */
    fun start(maxTimeAnalysis: Long = TOTAL_ANALYSIS_MS) {
        // A second start without stop or a finished run fails rather than running two collectors
        // on the same state.
        if (stateJob != null) throw IllegalStateException("Already started")

        stateJob = viewModelScope.launch {
            state.value = State.Running.Starting(
                startingDelayMs = STARTING_DELAY_MS,
                totalTimeMs = maxTimeAnalysis
            )

            // The timer is a child of the run, so the limit counts from this point and includes
            // the starting delay. It sets DetectionFailed before cancelling, which also cancels
            // the timer itself.
            if (maxTimeAnalysis > 0) {
                launch {
                    delay(maxTimeAnalysis)
                    state.value = State.Wait.DetectionFailed(totalWaitedTimeMs = maxTimeAnalysis)
                    cancelStateJob()
                }
            }

            delay(STARTING_DELAY_MS)
            state.value = State.Running.Detecting

            // Drops quiet analyses and those left with no peaks, so peak[0] below always exists.
            val underlying =
                frequencyAnalysisFactory.create()
                    .analyse()
                    .filter { it.averageDb >= LIMIT_AVERAGE_DB }
                    .filter(MIN_PEAK_FREQUENCY, MIN_PEAK_DB, MIN_PEAK_DELTA)
                    .filter { it.peak.isNotEmpty() }

            // scan emits the empty seed first. With peaks A, B, C, D arriving, the window goes
            // [A], [B,A], [C,B,A], then [D,C,B,A] is cut to [D,C,B].
            val flow =
                underlying
                    .scan(EMPTY_ANALYSIS_HOLDER) { acc, analysis ->
                        val currentPeaks: MutableList<Peak> = acc.peaks.toMutableList()

                        // add current peak
                        currentPeaks.add(0, analysis.peak[0])

                        AnalysisHolder(
                            lastAnalysis = analysis,
                            peaks = if (currentPeaks.size > SIGNAL_NEED_TO_CONFIRM)
                                currentPeaks.dropLast(1) else currentPeaks
                        )
                    }
                    .filter { it.peaks.size >= SIGNAL_NEED_TO_CONFIRM }
                    .filter { holder ->
                        holder.peaks.map { it.maxPositionFrequency.frequency }
                            .stdDevDouble() < MAX_PEAK_FREQUENCY_DEVIATION
                    }
                    .map { holder ->
                        Analysis(
                            averageDb = holder.lastAnalysis!!.averageDb,
                            peak = listOf(holder.peaks.average()),
                            spectrum = holder.lastAnalysis.spectrum
                        )
                    }

            // The first confirmed window wins, and cancelling the job ends the collect so Detected
            // is set only once.
            flow.collect {
                state.value = State.Wait.Detected(it)
                cancelStateJob()
            }
        }
    }

    fun stop() {
        cancelStateJob()
        state.value = State.Wait.Initialization
    }

    /**
     * This is the population deviation because it divides by size. An empty collection would give
     * NaN, but it is only called on windows of at least three.
     */
    private fun Collection<Double>.stdDevDouble(): Double {
        val mean = sum() / size

        var varianceNom = 0.0
        forEach {
            varianceNom += (it - mean).pow(2)
        }

        return sqrt(varianceNom / size)
    }

    companion object {
        private val EMPTY_ANALYSIS_HOLDER = AnalysisHolder(
            lastAnalysis = null,
            peaks = emptyList(),
        )
        private const val STARTING_DELAY_MS = 3000L

        /**
         * Initialization + detection = total analysis time
         */
        private const val TOTAL_ANALYSIS_MS = 15000L

        // The average dB level of an analysis must reach this value
        private const val LIMIT_AVERAGE_DB = 35.0

        // Maximum standard deviation of the confirmed peak frequencies
        private const val MAX_PEAK_FREQUENCY_DEVIATION = 25

        private const val MIN_PEAK_DB = 60.0

        // Thresholds passed to the peak filter
        private const val MIN_PEAK_FREQUENCY = 60.0

        /**
         * The meaning of these thresholds is decided inside the filter extension.
         */
        private const val MIN_PEAK_DELTA = 200.0

        // How many times we were able to detect correct peaks before we can assume, that we have a signal.
        private const val SIGNAL_NEED_TO_CONFIRM = 3
    }

    sealed class State {
        sealed class Wait : State() {
            object Initialization: Wait()

            data class Detected(
                val analysis: Analysis
            ) : Wait()

            data class DetectionFailed(
                val totalWaitedTimeMs: Long
            ) : Wait()
        }

        sealed class Running : State() {
            data class Starting(
                val startingDelayMs: Long,
                val totalTimeMs: Long,
            ) : Running()

            object Detecting : Running()
        }

        /**
         * True for each Wait subtype and false for both Running states.
         */
        fun isWaiting() = this is Wait.Initialization || this is Wait.Detected || this is Wait.DetectionFailed
    }
}
