/*
 * Builds the consumer API requests for dispensary listings, strain matches, menus, photos,
 * promotions, reviews, shop search, doctor appointment requests and delivery eligibility, and maps
 * each response into a domain model. Each method in DispensaryEndpoint issues one request through
 * the shared ConsumerApiClient, except getShoppableDispensariesNearby, which calls searchShop. The
 * method writes query parameters or a request body, decodes the response into a DTO or envelope,
 * and then converts it. The ParametersBuilder extensions at the bottom turn menu filters, sorts, a
 * search query and a boost into query parameters for getMenu and getPromotedBrandMenuItems. The
 * class keeps no state of its own beyond the client it is given.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ParametersBuilder

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.core.Platform
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSorts
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.strain.DispensaryWithMatchingStrainsResults
import melvetix.mobile.models.strain.topFeelingEffects
import melvetix.mobile.networking.clients.setIncludeAuthHeader
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.extensions.setVapingOptOut
import melvetix.mobile.networking.models.common.DataEnvelopeDTO
import melvetix.mobile.networking.models.common.DataWithMetadataEnvelopeDTO
import melvetix.mobile.networking.models.common.PhotoDTO
import melvetix.mobile.networking.models.common.toPhoto
import melvetix.mobile.networking.models.deals.DispensaryPromotionDTO
import melvetix.mobile.networking.models.deals.toDispensaryPromotion
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams
import melvetix.mobile.networking.models.dispensary.CreateDoctorAppointmentRequestParams
import melvetix.mobile.networking.models.dispensary.CustomerAddressDTO
import melvetix.mobile.networking.models.dispensary.CustomerAddressEnvelopeDTO
import melvetix.mobile.networking.models.dispensary.DeliveryEligibilityDTO
import melvetix.mobile.networking.models.dispensary.DispensariesV3EnvelopeDTO
import melvetix.mobile.networking.models.dispensary.DispensaryDTO
import melvetix.mobile.networking.models.dispensary.DispensaryReviewDTO
import melvetix.mobile.networking.models.dispensary.DispensaryReviewIdDTO
import melvetix.mobile.networking.models.dispensary.toCreateDispensaryReviewDTO
import melvetix.mobile.networking.models.dispensary.toCreateDoctorAppointmentDTO
import melvetix.mobile.networking.models.dispensary.toDeliveryEligibility
import melvetix.mobile.networking.models.dispensary.toDispensariesV3Response
import melvetix.mobile.networking.models.dispensary.toDispensary
import melvetix.mobile.networking.models.dispensary.toDispensaryReview
import melvetix.mobile.networking.models.menu.GetMenuParams
import melvetix.mobile.networking.models.menu.GetPromotedBrandMenuItemsParams
import melvetix.mobile.networking.models.menu.MenuV2EnvelopeDTO
import melvetix.mobile.networking.models.menu.PromotedBrandMenuItemsDTO
import melvetix.mobile.networking.models.menu.toMenu
import melvetix.mobile.networking.models.menu.toPromotedBrandMenuItems
import melvetix.mobile.networking.models.search.SearchShopEnvelopeDTO
import melvetix.mobile.networking.models.search.SearchShopFilters
import melvetix.mobile.networking.models.search.SearchShopParams
import melvetix.mobile.networking.models.strain.DispensaryWithMatchingStrainsDTO
import melvetix.mobile.networking.models.strain.DispensaryWithMatchingStrainsMetadataDTO
import melvetix.mobile.networking.models.strain.GetDispensariesMatchingStrainParams
import melvetix.mobile.networking.models.strain.toDispensaryWithMatchingStrains

/**
 * The only dependency is the client passed in, so every call goes through its configuration, and
 * no results are cached here.
 */
internal class DispensaryEndpoint(private val consumerApiClient: ConsumerApiClient) {

