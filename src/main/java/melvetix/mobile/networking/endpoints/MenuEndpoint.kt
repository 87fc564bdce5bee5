/*
 * Wraps the consumer API's GET requests for menu deals, deal banners, menu items and dispensary
 * promotions. Each method fills the request's query parameters, decodes the JSON body into a
 * transport DTO and maps that DTO to a domain model. The class keeps no state beyond the injected
 * ConsumerApiClient, so its methods can be called in any order. The medical/recreational filter
 * strings are shared companion constants, while coordinates, pagination and the vaping opt-out go
 * through parameter-builder extension helpers.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import io.ktor.http.ParametersBuilder

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.core.Platform
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.DealSearchResult
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuDealBanner
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.extensions.setVapingOptOut
import melvetix.mobile.networking.models.deals.DealSearchResultEnvelopeDTO
import melvetix.mobile.networking.models.deals.DispensaryPromotionDTO
import melvetix.mobile.networking.models.deals.GetPromosParams
import melvetix.mobile.networking.models.deals.LegacyDispensaryPromotionDetailsDTO
import melvetix.mobile.networking.models.deals.toDealSearchResult
import melvetix.mobile.networking.models.deals.toDispensaryPromotion
import melvetix.mobile.networking.models.menu.GetMenuDealsParams
import melvetix.mobile.networking.models.menu.MenuDealBannersEnvelopeDTO
import melvetix.mobile.networking.models.menu.MenuDealsEnvelopeDTO
import melvetix.mobile.networking.models.menu.MenuItemDTO
import melvetix.mobile.models.menu.MenuItemsV3Response
import melvetix.mobile.networking.models.MenuItemsV3ResponseDTO
import melvetix.mobile.networking.models.toMenuItemsV3Response
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams
import melvetix.mobile.networking.models.menu.toMenuDeal
import melvetix.mobile.networking.models.menu.toMenuDealBanners
import melvetix.mobile.networking.models.menu.toMenuItem

/**
 * All requests go through the one ConsumerApiClient passed in here.
 */
