/*
 * Adapts the suspend methods of MelvetixApiClient for RxJava 2 callers by wrapping each one in
 * rxSingle or rxCompletable from kotlinx-coroutines-rx2. Each wrapper builds the same chain. The
 * block runs one client call when the returned stream is subscribed. Most wrappers then move
 * subscription onto the io scheduler. A doOnError step logs the throwable under a per-function tag
 * and still passes the error to the subscriber. The wrappers hold no state and need no call order.
 * Each subscription starts a new coroutine, so subscribing twice sends the request twice, and
 * disposing cancels the coroutine that is running.
 */
package melvetix.android.core.network.clients

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchResults
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.models.VideoDetail
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryEligibility
import melvetix.mobile.models.dispensary.DispensariesV3Response
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuDealBanner
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.review.DispensaryReview
import melvetix.mobile.models.strain.DispensaryWithMatchingStrainsResults
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainFilters
import melvetix.mobile.models.strain.StrainGenre
import melvetix.mobile.models.strain.StrainPlaylist
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainSort
import melvetix.mobile.models.strain.StrainTags
import melvetix.mobile.models.user.FollowType
import melvetix.mobile.models.user.UserCookie
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.common.ReviewType
import melvetix.mobile.networking.models.deals.GetPromosParams
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams
import melvetix.mobile.networking.models.dispensary.CreateDoctorAppointmentRequestParams
import melvetix.mobile.networking.models.menu.GetMenuDealsParams
import melvetix.mobile.networking.models.menu.GetMenuParams
import melvetix.mobile.networking.models.menu.GetPromotedBrandMenuItemsParams
import melvetix.mobile.networking.models.ordering.ReservationHistoryResponse
import melvetix.mobile.networking.models.strain.GetDispensariesMatchingStrainParams

/**
 * The optional coordinate defaults to null and is passed to getStrain unchanged, as is the slug;
 * nothing here checks or changes either value.
 */
