/*
 * Registers a default-network callback through ConnectivityManager's member method.
 */
package net.calnovan

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    registerDefaultNetworkCallback(networkCallback)
