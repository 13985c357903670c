/*
 * Lets the user scan a QR code with the camera and opens the catalogue on the article whose ID is
 * read from that code. A click on the scan button checks the camera permission first. If the
 * permission is missing, it shows a rationale dialog or asks the system, and only a granted
 * permission leads to scanQrCode. The scanner's result is turned by extractQrCodeResult into
 * either showArticle or a toast. showArticle depends on main, which is only set in onViewCreated;
 * while it is null, the safe calls do nothing.
 */
package com.solraria.contidriveeurope.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.databinding.FragmentQrCodeBinding
import com.solraria.contidriveeurope.ui.model.QrCodeResult
import com.solraria.contidriveeurope.ui.model.QrCodeResult.Error
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.config.BarcodeFormat
import io.github.g00fy2.quickie.config.ScannerConfig
import timber.log.Timber

class QrCodeFragment : Fragment() {

    companion object {
        const val NAME = "QrCode"

        /**
         * Name of the query parameter that holds the article ID. A scanned URL whose query is
         * ID=123 gives the ID "123".
         */
        private const val ID = "ID"
        private const val SCHEME_PACKAGE = "package"
    }

    private lateinit var binding: FragmentQrCodeBinding

    private var main: MainActivity? = null

    /**
     * Both launchers are registered as property initializers, so they exist before the fragment
     * reaches STARTED, as the Activity Result API requires. Each scan outcome is logged and leads
     * to one action: success opens the article, and each error shows a short toast with its own
     * message.
     */
    private val scanCustomCode = registerForActivityResult(ScanCustomCode()) { result ->
        Timber.d("Receive result")
        when (val qrCodeResult = result.extractQrCodeResult()) {
            is QrCodeResult.Success -> {
                Timber.d("QRCode received - ID: ${qrCodeResult.id}")
                showArticle(qrCodeResult.id)
            }

            Error.CodeNotSupported -> {
                Timber.d("Code Not Supported")
                showToastError(requireContext(), getString(R.string.qrcode_scan_error_not_supported))
            }

            Error.IdNotFound -> {
                Timber.d("No article ID found")
                showToastError(requireContext(), getString(R.string.qrcode_scan_error_no_article))
            }

            is Error.InternalError -> {
                Timber.d(qrCodeResult.exception, "Internal Error")
                showToastError(requireContext(), getString(R.string.qrcode_scan_error_internal_error))
            }

            Error.InvalidFormat -> {
                Timber.d("Invalid format")
                showToastError(requireContext(), getString(R.string.qrcode_scan_error_invalid_format))
            }

            Error.UserCanceled -> {
                Timber.d("User cancelled")
                showToastError(requireContext(), getString(R.string.qrcode_scan_error_canceled))
            }
        }
    }

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted. Scan QRCode
                scanQrCode()
            } else {
                // Permission denied, warn user and redirect to application configuration in system parameters
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.camera_permission_title)
                    setMessage(R.string.camera_permission_refused_message)
                    // Opens this app's details page in the system settings, where the user can
                    // grant the camera permission by hand after refusing it.
                    setPositiveButton(R.string.go_to_parameters) { _, _ ->
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                            intent.data = Uri.fromParts(SCHEME_PACKAGE, "com.solraria.contidriveeurope", null)
                        }
                        startActivity(intent)
                    }
                }.show()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("Display QR Code View")
        binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        binding.btnScanQrCode.setOnClickListener {
            // Order matters here. An already granted permission scans at once. The rationale
            // branch is taken only when the system reports it should be shown, which is after an
            // earlier refusal. Otherwise the system dialog is requested, and its answer arrives in
            // requestPermissionLauncher.
            when {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    scanQrCode()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    // Display the reason asking for camera rights
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(R.string.camera_permission_title)
                        setMessage(R.string.camera_permission_why_message)
                        setPositiveButton(R.string.permission_noted) { _, _ ->
                            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }.show()
                }
                else -> {
                    // Propose to get access to camera
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast is to a nullable type, so a null activity gives null. A host activity of
        // another type throws ClassCastException.
        main = activity as MainActivity?
    }

    private fun scanQrCode() {
        Timber.d("User request to scan QR Code")
        scanCustomCode.launch(
            ScannerConfig.build {
                // Only QR codes are decoded; other barcode formats are not reported.
                setBarcodeFormats(listOf(BarcodeFormat.FORMAT_QR_CODE))
                setOverlayStringRes(R.string.qrcode_scanning)
                setOverlayDrawableRes(R.drawable.conti_drive_logo)
            }
        )
    }

    private fun showArticle(articleNumber: String) {
        // The ID is set on the activity before the switch to the catalogue. Both calls are skipped
        // when main is null.
        main?.articleNumber = articleNumber
        main?.updateFragment(MainActivity.FragmentType.CATALOGUE)
    }

    /**
     * A missing-permission result throws IllegalStateException instead of mapping to an error,
     * because scanQrCode is only called on the paths where the permission is granted.
     */
    private fun QRResult.extractQrCodeResult(): QrCodeResult = when (this) {
        is QRResult.QRError -> Error.InternalError(exception)
        is QRResult.QRMissingPermission ->
            throw IllegalStateException("Permission is not managed")

        is QRResult.QRSuccess -> {
            // The whole content must match Patterns.WEB_URL. Text such as "hello world" gives
            // InvalidFormat before any ID lookup.
            val isValidUrl = Patterns.WEB_URL.matcher(content.rawValue).matches()
            if (isValidUrl) {
                // getQueryParameter returns null when the parameter is absent, so a query of ref=5
                // gives IdNotFound. The name match is case-sensitive, so id=5 gives IdNotFound
                // too.
                val id = Uri.parse(content.rawValue).getQueryParameter(ID)
                if (id != null) {
                    QrCodeResult.Success(id)
                } else {
                    Error.IdNotFound
                }
            } else {
                Error.InvalidFormat
            }
        }

        is QRResult.QRUserCanceled -> Error.UserCanceled
    }

    private fun showToastError(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
