/*
 * Declares how dispensary data is fetched and submitted: appointment requests, reviews, menus,
 * deals, photos, promotions, strain matches, nearby shoppable dispensaries and delivery address
 * checks. Results come back as RxJava types, mostly Single. Paging arguments are not in a fixed
 * order: getDeals and getPromotions take skip before take, while getMenu, getPhotos and getReviews
 * take take before skip. Named arguments guard against swapping them.
 */
package melvetix.android.core.network.clients

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.model.dispensary.AppointmentRequest
import melvetix.android.core.model.dispensary.DeliveryAddressValidationResult
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuDealBanner
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.review.DispensaryReview
import melvetix.mobile.models.strain.DispensaryWithMatchingStrainsResults
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams
import melvetix.mobile.networking.models.menu.GetPromotedBrandMenuItemsParams

interface DispensaryApiClient {
    /**
     * Returns a Completable, so callers learn only whether the request succeeded or failed.
     */
    fun createDoctorAppointmentRequest(dispensary: Dispensary, request: AppointmentRequest): Completable

    fun createReview(dispensarySlug: String, review: CreateDispensaryReviewParams): Single<Long>

    fun getMenuItem(id: Long, userCoordinate: Coordinate?): Single<MenuItem>

    /**
     * kind and menuType default to null and come before the required skip and take. A caller that
     * leaves them out must therefore pass skip and take by name.
     */
    fun getDeals(dispensarySlug: String, kind: MenuDealKind? = null, menuType: MenuType? = null, skip: Int, take: Int): Single<List<MenuDeal>>

    fun getDispensary(slug: String): Single<Dispensary>

    /**
     * If no paging context is given, a new default SapphirePagingContext is created for each call.
     */
    fun getDispensariesMatchingStrain(strain: Strain, location: Coordinate, pagingContext: SapphirePagingContext = SapphirePagingContext()): Single<DispensaryWithMatchingStrainsResults>

    /**
     * menuType is nullable here, but getMenuDealBanners requires one. boost may be null. Paging
     * comes last, in take-then-skip order.
     */
    fun getMenu(slug: String, menuType: MenuType?, appliedFilters: Set<MenuFilterOption>, appliedSorts: List<MenuSort>, query: String, boost: MenuBoost?, take: Int, skip: Int): Single<Menu>

    fun getMenuDealBanners(slug: String, menuType: MenuType): Single<List<MenuDealBanner>>

    fun getPhotos(dispensarySlug: String, take: Int, skip: Int): Single<List<Photo>>

    /**
     * Keyed by the numeric dispensary id rather than a slug, with skip before take.
     */
    fun getPromotions(dispensaryId: Long, skip: Int, take: Int): Single<List<DispensaryPromotion>>

    /**
     * Returns an Observable rather than a Single, unlike the other list lookups here.
     */
    fun getReviews(dispensarySlug: String, take: Int, skip: Int): Observable<List<DispensaryReview>>

    fun getShoppableDispensariesNearby(coordinate: Coordinate): Single<List<Dispensary>>

    /**
     * Retrieves promoted brand menu items for a dispensary.
     */
    fun getSponsoredMenuItems(dispensarySlug: String, params: GetPromotedBrandMenuItemsParams): Single<PromotedBrandMenuItems>

    /**
     * Also keyed by dispensary id; the outcome is returned as a result object rather than a plain
     * flag.
     */
    fun validateDeliveryAddress(dispensaryId: Long, deliveryAddress: UserDeliveryAddress): Single<DeliveryAddressValidationResult>
}
