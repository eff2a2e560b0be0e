/*
 * Extensions that read a network's capabilities, test one capability and unregister a callback.
 * Each body resolves to the same-named platform member, which Kotlin prefers over extensions.
 */
package net.calnovan

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getNetworkCapabilities(network: Network?): NetworkCapabilities? = getNetworkCapabilities(network)
fun NetworkCapabilities.hasCapability(capability: Int): Boolean = hasCapability(capability)

fun ConnectivityManager.unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    unregisterNetworkCallback(networkCallback)
