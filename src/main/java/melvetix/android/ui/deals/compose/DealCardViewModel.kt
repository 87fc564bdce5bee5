/*
 * Defines what a deal card reads from its model, generic over the deal type: display strings, an
 * image request, analytics data, an optional navigation target, and a favorite flag it can observe
 * and toggle.
 */
package melvetix.android.ui.deals.compose

import io.reactivex.Observable
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.nav.NavigationRequest

interface DealCardViewModel<T> {
    fun observeFavorite(): Observable<Boolean>

    val deal: T

    val title: String

    val discountTitle: String

    val discountTitleStyle: DiscountTitleStyle?

    val imageRequest: RemoteImageLoaderRequest

    val categoriesText: String

    val availableText: String

    val dispensaryName: String

    val dispensaryDistanceAwayText: String

    fun toggleFavorite()

    val dealAnalyticsData: Map<String, Any?>

    /**
     * Null when there is nowhere to go, as MenuDealCardViewModel returns for Dispensary.NONE.
     */
    val navigationRequest: NavigationRequest?
}
