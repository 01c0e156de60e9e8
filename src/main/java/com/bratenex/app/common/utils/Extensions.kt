/*
 * Two stateless queries on system services, each taking a Context.
 */
package com.bratenex.app.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager

/**
 * Device checks the main screens make before an in-app update.
 */
object Extensions {
    fun checkWifiOnAndConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network or its capabilities are null; true only if the
        // network uses Wi-Fi transport.
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    fun getBatteryPercentage(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Charge as a percentage from 0 to 100; devices that lack the property return
        // Integer.MIN_VALUE.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
}
