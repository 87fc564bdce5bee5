/*
 * Builds reducers for StrainHubState. Each function takes one new value and returns a lambda that
 * copies the previous state with only that field replaced, so every other field carries over
 * unchanged. The commands below return these lambdas from their error and start paths. The value
 * is captured when the function is called, but it is applied to whatever state the lambda later
 * receives.
 */
package melvetix.android.strains.hub.state

import melvetix.android.grox.pageable.PagingContext
import melvetix.android.state.LoadState
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainPlaylistType

object StrainHubStateActions {
    /**
     * Calling this does not change any state; it only returns the reducer. For example,
     * setLoadState(LoadState.InProgress) applied to a state in Success yields a copy in InProgress
     * with the same strains and filters.
     */
    fun setLoadState(loadState: LoadState) = { previous: StrainHubState ->
        previous.copy(loadState = loadState)
    }
    
    fun setPagingContext(pagingContext: PagingContext) = { previous: StrainHubState ->
        previous.copy(pagingContext = pagingContext)
    }

    fun setPagingLoadState(pagingLoadState: LoadState) = { previous: StrainHubState ->
        previous.copy(pagingLoadState = pagingLoadState)
    }

    fun setMetadataLoadState(metadataLoadState: LoadState) = { previous: StrainHubState ->
        previous.copy(metadataLoadState = metadataLoadState)
    }

    fun setListTitle(listTitle: String) = { previous: StrainHubState ->
        previous.copy(listTitle = listTitle)
    }

    fun setListDescription(listDescription: String) = { previous: StrainHubState ->
        previous.copy(listDescription = listDescription)
    }

    /**
     * The parameter is nullable, so passing null clears the playlist type instead of keeping the
     * old one.
     */
    fun setPlaylistType(playlistType: StrainPlaylistType?) = { previous: StrainHubState ->
        previous.copy(playlistType = playlistType)
    }

    fun setStrains(strains: List<Strain>) = { previous: StrainHubState ->
        previous.copy(strains = strains)
    }

    fun setTotalCount(totalCount: Int) = { previous: StrainHubState ->
        previous.copy(totalCount = totalCount)
    }

    fun setAvailableFilters(availableFilters: List<FilterGroup>) = { previous: StrainHubState ->
        previous.copy(availableFilters = availableFilters)
    }

    fun setAvailableSorts(availableSorts: List<Sort>) = { previous: StrainHubState ->
        previous.copy(availableSorts = availableSorts)
    }

    fun setSelectedFilters(selectedFilters: List<FilterOption>) = { previous: StrainHubState ->
        previous.copy(selectedFilters = selectedFilters)
    }

    fun setSelectedSort(selectedSort: Sort) = { previous: StrainHubState ->
        previous.copy(selectedSort = selectedSort)
    }

    /**
     * Passing null removes any stored coordinate.
     */
    fun setCoordinate(coordinate: Coordinate?) = { previous: StrainHubState ->
        previous.copy(coordinate = coordinate)
    }

}
