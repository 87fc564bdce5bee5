package com.onesignal.logger.crash

/**
 * Controls which persisted crash records may be materialized and when records are deleted.
 */
data class CrashRetentionPolicy(
    /** Maximum age, in milliseconds, for senders to materialize a queued crash record. */
    val maxReadAgeMillis: Long = 72L * 60 * 60 * 1_000,
    /** Maximum finalized records retained across all files sharing the queue namespace. */
    val maxRecordCount: Int = 50,
    /** Maximum finalized-record bytes retained across all files sharing the queue namespace. */
    val maxTotalBytes: Long = 2L * 1_024 * 1_024,
    /** Maximum encoded bytes for one finalized OTLP record. */
    val maxRecordBytes: Long = 512L * 1_024,
    /** File suffix reserved for OneSignal crash queue records. */
    val ownedSuffix: String = ".otlp",
) {
    /**
     * Derived from ownedSuffix, so the default gives ".otlp.tmp". Since it ends in ".tmp", an
     * ends-with check on ownedSuffix never matches these temp names.
     */
    val ownedTempSuffix: String
        get() = "$ownedSuffix.tmp"
}
