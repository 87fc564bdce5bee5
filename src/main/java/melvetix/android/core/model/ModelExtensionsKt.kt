/*
 * Holds conversion and helper extensions for the app's models. It bridges java.time values to
 * kotlinx.datetime, and it builds analytics maps for ads, strains, reviews, products and search
 * suggestions. It also maps menu filters to generic filter types, checks schedules against the
 * current time and tests bounding box distance. The functions do not depend on each other, and the
 * schedule helpers read DateTimeFactory.now on every call.
 */
package melvetix.android.core.model

import java.time.ZonedDateTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.toSmartTimeString
import melvetix.android.core.model.ext.distanceTo
import melvetix.mobile.core.units.compareTo
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.dispensary.Schedule
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuFilterType
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.review.DispensaryReview
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview

/**
 * These conversions take the local date or time in the value's own zone and drop the zone without
 * shifting the instant.
 */
fun ZonedDateTime.toKotlinLocalDate(): LocalDate =
  toLocalDate().toKotlinLocalDate()

fun ZonedDateTime.toKotlinLocalTime(): LocalTime =
  toLocalTime().toKotlinLocalTime()

fun ZonedDateTime.toKotlinLocalDateTime(): LocalDateTime =
  toLocalDateTime().toKotlinLocalDateTime()

fun LocalDateTime.toSmartTimeString(): String =
  toJavaLocalDateTime().toSmartTimeString()

fun java.util.TimeZone.toKotlinTimeZone(): TimeZone =
  toZoneId().toKotlinTimeZone()

fun MarqueeAd.toAnalyticsData(): Map<String, Any> {
  val data = mutableMapOf<String, Any>()
  data["creativeType"] = creativeType
  merchandisingCampaignId?.let { data["kpi_merchandising_campaign_id"] = it.toLong() }
  return data
}

fun Strain.webUrl(webHost: String): String {
  return type?.value?.let { "https://$webHost/$it/$slug" }.orEmpty()
}

fun Strain.toAnalyticsData(): Map<String, Any?> {
  val data = mutableMapOf<String, Any?>()
  // A blank slug or name, and an id equal to INVALID_ID, are left out, so an empty strain gives an
  // empty map.
  if (slug.isNotBlank()) {
    data["strain_slug"] = slug
  }
  if (name.isNotBlank()) {
    data["strain_name"] = name
  }
  if (id != INVALID_ID) {
    data["strain_id"] = id
  }
  return data
}

fun StrainReview.toAnalyticsData(): Map<String, Any?> {
  val data = mutableMapOf<String, Any?>()
  data["review_id"] = id
  data["review_type"] = "strain"
  return data
}

/**
 * Both DaySchedule arguments get the same date, and this overload takes the date in the
 * ZonedDateTime's own zone.
 */
fun closedDaySchedule(time: ZonedDateTime): DaySchedule =
  closedDaySchedule(time.toLocalDate())

fun closedDaySchedule(date: java.time.LocalDate): DaySchedule =
  DaySchedule(date.toKotlinLocalDate(), date.toKotlinLocalDate())

/**
 * A null schedule counts as closed.
 */
fun Schedule?.isOpen(): Boolean = this?.isOpen(DateTimeFactory.now) ?: false

/**
 * This is recomputed from the current time on each read, so two reads can differ.
 */
val Schedule.nextOpensAt: ZonedDateTime? get() = getNextOpensAt(DateTimeFactory.now)

val Schedule.nextClosesAt: ZonedDateTime? get() = getNextClosesAt(DateTimeFactory.now)

fun DispensaryReview.toData(): Map<String, Any?> = mapOf("review_id" to id)

fun Product.toAnalyticsData(): Map<String, Any?> {
  val data = mutableMapOf<String, Any?>()
  data["product_id"] = id
  data["product_slug"] = slug
  brand?.let { data["brand_id"] = it.id }
  return data
}

fun SearchSuggestion.toAnalyticsData(): Map<String, Any?> {
  return mutableMapOf(
    "id" to id,
    "slug" to slug,
    "link" to link,
    "type" to type,
    "text" to title,
  )
}

fun MenuFilterGroup.toFilterGroup(): FilterGroup {
  return FilterGroup(
    key,
    label,
    sublabel,
    options.map { it.toFilterOption() },
    sortOrder,
    type.toFilterGroupType(),
    (count ?: 0) > 0,
  )
}

fun MenuFilterOption.toFilterOption(): FilterOption {
  return FilterOption(
    groupKey,
    label,
    value,
    count > 0,
    sortOrder,
    badge,
  )
}


/**
 * The when is exhaustive over MenuFilterType, so a new constant fails compilation here until it is
 * mapped.
 */
fun MenuFilterType.toFilterGroupType(): FilterGroupType {
  return when (this) {
    MenuFilterType.TILE_GROUP -> FilterGroupType.TILE
    MenuFilterType.CHECKBOX_GROUP -> FilterGroupType.CHECKBOX
    MenuFilterType.TOGGLE -> FilterGroupType.TOGGLE
  }
}

fun BoundingBox.isSignificantlyDifferentThan(other: BoundingBox): Boolean {
  // Only the centers are compared and box sizes are ignored. Centers exactly 1.0 mile apart do not
  // count as significantly different.
  return center.distanceTo(other.center).toMiles() > 1.0
}

fun BoundingBox.isNotSignificantlyDifferentThan(other: BoundingBox): Boolean {
  return !isSignificantlyDifferentThan(other)
}