  /**
   * Sends a flags[] list that starts with sortListBy and may add an order method flag. For
   * example, sortListBy "distance" with DELIVERY sends flags[]=distance&flags[]=delivery, plus
   * deliversToPoint=true and the delivery merchandising unit name.
   */
  suspend fun getDispensaries(
    take: Int,
    skip: Int,
    coordinate: Coordinate?,
    sortListBy: String,
    orderMethod: OrderMethod?,
  ) =
    consumerApiClient.get("/dispensaries/v3") {
      url.parameters.setPagination(take, skip)
      // When the coordinate is null, no lat/lon parameters are sent at all.
      coordinate?.let { url.parameters.setLatLon(it) }

      // sortListBy is always the first entry, so a request carries at least one flag.
      val flags = mutableListOf(sortListBy)

      // Only DELIVERY adds the deliversToPoint and merchUnitName parameters. PICKUP only adds its
      // flag.
      when (orderMethod) {
        OrderMethod.PICKUP -> {
          flags.add("pickup")
        }

        OrderMethod.DELIVERY -> {
          url.parameters["deliversToPoint"] = "true"
          url.parameters["merchUnitName"] = "delivery-platinum-placement"
          flags.add("delivery")
        }

        null -> { /* nothing to add to the query parameters */ }
      }

      // append is used instead of set so that every flag stays as a repeated flags[] key rather
      // than replacing the last one.
      flags.forEach { flag -> url.parameters.append("flags[]", flag) }
    }.body<DispensariesV3EnvelopeDTO>().toDispensariesV3Response()

  /**
   * Results are limited to a fixed 20 via filter[max_distance]. variantExactMatchCount comes
   * from the strainNamesCount bucket whose key matches the strain name, ignoring case, and is 0
   * when no bucket matches or metadata is absent.
   */
  suspend fun getDispensariesMatchingStrain(
    params: GetDispensariesMatchingStrainParams,
  ): DispensaryWithMatchingStrainsResults =
    consumerApiClient.get("/dispensaries/v2/matching_strains/${params.strain.slug}") {
      url.parameters["boost_strain"] = "true"
      url.parameters.setLatLon(params.coordinate)
      url.parameters.setPagination(params.take, params.skip)
      // The distance cap is the same for every call. Callers cannot change it through params.
      url.parameters["filter[max_distance]"] = 20.toString()
      // Sends one filter[top_strain_effects_included][] entry per top feeling effect, using the
      // lowercased enum name. If the strain has no top effects, the filter is left out.
      params.strain.topFeelingEffects().forEach { feelingEffect ->
        url.parameters.append(
          name = "filter[top_strain_effects_included][]",
          value = feelingEffect.name.lowercase(),
        )
      }
    }.body<DataWithMetadataEnvelopeDTO<
      List<DispensaryWithMatchingStrainsDTO>,
      DispensaryWithMatchingStrainsMetadataDTO
    >>().let { envelope ->
      DispensaryWithMatchingStrainsResults(
        results = envelope.data?.mapNotNull {
          // Entries whose conversion returns null are dropped by mapNotNull. A null data field
          // gives an empty results list instead of an error.
          it.toDispensaryWithMatchingStrains(params.strain.name)
        }.orEmpty(),
        totalCount = envelope.metadata?.totalCount ?: 0,
        variantExactMatchCount = envelope.metadata?.aggregations?.strainNamesCount?.buckets
          ?.firstOrNull { it.key.equals(params.strain.name, ignoreCase = true) }
          ?.docCount ?: 0,
      )
    }

  /**
   * This call does not set the auth header, unlike the reviews and menu calls.
   */
  suspend fun getDispensary(
    dispensarySlug: String,
  ) =
    consumerApiClient.get("/dispensaries/v1/$dispensarySlug")
      .body<DispensaryDTO>().toDispensary()

  /**
   * Unlike the matching-strains call, this reads data without a null fallback, and maps each photo
   * DTO in order.
   */
  suspend fun getDispensaryPhotos(dispensaryId: String, take: Int, skip: Int) =
    consumerApiClient.get("/dispensaries/v1/$dispensaryId/photos") {
      url.parameters.setPagination(take, skip)
    }.body<DataEnvelopeDTO<List<PhotoDTO>>>().data.map { photoDTO -> photoDTO.toPhoto() }

