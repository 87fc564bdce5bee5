/*
 * Adapts a DispensaryPromotion to the DealViewModel card contract: text labels, visibility flags,
 * the image request, and the favorite and claim actions. A DispensaryDisplayModel is built once,
 * and only when the deal has a dispensary. The distance, "available at" text and their flags read
 * from it, and fall back to null or false when it is absent. The favorite actions parse the deal
 * id as a Long; if that fails they return an empty stream or disposable. Toggling a favorite first
 * sends logged-out users to web login. The claim and favorite taps log an analytics payload built
 * from the deal before they navigate or toggle.
 */
package melvetix.android.ui.deals.card

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.dispensary.toAnalyticsData
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.deals.core.ui.R
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.destinations.WebMenuDestination
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

class PromotionDealViewModel(
  val deal: DispensaryPromotion,
  private val userLocation: Coordinate = Coordinate.NONE,
  private val userViewModel: UserViewModel,
  private val localeProvider: LocaleProvider,
  private val resProvider: ResourceProvider,
  private val authService: MelvetixAuthService,
  private val webAuthenticator: WebAuthenticator,
  private val navigator: Navigator,
  private val analyticsContext: AnalyticsContext
) : DealViewModel {

  /**
   * Month and day are printed without padding and the year with two digits.
   */
  private val dateFormatter = DateTimeFormatter.ofPattern("M/d/yy")
  /**
   * Evaluated once at construction, so the getters below share one instance. It is null when the
   * deal carries the Dispensary.NONE sentinel, which makes the distance and location getters
   * return null or false.
   */
  private val dispensaryDisplayModel =
    if (deal.dispensary != Dispensary.NONE) {
      deal.dispensary.let(::createDispensaryDisplayModel)
    } else null

  private fun createDispensaryDisplayModel(dispensary: Dispensary) =
    DispensaryDisplayModel(
      dispensary = dispensary,
      userLocation = userLocation,
      resProvider = resProvider,
      localeProvider = localeProvider
    )

  override val dealId: String
    get() = deal.id

  override val title: String?
    get() = deal.title

  override val categories: String?
    get() = null

  override val discount: String?
    get() = null

  override val availableDate: String?
    get() = getValidDates()

  override val distanceAway: String?
    get() = dispensaryDisplayModel?.distance()

  override val location: Spannable?
    get() {
      // Copies the nullable field into a non-null local; with no dispensary there is no location
      // text.
      val dispensaryDisplayModel = dispensaryDisplayModel ?: return null
      val name = dispensaryDisplayModel.name
      val context = resProvider.getString(R.string.deal_label_available_at_prefix, name)

      return SpannableString(context).apply {
        // Bolds the first occurrence of the name inside the formatted string, so the span covers
        // the dispensary name and not the prefix text.
        val startIndex = context.indexOf(name)
        val endIndex = startIndex + name.length
        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

  override val showCategory: Boolean = false

  override val showDiscount: Boolean = false

  override fun observeFavorited(): Observable<Boolean> {
    return try {
      // A non-numeric id throws here and is caught below, so the card just shows as not favorited.
      val dealId = deal.id.toLong()
      userViewModel.observeIsFavoritePromotion(dealId)
    } catch (throwable: Throwable) {
      Observable.just(false)
    }
  }

  /**
   * Claiming needs a real dispensary slug. Without one nothing is built, and no tap is logged or
   * navigation made.
   */
  override fun selectClaimDeal() {
    deal.dispensary.takeIf { dispensary ->
      dispensary != Dispensary.NONE
    }?.let { dispensary ->
      WebMenuDestination(
        localeProvider = localeProvider,
        dispensarySlug = dispensary.slug,
        title = deal.title
      )
    }?.also { webMenuDestination ->
      analyticsContext.logTap(createTapClaimDealAnalyticsPayload())
      // The tap is logged before navigation, so it is recorded even if the user leaves the screen.
      navigator.navigateTo(webMenuDestination)
    }
  }

  private fun createFavoriteTapAnalyticsPayload(
    isFavorite: Boolean
  ): AnalyticsPayloadV2 {
    // The analytics map is copied into a mutable map so the favorite flag can be added.
    val data = deal.toAnalyticsData()
      .toMutableMap()
      .apply { put(KEY_IS_FAVORITE, isFavorite) }

    return AnalyticsPayloadV2(
      ACTION_DEAL_FAVORITE_BUTTON,
      data
    )
  }

  private fun createTapClaimDealAnalyticsPayload(): AnalyticsPayloadV2 {
    return AnalyticsPayloadV2(
      ACTION_CLAIM_DEAL_BUTTON,
      deal.toAnalyticsData().toMutableMap()
    )
  }

  override fun toggleFavorite(): Disposable {
    // A logged-out user is sent to login for the current analytics screen. Nothing is toggled or
    // logged, and a no-op disposable is returned.
    if (!authService.loggedIn) {
      val screen = analyticsContext.screen
      webAuthenticator.login(screen)
      return Disposables.empty()
    }

    return try {
      val id: Long = deal.id.toLong()
      // Logs the favorite state as it was before the toggle, so is_favorite=true marks a removal.
      analyticsContext.logTap(
        createFavoriteTapAnalyticsPayload(userViewModel.isFavoritePromotion(id))
      )

      userViewModel.toggleFavoritePromotion(id)
    } catch (throwable: Throwable) {
      // This covers an id that is not a number, and any failure from the toggle call; the caller
      // still gets a disposable.
      Disposables.empty()
    }
  }

  override fun isDealSameAs(other: DealViewModel): Boolean {
    // Matches on full deal equality; deals from other view model types never match.
    if (other !is PromotionDealViewModel) return false
    return deal == other.deal
  }

  override val dealAnalyticsData: Map<String, Any?>
    get() = deal.toAnalyticsData()

  override val imageRequest: RemoteImageLoaderRequest
    get() = RemoteImageLoaderRequest(
      url = deal.imageUrl,
      imageCdnParams = ImageCdnParams(fit = ImageCdnParams.Fit.CROP)
    )

  /**
   * With both dates the result is the "valid between" label with "start - end". With only a start
   * date it is the ongoing label. Without a start date it is null, even if an end date exists.
   */
  private fun getValidDates(): String? {
    val validFrom = deal.startDate
    val validUntil = deal.endDate
    return if (validFrom != null && validUntil != null) {
      resProvider.getString(
        R.string.deal_label_valid_between_prefix,
        "${validFrom.format(dateFormatter)} - ${validUntil.format(dateFormatter)}"
      )
    } else if (validFrom != null) {
      resProvider.getString(R.string.deal_label_ongoing_deal)
    } else {
      null
    }
  }

  override val showDistanceAway: Boolean
    get() = dispensaryDisplayModel?.showDistance ?: false

  override val showFavoriteButton: Boolean = true

  override val showAvailableAt: Boolean
    get() = dispensaryDisplayModel?.name?.isNotBlank() == true

  override val showAvailableNowTag: Boolean
    get() {
      val startDate = deal.startDate
      val endDate = deal.endDate
      // Both bounds are inclusive. A deal with either date missing never shows the tag.
      return if (startDate != null && endDate != null) {
        val currentDate = ZonedDateTime.now()
        currentDate >= startDate && currentDate <= endDate
      } else {
        false
      }
    }

  /**
   * For example, a deal that has not started yet shows the availability text. So does a deal with
   * only a start date, because its tag is false. A deal that is running now shows the tag instead.
   */
  override val showAvailability: Boolean
    get() = !showAvailableNowTag && deal.startDate != null

  override val navigationRequest: NavigationRequest?
    get() =
      if (deal.dispensary == Dispensary.NONE) {
        null
      } else {
        // The dispensary slug selects the destination.
        NavigationRequest.Dispensary(
          deal.dispensary.slug,
          true
        )
      }

  private companion object {
    const val KEY_IS_FAVORITE = "is_favorite"
    const val ACTION_DEAL_FAVORITE_BUTTON = "deal_favorite_button"
    const val ACTION_CLAIM_DEAL_BUTTON = "claim_deal_button"
  }
}
