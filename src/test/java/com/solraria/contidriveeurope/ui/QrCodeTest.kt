/*
 * Tests the QR code screen of MainActivity under Robolectric, from the drawer item through the
 * scan button to what each scanner answer leads to. openQrScreen runs first in every test. scan
 * records a launch of quickie's QRScannerActivity, and QrScannerStub answers by taking that
 * recorded launch, so every answer needs its own scan before it. Dialog checks read the latest
 * shown AlertDialog, and the HTTPS server that VendorHostStub starts is shut down after each test.
 */
package com.solraria.contidriveeurope.ui

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.idleFor
import com.solraria.contidriveeurope.launchMain
import com.solraria.contidriveeurope.loadCataloguePage
import com.solraria.contidriveeurope.selectDrawerItem
import com.solraria.contidriveeurope.shownFragment
import com.solraria.contidriveeurope.stubs.QrScannerStub
import com.solraria.contidriveeurope.stubs.VendorHostStub
import com.solraria.contidriveeurope.view
import io.github.g00fy2.quickie.QRScannerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    /**
     * VendorHostStub keeps its server in a static field, and start returns early while one is
     * running, so stopping after each test frees port 443 for the next test.
     */
    @After
    fun stopHost() = VendorHostStub.stop()

    private fun openQrScreen(cameraGranted: Boolean = true): MainActivity {
        // The grant is made on the application's shadow before launch, so the camera is already
        // allowed when scan is pressed; with false the permission request path runs instead.
        if (cameraGranted) shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        val main = launchMain()
        main.selectDrawerItem(R.id.nav_fragment_qrcode)
        assertTrue(main.shownFragment() is QrCodeFragment)
        return main
    }

    private fun MainActivity.scan() = view<Button>(R.id.btn_scan_qr_code).performClick()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun `a scanned link with an article ID opens the catalogue on that article`() {
        VendorHostStub.start()
        val main = openQrScreen()
        main.scan()
        // peek leaves the recorded launch in place, because QrScannerStub.scan takes it with
        // nextStartedActivityForResult and fails its check if there is none.
        val scanner = shadowOf(main).peekNextStartedActivityForResult().intent
        assertEquals(QRScannerActivity::class.java.name, scanner.component?.className)
        assertNotNull(scanner.extras?.get(QRScannerActivity.EXTRA_CONFIG))

        // The ID value 12345 must come out as the artnr parameter of the catalogue page, with the
        // fixed lg, nocam and version parameters around it.
        QrScannerStub.scan(main, "https://parts.example/a?ID=12345")
        idleFor(0)
        assertTrue(main.shownFragment() is CatalogueFragment)
        assertEquals("https://webapp.example/catalogue/?lg=en&artnr=12345&nocam=1&version=1", main.loadCataloguePage())
    }

    @Test
    fun `scanner outcomes without an article each show their toast`() {
        val main = openQrScreen()
        val outcomes = listOf<Pair<(MainActivity) -> Unit, String>>(
            { it: MainActivity -> QrScannerStub.scan(it, "https://parts.example/a?q=1") } to "The QR code holds no article",
            { it: MainActivity -> QrScannerStub.scan(it, "no link here") } to "Invalid format: the QR code is not a link",
            { it: MainActivity -> QrScannerStub.cancel(it) } to "Scan canceled",
            { it: MainActivity -> QrScannerStub.fail(it, IllegalStateException("camera")) } to "The scanner had an internal error",
        )
        // One activity serves all four cases. Each pass presses scan again, because each answer
        // uses up the launch that the press recorded, and the screen must stay on the QR fragment
        // so the next press works.
        for ((answer, toast) in outcomes) {
            main.scan()
            answer(main)
            idleFor(0)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertTrue(main.shownFragment() is QrCodeFragment)
        }
    }

    @Test
    fun `camera refused leads to the app settings, after a denial the rationale asks again`() {
        val main = openQrScreen(cameraGranted = false)
        main.scan()
        // Robolectric records a permission request as a started activity with this action, and
        // lastRequestedPermission supplies the request code to answer it with.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("The camera permission was refused. You can grant it in the app settings.", latestDialog().message())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(0)
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.solraria.contidriveeurope", settings.dataString)

        // With the rationale flag on, the next scan shows the explanation dialog, and its positive
        // button sends a fresh request, which assertNotSame tells apart from the first.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        main.scan()
        assertEquals("The camera is needed to scan QR codes.", latestDialog().message())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertNotSame(request, shadowOf(main).lastRequestedPermission)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }
}
