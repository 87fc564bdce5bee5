package com.melvetix.android

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * The network of a device that is online, which Robolectric's ConnectivityManager lacks: its networks carry only a
 * transport, no internet capability, and a callback the app or a library registers never hears of any network.
 * Here a network that Robolectric left without the internet capability is a validated internet connection, and each new callback
 * is told of the active network as Android tells it: available, its capabilities and link, not blocked. WorkManager
 * waits for exactly that before it runs work that needs the network. Registered for every test and the start command
 * in robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class ShadowOnlineConnectivityManager : ShadowConnectivityManager() {
    @Implementation(minSdk = Build.VERSION_CODES.O)
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(callback, handler)
        announce(callback, handler)
    }

    @Implementation(minSdk = Build.VERSION_CODES.O)
    override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerNetworkCallback(request, callback, handler)
        val active = getActiveNetwork() ?: return
        if (request.canBeSatisfiedBy(getNetworkCapabilities(active))) announce(callback, handler)
    }

    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? {
        val given = super.getNetworkCapabilities(network) ?: return null
        if (given.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return given
        return NetworkCapabilities(given).also { online ->
            ONLINE.forEach { shadowOf(online).addCapability(it) }
            if (online.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }
    }

    private fun announce(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        val network = getActiveNetwork() ?: return
        (handler ?: Handler(Looper.getMainLooper())).post {
            if (callback !in networkCallbacks) return@post
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, getNetworkCapabilities(network) ?: return@post)
            callback.onLinkPropertiesChanged(network, getLinkProperties(network) ?: LinkProperties())
            callback.onBlockedStatusChanged(network, false)
        }
    }

    private companion object {
        val ONLINE = intArrayOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
            NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
            NetworkCapabilities.NET_CAPABILITY_FOREGROUND, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
        )
    }
}
