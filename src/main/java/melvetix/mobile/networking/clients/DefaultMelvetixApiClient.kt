/*
 * Maps each MelvetixApiClient call onto a fixed set of backend objects that are built once per
 * instance. Construction first creates the internal HTTP clients from the given client and
 * environment. It then wraps the consumer client in one endpoint object per area; the user
 * endpoint also gets the profile service client. Each call is routed by area to one of those
 * endpoints, except notification defaults, cookies and reservations, which go straight to an
 * internal client. The class declares only val fields, so each call depends on its own arguments
 * and the objects built at construction.
 */
package melvetix.mobile.networking.clients

import melvetix.mobile.networking.models.strain.StrainPhotoDTO
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult
import melvetix.mobile.models.menu.MenuItemsV3Response
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.strain.StrainFilters
import melvetix.mobile.models.strain.StrainPlaylistType
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainSort
import melvetix.mobile.models.user.FollowType
import melvetix.mobile.models.user.UserProfileSettingsUpdate
import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.clients.internal.GeistApiClient
import melvetix.mobile.networking.clients.internal.ReservationsApiClient
import melvetix.mobile.networking.clients.internal.UserNotificationServiceApiClient
import melvetix.mobile.networking.clients.internal.UserProfileServiceApiClient
import melvetix.mobile.networking.clients.internal.WebApiClient
import melvetix.mobile.networking.endpoints.DispensaryEndpoint
import melvetix.mobile.networking.endpoints.FinderEndpoint
import melvetix.mobile.networking.endpoints.HomeEndpoint
import melvetix.mobile.networking.endpoints.LegalEndpoint
import melvetix.mobile.networking.endpoints.MarqueeEndpoint
import melvetix.mobile.networking.endpoints.MenuEndpoint
import melvetix.mobile.networking.endpoints.ProductEndpoint
import melvetix.mobile.networking.endpoints.SearchEndpoint
import melvetix.mobile.networking.endpoints.SharedCollectionEndpoint
import melvetix.mobile.networking.endpoints.StrainEndpoint
import melvetix.mobile.networking.endpoints.UserEndpoint
import melvetix.mobile.networking.models.common.ReviewType
import melvetix.mobile.networking.models.deals.GetPromosParams
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams
import melvetix.mobile.networking.models.dispensary.CreateDoctorAppointmentRequestParams
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams
import melvetix.mobile.networking.models.menu.GetMenuDealsParams
import melvetix.mobile.networking.models.menu.GetMenuParams
import melvetix.mobile.networking.models.menu.GetPromotedBrandMenuItemsParams
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams
import melvetix.mobile.networking.models.strain.GetDispensariesMatchingStrainParams
import melvetix.mobile.networking.models.strain.GetStrainPlaylistV2Params

/**
 * Implements MelvetixApiClient as a thin router. Every override forwards to one endpoint object or
 * internal client and adds no caching, retry or argument checks of its own. The only logic beyond
 * forwarding is in getStrainPlaylistHeaderMetadata and getGlobalSearchResultsV2.
 */
