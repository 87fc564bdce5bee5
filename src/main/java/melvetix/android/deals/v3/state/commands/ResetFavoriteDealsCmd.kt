/*
 * Builds the stream of state updates that empties the favorite deals list, optionally fetching
 * deal filters first. actions() always emits a SetLoadStateAction(InProgress) reducer first, then
 * exactly one CompositeAction from one of the private builders. Every composite clears the nested
 * deals list with SetDealsAction(emptyList()), so the list ends empty whether the fetch succeeds,
 * fails or is skipped. A searchDeals call is made only when loadFilters is true.
 */
package melvetix.android.deals.v3.state.commands

import io.reactivex.Observable
import melvetix.android.core.model.location.Location
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.deals.v3.state.DealsScreenState
import melvetix.android.deals.v3.state.DealsScreenState.SetAvailableFiltersAction
import melvetix.android.deals.v3.state.DealsScreenState.SetDealsAction
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.loadable.SapphirePageableState2
import melvetix.android.state.loadable.SapphirePageableState2.NestedAction
import melvetix.android.state.loadable.SapphirePageableState2.SetLoadStateAction
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult

class ResetFavoriteDealsCmd(
	private val dealsApiClient: DealsApiClient,
	private val location: Location,
	private val loadFilters: Boolean
) : SapphireCommand<SapphirePageableState2<DealsScreenState>> {

	override fun actions(): Observable<out Function1<SapphirePageableState2<DealsScreenState>, SapphirePageableState2<DealsScreenState>>> {
		// With filters, a successful search stores its availableFilters and marks Success. Any
		// error is turned into an Error load state instead of ending the stream with an error.
		return if (loadFilters) {
			dealsApiClient
				.searchDeals(location.latLng, DealFilters(maxDistance = 20L), emptyList(), 0, 0)
				.toObservable()
				.map<(SapphirePageableState2<DealsScreenState>) -> SapphirePageableState2<DealsScreenState>>(::createSuccessAction)
				.onErrorReturn(::createErrorAction)
				.startWith(SetLoadStateAction<DealsScreenState>(LoadState.InProgress))
		} else {
			// Without filters no network call is made, so the stream is just InProgress followed
			// immediately by Success.
			Observable.just<(SapphirePageableState2<DealsScreenState>) -> SapphirePageableState2<DealsScreenState>>(createSuccessAction())
				.startWith(SetLoadStateAction<DealsScreenState>(LoadState.InProgress))
		}
	}

	/**
	 * Only availableFilters is read from the search result; any deals it carries are discarded.
	 */
	private fun createSuccessAction(searchResult: DealSearchResult) = CompositeAction<SapphirePageableState2<DealsScreenState>>(
		NestedAction(SetAvailableFiltersAction(searchResult.availableFilters)),
		NestedAction(SetDealsAction(emptyList())),
		SetLoadStateAction(LoadState.Success)
	)

	private fun createSuccessAction() = CompositeAction<SapphirePageableState2<DealsScreenState>>(
		NestedAction(SetDealsAction(emptyList())),
		SetLoadStateAction(LoadState.Success)
	)

	private fun createErrorAction(error: Throwable) = CompositeAction<SapphirePageableState2<DealsScreenState>>(
		NestedAction(SetDealsAction(emptyList())),
		SetLoadStateAction(LoadState.Error(error))
	)

}
