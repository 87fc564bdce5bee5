/*
 * Turns one DispensaryPromotion into the display fields and favorite actions of a deal card. Most
 * fields are computed once from the deal at construction, while navigationRequest is recomputed on
 * each read. A dispensary display model is built only when the deal has a real dispensary, and it
 * supplies the distance text. Favorite reads and toggles go through UserViewModel, keyed by the
 * deal id parsed as a Long, and toggling requires a login first.
 */
package melvetix.android.ui.deals.compose

import io.reactivex.Observable
import java.time.format.DateTimeFormatter
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.dispensary.toAnalyticsData
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.deals.core.ui.R
import melvetix.android.nav.NavigationRequest
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

class PromoDealCardViewModel(
  override val deal: DispensaryPromotion,
  private val deviceLocation: Coordinate?,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider,
  private val authService: MelvetixAuthService,
  private val webAuthenticator: WebAuthenticator,
  private val userViewModel: UserViewModel
) : DealCardViewModel<DispensaryPromotion> {
  /**
   * Days and months are not zero-padded, and the year has two digits.
   */
  private val dateFormatter = DateTimeFormatter.ofPattern("M/d/yy")
  /**
   * Property initializers run top to bottom, so this field and dateFormatter must stay above
   * availableText and dispensaryDistanceAwayText, which read them during construction.
   */
  private val dispensaryDisplayModel = createDispensaryDisplayModel()

  override val title: String = deal.title

  /**
   * Promotions provide no discount title, style or categories, so these stay empty or null.
   */
  override val discountTitle: String = ""

  override val discountTitleStyle: DiscountTitleStyle? = null

  override val imageRequest: RemoteImageLoaderRequest =
      RemoteImageLoaderRequest(
          url = deal.imageUrl, params = ImageCdnParams(fit = ImageCdnParams.Fit.CROP))

  override val categoriesText: String = ""

  override val availableText: String = getValidDates()

  override val dispensaryName: String = deal.dispensary.name

  override val dispensaryDistanceAwayText: String = dispensaryDisplayModel?.distance() ?: ""

  override val dealAnalyticsData: Map<String, Any?> = deal.toAnalyticsData()

  /**
   * Returns null when the deal has no dispensary. The card then has no destination.
   */
  override val navigationRequest: NavigationRequest?
    get() =
        if (deal.dispensary == Dispensary.NONE) {
          null
        } else {
          NavigationRequest.Dispensary(deal.dispensary.slug, true)
        }

  override fun observeFavorite(): Observable<Boolean> {
    return try {
      // toLong throws on a non-numeric id. The catch turns that into a single false emission
      // instead of an error.
      userViewModel.observeIsFavoritePromotion(deal.id.toLong())
    } catch (ignore: Throwable) {
      // Non-numeric ids are never favorites
      Observable.just(false)
    }
  }

  override fun toggleFavorite() {
    // A logged-out user is sent to login and nothing is toggled. The tap has to be repeated after
    // signing in.
    if (!authService.loggedIn) {
      webAuthenticator.login()
      return
    }

    try {
      val promoId = deal.id.toLong()
      // State is read before the toggle so the alert shows the new state. For example, if the
      // promotion was saved (true), the alert gets false.
      val favoritePromotion = userViewModel.isFavoritePromotion(promoId)
      userViewModel.toggleFavoritePromotion(promoId)
      sendDealSavedAlert(!favoritePromotion, resourceProvider)
    } catch (ignore: Throwable) {
      // Non-numeric ids cannot be saved
    }
  }

  private fun getValidDates(): String {
    val startDate = deal.startDate
    val endDate = deal.endDate
    // Both dates produce a "start - end" range inside the prefix string. Only a start date gives
    // the ongoing label. Without a start date the result is empty, even when an end date exists.
    return when {
      startDate != null && endDate != null ->
          resourceProvider.getString(
              R.string.deal_label_valid_between_prefix,
              "${startDate.format(dateFormatter)} - ${endDate.format(dateFormatter)}")
      startDate != null -> resourceProvider.getString(R.string.deal_label_ongoing_deal)
      else -> ""
    }
  }

  private fun createDispensaryDisplayModel(): DispensaryDisplayModel? {
    return if (deal.dispensary == Dispensary.NONE) {
      null
    } else {
      DispensaryDisplayModel(
          dispensary = deal.dispensary,
          deviceLocation = deviceLocation ?: Coordinate.NONE,
          resourceProvider = resourceProvider,
          localeProvider = localeProvider)
    }
  }
}