public class DefaultMelvetixApiClient(
    client: MelvetixHttpClient,
    env: NetworkEnv
) : MelvetixApiClient {

    /**
     * All six internal clients are built from the same MelvetixHttpClient and NetworkEnv, so every
     * backend call goes through one transport and one environment.
     */
    private val consumerApiClient = ConsumerApiClient(client, env)
    private val webApiClient = WebApiClient(client, env)
    private val userNotificationServiceApiClient = UserNotificationServiceApiClient(client, env)
    private val geistApiClient = GeistApiClient(client, env)
    private val reservationsApiClient = ReservationsApiClient(client, env)
    private val userProfileServiceApiClient = UserProfileServiceApiClient(client, env)

    /**
     * The endpoints must stay below the internal clients, because Kotlin runs property
     * initializers in declaration order and each endpoint constructor takes an already-built
     * client. UserEndpoint is the one endpoint given two clients: the consumer client and the user
     * profile service client. Every other endpoint shares the single consumer client.
     */
    private val userEndpoint = UserEndpoint(consumerApiClient, userProfileServiceApiClient)
    private val marqueeEndpoint = MarqueeEndpoint(consumerApiClient)
    private val homeEndpoint = HomeEndpoint(consumerApiClient)
    private val searchEndpoint = SearchEndpoint(consumerApiClient)
    private val strainEndpoint = StrainEndpoint(consumerApiClient)
    private val dispensaryEndpoint = DispensaryEndpoint(consumerApiClient)
    private val legalEndpoint = LegalEndpoint(consumerApiClient)
    private val productEndpoint = ProductEndpoint(consumerApiClient)
    private val menuEndpoint = MenuEndpoint(consumerApiClient)
    private val finderEndpoint = FinderEndpoint(consumerApiClient)
    private val sharedCollectionEndpoint = SharedCollectionEndpoint(consumerApiClient)



    /**
     * coordinate is optional and is forwarded as given, so a null location reaches
     * StrainEndpoint.getStrain unchanged.
     */
    override suspend fun getStrain(slug: Slug, coordinate: Coordinate?): StrainResponse {
        return strainEndpoint.getStrain(slug, coordinate)
    }

    override suspend fun getStrainGenres(): StrainGenreResponse {
        return strainEndpoint.getStrainGenres()
    }

    /**
     * Like every take/skip pair in this class, the values reach the endpoint unchanged, with no
     * range check here.
     */
    override suspend fun getStrainReviews(slug: Slug, skip: Int, take: Int): StrainReviewsResponse {
        // This signature takes skip before take, the reverse of most list calls in this class, and
        // both are passed positionally. A call site that swaps them still compiles, because both
        // are Int, but it sends the page size as the offset.
        return strainEndpoint.getStrainReviews(slug, skip, take)
    }

    /**
     * sort is a raw nullable String here, unlike the typed StrainSort used by getStrains, and take
     * comes before skip.
     */
    override suspend fun getStrainPlaylist(slug: Slug, sort: String?, take: Int, skip: Int): StrainPlaylistResponse {
        return strainEndpoint.getStrainPlaylist(slug, sort, take, skip)
    }

    override suspend fun getStrainPlaylistV2(params: GetStrainPlaylistV2Params): StrainPlaylistV2Response {
        return strainEndpoint.getStrainPlaylistV2(params)
    }

    /**
     * The when has no else branch, so it compiles only while Category and Curated cover every
     * StrainPlaylistType; a new subtype needs its own branch here. Example: categoryName "" or "
     * " gives pageCategory "base" with that same blank text as pageName, while "relaxed" gives
     * pageCategory "category" with pageName "relaxed". Curated uses a separate endpoint call keyed
     * only by its slug and sends no category fields.
     */
    override suspend fun getStrainPlaylistHeaderMetadata(strainPlaylistType: StrainPlaylistType): StrainPlaylistHeaderV2Response {
        // A blank category name requests the "base" segment instead of "category"
        return when (strainPlaylistType) {
            is StrainPlaylistType.Category -> strainEndpoint.getDynamicStrainPlaylistHeader(
                pageCategory = if (strainPlaylistType.categoryName.isBlank()) "base" else "category",
                pageName = strainPlaylistType.categoryName
            )
            is StrainPlaylistType.Curated -> strainEndpoint.getCuratedStrainPlaylistHeader(strainPlaylistType.slug)
        }
    }

    /**
     * Both sort and filters are nullable, and this method substitutes nothing for a null; the
     * values go to StrainEndpoint as received.
     */
    override suspend fun getStrains(
        sort: StrainSort?,
        filters: StrainFilters?,
        take: Int,
        skip: Int,
    ): BrowseStrainsResponse {
        return strainEndpoint.getStrains(sort, filters, take, skip)
    }

    override suspend fun createStrainReview(
        slug: Slug,
        review: StrainReview,
    ): CreateStrainReviewResponse {
        return strainEndpoint.createStrainReview(slug, review)
    }

    override suspend fun getStrainTags(): TagsResponse {
        return strainEndpoint.getStrainTags()
    }

    override suspend fun getStrainVideo(slug: Slug): StrainVideoResponse {
        return strainEndpoint.getStrainVideo(slug)
    }

    /**
     * Unlike most calls here, the result is a bare list of StrainPhotoDTO rather than a response
     * wrapper, returned straight from the endpoint.
     */
    override suspend fun getStrainPhotos(slug: Slug, take: Int, skip: Int): List<StrainPhotoDTO> =
        strainEndpoint.getStrainPhotos(slug, take, skip)

    override suspend fun getStrainPhoto(id: Long): StrainPhotoDTO = strainEndpoint.getStrainPhoto(id)

    /**
     * Routed to the dispensary endpoint, not the strain endpoint, even though its params type sits
     * in the strain models package.
     */
    override suspend fun getDispensariesMatchingStrain(params: GetDispensariesMatchingStrainParams): DispensariesMatchingStrainResponse {
        return dispensaryEndpoint.getDispensariesMatchingStrain(params)
    }

    override suspend fun getShoppableDispensariesNearby(coordinate: Coordinate): ShoppableDispensariesNearbyResponse {
        return dispensaryEndpoint.getShoppableDispensariesNearby(coordinate)
    }

    /**
     * The method returns Unit, so the endpoint call's result, if any, is not passed back to the
     * caller.
     */
    override suspend fun createDoctorAppointmentRequest(dispensaryId: DispensaryId, params: CreateDoctorAppointmentRequestParams) {
        dispensaryEndpoint.createDoctorAppointmentRequest(dispensaryId, params)
    }

    override suspend fun checkDeliveryEligibility(dispensaryId: DispensaryId, address: Address): DeliveryEligibilityResponse {
        return dispensaryEndpoint.checkDeliveryEligibility(dispensaryId, address)
    }

    override suspend fun getDispensaryReviews(slug: Slug, take: Int, skip: Int): DispensaryReviewsResponse {
        return dispensaryEndpoint.getDispensaryReviews(slug, take, skip)
    }

    override suspend fun createDispensaryReview(slug: Slug, params: CreateDispensaryReviewParams): CreateDispensaryReviewResponse {
        return dispensaryEndpoint.createDispensaryReview(slug, params)
    }

    override suspend fun getDispensaryPromos(id: DispensaryId, take: Int, skip: Int): DispensaryPromosResponse {
        return dispensaryEndpoint.getDispensaryPromos(id, take, skip)
    }

    override suspend fun getDispensary(slug: Slug): DispensaryResponse {
        return dispensaryEndpoint.getDispensary(slug)
    }

    /**
     * The slug becomes the endpoint's dispensarySlug argument.
     */
    override suspend fun getPromotedBrandMenuItems(slug: Slug, params: GetPromotedBrandMenuItemsParams): PromotedBrandMenuItemsResponse {
        return dispensaryEndpoint.getPromotedBrandMenuItems(dispensarySlug = slug, params = params)
    }

    override suspend fun getDispensaryPhotos(slug: Slug, take: Int, skip: Int): DispensaryPhotosResponse {
        return dispensaryEndpoint.getDispensaryPhotos(slug, take, skip)
    }

    override suspend fun getDispensaries(
        take: Int,
        skip: Int,
        coordinate: Coordinate,
        countryCode: String,
        orderMethod: OrderMethod?,
    ): DispensariesResponse {
        // countryCode is handed to the endpoint as its sortListBy argument. Named arguments keep
        // each mapping explicit, so reordering parameters in either signature does not shift
        // values between take, skip and the rest.
        return dispensaryEndpoint.getDispensaries(
            take = take,
            skip = skip,
            coordinate = coordinate,
            sortListBy = countryCode,
            orderMethod = orderMethod,
        )
    }

    /**
     * A dispensary's menu comes from the dispensary endpoint. Item detail, shop items, deals and
     * promos below go through the menu endpoint instead.
     */
    override suspend fun getMenu(slug: Slug, params: GetMenuParams): MenuResponse {
        return dispensaryEndpoint.getMenu(slug, params)
    }

    override suspend fun getMenuItemDetail(
        id: Long,
        coordinate: Coordinate?,
    ): MenuItemDetailResponse {
        return menuEndpoint.getMenuItemDetail(id = id, coordinate = coordinate)
    }

    override suspend fun getShopMenuItems(params: GetShopMenuItemsParams): MenuItemsV3Response {
        return menuEndpoint.getShopMenuItems(params)
    }

    override suspend fun getMenuDeals(
        params: GetMenuDealsParams,
    ): DealResponse {
        return menuEndpoint.getMenuDeals(params)
    }

    override suspend fun getMenuDealBanners(
        slug: Slug,
        menuType: MenuType,
    ): MenuDealBannersResponse {
        // The slug is sent as the endpoint's dispensaryIdentifier and menuType as its type.
        return menuEndpoint.getMenuDealBanners(
            dispensaryIdentifier = slug,
            type = menuType,
        )
    }

    override suspend fun getFeaturedMenuDealsNearby(coordinate: Coordinate): FeaturedMenuDealsNearbyResponse {
        return menuEndpoint.getFeaturedMenuDealsNearby(coordinate)
    }

    override suspend fun searchMenuDeals(
        coordinate: Coordinate,
        filters: DealFilters,
        sorts: List<MenuSort>,
        take: Int,
        skip: Int,
    ): DealSearchResult {
        // All five arguments are passed positionally in declaration order. take and skip are both
        // Int, so a swap in either signature would still compile and would send the wrong values.
        return menuEndpoint.searchMenuDeals(coordinate, filters, sorts, take, skip)
    }

    override suspend fun getDefaultSubscriptionSettings(): DefaultNotificationSettingsResponse {
        // Goes straight to the notification service client, with no endpoint object in between.
        return userNotificationServiceApiClient.getDefaultSubscriptionSettings()
    }

    override suspend fun getUserCookies(): GeistUserCookiesResponse {
        // Goes straight to the Geist client rather than through an endpoint.
        return geistApiClient.getUserCookies()
    }

    override suspend fun getComplianceRules(regionCode: StateCode, subregionCode: CountryCode): ComplianceRulesResponse {
        // regionCode, a StateCode, and subregionCode, a CountryCode, are passed positionally in
        // that order.
        return legalEndpoint.getComplianceRules(regionCode, subregionCode)
    }

    override suspend fun getPromos(params: GetPromosParams): PromotionsResponse {
        // Promotion lists and single promotions are served by the menu endpoint, not by the
        // dispensary endpoint that handles getDispensaryPromos.
        return menuEndpoint.getPromos(params = params)
    }

    override suspend fun getPromo(id: PromotionId): PromotionResponse {
        return menuEndpoint.getPromo(id)
    }

    /**
     * personalized is true only when no result type is given and a coordinate is present. With
     * type = null and a coordinate, it is true. With any non-null type, or with coordinate = null,
     * it is false.
     */
    override suspend fun getGlobalSearchResultsV2(query: String, coordinate: Coordinate?, type: SearchResultType?, take: Int, skip: Int): SearchResultsV2Response {
        // The V2 method maps onto the endpoint's getGlobalSearchResults. Only personalized is
        // computed here; query, coordinate, type, take and skip pass through as given.
        return searchEndpoint.getGlobalSearchResults(
            query = query,
            coordinate = coordinate,
            type = type,
            take = take,
            skip = skip,
            personalized = type == null && coordinate != null
        )
    }

    override suspend fun getGlobalSearchSuggestions(query: String, coordinate: Coordinate?): SearchSuggestionResponse {
        return searchEndpoint.getGlobalSearchSuggestions(query, coordinate)
    }

    override suspend fun getHomepageFeatured(coordinate: Coordinate): HomepageFeaturedComponentResponse {
        return homeEndpoint.getHomepageFeatured(coordinate)
    }

    override suspend fun getRegionalTrendingStrains(region: String): RegionalTrendingStrainsResponse {
        return homeEndpoint.getRegionalTrendingStrains(region)
    }

    override suspend fun getHomepageNearbyDispensaries(coordinate: Coordinate): HomepageNearbyDispensariesResponse {
        return homeEndpoint.getHomepageNearbyDispensaries(coordinate)
    }

    override suspend fun getMarqueeAds(coordinate: Coordinate, pageType: String): AdResponse {
        // pageType is a free-form String and is passed through without checking.
        return marqueeEndpoint.getMarqueeAds(coordinate, pageType)
    }

    override suspend fun getFavoriteDispensaries(take: Int, skip: Int): FavoriteDispensariesResponse {
        return userEndpoint.getFavoriteDispensaries(take, skip)
    }

    override suspend fun getFavoriteStrains(count: Int, skip: Int): FavoriteStrainsResponse {
        // The page size is named count here rather than take, and it is forwarded as the first
        // argument.
        return userEndpoint.getFavoriteStrains(count, skip)
    }

    override suspend fun getFavoriteDeals(take: Int, skip: Int): FavoriteDealsResponse {
        return userEndpoint.getFavoriteDeals(take, skip)
    }

    override suspend fun getFavoritePromotions(take: Int, skip: Int): FavoritePromotionsResponse {
        return userEndpoint.getFavoritePromotions(take, skip)
    }

    override suspend fun getUserReviews(take: Int, skip: Int): UserReviewsResponse {
        return userEndpoint.getUserReviews(take, skip)
    }

    override suspend fun createFollow(id: Long, type: FollowType) {
        // Follow and unfollow take the same id and FollowType pair, and both return nothing to the
        // caller.
        userEndpoint.createFollow(id, type)
    }

    override suspend fun deleteFollow(id: Long, type: FollowType) {
        userEndpoint.deleteFollow(id, type)
    }

    override suspend fun upvoteReview(reviewId: Long) {
        userEndpoint.upvoteReview(reviewId)
    }

    override suspend fun deleteReviewUpvote(reviewId: Long) {
        userEndpoint.deleteReviewUpvote(reviewId)
    }

    override suspend fun flagReview(reviewType: ReviewType, reviewId: Long) {
        userEndpoint.flagReview(reviewType, reviewId)
    }

    override suspend fun deleteAccount() {
        // No user identifier is passed from this layer. The call carries only what UserEndpoint
        // and its clients supply.
        userEndpoint.deleteAccount()
    }

     override suspend fun getUserProfileSettings(): UserProfileSettingsResponse {
         return userEndpoint.getUserProfileSettings()
     }

    override suspend fun putUserProfileSettings(update: UserProfileSettingsUpdate): UserProfileSettingsResponse {
         // The put returns the same UserProfileSettingsResponse type as the get, so a caller
         // receives a settings response from the update itself.
         return userEndpoint.putUserProfileSettings(update)
     }

     override suspend fun getReservations(take: Int, skip: Int): ReservationsResponse {
        // Reservations use the reservations client directly rather than an endpoint built on the
        // consumer client.
        return reservationsApiClient.getReservations(take, skip)
     }

    override suspend fun getFinderStores(params: GetFinderStoresParams): FinderStoresResponse {
        return finderEndpoint.getFinderStores(params)
    }

    override suspend fun getProductReviews(productSlug: Slug, take: Int?, skip: Int?): ProductReviewsResponse {
        // take and skip are nullable here, unlike the other list calls, and a null is forwarded to
        // the endpoint as is.
        return productEndpoint.getProductReviews(productSlug, take, skip)
    }

    override suspend fun getProductDetails(productSlug: Slug): ProductResponse {
        return productEndpoint.getProductDetails(productSlug)
    }

    override suspend fun getProductOffers(
        productSlug: Slug,
        variantId: Long?,
        fulfillment: OrderMethod?,
        filters: List<FilterOption>?,
        coordinate: Coordinate?,
    ): ProductOffersResponse {
        // productSlug is sent as productId and fulfillment as method. The call uses named
        // arguments, so each value lands in its intended parameter even though the names differ.
        return productEndpoint.getProductOffers(
            productId = productSlug,
            variantId = variantId,
            method = fulfillment,
            filters = filters,
            coordinate = coordinate,
        )
    }

    override suspend fun getProductOfferAvailability(
        productSlug: Slug,
        coordinate: Coordinate?,
    ): ProductOfferAvailabilityResponse {
        return productEndpoint.getProductOfferAvailability(productSlug, coordinate)
    }

    override suspend fun getUnifiedShopProducts(
        params: GetUnifiedShopProductsParams,
    ): UnifiedShopProductsResponse {
        // One params object carries every option, and nothing is read from it or added to it here.
        return productEndpoint.getUnifiedShopProducts(params)
    }
}
