/*
 * Defines the contract a deal card reads and acts on: display strings, visibility flags, a claim
 * action, and favorite state exposed as an observable stream.
 */
package melvetix.android.ui.deals.card

import android.text.Spannable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.nav.NavigationRequest

/**
 * Loose key-value payload passed to analytics; values may be null.
 */
typealias DealAnalyticsData = Map<String, Any?>

interface DealViewModel {
  val availableDate: String
  val categories: String?
  val dealId: String
  val dealAnalyticsData: DealAnalyticsData
  val discount: String
  val distanceAway: String?
  val imageRequest: RemoteImageLoaderRequest
  val location: Spannable?
  val navigationRequest: NavigationRequest?
  val title: String
  val showAvailability: Boolean
  val showAvailableAt: Boolean
  val showAvailableNowTag: Boolean
  val showCategory: Boolean
  val showDiscount: Boolean
  val showDistanceAway: Boolean
  val showFavoriteButton: Boolean

  fun isDealSameAs(other: DealViewModel): Boolean
  fun observeFavorited(): Observable<Boolean>
  fun selectClaimDeal()
  // Returns a Disposable so the caller can cancel the toggle work that was started.
  fun toggleFavorite(): Disposable
}
