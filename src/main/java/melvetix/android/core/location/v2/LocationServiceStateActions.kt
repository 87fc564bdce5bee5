/*
 * Builds functions that map a LocationServiceState to a copy with one field replaced; each
 * captures its argument, so it can be applied later or to several states.
 */
package melvetix.android.core.location.v2

import melvetix.android.core.model.location.Location

object LocationServiceStateActions {
    fun setDeviceLocation(
        deviceLocation: Location?
    ): (LocationServiceState) -> LocationServiceState {
        return { state ->
            state.copy(
                deviceLocation = deviceLocation
            )
        }
    }

    fun setPreferredLocation(
        preferredLocation: Location?
    ): (LocationServiceState) -> LocationServiceState {
        return { state ->
            state.copy(
                preferredLocation = preferredLocation
            )
        }
    }

    fun setError(
        error: Throwable?
    ): (LocationServiceState) -> LocationServiceState {
        // A null argument clears the stored error rather than leaving it unchanged.
        return { state ->
            state.copy(
                error = error
            )
        }
    }
}
