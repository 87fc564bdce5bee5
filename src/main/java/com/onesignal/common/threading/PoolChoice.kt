package com.onesignal.common.threading

import com.onesignal.core.internal.features.FeatureManager
import com.onesignal.features.FeatureFlag
import com.onesignal.features.StartupFlagsSource

/**
 * Chooses the [DispatcherPools] for this process.
 *
 * A non-null [override] picks the pools directly. Otherwise the cached startup flags decide:
 * [BootstrapDispatcherPools] when the bootstrap flag is on, [LazyDispatcherPools] otherwise.
 * Any failure while choosing falls back to [LazyDispatcherPools] and is reported as a warning.
 */
internal fun choosePools(
    override: Boolean?,
    appContextProvider: () -> Any?,
): PoolChoice =
    @Suppress("TooGenericExceptionCaught")
    try {
        // Called inside the try, so a throwing hook also ends in the lazy fallback.
        DispatcherTestHooks.beforePoolChoice?.invoke()
        when {
            // True forces BootstrapDispatcherPools and false LazyDispatcherPools, with detail
            // "test" and no warning.
            override != null ->
                PoolChoice(
                    poolsFor(override),
                    "test",
                    warn = false,
                )
            else -> chooseFromCache(appContextProvider)
        }
    } catch (t: Throwable) {
        // Catches errors as well as exceptions, keeping the throwable for reporting.
        PoolChoice(LazyDispatcherPools(), "off, choice failed", warn = true, failure = t)
    }

private fun chooseFromCache(appContextProvider: () -> Any?): PoolChoice {
    val startupFlags = FeatureManager.startupFlags(appContextProvider)
    val enabled = startupFlags.isEnabled(FeatureFlag.SDK_DISPATCHER_BOOTSTRAP)
    val detail =
        when (startupFlags.source) {
            // A readable store without the flag enabled is reported as not in cache.
            StartupFlagsSource.STORE -> if (enabled) "on" else "off, flag not in cache"
            StartupFlagsSource.MISSING -> "off, no cache yet"
            StartupFlagsSource.UNREADABLE -> "off, cache unreadable"
            StartupFlagsSource.NO_STORE -> "off, no application"
        }
    // A missing cache is not a warning; only a missing application or unreadable cache warn.
    val warn =
        startupFlags.source == StartupFlagsSource.NO_STORE ||
            startupFlags.source == StartupFlagsSource.UNREADABLE
    return PoolChoice(poolsFor(enabled), detail, warn = warn)
}

private fun poolsFor(bootstrap: Boolean): DispatcherPools =
    if (bootstrap) BootstrapDispatcherPools() else LazyDispatcherPools()
