/*
 * Turns one menu deal into the display values, flags and actions that a deal card reads. Most
 * properties are recomputed from the deal on every read. The dispensary display model is built
 * once, only for a dispensary other than NONE, and supplies the distance, the location text and
 * the available-at flag. Actions are handed to collaborators: favorites go through the user view
 * model after a login check, and claims go through the navigator to the dispensary's web menu.
 * Both the logged-in favorite toggle and the claim log an analytics tap before acting.
 */
package melvetix.android.ui.deals.card

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.time.format.TextStyle
import java.util.Locale
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.core.model.menu.isMedicalOnly
import melvetix.android.core.model.menu.toAnalyticsData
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
import melvetix.mobile.models.menu.MenuDeal

class MenuDealViewModel(
  val deal: MenuDeal,
  private val userLocation: Coordinate = Coordinate.NONE,
  private val userViewModel: UserViewModel,
  private val localeProvider: LocaleProvider,
  private val resProvider: ResourceProvider,
  private val authService: MelvetixAuthService,
  private val webAuthenticator: WebAuthenticator,
  private val navigator: Navigator,
  private val analyticsContext: AnalyticsContext,
) : DealViewModel {

  // Only built when the deal is tied to a real dispensary
  private val dispensaryDisplayModel =
    deal.dispensary?.takeIf { it != Dispensary.NONE }?.createDispensaryDisplayModel()

  /**
   * One category is returned unchanged. Several are sorted and joined with ", ", so ["Edibles",
   * "Concentrates"] becomes "Concentrates, Edibles".
   */
  override val categories: String?
    get() = when {
      deal.categories.isEmpty() -> null
      deal.categories.size == 1 -> deal.categories[0]
      else -> deal.categories.sorted().joinToString()
    }

  override val dealId: String
    get() = deal.id.toString()

  /**
   * Prefers the short display title and falls back to the discount label when the short title is
   * blank.
   */
  override val discount: String
    get() = if (deal.shortDisplayTitle.isNotBlank()) deal.shortDisplayTitle else deal.discountLabel

  override val distanceAway: String?
    get() = dispensaryDisplayModel?.distance()

  override val imageRequest: RemoteImageLoaderRequest
    get() = RemoteImageLoaderRequest(
      url = deal.imageUrl,
      cdnParams = ImageCdnParams(fit = ImageCdnParams.Fit.CROP)
    )

  override val location: Spannable?
    get() = dispensaryDisplayModel?.let {
      val str = resProvider.getString(R.string.deal_label_available_at_prefix, it.name)
      SpannableString(str).apply {
        // Bolds the first occurrence of the dispensary name in the formatted string. For example,
        // in "Available at Oak" the name starts at 13, so the span covers 13 to 16.
        val start = str.indexOf(it.name)
        setSpan(StyleSpan(Typeface.BOLD), start, start + it.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

  /**
   * Null for the NONE dispensary. Otherwise it opens that dispensary's menu, filtered by the deal
   * title and limited to medical items when the deal is medical-only.
   */
  override val navigationRequest: NavigationRequest?
    get() = when {
      deal.dispensary == Dispensary.NONE -> null
      else -> {
        val menuArgs = MenuArguments(
          deal.dispensary.slug,
          filters = MenuArguments.MenuFilters(deal.title),
          isMedicalOnly = deal.isMedicalOnly()
        )
        NavigationRequest.Dispensary(
          slug = deal.dispensary.slug,
          filterForDeal = true,
          menuArgs = menuArgs
        )
      }
    }

  /**
   * Active deals show the available-now tag instead, so the weekday text appears only for inactive
   * deals that list days.
   */
  override val showAvailability: Boolean
    get() = !showAvailableNowTag && deal.daysOfWeek.isNotEmpty()

  override val showAvailableNowTag: Boolean
    get() = deal.active

  override val showCategory: Boolean
    get() = deal.categories.isNotEmpty()

  override val showDiscount: Boolean
    get() = deal.discountLabel.isNotBlank()

  override val title: String
    get() = deal.title

  override val availableDate: String
    get() = getAvailableWeekdays()

  override val dealAnalyticsData: DealAnalyticsData
    get() = deal.toAnalyticsData()

  /**
   * False when there is no dispensary display model or its name is blank.
   */
  override val showAvailableAt: Boolean
    get() = dispensaryDisplayModel?.name?.isNotBlank() ?: false

  override val showDistanceAway: Boolean
    get() = dispensaryDisplayModel?.showDistance ?: false

  override val showFavoriteButton: Boolean
    get() = true

  /**
   * True only when the other model is also a MenuDealViewModel and its deal is equal to this one,
   * so models of other types never match.
   */
  override fun isDealSameAs(other: DealViewModel): Boolean =
    other is MenuDealViewModel && other.deal == deal

  /**
   * If subscribing to the favorite state throws synchronously, the card falls back to a single
   * "not favorited" value.
   */
  override fun observeFavorited(): Observable<Boolean> =
    try {
      userViewModel.observeIsFavoriteDeal(deal.id)
    } catch (e: Throwable) {
      Observable.just(false)
    }

  /**
   * Does nothing for the NONE dispensary. Otherwise it logs the tap before navigating to the web
   * menu filtered by the deal title.
   */
  override fun selectClaimDeal() {
    if (deal.dispensary != Dispensary.NONE) {
      val menuDestination = WebMenuDestination(localeProvider, deal.dispensary.slug, filterByDeal = deal.title)
      analyticsContext.logTap(createTapClaimDealAnalyticsPayload())
      navigator.navigateTo(menuDestination)
    }
  }

  /**
   * When logged in, it logs the favorite state from before the toggle and then returns the
   * toggle's Disposable; any exception yields an empty one. When logged out, it starts web login
   * for the current screen and leaves the favorite unchanged.
   */
  override fun toggleFavorite(): Disposable =
    if (authService.loggedIn) {
      try {
        analyticsContext.logTap(createFavoriteTapAnalyticsPayload(userViewModel.isFavoriteMenuDeal(deal.id)))
        userViewModel.toggleFavoriteMenuDeal(deal.id)
      } catch (e: Throwable) {
        Disposables.empty()
      }
    } else {
      webAuthenticator.login(analyticsContext.screen)
      Disposables.empty()
    }

  private fun Dispensary.createDispensaryDisplayModel(): DispensaryDisplayModel =
    DispensaryDisplayModel(
      dispensary = this,
      userLocation = userLocation,
      resources = resProvider,
      localeProvider = localeProvider
    )

  private fun createFavoriteTapAnalyticsPayload(isFavorite: Boolean): AnalyticsPayloadV2 =
    AnalyticsPayloadV2(
      id = "deal_favorite_button",
      data = deal.toAnalyticsData().toMutableMap()
        .apply {
          put("is_favorite", isFavorite)
        }
    )

  private fun createTapClaimDealAnalyticsPayload(): AnalyticsPayloadV2 =
    AnalyticsPayloadV2(
      id = "claim_deal_button",
      data = deal.toAnalyticsData().toMutableMap()
    )

  /**
   * One day gives its full name, for example "Monday". Seven days give the everyday string. Two to
   * six days give short names, such as "Mon, Wed, Fri". Any other count gives an empty string.
   * Names use the device default locale.
   */
  private fun getAvailableWeekdays(): String =
    when (deal.daysOfWeek.size) {
      1 -> {
        val day = deal.daysOfWeek[0].getDisplayName(TextStyle.FULL, Locale.getDefault())
        resProvider.getString(R.string.deal_availability_every, day)
      }
      // Must come before the range branch, because 7 also falls inside 2..7.
      7 -> resProvider.getString(R.string.deal_availability_everyday)
      in 2..7 -> {
        val daysStr = deal.daysOfWeek.joinToString { dayOfWeek ->
          dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
        resProvider.getString(R.string.deal_availability_every, daysStr)
      }
      else -> ""
    }
}
