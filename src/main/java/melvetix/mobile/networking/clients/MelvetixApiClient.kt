/*
 * Declares the contract for the app's backend calls, grouped by area: strains, dispensaries, menus
 * and deals, promotions, search, homepage and ads, the signed-in user, reservations and products.
 * Most members return a typed response object. A few, such as following, upvoting, flagging,
 * appointment requests and account deletion, return nothing. Several calls accept a nullable
 * Coordinate so location can be left out, while others require one. Paging arguments are plain
 * Ints whose order differs between methods, so named arguments keep them from being mixed up.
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
 * Every backend call the app makes goes through this interface. All members are suspend functions,
 * so they must be called from a coroutine. DefaultMelvetixApiClient in this package implements it.
 */
public interface MelvetixApiClient {
    /**
     * coordinate may be null when no location is known.
     */
    public suspend fun getStrain(
        slug: Slug,
        coordinate: Coordinate?
    ) : StrainResponse

    public suspend fun getStrainGenres() : StrainGenreResponse

    /**
     * take and skip page through results. The same pair appears on every list call here, and
     * DefaultMelvetixApiClient passes both on without checking them.
     */
    public suspend fun getStrainReviews(
        slug: Slug,
        skip: Int,
        take: Int,
    ): StrainReviewsResponse


    /**
     * sort is an untyped String, and null sends no sort value.
     */
    public suspend fun getStrainPlaylist(
        slug: Slug,
        sort: String?,
        take: Int,
        skip: Int,
    ) : StrainPlaylistResponse

    /**
     * params are forwarded unchanged. getMenu, getMenuDeals and getPromos behave the same way.
     */
    public suspend fun getStrainPlaylistV2(
        params: GetStrainPlaylistV2Params
    ) : StrainPlaylistV2Response

    /**
     * DefaultMelvetixApiClient branches on the subtype. A Category with a blank name asks for the
     * "base" header, and a Curated playlist is looked up by its slug.
     */
    public suspend fun getStrainPlaylistHeaderMetadata(
        strainPlaylistType: StrainPlaylistType
    ): StrainPlaylistHeaderV2Response

    /**
     * Both sort and filters may be null.
     */
    public suspend fun getStrains(
        sort: StrainSort?,
        filters: StrainFilters?,
        take: Int,
        skip: Int,
    ): BrowseStrainsResponse

    public suspend fun createStrainReview(
        slug: Slug,
        review: StrainReview
    ): CreateStrainReviewResponse

    public suspend fun getStrainTags(): TagsResponse

    public suspend fun getStrainVideo(slug: Slug): StrainVideoResponse

    /**
     * Returns a bare list rather than a response wrapper. getStrainPhoto below fetches a single
     * photo by its numeric id.
     */
    public suspend fun getStrainPhotos(slug: Slug, take: Int, skip: Int): List<StrainPhotoDTO>

    public suspend fun getStrainPhoto(id: Long): StrainPhotoDTO

    public suspend fun getDispensariesMatchingStrain(params: GetDispensariesMatchingStrainParams): DispensariesMatchingStrainResponse

    public suspend fun getShoppableDispensariesNearby(
        coordinate: Coordinate
    ): ShoppableDispensariesNearbyResponse

    /**
     * Returns nothing, so a caller learns of success only by the call completing.
     */
    public suspend fun createDoctorAppointmentRequest(
        dispensaryId: DispensaryId,
        params: CreateDoctorAppointmentRequestParams
    )

    public suspend fun checkDeliveryEligibility(
        dispensaryId: DispensaryId,
        address: Address
    ): DeliveryEligibilityResponse

    public suspend fun getDispensaryReviews(
        slug: Slug,
        take: Int,
        skip: Int,
    ): DispensaryReviewsResponse

    public suspend fun createDispensaryReview(
        slug: Slug,
        params: CreateDispensaryReviewParams,
    ): CreateDispensaryReviewResponse

    public suspend fun getDispensaryPromos(
        id: DispensaryId,
        take: Int,
        skip: Int,
    ): DispensaryPromosResponse

    public suspend fun getDispensary(slug: Slug): DispensaryResponse

    public suspend fun getPromotedBrandMenuItems(
        slug: Slug,
        params: GetPromotedBrandMenuItemsParams,
    ): PromotedBrandMenuItemsResponse

    public suspend fun getDispensaryPhotos(
        slug: Slug,
        take: Int,
        skip: Int,
    ): DispensaryPhotosResponse

    /**
     * DefaultMelvetixApiClient forwards countryCode as the endpoint's sortListBy argument.
     */
    public suspend fun getDispensaries(
        take: Int,
        skip: Int,
        coordinate: Coordinate,
        countryCode: String,
        orderMethod: OrderMethod?,
    ): DispensariesResponse

    /**
     * DefaultMelvetixApiClient routes this through the dispensary endpoint, while the other menu
     * calls use the menu endpoint.
     */
    public suspend fun getMenu(
        slug: Slug,
        params: GetMenuParams,
    ): MenuResponse

    public suspend fun getMenuItemDetail(
        id: Long,
        coordinate: Coordinate?,
    ): MenuItemDetailResponse