fun MelvetixApiClient.rxGetStrain(
    slug: String,
    coordinate: Coordinate? = null
): Single<Strain> {
    // rxSingle starts a coroutine on each subscribe and emits the block's return value as the
    // Single's success. No context is passed, so by kotlinx-coroutines rules the block is
    // dispatched on Dispatchers.Default. subscribeOn(Schedulers.io()) below only picks the thread
    // that launches the coroutine.
    return rxSingle {
        getStrain(slug, coordinate)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetStrain", throwable = e) }
}

/**
 * Takes no arguments and caches nothing, so each subscription fetches the genre list again.
 */
fun MelvetixApiClient.rxGetStrainGenres(): Single<List<StrainGenre>> {
    return rxSingle {
        getStrainGenres()
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetStrainGenres", throwable = e) }
}

/**
 * skip and take are both Int, but they are passed by name, so their order here cannot swap them.
 * No range check is done, so zero or negative values reach the client as given.
 */
fun MelvetixApiClient.rxGetStrainReviews(
    slug: String,
    skip: Int,
    take: Int
): Single<List<StrainReview>> {
    return rxSingle {
        getStrainReviews(
            slug = slug,
            skip = skip,
            take = take
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetStrainReviews", throwable = e) }
}

/**
 * sort is a raw String whose null default is forwarded as null. This function takes take before
 * skip, while rxGetStrainReviews takes skip before take; the named arguments in the call keep each
 * value in its right slot.
 */
fun MelvetixApiClient.rxGetStrainPlaylist(
    slug: String,
    sort: String? = null,
    take: Int,
    skip: Int
): Single<StrainPlaylist> {
    return rxSingle {
        getStrainPlaylist(
            slug = slug,
            sort = sort,
            take = take,
            skip = skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetStrainPlaylist", throwable = e) }
}

/**
 * Unlike most wrappers in this file, this chain has no subscribeOn, so the coroutine is launched
 * on whichever thread subscribes. sort and filters both default to null and are forwarded as they
 * are.
 */
fun MelvetixApiClient.rxGetStrains(
    sort: StrainSort? = null,
    filters: StrainFilters? = null,
    take: Int,
    skip: Int
): Single<List<Strain>> {
    return rxSingle {
        getStrains(
            sort = sort,
            filters = filters,
            take = take,
            skip = skip
        )
    }
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetStrains", throwable = e) }
}

/**
 * This chain also applies no subscribeOn. The Single emits the StrainReview object that
 * createStrainReview returns, not the review argument, so callers should read the result from the
 * emission.
 */
fun MelvetixApiClient.rxCreateStrainReview(
    slug: String,
    review: StrainReview
): Single<StrainReview> {
    return rxSingle {
        createStrainReview(
            slug = slug,
            review = review
        )
    }
        .doOnError { e -> Logger.error("MelvetixApiClient.rxCreateStrainReview", throwable = e) }
}

/**
 * coordinate has no default here, unlike rxGetStrain, so callers without a location must pass null
 * themselves.
 */
fun MelvetixApiClient.rxGetMenuItemDetail(
    id: Long,
    coordinate: Coordinate?
): Single<MenuItem> {
    return rxSingle {
        getMenuItemDetail(
            id = id,
            coordinate = coordinate
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetMenuItemDetail", throwable = e) }
}

/**
 * All filtering is carried by params, which goes to getMenuDeals untouched. An empty list from the
 * client is a normal success emission, not an error.
 */
fun MelvetixApiClient.rxGetMenuDeals(params: GetMenuDealsParams): Single<List<MenuDeal>> {
    return rxSingle {
        getMenuDeals(params)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetMenuDeals", throwable = e) }
}

/**
 * Same shape as rxGetMenuDeals: one params object is forwarded, and the result list is emitted as
 * it is.
 */
fun MelvetixApiClient.rxGetPromos(params: GetPromosParams): Single<List<DispensaryPromotion>> {
    return rxSingle {
        getPromos(params)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetPromos", throwable = e) }
}

/**
 * Both the slug and the params object are passed through by name. This layer adds no defaults and
 * no validation.
 */
fun MelvetixApiClient.rxGetMenu(
    slug: String,
    params: GetMenuParams
): Single<Menu> {
    return rxSingle {
        getMenu(
            slug = slug,
            params = params
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetMenu", throwable = e) }
}

/**
 * coordinate is non-null here, so a location must be available before the call is built.
 */
fun MelvetixApiClient.rxGetFeaturedMenuDealsNearby(coordinate: Coordinate): Single<List<MenuDeal>> {
    return rxSingle {
        getFeaturedMenuDealsNearby(coordinate)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetFeaturedMenuDealsNearby", throwable = e) }
}

/**
 * Takes no arguments, so each subscribe fetches the list again and reflects only what the client
 * returns at that moment.
 */
fun MelvetixApiClient.rxGetUserCookies(): Single<List<UserCookie>> {
    return rxSingle {
        getUserCookies()
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetUserCookies", throwable = e) }
}

/**
 * menuType is forwarded alongside the slug. A different menuType for the same slug is a separate
 * request, since nothing is cached.
 */
fun MelvetixApiClient.rxGetMenuDealBanners(slug: String, menuType: MenuType): Single<List<MenuDealBanner>> {
    return rxSingle {
        getMenuDealBanners(
            slug = slug,
            menuType = menuType
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetMenuDealBanners", throwable = e) }
}

/**
 * Both codes are plain Strings with no format check at this layer. A bad code shows up only as
 * whatever getComplianceRules throws, which is logged and then passed on to the subscriber.
 */
fun MelvetixApiClient.rxGetComplianceRules(
    regionCode: String,
    subregionCode: String
): Single<ComplianceRules> {
    return rxSingle {
        getComplianceRules(
            regionCode = regionCode,
            subregionCode = subregionCode
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetComplianceRules", throwable = e) }
}

/**
 * Delegates to getGlobalSearchResultsV2 rather than to a method with the same base name.
 * coordinate and type are nullable and are forwarded as null when absent, while take and skip are
 * passed by name.
 */
fun MelvetixApiClient.rxGetGlobalSearchResults(
    query: String,
    coordinate: Coordinate?,
    type: SearchResultType?,
    take: Int,
    skip: Int
): Single<SearchResults> {
    return rxSingle {
        getGlobalSearchResultsV2(
            query = query,
            coordinate = coordinate,
            type = type,
            take = take,
            skip = skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetGetGlobalSearchResults", throwable = e) }
}

/**
 * Takes the same query and nullable coordinate as the search call, but no type or paging values.
 */
fun MelvetixApiClient.rxGetGlobalSearchSuggestions(
    query: String,
    coordinate: Coordinate?
): Single<List<SearchSuggestion>> {
    return rxSingle {
        getGlobalSearchSuggestions(
            query = query,
            coordinate = coordinate
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetGetGlobalSearchSuggestions", throwable = e) }
}

/**
 * The arguments are positional, so this call must follow getDispensaries-style order changes in
 * createDoctorAppointmentRequest's signature. rxCompletable ignores any value the block returns
 * and signals only completion or error.
 */
fun MelvetixApiClient.rxCreateDoctorAppointmentRequest(
    id: Long,
    params: CreateDoctorAppointmentRequestParams
): Completable {
    return rxCompletable {
        createDoctorAppointmentRequest(
            id,
            params
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxCreateDoctorAppointmentRequest", throwable = e) }
}

/**
 * Whatever DeliveryEligibility the client returns is emitted as success, whatever it says. Only an
 * exception thrown by checkDeliveryEligibility takes the doOnError path.
 */
fun MelvetixApiClient.rxCheckDeliveryEligibility(
    dispensaryId: Long,
    address: Address
): Single<DeliveryEligibility> {
    return rxSingle {
        checkDeliveryEligibility(
            dispensaryId = dispensaryId,
            address = address
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxCheckDeliveryEligibility", throwable = e) }
}

/**
 * Needs a non-null coordinate and emits the client's dispensary list without filtering or sorting
 * it here.
 */
fun MelvetixApiClient.rxGetHomepageFeatured(coordinate: Coordinate): Single<List<Dispensary>> {
    return rxSingle {
        getHomepageFeatured(coordinate)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetHomepageFeatured", throwable = e) }
}

/**
 * region is a free-form String that is forwarded without any check.
 */
fun MelvetixApiClient.rxGetRegionalTrendingStrains(region: String): Single<List<Strain>> {
    return rxSingle {
        getRegionalTrendingStrains(region)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetRegionalTrendingStrains", throwable = e) }
}

/**
 * Paging values are passed by name, so the take-then-skip order of this function's parameters
 * cannot get mixed up with the client's order.
 */
fun MelvetixApiClient.rxGetDispensaryReviews(
    slug: String,
    take: Int,
    skip: Int
): Single<List<DispensaryReview>> {
    return rxSingle {
        getDispensaryReviews(
            slug = slug,
            take = take,
            skip = skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetDispensaryReviews", throwable = e) }
}

/**
 * Emits the Long that createDispensaryReview returns, not a review object, unlike
 * rxCreateStrainReview.
 */
fun MelvetixApiClient.rxCreateDispensaryReview(
    slug: String,
    params: CreateDispensaryReviewParams
): Single<Long> {
    return rxSingle {
        createDispensaryReview(
            slug = slug,
            params = params
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxCreateDispensaryReview", throwable = e) }
}

/**
 * This call looks up promotions by a numeric id, while the review, photo and menu calls use a
 * String slug.
 */
fun MelvetixApiClient.rxGetDispensaryPromos(
    id: Long,
    take: Int,
    skip: Int
): Single<List<DispensaryPromotion>> {
    return rxSingle {
        getDispensaryPromos(
            id = id,
            take = take,
            skip= skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetDispensaryPromos", throwable = e) }
}

/**
 * Wraps a single-argument lookup. An error from getDispensary is logged and then handed on to the
 * subscriber.
 */
fun MelvetixApiClient.rxGetDispensary(slug: String): Single<Dispensary> {
    return rxSingle {
        getDispensary(slug = slug)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetDispensary", throwable = e) }
}

/**
 * pageType is a raw String that is forwarded unchecked, together with a required coordinate.
 */
fun MelvetixApiClient.rxGetMarqueeAds(
    coordinate: Coordinate,
    pageType: String
): Single<List<MarqueeAd>> {
    return rxSingle {
        getMarqueeAds(
            coordinate = coordinate,
            pageType = pageType
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetMarqueeAds", throwable = e) }
}

/**
 * The slug and params are forwarded by name, and the client's PromotedBrandMenuItems result is
 * emitted as it is.
 */
fun MelvetixApiClient.rxGetPromotedBrandMenuItems(
    slug: String,
    params: GetPromotedBrandMenuItemsParams
): Single<PromotedBrandMenuItems> {
    return rxSingle {
        getPromotedBrandMenuItems(
            slug = slug,
            params = params
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetPromotedBrandMenuItems", throwable = e) }
}

/**
 * take and skip are passed positionally, and both are Int. If getDispensaryPhotos reordered them,
 * this would still compile but would swap page size and offset.
 */
fun MelvetixApiClient.rxGetDispensaryPhotos(slug: String, take: Int, skip: Int): Single<List<Photo>> {
    return rxSingle {
        getDispensaryPhotos(slug, take, skip)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetDispensaryPhotos", throwable = e) }
}

/**
 * One params object carries the whole query, and the result wrapper is emitted without being
 * unpacked.
 */
fun MelvetixApiClient.rxGetDispensariesMatchingStrain(params: GetDispensariesMatchingStrainParams): Single<DispensaryWithMatchingStrainsResults> {
    return rxSingle {
        getDispensariesMatchingStrain(params)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetDispensariesMatchingStrain", throwable = e) }
}

/**
 * No coordinate or filters are sent, only paging values, which are forwarded by name.
 */
fun MelvetixApiClient.rxGetFavoriteDeals(take: Int, skip: Int): Single<List<MenuDeal>> {
    return rxSingle {
        getFavoriteDeals(
            take = take,
            skip = skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetFavoriteDeals", throwable = e) }
}

/**
 * Mirrors rxGetFavoriteDeals but emits DispensaryPromotion items.
 */
fun MelvetixApiClient.rxGetFavoritePromotions(take: Int, skip: Int): Single<List<DispensaryPromotion>> {
    return rxSingle {
        getFavoritePromotions(
            take = take,
            skip = skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetFavoritePromotions", throwable = e) }
}

/**
 * sorts is a list, so several sort keys are forwarded in the order given. An empty list is passed
 * on as empty, not replaced with a default.
 */
fun MelvetixApiClient.rxSearchMenuDeals(
    coordinate: Coordinate,
    filters: DealFilters,
    sorts: List<MenuSort>,
    take: Int,
    skip: Int
): Single<DealSearchResult> {
    return rxSingle {
        searchMenuDeals(
            coordinate = coordinate,
            filters = filters,
            sorts = sorts,
            take = take,
            skip = skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxSearchDeals", throwable = e) }
}

/**
 * Only paging values are sent. The emitted list is whatever page getUserReviews returns.
 */
fun MelvetixApiClient.rxGetUserReviews(take: Int, skip: Int): Single<List<UserReview>> {
    return rxSingle {
        getUserReviews(
            take = take,
            skip = skip
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetUserReviews", throwable = e) }
}

/**
 * rxCreateFollow and rxDeleteFollow take the same id and type pair, so a caller that toggles a
 * follow can reuse the same inputs for the reverse call.
 */
fun MelvetixApiClient.rxCreateFollow(id: Long, type: FollowType): Completable {
    return rxCompletable {
        createFollow(
            id = id,
            type = type
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxCreateFollow", throwable = e) }
}

/**
 * Like the create call, this Completable carries no value, so success means only that deleteFollow
 * returned without throwing.
 */
fun MelvetixApiClient.rxDeleteFollow(id: Long, type: FollowType): Completable {
    return rxCompletable {
        deleteFollow(
            id = id,
            type = type
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxDeleteFollow", throwable = e) }
}

/**
 * Takes no arguments and keeps no cache, so each subscription fetches the tags again.
 */
fun MelvetixApiClient.rxGetStrainTags(): Single<StrainTags> {
    return rxSingle {
        getStrainTags()
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetStrainTags", throwable = e) }
}

/**
 * Needs a non-null coordinate, and the resulting list is emitted as it is.
 */
fun MelvetixApiClient.rxGetShoppableDispensariesNearby(coordinate: Coordinate): Single<List<Dispensary>> {
    return rxSingle {
        getShoppableDispensariesNearby(coordinate)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetShoppableDispensariesNearby", throwable = e) }
}

/**
 * Pairs with rxDeleteReviewUpvote, and both take only the review id. Success is signalled by
 * completion alone.
 */
fun MelvetixApiClient.rxUpvoteReview(reviewId: Long): Completable {
    return rxCompletable {
        upvoteReview(reviewId)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxUpvoteReview", throwable = e) }
}

/**
 * Undoes an upvote by the same reviewId. Errors are logged and then passed to the subscriber as
 * with the other wrappers.
 */
fun MelvetixApiClient.rxDeleteReviewUpvote(reviewId: Long): Completable {
    return rxCompletable {
        deleteReviewUpvote(reviewId)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxDeleteReviewUpvote", throwable = e) }
}

/**
 * reviewType is passed with the id, so the same numeric id can be flagged for different review
 * kinds.
 */
fun MelvetixApiClient.rxFlagReview(reviewType: ReviewType, reviewId: Long): Completable {
    return rxCompletable {
        flagReview(
            reviewType = reviewType,
            reviewId = reviewId
        )
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxFlagReview", throwable = e) }
}

/**
 * The video detail is looked up by the strain slug alone.
 */
fun MelvetixApiClient.rxGetStrainVideo(slug: String): Single<VideoDetail> {
    return rxSingle {
        getStrainVideo(slug)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetStrainVideo", throwable = e) }
}

/**
 * id is a String here, while rxGetDispensaryPromos takes a Long id.
 */
fun MelvetixApiClient.rxGetPromo(id: String): Single<DispensaryPromotion> {
    return rxSingle {
        getPromo(id = id)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetPromo", throwable = e) }
}

/**
 * Emits the ReservationHistoryResponse wrapper rather than a plain list, and the paging values are
 * passed by name.
 */
fun MelvetixApiClient.rxGetReservations(take: Int, skip: Int): Single<ReservationHistoryResponse> {
    return rxSingle {
        getReservations(take = take, skip = skip)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetReservations", throwable = e) }
}

/**
 * Needs a non-null coordinate, and the emitted list is not filtered or sorted at this layer.
 */
fun MelvetixApiClient.rxGetHomepageNearbyDispensaries(coordinate: Coordinate): Single<List<Dispensary>> {
    return rxSingle {
        getHomepageNearbyDispensaries(coordinate)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetHomepageNearbyDispensaries", throwable = e) }
}

/**
 * Only orderMethod has a default (null). All five arguments are passed positionally, so take and
 * skip, both Int, rely on getDispensaries keeping the same parameter order.
 */
fun MelvetixApiClient.rxGetDispensaries(
    take: Int,
    skip: Int,
    coordinate: Coordinate,
    countryCode: String,
    orderMethod: OrderMethod? = null
): Single<DispensariesV3Response> {
    return rxSingle {
        getDispensaries(take, skip, coordinate, countryCode, orderMethod)
    }
        .subscribeOn(Schedulers.io())
        .doOnError { e -> Logger.error("MelvetixApiClient.rxGetDispensaries", throwable = e) }
}
