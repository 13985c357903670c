/*
 * Runs the frequency measurement screen. The start/stop button checks the current state and either
 * goes through the microphone permission to viewModel.start or calls viewModel.stop. A collector
 * tied to the view lifecycle passes each emitted state to render. render first sets the button
 * label and the starting indicators by whether the state is waiting, then fills in the values for
 * the given state. A Starting state launches a countdown job, which the next waiting state
 * cancels.
 */
package com.solraria.contidriveeurope.ui.frequency.management

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.databinding.FragmentFrequencyManagementBinding
import com.solraria.contidriveeurope.ui.frequency.FrequencyActivity
import com.solraria.contidriveeurope.ui.frequency.management.FrequencyManagementViewModel.State
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts and stops the frequency measurement and shows the view model's state: the countdown
 * while starting, then the detected frequency with its spectrum, or no value when it failed.
 */
@AndroidEntryPoint
class FrequencyManagementFragment : Hilt_FrequencyManagementFragment() {

    /**
     * Set in onCreateView; reading it before the first onCreateView throws.
     */
    lateinit var binding: FragmentFrequencyManagementBinding

    // The view model lives in this fragment's own store and is built by Hilt's default factory.
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Built on first access, at the latest when onViewCreated starts collecting states.
     */
    private val viewModel: FrequencyManagementViewModel by createViewModelLazy(
        FrequencyManagementViewModel::class,
        OwnerViewModelStoreProducer(ownerDelegate),
        OwnerCreationExtrasProducer(null, ownerDelegate),
        OwnerViewModelFactoryProducer(this, ownerDelegate)
    )

    /**
     * Handle of the countdown coroutine from the last Starting state, kept so a waiting state can
     * cancel it; null while no countdown is kept.
     */
    private var timerJob: Job? = null

    /**
     * Registered as a property initializer, during fragment creation, because the Activity Result
     * API refuses registrations once the fragment is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.start()
            } else {
                // Permission denied, warn user and redirect to application configuration in system parameters
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.microphone_permission_title)
                    setMessage(R.string.microphone_permission_refused_message)
                    // Opens this app's details page in the system settings, where the microphone
                    // permission can be granted by hand.
                    setPositiveButton(R.string.go_to_parameters) { _, _ ->
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                            intent.data = Uri.fromParts("package", "com.solraria.contidriveeurope", null)
                        }
                        startActivity(intent)
                    }
                }.show()
            }
        }

    /**
     * The title is set on every attach; the cast throws ClassCastException if the host is not a
     * FrequencyActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as FrequencyActivity).updateTitle(getString(R.string.menu_frequency_measurement))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFrequencyManagementBinding.inflate(inflater, container, false)
        binding.infoFrequency.setOnClickListener {
            (requireActivity() as FrequencyActivity).updateFragment(FrequencyActivity.FragmentType.INFORMATION)
        }
        binding.btStartRecord.setOnClickListener {
            // The action follows the state: any waiting state starts a measurement after the
            // permission check, and any running state stops it.
            if (viewModel.stateFlow().value.isWaiting()) startWithPermission() else viewModel.stop()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed and
        // render never writes to a destroyed view's binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow().collect { render(it) }
        }
    }

    private fun startWithPermission() {
        // Three cases: if the permission is already granted, start at once; if the system advises
        // a rationale, explain first and request only after the user acknowledges; otherwise
        // request directly.
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED -> viewModel.start()
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) -> {
                // Display the reason asking for microphone rights
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.microphone_permission_title)
                    setMessage(R.string.microphone_permission_why_message)
                    setPositiveButton(R.string.permission_noted) { _, _ ->
                        requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }.show()
            }
            else -> requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun render(state: State) {
        // Every waiting state does the same cleanup: it stops any countdown and hides the starting
        // text and progress bar.
        if (state.isWaiting()) {
            timerJob?.cancel()
            timerJob = null
            binding.btStartRecord.setText(R.string.start_measurement)
            binding.tvStarting.visibility = View.INVISIBLE
            binding.pbStarting.visibility = View.INVISIBLE
        } else {
            binding.btStartRecord.setText(R.string.stop_measurement)
        }
        when (state) {
            State.Wait.Initialization -> {
                binding.tvElapsedTime.setText(R.string.time_hhmmss_not_started)
                binding.tvFrequencyValue.setText(R.string.frequency_no_value)
            }
            is State.Running.Starting -> {
                binding.tvFrequencyValue.setText(R.string.frequency_no_value)
                binding.tvStarting.visibility = View.VISIBLE
                binding.pbStarting.visibility = View.VISIBLE
                // The countdown lives in the view scope, so it also stops if the view is destroyed
                // before a waiting state arrives.
                timerJob = viewLifecycleOwner.lifecycleScope.launch {
                    collectTimer(state.startingDelayMs, state.totalTimeMs, this@FrequencyManagementFragment)
                }
            }
            State.Running.Detecting -> {
                // Detection has begun, so the starting indicators are hidden while the button
                // keeps its stop label.
                binding.tvStarting.visibility = View.INVISIBLE
                binding.pbStarting.visibility = View.INVISIBLE
            }
            is State.Wait.Detected -> {
                // Shows the frequency of the first peak, so a Detected analysis must hold at least
                // one peak or this line throws.
                binding.tvFrequencyValue.text =
                    getString(R.string.frequency_value, state.analysis.peak[0].maxPositionFrequency.frequency)
                binding.spectrumView.analysis = state.analysis
                // create returns null when the sound cannot be prepared, and the beep is then
                // skipped; the player releases itself once playback completes.
                MediaPlayer.create(requireContext(), R.raw.beep_frequency_detected)?.apply {
                    setOnCompletionListener { it.release() }
                    start()
                }
            }
            is State.Wait.DetectionFailed -> binding.tvFrequencyValue.setText(R.string.frequency_no_value)
        }
    }
}
