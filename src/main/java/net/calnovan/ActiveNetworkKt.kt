/*
 * Returns the active network, or null, through ConnectivityManager's member method.
 */
package net.calnovan

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetwork(): Network? = getActiveNetwork()
