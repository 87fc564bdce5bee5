/*
 * Loads the home feed for a location, device location and delivery address, and turns the outcome
 * into HomeState updates. actions first emits an in-progress load state. On success it then emits
 * one combined action that stores each section of the result and marks success. On failure it
 * emits a single action that records the error.
 */
package melvetix.android.home.state.fetch

import io.reactivex.Observable
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.home.HomeScreenDataSource
import melvetix.android.home.state.HomeState
import melvetix.android.home.state.HomeStateActions
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

/**
 * Fetch a new home feed from the data source.
 */
class GetHomeFeed(
    private val location: Location,
    private val deviceLocation: Location,
    private val deliveryAddress: UserDeliveryAddress,
    private val datasource: HomeScreenDataSource,
) : SapphireCommand<HomeState> {
  override fun actions(): Observable<HomeState.() -> HomeState> {
    // startWith puts InProgress ahead of the request's outcome. onErrorReturn turns a failure into
    // a final Error action, so subscribers see the stream complete rather than fail.
    return datasource
        .getHomescreen(location, deviceLocation, deliveryAddress)
        .map { result -> successAction(result) }
        .toObservable()
        .onErrorReturn { error -> errorAction(error) }
        .startWith(HomeStateActions.setLoadState(LoadState.InProgress))
  }

  private fun successAction(result: HomeScreenDataSource.HomescreenResult): HomeState.() -> HomeState {
    return CompositeAction(
        HomeStateActions.setHome(result.legacyHome),
        HomeStateActions.setLoadState(LoadState.Success),
        HomeStateActions.setMarqueeAds(result.marqueeAds),
        HomeStateActions.setMobileFeatured(result.mobileFeatured),
        HomeStateActions.setNearbyDispensaries(result.nearbyDispensaries),
        HomeStateActions.setFeaturedMenuDeals(result.deals)
    )
  }

  /**
   * Only the load state changes, so feed data from an earlier success stays in the state.
   */
  private fun errorAction(error: Throwable): HomeState.() -> HomeState {
    return HomeStateActions.setLoadState(LoadState.Error(error))
  }
}
