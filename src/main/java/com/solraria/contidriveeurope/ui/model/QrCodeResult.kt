/*
 * Outcome of handling a QR code: either a found ID or a fixed error with a message.
 */
package com.solraria.contidriveeurope.ui.model

sealed class QrCodeResult {
    data class Success(val id: String) : QrCodeResult()

    sealed class Error(val message: String, val exception: Exception? = null) : QrCodeResult() {
        /**
         * Only this error carries an exception, and the others leave it null.
         */
        class InternalError(exception: Exception) : Error("Internal error", exception)
        object CodeNotSupported : Error("Code not Supported")
        object InvalidFormat : Error("Invalid format")
        object IdNotFound : Error("ID not found")
        object UserCanceled : Error("Canceled")
    }

}
