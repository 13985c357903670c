/*
 * Tests FrequencyActivity under Robolectric: the start/stop button, the three-second countdown,
 * the 15-second limit on a run, the shown frequency and remaining time, the microphone permission
 * path and navigation to the information screen. MicrophoneStub.hear picks the tone before launch.
 * Its reads block in real time, so tests mix idleFor on the virtual clock with real waiting where
 * audio must arrive. launch grants RECORD_AUDIO on the application shadow before setup unless told
 * not to.
 */
package com.solraria.contidriveeurope.ui.frequency

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.idleFor
import com.solraria.contidriveeurope.idleUntil
import com.solraria.contidriveeurope.shownFragment
import com.solraria.contidriveeurope.core.audio.input.AudioRecordInput
import com.solraria.contidriveeurope.stubs.MicrophoneStub
import com.solraria.contidriveeurope.ui.frequency.information.InformationFragment
import com.solraria.contidriveeurope.ui.frequency.management.FrequencyManagementFragment
import com.solraria.contidriveeurope.ui.frequency.management.FrequencyManagementViewModel
import com.solraria.contidriveeurope.ui.frequency.management.FrequencyManagementViewModel.State
import com.solraria.contidriveeurope.view
import com.solraria.contidriveeurope.visible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class FrequencyTest {

    private fun launch(microphoneGranted: Boolean = true): FrequencyActivity {
        if (microphoneGranted) shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(FrequencyActivity::class.java).setup().get()
    }

    private fun FrequencyActivity.text(id: Int) = view<TextView>(id).text.toString()

    private fun FrequencyActivity.press() = view<Button>(R.id.bt_start_record).performClick()

    @Test
    fun `a 440 Hz tone is detected and shown after the countdown`() {
        MicrophoneStub.hear(440.0)
        val activity = launch()
        assertEquals("Frequency measurement", activity.text(R.id.tvToolbarTitle))
        activity.press()

        assertEquals("Stop", activity.text(R.id.bt_start_record))
        assertTrue(activity.visible(R.id.tvStarting))
        assertTrue(activity.visible(R.id.pbStarting))
        assertEquals("Starts in 3 seconds", activity.text(R.id.tvStarting))
        // The remaining time starts at 15 s and keeps counting during the countdown, so 2000 ms
        // later it reads 00:00:13.
        assertEquals("00:00:15", activity.text(R.id.tvElapsedTime))
        idleFor(1000)
        assertEquals("Starts in 2 seconds", activity.text(R.id.tvStarting))
        idleFor(1000)
        assertEquals("Starts in 1 second", activity.text(R.id.tvStarting))
        assertEquals("00:00:13", activity.text(R.id.tvElapsedTime))
        idleFor(1000)
        assertFalse(activity.visible(R.id.tvStarting))

        // The run ends by itself once a tone is found, and the button turns back to Start.
        idleUntil { activity.text(R.id.bt_start_record) == "Start" }
        val hertz = activity.text(R.id.tvFrequencyValue).removeSuffix(" Hz").toDouble()
        // The reading may be off by at most 22050 / 2048 ≈ 10.77 Hz, so any value from about 429.2
        // to 450.8 Hz passes; the failure message shows the value.
        assertTrue("$hertz Hz", abs(hertz - 440) <= 22050.0 / 2048)
        assertNotNull(activity.view<com.solraria.contidriveeurope.ui.frequency.custom.SpectrumView>(R.id.spectrumView).analysis)
        // Two more seconds still show 00:00:12, so the time stops counting when the run ends.
        idleFor(2000)
        assertEquals("00:00:12", activity.text(R.id.tvElapsedTime))
    }

    @Test
    fun `silence fails the detection after 15 s`() {
        MicrophoneStub.hear(null)
        val activity = launch()
        activity.press()
        // 3000 ms of virtual time cover the countdown. The real 300 ms sleep gives the recording
        // thread wall-clock time, because MicrophoneStub's reads block for the duration of the
        // samples they return.
        idleFor(3000)
        Thread.sleep(300)
        idleFor(0)
        // 3000 + 11999 = 14999 ms after the press, the run is still going. One more millisecond
        // reaches 15000 and the run fails, so the 15 s limit counts from the press, countdown
        // included.
        idleFor(11_999)
        assertEquals("Stop", activity.text(R.id.bt_start_record))
        idleFor(1)
        assertEquals("Start", activity.text(R.id.bt_start_record))
        assertEquals("--- Hz", activity.text(R.id.tvFrequencyValue))
    }

    @Test
    fun `a custom analysis limit is counted down and ends the run`() {
        MicrophoneStub.hear(null)
        val activity = launch()
        // ViewModelProvider on the shown fragment returns the instance kept in that fragment's
        // store, so start here drives the run without the button.
        val viewModel = ViewModelProvider(activity.shownFragment()!!)[FrequencyManagementViewModel::class.java]
        viewModel.start(maxTimeAnalysis = 5000)
        idleFor(0)
        // With a 5000 ms limit, the time shows 00:00:05 at once, and exactly 5000 ms later the
        // state is DetectionFailed with that total.
        assertEquals("00:00:05", activity.text(R.id.tvElapsedTime))
        idleFor(5000)
        assertEquals(State.Wait.DetectionFailed(totalWaitedTimeMs = 5000), viewModel.stateFlow().value)
        assertEquals("Start", activity.text(R.id.bt_start_record))
    }

    @Test
    fun `each microphone buffer is handed on as it was read`() {
        MicrophoneStub.hear(440.0)
        // Three buffers are collected straight from a new AudioRecordInput. With a continuing 440
        // Hz tone, consecutive reads hold different samples, so equal neighbours would show one
        // array handed on twice after being overwritten.
        val buffers = runBlocking { AudioRecordInput.Factory().create().listenPcmAudio().take(3).toList() }
        assertFalse(buffers[0].contentEquals(buffers[1]))
        assertFalse(buffers[1].contentEquals(buffers[2]))
    }

    @Test
    fun `stop while running returns to the initial state`() {
        MicrophoneStub.hear(440.0)
        val activity = launch()
        activity.press()
        idleFor(1000)
        // A second press at 1000 ms, still inside the countdown, stops the run. The next 20 s show
        // that no frequency or time appears later.
        activity.press()
        assertEquals("Start", activity.text(R.id.bt_start_record))
        assertEquals("--:--:--", activity.text(R.id.tvElapsedTime))
        idleFor(20_000)
        assertEquals("--- Hz", activity.text(R.id.tvFrequencyValue))
        assertEquals("--:--:--", activity.text(R.id.tvElapsedTime))
    }

    @Test
    fun `a rotated measurement screen is rebuilt with its title`() {
        // recreate rebuilds the activity as a configuration change would, and the management
        // fragment and its title must come back.
        val controller = Robolectric.buildActivity(FrequencyActivity::class.java).setup()
        controller.recreate()
        idleFor(0)
        assertTrue(controller.get().shownFragment() is FrequencyManagementFragment)
        assertEquals("Frequency measurement", controller.get().text(R.id.tvToolbarTitle))
    }

    @Test
    fun `microphone refused leads to the app settings`() {
        val activity = launch(microphoneGranted = false)
        activity.press()
        // The request must ask for RECORD_AUDIO only.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The microphone permission was refused. You can grant it in the app settings.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(0)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.solraria.contidriveeurope", settings.dataString)
        assertEquals("Start", activity.text(R.id.bt_start_record))
    }

    @Test
    fun `information screen opens from the info icon and up returns, then leaves`() {
        val activity = launch()
        activity.view<android.widget.ImageView>(R.id.infoFrequency).performClick()
        idleFor(0)
        assertTrue(activity.shownFragment() is InformationFragment)
        assertEquals("Frequency information", activity.text(R.id.tvToolbarTitle))

        // Up returns true and goes from the information screen back to the management one without
        // finishing the activity. A second up from the management screen finishes it.
        assertTrue(activity.onSupportNavigateUp())
        idleFor(0)
        assertTrue(activity.shownFragment() is FrequencyManagementFragment)
        assertEquals("Frequency measurement", activity.text(R.id.tvToolbarTitle))
        assertFalse(activity.isFinishing)

        activity.onSupportNavigateUp()
        assertTrue(activity.isFinishing)
    }
}
