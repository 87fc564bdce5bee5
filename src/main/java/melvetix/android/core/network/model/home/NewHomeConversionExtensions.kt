/*
 * Converts the home-screen block DTOs from the network layer into domain models: section types,
 * dispensaries, strains, deals and articles. A null feed or null items list yields an empty list,
 * and nearly every null field gets a neutral default such as an empty string, 0, false,
 * Coordinate.NONE or an empty list. Dispensary finder and nearby pickup both go through
 * toDispensary, which resolves a time zone before building the schedule. Strain conversion
 * flattens trait-score maps through traitMapToStrainEffects, and deal conversion drops items that
 * have no special.
 */
package melvetix.android.core.network.model.home

import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.ext.isBetween
import melvetix.android.core.ext.toZoneId
import melvetix.android.core.model.orEpoch
import melvetix.android.core.model.articles.Article
import melvetix.android.core.model.dispensary.Deal
import melvetix.android.core.model.home.SectionType
import melvetix.android.core.network.model.toLatLng
import melvetix.android.core.network.model.dispensary.toDeliveryServiceArea
import melvetix.android.core.network.model.dispensary.toStoreSchedule
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainEffect
import melvetix.mobile.models.strain.StrainType

/**
 * The when is an expression with no else branch, so adding a HomeBlockType value without a
 * matching branch here fails to compile.
 */
fun HomeBlockType.toSectionType(): SectionType = when (this) {
  HomeBlockType.MOBILE_FEATURED -> SectionType.MOBILE_FEATURED
  HomeBlockType.DISPENSARY_FINDER -> SectionType.DISPENSARY_FINDER
  HomeBlockType.NEARBY_PICKUP -> SectionType.NEARBY_PICKUP
  HomeBlockType.STRAIN_EXPLORER -> SectionType.STRAIN_EXPLORER
  HomeBlockType.NEARBY_DEALS -> SectionType.NEARBY_DEALS
  HomeBlockType.TRENDING_NEWS -> SectionType.TRENDING_NEWS
  HomeBlockType.VIDEO_PLAYLIST -> SectionType.VIDEO_PLAYLIST
  HomeBlockType.UNKNOWN -> SectionType.UNKNOWN
}

/**
 * Builds each Dispensary inline instead of calling toDispensary, so no schedule, time zone or
 * delivery area is passed for featured items. Flags that DispensaryFlag.parse maps to null are
 * dropped by mapNotNull.
 */
fun MobileFeaturedBlockDTO.toMobileFeatured(): List<Dispensary> =
  feed?.items?.map { item ->
    Dispensary(
      address = Address(
        address1 = item.address1 ?: "",
        address2 = item.address2 ?: "",
        city = item.city ?: "",
        state = item.state ?: "",
        postalCode = item.zip ?: "",
      ),
      coverImage = item.coverPhotoUrl ?: "",
      featuredUrl = item.featuredUrl ?: "",
      email = item.email ?: "",
      flags = item.flags?.mapNotNull { DispensaryFlag.parse(it) } ?: emptyList(),
      hasReservationsEnabled = item.hasReservationsEnabled ?: false,
      id = item.id ?: 0,
      lastMenuUpdate = item.lastMenuUpdate.orEpoch(),
      logoImage = item.logoImageUrl ?: "",
      name = item.name ?: "",
      numberOfReviews = item.numberOfReviews?.toInt() ?: 0,
      phone = item.phone ?: "",
      primaryLocation = item.primaryLocation?.toLatLng() ?: Coordinate.NONE,
      slug = item.slug ?: "",
      starRating = item.starRating?.toDouble() ?: 0.0,
      tagline = item.tagLine ?: "",
      featureTier = Tier.from(item.tier),
      merchandisingCampaignId = item.merchandisingCampaignId,
    )
  }.orEmpty()

/**
 * Shares toDispensary with toPickupNearYou, so the two sections convert items the same way.
 */
fun DispensaryFinderBlockDTO.toFeaturedDispensaries(): List<Dispensary> =
  feed?.items?.map { it.toDispensary() }.orEmpty()

fun NearbyPickupBlockDTO.toPickupNearYou(): List<Dispensary> =
  feed?.items?.map { it.toDispensary() }.orEmpty()

/**
 * A missing category leaves type null instead of giving it a default.
 */
