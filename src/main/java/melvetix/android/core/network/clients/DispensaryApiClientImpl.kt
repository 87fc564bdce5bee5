/*
 * Adapts DispensaryApiClient calls onto MelvetixApiClient. Each method makes exactly one call on
 * the injected client and returns its reactive result. The only extra work is building request
 * parameter objects, widening a Single to an Observable, or mapping the delivery-eligibility
 * response into an app model. The class holds no state besides that client, so the methods can be
 * called in any order. Errors from the client pass through untouched, and nothing here retries,
 * caches or logs.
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
import melvetix.mobile.models.dispensary.DeliveryServiceArea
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
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams
import melvetix.mobile.networking.models.dispensary.CreateDoctorAppointmentRequestParams
import melvetix.mobile.networking.models.menu.GetMenuDealsParams
import melvetix.mobile.networking.models.menu.GetMenuParams
import melvetix.mobile.networking.models.menu.GetPromotedBrandMenuItemsParams
import melvetix.mobile.networking.models.strain.GetDispensariesMatchingStrainParams

/**
 * Implements DispensaryApiClient by handing each call to MelvetixApiClient, adapting argument shapes
 * and reactive types where they differ.
 */
class DispensaryApiClientImpl(private val melvetixApiClient: MelvetixApiClient) : DispensaryApiClient {

  override fun getDispensary(slug: String): Single<Dispensary> {
    return melvetixApiClient.rxGetDispensary(slug)
  }

  override fun getPhotos(dispensarySlug: String, take: Int, skip: Int): Single<List<Photo>> {
    return melvetixApiClient.rxGetDispensaryPhotos(dispensarySlug, take, skip)
  }

  /**
   * toObservable turns the single response into an Observable that emits one list and then
   * completes, or emits the error instead.
   */
  override fun getReviews(dispensarySlug: String, take: Int, skip: Int): Observable<List<DispensaryReview>> {
    return melvetixApiClient.rxGetDispensaryReviews(dispensarySlug, take, skip).toObservable()
  }

  override fun createReview(dispensarySlug: String, review: CreateDispensaryReviewParams): Single<Long> {
    return melvetixApiClient.rxCreateDispensaryReview(dispensarySlug, review)
  }

  /**
   * Hands take before skip, the reverse of this method's own parameter order, so getPromotions(id,
   * skip = 20, take = 10) calls rxGetDispensaryPromos(id, 10, 20).
   */
  override fun getPromotions(dispensaryId: Long, skip: Int, take: Int): Single<List<DispensaryPromotion>> {
    return melvetixApiClient.rxGetDispensaryPromos(dispensaryId, take, skip)
  }

  override fun getDeals(
    dispensarySlug: String,
    kind: MenuDealKind?,
    menuType: MenuType?,
    skip: Int,
    take: Int
  ): Single<List<MenuDeal>> {
    // active is always true, so callers only ever get active deals, whatever kind or menuType they
    // pass.
    return melvetixApiClient.rxGetMenuDeals(
      params = GetMenuDealsParams(
        slug = dispensarySlug,
        filters = GetMenuDealsParams.Filters(
          kind = kind,
          active = true,
          menuType = menuType
        ),
        take = take,
        skip = skip
      )
    )
  }

  override fun getMenu(
    slug: String,
    menuType: MenuType?,
    appliedFilters: Set<MenuFilterOption>,
    appliedSorts: List<MenuSort>,
    query: String,
    boost: MenuBoost?,
    take: Int,
    skip: Int
  ): Single<Menu> {
    // The filter set is flattened to a list in the set's iteration order, while sorts keep the
    // caller's order. Query, boost and menuType are handed on unchanged, so an empty query or a
    // null boost is passed as such.
    return melvetixApiClient.rxGetMenu(
      slug = slug,
      params = GetMenuParams(
        filters = appliedFilters.toList(),
        sorters = appliedSorts,
        query = query,
        take = take,
        skip = skip,
        boost = boost,
        menuType = menuType
      )
    )
  }

  override fun getMenuItem(id: Long, userCoordinate: Coordinate?): Single<MenuItem> {
    // userCoordinate may be null and is handed on as null, with no default location substituted.
    return melvetixApiClient.rxGetMenuItemDetail(id = id, coordinate = userCoordinate)
  }

  override fun getDispensariesMatchingStrain(
    strain: Strain,
    location: Coordinate,
    pagingContext: SapphirePagingContext
  ): Single<DispensaryWithMatchingStrainsResults> {
    // Only take and skip are read from the paging context; the strain and location go into the
    // params object as given.
    return melvetixApiClient.rxGetDispensariesMatchingStrain(
      GetDispensariesMatchingStrainParams(
        strain = strain,
        coordinate = location,
        take = pagingContext.take,
        skip = pagingContext.skip
      )
    )
  }

  override fun getSponsoredMenuItems(
    dispensarySlug: String,
    params: GetPromotedBrandMenuItemsParams
  ): Single<PromotedBrandMenuItems> {
    return melvetixApiClient.rxGetPromotedBrandMenuItems(dispensarySlug, params)
  }

  override fun createDoctorAppointmentRequest(dispensary: Dispensary, request: AppointmentRequest): Completable {
    // Only dispensary.id identifies the target. The appointment time's value is lowercased with
    // Kotlin's locale-independent lowercase(), so the sent text does not depend on the device
    // locale.
    return melvetixApiClient.rxCreateDoctorAppointmentRequest(
      id = dispensary.id,
      params = CreateDoctorAppointmentRequestParams(
        patientName = request.patientName,
        patientEmail = request.patientEmail,
        patientPhone = request.patientPhoneNumber,
        scheduleFor = request.appointmentTime.value.lowercase()
      )
    )
  }

  override fun validateDeliveryAddress(dispensaryId: Long, deliveryAddress: UserDeliveryAddress): Single<DeliveryAddressValidationResult> {
    // Only the address part of the delivery address is sent. In the mapped result, violation
    // messages are kept in order with empty ones dropped, so messages "" and "Outside zone" give
    // errors ["Outside zone"]. A missing service area becomes DeliveryServiceArea.NONE rather than
    // null.
    return melvetixApiClient.rxCheckDeliveryEligibility(dispensaryId, deliveryAddress.address).map {
      DeliveryAddressValidationResult(
        result = it.result,
        errors = it.violations.map { violation -> violation.message }.filter { message -> message.isNotEmpty() },
        serviceArea = it.deliveryServiceArea ?: DeliveryServiceArea.NONE
      )
    }
  }

  override fun getShoppableDispensariesNearby(coordinate: Coordinate): Single<List<Dispensary>> {
    return melvetixApiClient.rxGetShoppableDispensariesNearby(coordinate)
  }

  override fun getMenuDealBanners(slug: String, menuType: MenuType): Single<List<MenuDealBanner>> {
    // menuType is required here, unlike in getDeals and getMenu, where it may be null.
    return melvetixApiClient.rxGetMenuDealBanners(slug, menuType)
  }
}
