/*
 * Fetches, for every given dispensary, the first ten menu items boosted toward one strain and
 * filtered by its top feeling effects, and stores them in the state as one map keyed by dispensary
 * slug. Requests go out one dispensary at a time and are gathered into a single list before any
 * state change besides the start. The emitted updates run in order: InProgress first, then either
 * a composite setting the map and Success, or an Error load state. One failed request discards
 * every result.
 */
package melvetix.android.strains.availability.grox

import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import melvetix.android.core.model.dispensary.isDualLicensed
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.topFeelingEffects

class LoadMenuItemsAvailableNearbyCommand(
    private val dispensaries: List<Dispensary>,
    private val boostedStrain: Strain,
    private val dispensaryApiClient: DispensaryApiClient
) : SapphireCommand<StrainAvailableNearbyState> {
    override fun actions(): Observable<out (StrainAvailableNearbyState) -> StrainAvailableNearbyState> {
        // Single.concat subscribes to each request only after the previous one finishes, so
        // results keep dispensary order. With no dispensaries, toList emits an empty list, giving
        // an empty map and Success.
        return dispensaries.map { getMenuItems(it) }
            .let { Single.concat(it) }
            .toList()
            .toObservable()
            .map { successAction(it) }
            .onErrorReturn { StrainAvailableNearbyStateActions.setLoadState(LoadState.Error(it)) }
            .startWith(StrainAvailableNearbyStateActions.setLoadState(LoadState.InProgress))
    }

    // Loads the first page of the dispensary's menu, boosted towards the strain and filtered by its top effects.
    private fun getMenuItems(dispensary: Dispensary): Single<Pair<String, List<MenuItem>>> {
        // Dual-licensed dispensaries are asked for their recreational menu; all others pass no
        // menu type.
        return dispensaryApiClient
            .getMenu(
                slug = dispensary.slug,
                menuType = if (dispensary.isDualLicensed) MenuType.RECREATIONAL else null,
                filters = getTopEffectFilters().toSet(),
                sortCriteria = emptyList(),
                searchText = "",
                menuBoost = MenuBoost.StrainName(boostedStrain.name),
                pageSize = 10,
                pageIndex = 0
            )
            .map { dispensary.slug to it.menuItems }
    }

    /**
     * toMap keeps the last list when two pairs share a slug, so [("a", x), ("a", y)] maps "a" to
     * y.
     */
    @VisibleForTesting
    internal fun successAction(
        pairs: List<Pair<String, List<MenuItem>>>
    ): (StrainAvailableNearbyState) -> StrainAvailableNearbyState = CompositeAction(
        StrainAvailableNearbyStateActions.setMenuItemsMap(pairs.toMap()),
        StrainAvailableNearbyStateActions.setLoadState(LoadState.Success)
    )

    /**
     * Each top effect becomes one filter on the same facet, with its id lowercased under
     * Locale.ROOT so the id does not change with the device language. Called again for every
     * dispensary request.
     */
    private fun getTopEffectFilters(): List<MenuFilterOption> = boostedStrain
        .topFeelingEffects()
        .map {
            MenuFilterOption(
                facet = "top_strain_effects_included",
                label = "",
                id = it.name.lowercase(Locale.ROOT)
            )
        }
}