fun StrainExplorerBlockDTO.toPopularStrains(): List<Strain> {
  return feed?.items?.map { strainItem ->
    Strain(
      rating = strainItem.rating?.toDouble() ?: 0.0,
      name = strainItem.name.orEmpty(),
      reviewCount = strainItem.publicReviewCount ?: 0,
      description = strainItem.shortDescription ?: "",
      type = strainItem.category?.let { StrainType.parse(it) },
      topEffectName = strainItem.topEffectTag ?: "",
      slug = strainItem.slug.orEmpty(),
      nugImageUrl = strainItem.nugImage ?: "",
      feelingEffects = traitMapToStrainEffects(strainItem.strainTraitScoresByCategoryByName?.effect),
      medicalEffects = traitMapToStrainEffects(
        strainItem.strainTraitScoresByCategoryByName?.symptom
      )
        + traitMapToStrainEffects(
          strainItem.strainTraitScoresByCategoryByName?.condition
        ),
      negativeEffects = traitMapToStrainEffects(
        strainItem.strainTraitScoresByCategoryByName?.negative
      ),
    )
  }.orEmpty()
}

/**
 * Each map entry becomes one effect, with the Float score widened to Double. The list follows the
 * map's iteration order, and a null map gives an empty list.
 */
private fun traitMapToStrainEffects(inputMap: Map<String, Float>?): List<StrainEffect> =
  inputMap?.map { StrainEffect(name = it.key, score = it.value.toDouble()) }
    ?: emptyList()

fun DealsBlockDTO.toDealsNearYou(): List<Deal> {
  val deals = ArrayList<Deal>()

  // An item without a special produces null from the inner let, so the outer let skips it and no
  // Deal is added.
  feed?.items?.forEach { item ->
    item.special?.let { special ->
      Deal(
        dispensary = Dispensary(
          name = item.dispensaryName ?: "",
          primaryLocation = item.run {
            // Both coordinates must be present. If either one is missing, the dispensary gets
            // Coordinate.NONE instead of a partial location.
            if (dispensaryLatitude == null || dispensaryLongitude == null) {
              Coordinate.NONE
            } else {
              Coordinate(
                latitude = dispensaryLatitude.toDouble(),
                longitude = dispensaryLongitude.toDouble(),
              )
            }
          },
          starRating = item.run { dispensaryRating?.toDouble() ?: 0.0 },
          coverImage = item.dispensaryHeroImage ?: "",
          numberOfReviews = item.dispensaryReviewCount,
        ),
        endDate = special.endDate,
        id = special.id ?: "",
        imageUrl = special.imageUrl ?: "",
        startDate = special.startDate,
        title = special.title ?: "",
        type = Deal.Type.PROMOTION,
        daysOfWeek = DayOfWeek.values().toList(),
        isActive = special.startDate != null &&
          special.endDate != null &&
          ZonedDateTime.now().isBetween(
            earlier = special.startDate,
            later = special.endDate,
          ),
      )
    }?.let(deals::add)
  }

  return deals
}

/**
 * A missing id becomes -1, and a missing modified date becomes the conversion time. Categories
 * with a null name are kept as empty strings rather than dropped.
 */
fun NewsBlockDTO.toNewsAndCulture(): List<Article> =
  feed?.items?.map { item ->
    Article(
      id = item.id ?: -1L,
      title = item.title ?: "",
      author = item.authorDetails?.name ?: "",
      categories = item.categories?.map { it.name ?: "" } ?: emptyList(),
      date = item.modified ?: ZonedDateTime.now(),
      thumbnail = item.coverImage?.url ?: "",
      slug = item.slug ?: "",
      link = item.link ?: ""
    )
  }.orEmpty()

fun FeaturedDispensariesDTO.toDispensary(): Dispensary {
  // The zone is resolved first so the schedule and the timeZone field use the same zone. For
  // example, a null or unconverted timeZone falls back to the device's default zone for both.
  val zoneId = timeZone?.toZoneId() ?: ZoneId.systemDefault()
  return Dispensary(
    coverImage = coverImageUrl ?: "",
    primaryLocation = primaryLocation?.toLatLng() ?: Coordinate.NONE,
    hasReservationsEnabled = hasReservationsEnabled ?: false,
    schedule = schedules?.toStoreSchedule(zoneId),
    id = id ?: 0,
    isAd = isAd ?: false,
    logoImage = logoImageUrl ?: "",
    name = name ?: "",
    numberOfReviews = numberOfReviews?.toInt() ?: 0,
    slug = slug ?: "",
    starRating = starRating?.toDouble() ?: 0.0,
    tagline = tagLine ?: "",
    featureTier = Tier.from(tier),
    timeZone = zoneId.toKotlinTimeZone(),
    merchandisingCampaignId = merchandisingCampaignId,
    flags = flags?.mapNotNull { DispensaryFlag.parse(it) } ?: emptyList(),
    hasDeliveryEnabled = hasDeliveryEnabled ?: false,
    deliveryServiceArea = deliveryServiceAreaInfo?.toDeliveryServiceArea() ?: DeliveryServiceArea.NONE,
  )
}
