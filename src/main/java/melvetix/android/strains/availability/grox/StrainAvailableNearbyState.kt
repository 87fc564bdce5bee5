package melvetix.android.strains.availability.grox

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.strain.Strain

/**
 * Immutable state for the strain-availability screen, built up by the commands' update functions
 * through copy. Every field has a default, so the no-argument instance is an empty starting point
 * with LoadState.Init. menuItemsMap is keyed by dispensary slug, as filled in by the menu command.
 */
data class StrainAvailableNearbyState(
    val strain: Strain? = null,
    val loadState: LoadState = LoadState.Init,
    val dispensaries: List<Dispensary> = emptyList(),
    val searchedLocation: Location = Location.NONE,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(),
    val menuItemsMap: Map<String, List<MenuItem>> = emptyMap(),
    val exactMatchDispensaries: List<Dispensary> = emptyList(),
    val similarMatchDispensaries: List<Dispensary> = emptyList()
)
{
    companion object
    {
        // Shared default instance; data class equality makes it equal to any freshly built default
        // state.
        val NONE = StrainAvailableNearbyState()
    }
}
