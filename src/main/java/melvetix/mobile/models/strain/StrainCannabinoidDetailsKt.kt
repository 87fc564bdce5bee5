/*
 * Exposes a detail's median (percentile50) as its single value, null when that percentile is
 * absent.
 */
@file:JvmName("StrainCannabinoidDetailsKt")

package melvetix.mobile.models.strain

val StrainCannabinoidDetails.value: Double?
    get() = this.percentile50
