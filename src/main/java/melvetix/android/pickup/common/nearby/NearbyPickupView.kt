/*
 * Contract for a view that can open a dispensary's detail screen from its slug.
 */
package melvetix.android.pickup.common.nearby

interface NearbyPickupView {
  fun navigateToDispensaryDetail(dispensarySlug: String)
}
