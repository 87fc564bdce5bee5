package melvetix.mobile.networking.clients

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.menu.DealFilters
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
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams
import melvetix.mobile.networking.models.strain.GetDispensariesMatchingStrainParams
import melvetix.mobile.networking.models.strain.GetStrainPlaylistV2Params

/**
 * Every backend call the app makes goes through this interface. All members are suspend functions,
 * so they must be called from a coroutine. DefaultMelvetixApiClient in this package implements it.
 */
public interface MelvetixApiClient {
    public suspend fun getStrain(
        slug: Slug,
        coordinate: Coordinate?
    ) : StrainResponse

    public suspend fun getStrainGenres() : StrainGenreResponse

    /**
     * offset and limit page through results. The same pair appears on every list call here, and
     * DefaultMelvetixApiClient passes both on without checking them.
     */
    public suspend fun getStrainReviews(
        supergroupSlug: Slug,
        offset: Int,
        limit: Int,
    ): StrainReviewsResponse


    public suspend fun getStrainPlaylist(
        supergroupSlug: Slug,
        categorySlug: String?,
        offset: Int,
        limit: Int,
    ) : StrainPlaylistResponse

    /**
     * params may be null, and DefaultMelvetixApiClient forwards a null unchanged. getMenu,
     * getMenuDeals and getPromos behave the same way.
     */
    public suspend fun getStrainPlaylistV2(
        params: GetStrainPlaylistV2Params?
    ) : StrainPlaylistV2Response

    /**
     * A Category with a blank name asks for the "base" header segment instead of "category". A
     * Curated type is looked up by its slug.
     */
    public suspend fun getStrainPlaylistHeaderMetadata(
        type: StrainPlaylistType
    ): StrainPlaylistHeaderV2Response

    public suspend fun getStrains(
        strainSort: StrainSort,
        strainFilters: StrainFilters?,
        offset: Int,
        limit: Int,
    ): BrowseStrainsResponse

    public suspend fun createStrainReview(
        supergroupSlug: Slug,
        review: StrainReview
    ): CreateStrainReviewResponse

    public suspend fun getStrainTags(): TagsResponse

    public suspend fun getStrainVideo(supergroupSlug: Slug): StrainVideoResponse

    public suspend fun getDispensariesMatchingStrain(params: GetDispensariesMatchingStrainParams): DispensariesMatchingStrainResponse

    public suspend fun getShoppableDispensariesNearby(
        coordinate: Coordinate?
    ): ShoppableDispensariesNearbyResponse

    /**
     * Returns no value, so callers learn only whether the call completed. createFollow,
     * deleteFollow, upvoteReview, deleteReviewUpvote, flagReview and deleteAccount have the same
     * shape.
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
        dispensarySlug: Slug,
        offset: Int,
        limit: Int,
    ): DispensaryReviewsResponse

    public suspend fun createDispensaryReview(
        dispensarySlug: Slug,
        params: CreateDispensaryReviewParams,
    ): CreateDispensaryReviewResponse

    public suspend fun getDispensaryPromos(
        dispensaryId: DispensaryId,
        offset: Int,
        limit: Int,
    ): DispensaryPromosResponse

    public suspend fun getDispensary(dispensarySlug: Slug): DispensaryResponse

    public suspend fun getPromotedBrandMenuItems(
        dispensarySlug: Slug,
        params: GetPromotedBrandMenuItemsParams,
    ): PromotedBrandMenuItemsResponse

    public suspend fun getDispensaryPhotos(
        dispensarySlug: Slug,
        offset: Int,
        limit: Int,
    ): DispensaryPhotosResponse

    public suspend fun getDispensaries(
        offset: Int,
        limit: Int,
        coordinate: Coordinate?,
        query: String?,
        orderMethod: OrderMethod?,
    ): DispensariesResponse

    public suspend fun getMenu(
        dispensarySlug: Slug,
        params: GetMenuParams?,
    ): MenuResponse

    public suspend fun getMenuItemDetail(
        menuItemId: Long,
        coordinate: Coordinate?,
    ): MenuItemDetailResponse

    public suspend fun getMenuDeals(
        params: GetMenuDealsParams?,
    ): DealResponse

    public suspend fun getMenuDealBanners(
        dispensarySlug: Slug,
        menuDisplayType: MenuType,
    ): MenuDealBannersResponse

    public suspend fun getFeaturedMenuDealsNearby(
        coordinate: Coordinate?
    ): FeaturedMenuDealsNearbyResponse

    public suspend fun searchMenuDeals(
        coordinate: Coordinate?,
        filters: DealFilters?,
        menuTypes: List<MenuType>,
        offset: Int,
        limit: Int,
    ): DealResponse

    /**
     * In DefaultMelvetixApiClient this, getUserCookies and getReservations each use a separate
     * internal client rather than an endpoint over the consumer API.
     */
    public suspend fun getDefaultSubscriptionSettings(): DefaultNotificationSettingsResponse