    public suspend fun getShopMenuItems(params: GetShopMenuItemsParams): MenuItemsV3Response

    public suspend fun getMenuDeals(
        params: GetMenuDealsParams,
    ): DealResponse

    public suspend fun getMenuDealBanners(
        slug: Slug,
        menuType: MenuType,
    ): MenuDealBannersResponse

    public suspend fun getFeaturedMenuDealsNearby(
        coordinate: Coordinate
    ): FeaturedMenuDealsNearbyResponse

    /**
     * take and skip are the last two Ints and are forwarded positionally. Implementations must
     * keep this order to match the endpoint.
     */
    public suspend fun searchMenuDeals(
        coordinate: Coordinate,
        filters: DealFilters,
        sorts: List<MenuSort>,
        take: Int,
        skip: Int,
    ): DealSearchResult

    /**
     * In DefaultMelvetixApiClient this, getUserCookies and getReservations each use a separate
     * internal client rather than an endpoint over the consumer API.
     */
    public suspend fun getDefaultSubscriptionSettings(): DefaultNotificationSettingsResponse

    public suspend fun getUserCookies(): GeistUserCookiesResponse

    /**
     * regionCode is typed as a StateCode and subregionCode as a CountryCode.
     */
    public suspend fun getComplianceRules(regionCode: StateCode, subregionCode: CountryCode): ComplianceRulesResponse

    public suspend fun getPromos(params: GetPromosParams): PromotionsResponse

    public suspend fun getPromo(id: PromotionId): PromotionResponse

    /**
     * DefaultMelvetixApiClient asks for personalized results only when type is null and coordinate
     * is non-null. Setting a type or leaving out the coordinate turns personalization off.
     */
    public suspend fun getGlobalSearchResultsV2(
        query: String,
        coordinate: Coordinate?,
        type: SearchResultType?,
        take: Int,
        skip: Int
    ): SearchResultsV2Response

    public suspend fun getGlobalSearchSuggestions(
        query: String,
        coordinate: Coordinate?,
    ): SearchSuggestionResponse

    public suspend fun getHomepageFeatured(coordinate: Coordinate): HomepageFeaturedComponentResponse

    public suspend fun getRegionalTrendingStrains(region: String): RegionalTrendingStrainsResponse

    public suspend fun getHomepageNearbyDispensaries(coordinate: Coordinate): HomepageNearbyDispensariesResponse

    public suspend fun getMarqueeAds(coordinate: Coordinate, pageType: String): AdResponse

    public suspend fun getFavoriteDispensaries(take: Int, skip: Int): FavoriteDispensariesResponse

    /**
     * Takes count instead of take for the page size, in the first position.
     */
    public suspend fun getFavoriteStrains(count: Int, skip: Int): FavoriteStrainsResponse

    public suspend fun getFavoriteDeals(take: Int, skip: Int): FavoriteDealsResponse

    public suspend fun getFavoritePromotions(take: Int, skip: Int): FavoritePromotionsResponse

    public suspend fun getUserReviews(take: Int, skip: Int): UserReviewsResponse

    /**
     * Paired with deleteFollow, which takes the same id and FollowType.
     */
    public suspend fun createFollow(id: Long, type: FollowType)

    public suspend fun deleteFollow(id: Long, type: FollowType)

    /**
     * Paired with deleteReviewUpvote, which takes the same reviewId.
     */
    public suspend fun upvoteReview(reviewId: Long)

    public suspend fun deleteReviewUpvote(reviewId: Long)

    public suspend fun flagReview(reviewType: ReviewType, reviewId: Long)

    public suspend fun deleteAccount()

    public suspend fun getUserProfileSettings(): UserProfileSettingsResponse

    /**
     * Returns the same response type as getUserProfileSettings.
     */
    public suspend fun putUserProfileSettings(update: UserProfileSettingsUpdate): UserProfileSettingsResponse

    public suspend fun getReservations(take: Int, skip: Int): ReservationsResponse

    public suspend fun getFinderStores(params: GetFinderStoresParams): FinderStoresResponse

    /**
     * The only list call whose take and skip are nullable; a null is forwarded as is.
     */
    public suspend fun getProductReviews(productSlug: Slug, take: Int?, skip: Int?): ProductReviewsResponse

    public suspend fun getProductDetails(productSlug: Slug): ProductResponse

    /**
     * filters may be null; a null or empty list adds no filter. The list is forwarded unchanged.
     */
    public suspend fun getProductOffers(
        productSlug: Slug,
        variantId: Long?,
        fulfillment: OrderMethod?,
        filters: List<FilterOption>?,
        coordinate: Coordinate?,
    ): ProductOffersResponse

    /**
     * coordinate is optional, as it is for getProductOffers.
     */
    public suspend fun getProductOfferAvailability(
        productSlug: Slug,
        coordinate: Coordinate?,
    ): ProductOfferAvailabilityResponse

    public suspend fun getUnifiedShopProducts(
        params: GetUnifiedShopProductsParams,
    ): UnifiedShopProductsResponse
}
