/*
 * Reports whether the device has an active network that is both available and connected.
 */
package com.solraria.contidriveeurope.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtil {
    fun isAvailableAndConnected(context: Context): Boolean {
        // Returns false if the connectivity service cannot be obtained.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false

        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
    }
}
