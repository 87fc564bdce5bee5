/*
 * Holds an optional battery level and low-power flag, both null by default.
 */
package com.datadog.android.rum.internal.domain.battery

import com.datadog.android.rum.internal.domain.InfoData

internal data class BatteryInfo(
    val batteryLevel: Float? = null,
    val lowPowerMode: Boolean? = null,
) : InfoData