public class MenuEndpoint(
    private val consumerApiClient: ConsumerApiClient
) {
    /**
     * A null data field in the envelope yields an empty list rather than an error. Otherwise each
     * DTO is mapped with toMenuDeal.
     */
    public suspend fun getFeaturedMenuDealsNearby(coordinate: Coordinate): List<MenuDeal> {
        return consumerApiClient.get("menu_deals/v1/featured") {
            url.parameters.setLatLon(coordinate)
        }.body<MenuDealsEnvelopeDTO>().data?.map { it.toMenuDeal() } ?: emptyList()
    }

    public suspend fun getMenuDealBanners(
        dispensaryIdentifier: String,
        type: MenuType
    ): List<MenuDealBanner> {
        // Every type other than MEDICAL takes the recreational value. The exhaustive when in
        // getMenuDeals shows the only other type is RECREATIONAL.
        val menuTypeFilterValue = when (type) {
            MenuType.MEDICAL -> MEDICAL_MENU_TYPE_FILTER_VALUE
            else -> RECREATIONAL_MENU_TYPE_FILTER_VALUE
        }

        // The identifier becomes a path segment, not a query parameter.
        val endpoint = "dispensaries/v1/$dispensaryIdentifier/deals/banner"
        return consumerApiClient.get(endpoint) {
            url.parameters.append(MENU_TYPE_FILTER_KEY, menuTypeFilterValue)
        }.body<MenuDealBannersEnvelopeDTO>().toMenuDealBanners()
    }

    public suspend fun getMenuDeals(
        params: GetMenuDealsParams
    ): List<MenuDeal> {
        // The slug selects the dispensary in the path. Pagination and filters follow as query
        // parameters.
        val endpoint = "dispensaries/v1/${params.slug}/deals"
        return consumerApiClient.get(endpoint) {
            url.parameters.setPagination(params.take, params.skip)
            // With null filters only pagination is sent. Each null field inside the filters is
            // likewise left out of the query.
            params.filters?.let { filter ->
                val active = filter.active
                if (active != null) {
                    // The Boolean is sent as the text "true" or "false".
                    url.parameters.append("filter[active]", active.toString())
                }
                val menuType = filter.menuType
                if (menuType != null) {
                    val menuTypeFilterValue = when (menuType) {
                        MenuType.RECREATIONAL -> RECREATIONAL_MENU_TYPE_FILTER_VALUE
                        MenuType.MEDICAL -> MEDICAL_MENU_TYPE_FILTER_VALUE
                    }
                    // set replaces any earlier value for this key, whereas append would add a
                    // second value.
                    url.parameters.set(MENU_TYPE_FILTER_KEY, menuTypeFilterValue)
                }
                val kind = filter.kind
                if (kind != null) {
                    // The kind is sent as its value string, not its enum name.
                    url.parameters.set("filter[kind]", kind.value)
                }
            }
        }.body<MenuDealsEnvelopeDTO>().data?.map { it.toMenuDeal() } ?: emptyList()
    }

    public suspend fun getMenuItemDetail(
        id: Long,
        coordinate: Coordinate?
    ): MenuItem {
        val endpoint = "/menu_items/v1/$id"
        return consumerApiClient.get(
            endpoint,
            builder = {
                if (coordinate != null) url.parameters.setLatLon(coordinate)
                url.parameters.setVapingOptOut(PLATFORM == Platform.IOS)
            },
        ).body<MenuItemDTO>().toMenuItem()
    }

    /**
     * The shop's menu items near [GetShopMenuItemsParams.coordinate] for one order method, with the
     * filters and sorts they can be narrowed by.
     */
    public suspend fun getShopMenuItems(params: GetShopMenuItemsParams): MenuItemsV3Response =
        consumerApiClient.get("/menu_items/v3") {
            url.parameters.setLatLon(params.coordinate)
            // The array-style key carries the single order method taken from params.
            url.parameters.append("fulfillment[]", params.orderMethod.value)
            // The query text, filters, sorts and boost are each written by their own helper after
            // location and fulfillment.
            url.parameters.setQueryIfNotBlank(params.query)
            url.parameters.setPagination(params.take, params.skip)
            url.parameters.setMenuFilters(params.filters)
            url.parameters.setMenuSorts(params.sorts)
            url.parameters.setMenuBoostIfNotNull(params.boost)
        }.body<MenuItemsV3ResponseDTO>().toMenuItemsV3Response()

    public suspend fun getPromo(
        id: String
    ): DispensaryPromotion {
        // The promotion id travels as the id query parameter on a fixed route.
        val response = consumerApiClient.get(
            route = "mobile/v1/deal",
            builder = { url.parameters.set("id", id) },
        )
        return response.body<LegacyDispensaryPromotionDetailsDTO>().toDispensaryPromotion()
    }

    public suspend fun getPromos(params: GetPromosParams): List<DispensaryPromotion> {
        // All query parameters come from the private write extension below.
        val response = consumerApiClient.get(
            route = "feeds/v1/deals",
            builder = {
                url.parameters.write(params)
            }
        )
        // The body is decoded as a bare JSON list, with no envelope. Each element is mapped to a
        // DispensaryPromotion.
        return response.body<List<DispensaryPromotionDTO>>().map(DispensaryPromotionDTO::toDispensaryPromotion)
    }

    public suspend fun searchMenuDeals(
        coordinate: Coordinate,
        filters: DealFilters,
        sort: List<MenuSort>,
        take: Int,
        skip: Int
    ): DealSearchResult {
        return consumerApiClient.get(
            route = "/menu_deals/v1/search",
            builder = {
                url.parameters.setLatLon(coordinate)
                url.parameters.setPagination(take, skip)

                if (filters != DealFilters()) {
                    // This branch runs only when the filters differ from a default-constructed
                    // DealFilters, so default filters add no filter keys at all. Null fields are
                    // skipped individually.
                    val active = filters.active
                    if (active != null) {
                        url.parameters.append("filter[active]", active.toString())
                    }

                    val maxDistance = filters.maxDistance
                    if (maxDistance != null) {
                        // The distance is sent using its toString form.
                        url.parameters.append("filter[max_distance]", maxDistance.toString())
                    }

                    if (filters.categories.isNotEmpty()) {
                        // Each category adds one repeated filter[categories][] entry. Two
                        // categories give two entries under the same key.
                        filters.categories.forEach { categoryValue ->
                            url.parameters.append("filter[categories][]", categoryValue)
                        }
                    }

                    if (filters.dispensaries.isNotEmpty()) {
                        // Each dispensary slug adds its own filter[dispensaries] entry, a key
                        // without the trailing brackets.
                        filters.dispensaries.forEach { dispensarySlug ->
                            url.parameters.append("filter[dispensaries]", dispensarySlug)
                        }
                    }
                }

                if (sort.isNotEmpty()) {
                    // The list index keeps sort priority in the key. Two sorts with keys k1 and k2
                    // produce sort[0][k1] and sort[1][k2], each holding its direction's value
                    // string.
                    sort.forEachIndexed { index, menuDealSort ->
                        val mapKey = menuDealSort.key
                        val mapValue = menuDealSort.value.value
                        url.parameters.append(
                            name = "sort[$index][$mapKey]",
                            value = mapValue
                        )
                    }
                }
            },
        ).body<DealSearchResultEnvelopeDTO>().toDealSearchResult()
    }

    // Query parameters for the deals feed request.
    private fun ParametersBuilder.write(params: GetPromosParams) {
        set("lat", params.location.latitude.toString())
        set("lon", params.location.longitude.toString())
        set("device_lat", params.deviceLocation.latitude.toString())
        set("device_lon", params.deviceLocation.longitude.toString())
        // The search location and the device location are sent as separate lat/lon pairs before
        // the paging, format and platform fields.
        setPagination(params.take, params.skip)
        set("format", params.format)
        set("platform", params.platform)
        // The filter parameter is omitted entirely when it is null.
        val filter = params.filter
        if (filter != null) {
            set("filter", filter)
        }
    }

    /**
     * These constants are used by both getMenuDealBanners and getMenuDeals, so the banner and deal
     * lists filter on the same key and values.
     */
    private companion object {
        const val MEDICAL_MENU_TYPE_FILTER_VALUE = "is_medical"
        /**
         * Both the banner and deals requests send the menu type under this single key.
         */
        const val MENU_TYPE_FILTER_KEY = "filter[medical_status]"
        const val RECREATIONAL_MENU_TYPE_FILTER_VALUE = "is_recreational"
    }
}
