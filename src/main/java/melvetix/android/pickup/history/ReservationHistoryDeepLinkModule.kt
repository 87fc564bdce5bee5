/*
 * Declares an empty class with no members in the pickup history package.
 */
package melvetix.android.pickup.history

class ReservationHistoryDeepLinkModule
