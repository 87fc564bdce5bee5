/*
 * Builds reducers for HomeState: each setter captures one value and returns a function that, given
 * a state, yields a copy with only that field replaced. Nothing changes until a caller applies the
 * returned function to a state, so several of them can be applied in sequence, and a later setter
 * for the same field overrides an earlier one.
 */
package melvetix.android.home.state

import melvetix.android.core.model.home.Home
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.state.LoadState
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal

/*
  Home State Actions
  ********************************************************************************************************************/

object HomeStateActions {

  /*
    Primary
    ********************/

  fun setLoadState(loadState: LoadState): (HomeState) -> HomeState =
    { state -> state.copy(loadState = loadState) }


  /*
    Home
    ********************/

  fun setHome(home: Home): (HomeState) -> HomeState =
    { state -> state.copy(home = home) }


  /*
    Location
    ********************/

  fun setAppLocation(appLocation: Location): (HomeState) -> HomeState =
    { state -> state.copy(appLocation = appLocation) }

  /**
   * Device and app locations are separate fields, so setting one leaves the other as it was.
   */
  fun setDeviceLocation(deviceLocation: Location): (HomeState) -> HomeState =
    { state -> state.copy(deviceLocation = deviceLocation) }

  fun setDeliveryAddress(deliveryAddress: UserDeliveryAddress): (HomeState) -> HomeState =
    { state -> state.copy(deliveryAddress = deliveryAddress) }


  /*
    Content
    ********************/

  fun setMarqueeAds(marqueeAds: List<MarqueeAd>): (HomeState) -> HomeState =
    { state -> state.copy(marqueeAds = marqueeAds) }

  /**
   * Featured and nearby dispensaries are separate lists; setting one never clears the other.
   */
  fun setMobileFeatured(mobileFeatured: List<Dispensary>): (HomeState) -> HomeState =
    { state -> state.copy(mobileFeatured = mobileFeatured) }

  fun setNearbyDispensaries(nearbyDispensaries: List<Dispensary>): (HomeState) -> HomeState =
    { state -> state.copy(nearbyDispensaries = nearbyDispensaries) }

  /**
   * The given list replaces the old one whole; an empty list leaves the field empty.
   */
  fun setFeaturedMenuDeals(featuredMenuDeals: List<MenuDeal>): (HomeState) -> HomeState =
    { state -> state.copy(featuredMenuDeals = featuredMenuDeals) }

}
