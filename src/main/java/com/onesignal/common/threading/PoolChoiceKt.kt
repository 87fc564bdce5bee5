package com.onesignal.common.threading

internal class PoolChoice(
    val pools: DispatcherPools,
    /** Short reason for the choice, part of [summary]. */
    val detail: String,
    /** Whether the choice should be reported as a warning. */
    val warn: Boolean,
    val failure: Throwable? = null,
) {
    /** "lazy" for [LazyDispatcherPools], otherwise "bootstrap". */
    val mode: String
        get() = if (pools is LazyDispatcherPools) "lazy" else "bootstrap"

    /**
     * Any pools other than LazyDispatcherPools report as bootstrap, e.g. "off, no cache yet;
     * pools=lazy".
     */
    val summary: String
        get() = "$detail; pools=$mode"
}