    public suspend fun getUserCookies(): GeistUserCookiesResponse

    public suspend fun getComplianceRules(stateCode: StateCode, countryCode: CountryCode): ComplianceRulesResponse

    public suspend fun getPromos(params: GetPromosParams?): PromotionsResponse

    public suspend fun getPromo(id: PromotionId): PromotionResponse

    /**
     * DefaultMelvetixApiClient asks for detailed results only when type is null and coordinate is
     * non-null. Setting a type or leaving out the coordinate turns detail off.
     */
    public suspend fun getGlobalSearchResultsV2(
        term: String,
        coordinate: Coordinate?,
        type: SearchResultType?,
        offset: Int,
        limit: Int
    ): SearchResultsV2Response

    /**
     * coordinate is required here, while the full search accepts null.
     */
    public suspend fun getGlobalSearchSuggestions(
        term: String,
        coordinate: Coordinate,
    ): SearchSuggestionResponse

    public suspend fun getHomepageFeatured(coordinate: Coordinate?): HomepageFeaturedComponentResponse

    public suspend fun getRegionalTrendingStrains(region: String?): RegionalTrendingStrainsResponse

    public suspend fun getHomepageNearbyDispensaries(coordinate: Coordinate?): HomepageNearbyDispensariesResponse

    public suspend fun getMarqueeAds(coordinate: Coordinate?, subject: String?): AdResponse

    public suspend fun getFavoriteDispensaries(offset: Int, limit: Int): FavoriteDispensariesResponse

    public suspend fun getFavoriteStrains(offset: Int, limit: Int): FavoriteStrainsResponse

    public suspend fun getFavoriteDeals(offset: Int, limit: Int): FavoriteDealsResponse

    public suspend fun getFavoritePromotions(offset: Int, limit: Int): FavoritePromotionsResponse

    public suspend fun getUserReviews(offset: Int, limit: Int): UserReviewsResponse

    public suspend fun createFollow(userId: Long, followType: FollowType)

    public suspend fun deleteFollow(userId: Long, followType: FollowType)

    public suspend fun upvoteReview(reviewId: Long)

    public suspend fun deleteReviewUpvote(reviewId: Long)

    public suspend fun flagReview(reviewType: ReviewType, reviewId: Long)

    public suspend fun deleteAccount()

    public suspend fun getUserProfileSettings(): UserProfileSettingsResponse

    public suspend fun putUserProfileSettings(update: UserProfileSettingsUpdate): UserProfileSettingsResponse

    public suspend fun getReservations(offset: Int, limit: Int): ReservationsResponse

    public suspend fun getFinderStores(params: GetFinderStoresParams): FinderStoresResponse

    public suspend fun getProductReviews(productSlug: Slug, offset: Int, limit: Int): ProductReviewsResponse

    public suspend fun getProductDetails(productSlug: Slug): ProductResponse

    /**
     * containerTypes cannot be null; pass an empty list when no type applies. The list is
     * forwarded unchanged.
     */
    public suspend fun getProductOffers(
        productSlug: Slug,
        dispensaryId: DispensaryId?,
        orderMethod: OrderMethod?,
        containerTypes: List<ContainerType>,
        coordinate: Coordinate?,
    ): ProductOffersResponse

    public suspend fun getProductOfferAvailability(
        productSlug: Slug,
        coordinate: Coordinate?,
    ): ProductOfferAvailabilityResponse

    public suspend fun getUnifiedShopProducts(
        params: GetUnifiedShopProductsParams,
    ): UnifiedShopProductsResponse
}