  /**
   * Promotions are fetched by the numeric dispensary id, not the slug, and are paged with
   * take/skip.
   */
  suspend fun getDispensaryPromos(
    dispensaryId: Long,
    take: Int,
    skip: Int,
  ) =
    consumerApiClient.get("/dispensaries/v1/$dispensaryId/promotions") {
      url.parameters.setPagination(take, skip)
    }.body<DataEnvelopeDTO<List<DispensaryPromotionDTO>>>().data
      .map { dispensaryPromoDTO -> dispensaryPromoDTO.toDispensaryPromotion() }

  suspend fun getDispensaryReviews(
    dispensarySlug: String,
    take: Int,
    skip: Int,
  ) =
    consumerApiClient.get("/dispensary_reviews/v1/$dispensarySlug") {
      // The auth header is included here, so the request can carry the signed-in user's
      // credentials.
      setIncludeAuthHeader(true)
      url.parameters.setPagination(
        take = take,
        skip = skip,
      )
    }.body<DataEnvelopeDTO<List<DispensaryReviewDTO>>>().data
      .map { it.toDispensaryReview() }

  /**
   * Sends three fixed feature parameters, then the query, paging, filters, sorts, medical flag,
   * boost, vaping opt-out and personalizations.
   */
  suspend fun getMenu(dispensarySlug: String, params: GetMenuParams) =
    consumerApiClient.get("/dispensaries/v1/$dispensarySlug/menu_items") {
      setIncludeAuthHeader(true)
      url.parameters["enableNewFilters"] = "true"
      url.parameters["use_brand_verified_filter"] = "true"
      url.parameters["enableNewSortSchema"] = "true"

      url.parameters.setQueryIfNotBlank(params.query)
      url.parameters.setPagination(params.take, params.skip)
      url.parameters.setMenuFilters(params.filters)
      url.parameters.setMenuSorts(params.sorters)
      // filter[medical] is sent only when menuType is set. It is "true" for MEDICAL and "false"
      // for any other menu type.
      params.menuType?.let { menuType ->
        url.parameters.append(
          name = "filter[medical]",
          value = (menuType == MenuType.MEDICAL).toString(),
        )
      }
      url.parameters.setMenuBoostIfNotNull(params.boost)
      // Whether the vaping opt-out is set depends only on the running platform being iOS, not on
      // params.
      url.parameters.setVapingOptOut(PLATFORM == Platform.IOS)
      // Always sent, as "true" or "false".
      url.parameters["personalizations"] = params.personalize.toString()
    }.body<MenuV2EnvelopeDTO>().toMenu()

  /**
   * Fails with IllegalStateException, via error(), when toPromotedBrandMenuItems returns null, so
   * callers never receive a null result.
   */
  suspend fun getPromotedBrandMenuItems(
    dispensarySlug: String,
    params: GetPromotedBrandMenuItemsParams,
  ): PromotedBrandMenuItems =
    consumerApiClient.get("/dispensaries/v1/$dispensarySlug/promoted_brand_placement") {
      // Maps the menu type to the short codes "med" or "rec". When menuType is null, menu_type is
      // left out entirely.
      when (params.menuType) {
        MenuType.MEDICAL -> "med"
        MenuType.RECREATIONAL -> "rec"
        null -> null
      }?.let { url.parameters["menu_type"] = it }

      url.parameters["enableNewFilters"] = "true"
      // strategies[] is appended with the single menu-merchandising value.
      url.parameters.append("strategies[]", "menu-merchandising")

      url.parameters.setMenuFilters(params.filters)
      url.parameters.setMenuSorts(params.sorters)
      url.parameters.setQueryIfNotBlank(params.query)
      url.parameters.setMenuBoostIfNotNull(params.boost)
      url.parameters.setVapingOptOut(PLATFORM == Platform.IOS)
    }.body<PromotedBrandMenuItemsDTO>().toPromotedBrandMenuItems() ?: error(
      "Converting PromotedBrandMenuItemsDTO to PromotedBrandMenuItems resulted in a null object!",
    )

