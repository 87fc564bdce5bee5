/*
 * Reports whether any location is known, preferred or device.
 */
@file:JvmName("LocationServiceKt")

package melvetix.android.core.location.v2

import melvetix.android.core.model.location.Location

val LocationService.hasLocation get() = getCurrentLocation() != Location.NONE
