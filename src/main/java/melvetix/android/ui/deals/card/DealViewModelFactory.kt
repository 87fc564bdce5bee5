/*
 * Builds deal card view models from one shared set of dependencies, so callers only supply a deal.
 * Kotlin overload resolution picks the builder by the deal's static type: a MenuDeal yields a
 * MenuDealCardViewModel and a DispensaryPromotion yields a PromoDealCardViewModel. Both read the
 * device location when called.
 */
package melvetix.android.ui.deals.card

import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.ui.deals.compose.DealCardViewModel
import melvetix.android.ui.deals.compose.MenuDealCardViewModel
import melvetix.android.ui.deals.compose.PromoDealCardViewModel
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.MenuDeal

class DealViewModelFactory(
    private val locationService: LocationService,
    private val localeProvider: LocaleProvider,
    private val resourceProvider: ResourceProvider,
    private val userViewModel: UserViewModel,
    private val authService: MelvetixAuthService,
    private val webAuthenticator: WebAuthenticator
) {
    /**
     * The location is read once here, so the menu card's distance text reflects where the device
     * was when the model was built, not later moves.
     */
    fun newDealCardViewModel(deal: MenuDeal): DealCardViewModel<MenuDeal> = MenuDealCardViewModel(
        deal = deal,
        deviceLocation = locationService.getDeviceLocation().latLng,
        resourceProvider = resourceProvider,
        localeProvider = localeProvider,
        authService = authService,
        webAuthenticator = webAuthenticator,
        userViewModel = userViewModel
    )

    /**
     * Uses the same dependencies as the menu overload; only the deal type and view model class
     * differ.
     */
    fun newDealCardViewModel(deal: DispensaryPromotion): DealCardViewModel<DispensaryPromotion> = PromoDealCardViewModel(
        deal = deal,
        deviceLocation = locationService.getDeviceLocation().latLng,
        resourceProvider = resourceProvider,
        localeProvider = localeProvider,
        authService = authService,
        webAuthenticator = webAuthenticator,
        userViewModel = userViewModel
    )
}