  /**
   * Returns the raw SearchShopEnvelopeDTO without mapping. SearchShopParams writes its own query
   * parameters into the URL.
   */
  suspend fun searchShop(params: SearchShopParams) =
    consumerApiClient.get("/search/v1/shop") {
      params.writeTo(url)
    }.body<SearchShopEnvelopeDTO>()

  /**
   * Asks searchShop for at most 10 hits, filtered to the dispensary type. A missing hits or
   * dispensary list yields an empty list.
   */
  suspend fun getShoppableDispensariesNearby(coordinate: Coordinate) =
    searchShop(
      SearchShopParams(
        coordinate = coordinate,
        filters = SearchShopFilters(
          // Restrict the results to dispensaries.
          type = "dispensary",
        ),
        take = 10,
      ),
    ).hits?.dispensary?.map { it.toDispensary() } ?: emptyList()

  /**
   * Posts the converted params and discards the response, so callers only learn whether the call
   * threw.
   */
  suspend fun createDoctorAppointmentRequest(
    dispensaryId: Long,
    params: CreateDoctorAppointmentRequestParams,
  ): Unit =
    consumerApiClient.post("dispensaries/v1/$dispensaryId/doctor_appointment_request") {
      setBody(params.toCreateDoctorAppointmentDTO())
    }.let { /* no-op */ }

  /**
   * Returns the new review id, or -1 when the response id is null. Callers must treat -1 as "no
   * id".
   */
  suspend fun createDispensaryReview(
    dispensarySlug: String,
    params: CreateDispensaryReviewParams,
  ): Long =
    consumerApiClient.post("dispensary_reviews/v1/$dispensarySlug") {
      setIncludeAuthHeader(true)
      setBody(params.toCreateDispensaryReviewDTO())
    }.body<DispensaryReviewIdDTO>().id ?: -1

  /**
   * Wraps the address in a customerAddress envelope. lat and lon are null when the address has no
   * coordinate.
   */
  suspend fun checkDeliveryEligibility(
    dispensaryId: Long,
    address: Address,
  ) =
    consumerApiClient.post("dispensaries/v1/$dispensaryId/delivery_eligibility") {
      setBody(
        CustomerAddressEnvelopeDTO(
          customerAddress = CustomerAddressDTO(
            city = address.city,
            state = address.state,
            country = address.country,
            postalCode = address.postalCode,
            lat = address.coordinate?.latitude,
            lon = address.coordinate?.longitude,
          ),
        ),
      )
    }.body<DeliveryEligibilityDTO>()
      .toDeliveryEligibility()
}

// filter[{groupKey}][] = {value}
internal fun ParametersBuilder.setMenuFilters(
    filters: List<MenuFilterOption>
) {
    // Each filter is appended under its own group key, so several values in one group repeat the
    // key. For example, two "category" filters give filter[category][]=a&filter[category][]=b.
    filters.forEach { filter ->
        append("filter[${filter.groupKey}][]", filter.value)
    }
}

// sort[{index}][{key}] = {value}, skipping the recommended sort
internal fun ParametersBuilder.setMenuSorts(sorts: List<MenuSort>) {
    // The recommended sort is removed before indexing, so the remaining sorts are numbered from 0
    // without gaps. For example, [recommended, X] sends X as sort[0][X.key].
    sorts.filterNot { it == MenuSorts.recommended }.forEachIndexed { index, sort ->
        append("sort[$index][${sort.key}]", sort.value.value)
    }
}

// q = {query}
internal fun ParametersBuilder.setQueryIfNotBlank(query: String) {
    // An empty or whitespace-only query sends no q. Using set means a later call replaces any
    // earlier q.
    if (query.isNotBlank()) {
        set("q", query)
    }
}

// boost = {type}, plus strain_name = {value} for strain name boosts
internal fun ParametersBuilder.setMenuBoostIfNotNull(boost: MenuBoost?) {
    // A null boost adds nothing. A StrainName boost also sets strain_name alongside boost.
    if (boost != null) {
        set("boost", boost.type)

        if (boost is MenuBoost.StrainName) {
            set("strain_name", boost.value)
        }
    }
}
