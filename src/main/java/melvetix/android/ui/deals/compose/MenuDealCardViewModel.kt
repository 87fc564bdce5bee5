/*
 * Turns one MenuDeal into the strings, image request, analytics map and navigation target that the
 * deal card shows, and handles the card's favorite toggle. Most values are computed once at
 * construction, so a changed deal needs a new instance; only navigationRequest is recomputed on
 * each read. Favorite state comes from UserViewModel, and toggling requires a logged-in user.
 */
package melvetix.android.ui.deals.compose

import android.annotation.SuppressLint
import io.reactivex.Observable
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.toJavaDayOfWeek
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.core.model.menu.isMedicalOnly
import melvetix.android.core.model.menu.toAnalyticsData
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.deals.core.ui.R
import melvetix.android.nav.NavigationRequest
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal

class MenuDealCardViewModel(
        override val deal: MenuDeal,
        deviceLocation: Coordinate?,
        private val resourceProvider: ResourceProvider,
        localeProvider: LocaleProvider,
        private val authService: MelvetixAuthService,
        private val webAuthenticator: WebAuthenticator,
        private val userViewModel: UserViewModel,
) : DealCardViewModel<MenuDeal> {
    /**
     * A missing device location becomes Coordinate.NONE, so the display model always gets a
     * coordinate; it supplies the distance text below.
     */
    private val dispensaryDisplayModel =
            DispensaryDisplayModel(deal.dispensary, deviceLocation ?: Coordinate.NONE, resourceProvider, localeProvider)

    override val title: String = deal.title

    /**
     * Prefers the short display title; when it is blank or whitespace-only, the discount label is
     * shown instead.
     */
    override val discountTitle: String =
            deal.shortDisplayTitle.run { if (isBlank()) deal.discountLabel else this }

    /**
     * Uses the same blank check as discountTitle, so Offer means the short title is shown and
     * PercentOff means the discount label is.
     */
    override val discountTitleStyle: DiscountTitleStyle =
            if (deal.shortDisplayTitle.isBlank()) DiscountTitleStyle.PercentOff else DiscountTitleStyle.Offer

    override val imageRequest: RemoteImageLoaderRequest = RemoteImageLoaderRequest(
            url = deal.imageUrl,
            params = ImageCdnParams(fit = ImageCdnParams.Fit.CROP),
    )

    /**
     * Joins categories with a spaced bullet, e.g. ["Flower", "Edibles"] gives "Flower • Edibles";
     * no categories give an empty string.
     */
    override val categoriesText: String = deal.categories.joinToString(separator = " \u2022 ")

    /**
     * Runs during construction, which works because deal and resourceProvider are set before this
     * initializer.
     */
    override val availableText: String = getAvailableWeekdays()

    override val dispensaryName: String = deal.dispensary.name

    override val dispensaryDistanceAwayText: String = dispensaryDisplayModel.distance()

    override val dealAnalyticsData: Map<String, Any?> = deal.toAnalyticsData()

    /**
     * This is a getter, so the request is rebuilt on every read.
     */
    override val navigationRequest: NavigationRequest?
        get() = when (deal.dispensary) {
            // Dispensary.NONE leaves the card without a target; otherwise the dispensary menu
            // opens filtered to this deal's title and is marked medical-only when the deal is.
            Dispensary.NONE -> null
            else -> NavigationRequest.Dispensary(
                    slug = deal.dispensary.slug,
                    initialMenuArguments = MenuArguments(
                            slug = deal.dispensary.slug,
                            filters = MenuArguments.MenuFilters(
                                    dealTitle = deal.title
                            ),
                            isDealMedicalOnly = deal.isMedicalOnly()
                    )
            )
        }

    /**
     * Only exceptions thrown while building the stream are caught and turned into a single false;
     * errors emitted later still reach the subscriber.
     */
    override fun observeFavorite(): Observable<Boolean> = try {
        deal.id.let { userViewModel.observeIsFavoriteDeal(it).observeOnMainThread() }
    } catch (e: Throwable) {
        Observable.just(false)
    }

    override fun toggleFavorite() {
        // Logged-out users are sent to login and nothing is toggled, so the tap is not replayed
        // after signing in.
        if (!authService.loggedIn) {
            webAuthenticator.login()
            return
        }
        try {
            deal.id.let { dealId ->
                val wasFavorite = userViewModel.isFavoriteMenuDeal(dealId)
                userViewModel.toggleFavoriteMenuDeal(dealId)
                sendDealSavedAlert(!wasFavorite, resourceProvider)
            }
        } catch (e: Throwable) {
        }
    }

    // One day is shown in full, every day gets its own text, otherwise short day names are joined.
    @SuppressLint("WeekBasedFields")
    private fun getAvailableWeekdays() = deal.let { deal ->
        val daysOfWeek = deal.daysOfWeek
        // Size 7 matches before the 2..7 range, so that range only handles 2 to 6 days; zero days
        // or more than seven give an empty string.
        when (daysOfWeek.size) {
            // Uses the device default locale, not localeProvider; e.g. a single Monday becomes the
            // full name "Monday" in English.
            1 -> resourceProvider.getString(
                    R.string.deal_availability_every,
                    daysOfWeek[0].toJavaDayOfWeek()
                            .getDisplayName(TextStyle.FULL, Locale.getDefault())
            )
            7 -> resourceProvider.getString(R.string.deal_availability_everyday)
            in 2..7 -> resourceProvider.getString(
                    R.string.deal_availability_every,
                    daysOfWeek
                            .joinToString(transform = { dayOfWeek ->
                                dayOfWeek.toJavaDayOfWeek()
                                        .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            })
            )
            else -> ""
        }
    }
}
