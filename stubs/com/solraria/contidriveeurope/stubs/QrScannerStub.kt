// Stand-in for quickie's camera scanner activity (a device): under Robolectric the launched scanner intent is only
// recorded, so this answers it with the result intent that the scanner returns: the scanned text, a cancel or an
// error. The app's own ScanCustomCode contract parses it.
package com.solraria.contidriveeurope.stubs

import android.app.Activity
import android.content.Intent
import io.github.g00fy2.quickie.QRScannerActivity
import org.robolectric.Shadows.shadowOf

object QrScannerStub {
    // ML Kit's Barcode.TYPE_TEXT: the content comes back as plain text with its raw value
    private const val TYPE_TEXT = 7

    fun scan(activity: Activity, rawValue: String) = answer(
        activity, Activity.RESULT_OK, Intent()
            .putExtra(QRScannerActivity.EXTRA_RESULT_VALUE, rawValue)
            .putExtra(QRScannerActivity.EXTRA_RESULT_BYTES, rawValue.toByteArray())
            .putExtra(QRScannerActivity.EXTRA_RESULT_TYPE, TYPE_TEXT)
    )

    fun cancel(activity: Activity) = answer(activity, Activity.RESULT_CANCELED, null)

    fun fail(activity: Activity, error: Exception) = answer(
        activity, QRScannerActivity.RESULT_ERROR, Intent().putExtra(QRScannerActivity.EXTRA_RESULT_EXCEPTION, error)
    )

    private fun answer(activity: Activity, resultCode: Int, data: Intent?) {
        val scanner = shadowOf(activity).nextStartedActivityForResult
        check(scanner.intent.component?.className == QRScannerActivity::class.java.name) { "scanner not launched" }
        shadowOf(activity).receiveResult(scanner.intent, resultCode, data)
    }
}
