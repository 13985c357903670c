/*
 * Background task that sends one request to a fixed host and reports to the callback whether the
 * host answered with HTTP 200. onPostExecute runs on the main thread with the status code from
 * doInBackground.
 */
package com.solraria.contidriveeurope.core

import android.os.AsyncTask
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

@Suppress("DEPRECATION")
class HostAvailabilityValidationTask(private val isAvailableCallback: (Boolean) -> Unit) :
    AsyncTask<Void, Void, Int>() {

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): Int {
        // URL of the host
        val hostUrl = "https://app.backend-host.example/"

        try {
            val urlConnection = URL(hostUrl).openConnection() as HttpURLConnection
            // Reading responseCode sends the request and blocks until the status line arrives.
            val statusCode = urlConnection.responseCode
            urlConnection.disconnect()

            return statusCode
        } catch (e: IOException) {
            Log.d("", "IOException while validating host availability", e)
        }

        // Zero never equals HTTP_OK, so a failed connection reaches the callback as false.
        return 0
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(responseCode: Int) {
        isAvailableCallback.invoke(responseCode == HttpURLConnection.HTTP_OK)
    }
}
