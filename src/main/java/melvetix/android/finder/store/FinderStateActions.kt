/*
 * Defines one factory per FinderState field, each returning a function that takes an old state and
 * returns a copy with only that field replaced. Calling a factory changes nothing by itself. The
 * returned function must be applied to a state to take effect. Because each update is a pure copy,
 * several can be chained, for example setTotalCount(42) then setMapZoom(12f), and the result
 * carries both values while every other field keeps its old value.
 */
package melvetix.android.finder.store

import melvetix.android.core.model.finder.FinderDisplayMode
import melvetix.android.core.model.location.Location
import melvetix.android.finder.FinderTab
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.ui.finder.FinderGeoSearchStrategy

object FinderStateActions {
    /**
     * Replaces the whole AdState, including its loadState and banner ad, rather than merging into
     * the current one.
     */
    fun setAdState(adState: AdState) = { oldState: FinderState ->
        oldState.copy(adState = adState)
    }

    /**
     * Passing null clears the box. The same holds for every setter below whose parameter type is
     * nullable.
     */
    fun setBoundingBox(boundingBox: BoundingBox?) = { oldState: FinderState ->
        oldState.copy(boundingBox = boundingBox)
    }

    fun setDispensaries(dispensaries: List<FinderStoreContext>) = { oldState: FinderState ->
        oldState.copy(dispensaries = dispensaries)
    }

    fun setFilters(filters: List<FilterGroup>) = { oldState: FinderState ->
        oldState.copy(filters = filters)
    }

    fun setAvailableSorts(availableSorts: List<Sort>) = { oldState: FinderState ->
        oldState.copy(availableSorts = availableSorts)
    }

    /**
     * Only appliedFilters changes here. paginationContext stays as it was unless resetPagination
     * is applied as well.
     */
    fun setAppliedFilters(appliedFilters: List<FilterOption>) = { oldState: FinderState ->
        oldState.copy(appliedFilters = appliedFilters)
    }

    fun setAppliedSort(appliedSort: Sort) = { oldState: FinderState ->
        oldState.copy(appliedSort = appliedSort)
    }

    fun setLoadState(loadState: LoadState) = { oldState: FinderState ->
        oldState.copy(loadState = loadState)
    }

    /**
     * Installs the given context as is. Use resetPagination instead to derive a reset one from the
     * current state.
     */
    fun setPaginationContext(paginationContext: SapphirePagingContext) = { oldState: FinderState ->
        oldState.copy(paginationContext = paginationContext)
    }

    fun setMode(mode: RetailType) = { oldState: FinderState ->
        oldState.copy(mode = mode)
    }

    fun setSearchInput(searchInput: SearchInput) = { oldState: FinderState ->
        oldState.copy(searchInput = searchInput)
    }

    /**
     * Null clears the selection. Nothing checks that the store is present in the dispensaries
     * list.
     */
    fun setSelectedDispensary(selectedDispensary: FinderStoreContext?) = { oldState: FinderState ->
        oldState.copy(selectedDispensary = selectedDispensary)
    }

    fun setShowSearchThisArea(showSearchThisArea: Boolean) = { oldState: FinderState ->
        oldState.copy(showSearchThisArea = showSearchThisArea)
    }

    fun setDisplayMode(displayMode: FinderDisplayMode) = { oldState: FinderState ->
        oldState.copy(displayMode = displayMode)
    }

    fun setTabs(tabs: List<FinderTab>) = { oldState: FinderState ->
        oldState.copy(tabs = tabs)
    }

    /**
     * Any Int is stored unchanged, with no clamping of zero or negative values.
     */
    fun setTotalCount(totalCount: Int) = { oldState: FinderState ->
        oldState.copy(totalCount = totalCount)
    }

    fun setUserLocation(userLocation: Location?) = { oldState: FinderState ->
        oldState.copy(userLocation = userLocation)
    }

    fun setGeoSearchStrategy(geoSearchStrategy: FinderGeoSearchStrategy?) = { oldState: FinderState ->
        oldState.copy(geoSearchStrategy = geoSearchStrategy)
    }

    fun setInitialBoundingBox(initialBoundingBox: BoundingBox?) = { oldState: FinderState ->
        oldState.copy(initialBoundingBox = initialBoundingBox)
    }

    /**
     * Stores the Float as given, with no range check.
     */
    fun setMapZoom(mapZoom: Float) = { oldState: FinderState ->
        oldState.copy(mapZoom = mapZoom)
    }

    /**
     * A null value clears the organization filter field.
     */
    fun setOrganizationId(organizationId: Long?) = { oldState: FinderState ->
        oldState.copy(organizationId = organizationId)
    }
}
