/*
 * Builds the commands that load and update the dispensary menu state. Commands aimed at one
 * dispensary take its slug from dispensaryStore when they are built. Most also copy the search
 * query, filters, sorts, boost and menu type from menuStore at that moment, so each command holds
 * the state as it was when its factory method ran. loadCommand starts a new listing through a
 * private overload. loadNextCommand instead takes the query, filters, sorts, boost and paging
 * context from the caller.
 */
package melvetix.android.dispensary.menu.store

import melvetix.android.core.model.dispensary.isDualLicensed
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.grox.pageable.PagingContext
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.networking.models.menu.GetPromotedBrandMenuItemsParams

class DispensaryMenuCommandFactory(
    private val dispensaryStore: DispensaryStore,
    private val menuStore: DispensaryMenuStore,
    private val dispensaryApiClient: DispensaryApiClient
) {
    /**
     * This is read again on every access, so each command gets the dispensary that is in the store
     * at the moment it is built.
     */
    private val dispensary: Dispensary
        get() = dispensaryStore.state.dispensary

    fun initialize(): SapphireCommand<DispensaryMenuState> {
        return InitializeDispensaryMenuCommand(dispensaryState = dispensaryStore.state)
    }

    fun resetFiltersCommand(): SapphireCommand<DispensaryMenuState> {
        return ResetFiltersCommand()
    }

    fun loadCommand(): SapphireCommand<DispensaryMenuState> {
        return loadCommand(
            query = menuStore.state.searchQuery,
            // The menu type only narrows the request for dual-licensed dispensaries
            menuType = if (dispensary.isDualLicensed) menuStore.state.menuType else null,
            filters = menuStore.state.appliedFilters,
            sorters = menuStore.state.appliedSorts,
            boost = menuStore.state.menuBoost
        )
    }

    fun loadNextCommand(
        query: String,
        filters: Set<MenuFilterOption>,
        sorters: List<MenuSort>,
        boost: MenuBoost?,
        pagingContext: PagingContext
    ): SapphireCommand<DispensaryMenuState> {
        return LoadNextMenuCommand(
            dispensaryApiClient = dispensaryApiClient,
            dispensarySlug = dispensary.slug,
            menuType = if (dispensary.isDualLicensed) menuStore.state.menuType else null,
            filters = filters,
            sorters = sorters,
            query = query,
            boost = boost,
            pagingContext = pagingContext
        )
    }

    fun updateSearchQueryCommand(query: String): SapphireCommand<DispensaryMenuState> {
        return UpdateSearchQueryCommand(searchQuery = query)
    }

    fun loadSponsoredMenuItems(): SapphireCommand<DispensaryMenuState> =
        LoadSponsoredMenuItemsCommand(
            dispensarySlug = dispensary.slug,
            params = GetPromotedBrandMenuItemsParams(
                filters = menuStore.state.appliedFilters.toList(),
                sorters = menuStore.state.appliedSorts,
                query = menuStore.state.searchQuery,
                boost = menuStore.state.menuBoost,
                menuType = menuStore.state.menuType,
            ),
            dispensaryApiClient = dispensaryApiClient
        )

    /**
     * The menu type comes from the caller rather than from menuStore.
     */
    fun loadDealBanner(menuType: MenuType): SapphireCommand<DispensaryMenuState> =
        LoadMenuDealBannerCommand(dispensary.slug, menuType, dispensaryApiClient)

    /**
     * This command needs only a coordinate and the client. It reads neither the dispensary nor the
     * menu state.
     */
    internal fun loadNearbyDispensaries(coordinate: Coordinate): LoadNearbyDispensariesCommand {
        return LoadNearbyDispensariesCommand(
            coordinate = coordinate,
            dispensaryApiClient = dispensaryApiClient
        )
    }

    private fun loadCommand(
        query: String,
        menuType: MenuType?,
        filters: Set<MenuFilterOption>,
        sorters: List<MenuSort>,
        boost: MenuBoost?,
        pagingContext: PagingContext = PagingContext()
    ): SapphireCommand<DispensaryMenuState> {
        return LoadMenuCommand(
            dispensaryApiClient = dispensaryApiClient,
            dispensarySlug = dispensary.slug,
            menuType = menuType,
            filters = filters,
            sorters = sorters,
            query = query,
            boost = boost,
            pagingContext = pagingContext
        )
    }
}
