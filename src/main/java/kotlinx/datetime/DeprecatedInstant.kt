/*
 * Converts between the deprecated Instant and the standard-library instant by copying epoch
 * seconds and nanoseconds.
 */
@file:JvmMultifileClass
@file:JvmName("InstantKt")

package kotlinx.datetime

internal fun Instant.toStdlibInstant(): StdlibInstant = StdlibInstant.fromEpochSeconds(epochSeconds, nanosecondsOfSecond)

@Suppress("DEPRECATION")
internal fun StdlibInstant.toDeprecatedInstant(): Instant = Instant.fromEpochSeconds(epochSeconds, nanosecondsOfSecond)
