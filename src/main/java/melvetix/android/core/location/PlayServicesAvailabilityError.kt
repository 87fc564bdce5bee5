/*
 * Carries the failing Play services status code and whether it is user-resolvable.
 */
package melvetix.android.core.location

data class PlayServicesAvailabilityError(val isResolvable: Boolean, val code: Int) : Exception()
