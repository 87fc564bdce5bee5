/*
 * Builds state-update functions for StrainAvailableNearbyState. Each returns a lambda that copies
 * the state with exactly one field replaced and all others untouched. Two lambdas for different
 * fields give the same result in either order; two for the same field leave whichever was applied
 * last.
 */
package melvetix.android.strains.availability.grox

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.strain.Strain

/**
 * Holds no state itself; each value is captured in the returned lambda when the function is
 * called.
 */
object StrainAvailableNearbyStateActions
{
    // Takes a nullable strain, so it can also reset the strain back to null.
    fun setStrain(strain: Strain?): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(strain = strain) }
    }

    fun setLoadState(loadState: LoadState): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(loadState = loadState) }
    }

    fun setDispensaries(dispensaries: List<Dispensary>): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(dispensaries = dispensaries) }
    }

    fun setSearchedLocation(searchedLocation: Location): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(searchedLocation = searchedLocation) }
    }

    fun setPagingContext(pagingContext: SapphirePagingContext): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(pagingContext = pagingContext) }
    }

    // Replaces the whole map instead of merging, so any slug missing from the new map loses its
    // items.
    fun setMenuItemsMap(menuItemsMap: Map<String, List<MenuItem>>): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(menuItemsMap = menuItemsMap) }
    }

    // Exact and similar match lists are set separately; nothing here keeps a dispensary out of
    // both.
    fun setExactMatchDispensaries(exactMatchDispensaries: List<Dispensary>): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(exactMatchDispensaries = exactMatchDispensaries) }
    }

    fun setSimilarMatchDispensaries(similarMatchDispensaries: List<Dispensary>): (StrainAvailableNearbyState) -> StrainAvailableNearbyState
    {
        return { state -> state.copy(similarMatchDispensaries = similarMatchDispensaries) }
    }

}
