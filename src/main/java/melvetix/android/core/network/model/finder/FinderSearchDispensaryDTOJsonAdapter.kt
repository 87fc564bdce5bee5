/*
 * Converts JSON objects to FinderSearchDispensaryDTO and back through Moshi, one property per JSON
 * key. Reading walks the object once, matches each key by its position in a fixed name table, and
 * hands the value to an adapter for that key's type. Moshi resolves these adapters once, when this
 * adapter is constructed, and reading and writing share them. When the retailType key is present,
 * the result is built with the primary constructor. When it is missing, a cached reflective
 * constructor is used instead, so that retailType takes its Kotlin default value.
 */
package melvetix.android.core.network.model.finder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.MerchandisedCampaignDTO
import melvetix.android.core.network.model.dispensary.DeliveryServiceAreaDTO
import melvetix.android.core.network.model.dispensary.DispensaryDaySchedulesDTO
import melvetix.android.core.network.model.dispensary.LegacyDealDTO

/**
 * The Moshi instance is used only during construction, to resolve the per-type adapters. It is not
 * kept afterwards.
 */
class FinderSearchDispensaryDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinderSearchDispensaryDTO>() {
  /**
   * selectName returns the index of a key in this list, and the when branches in fromJson rely on
   * those exact indexes. Inserting or reordering a name shifts every later index and sends values
   * to the wrong properties. For example, "retailType" is index 35, and fromJson's branch 35 is
   * the only one that updates mask1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address1", "address2", "city",
      "state", "country", "coverImage", "customMapMarkerImage", "distanceMi", "distanceKm",
      "featuredImageUrl", "flags", "formattedShortLocation", "hasReservationsEnabled", "schedules",
      "id", "lastMenuUpdate", "locationType", "locations", "logoImage", "mapMarkerLevel", "medical",
      "name", "numberOfReviews", "phone", "primaryLocation", "recreational", "slug", "deals",
      "starRating", "sumRating30Day", "sumRatingAllTime", "tagline", "tier", "premiumRank",
      "timeZone", "retailType", "merchandisedCampaigns", "deliveryServiceAreaInfo")

  /**
   * One adapter serves every property of its type. This one reads and writes all the plain string
   * fields, not only address1. The trailing name argument gives the first property that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address1")

  /**
   * The boxed javaObjectType is what lets the adapter return null. It is shared by distanceMi,
   * distanceKm, starRating, sumRating30Day and sumRatingAllTime.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "distanceMi")

  /**
   * flags and locationType both decode through this adapter. A JSON array of strings becomes a
   * List<String>, and a JSON null leaves the property null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "flags")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasReservationsEnabled")

  private val nullableDispensaryDaySchedulesDTOAdapter:
      JsonAdapter<DispensaryDaySchedulesDTO?> = moshi.adapter(DispensaryDaySchedulesDTO::class.java,
      emptySet(), "schedules")

  /**
   * Shared by id and numberOfReviews. Because the type is boxed, a JSON null is read as null
   * instead of 0.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val nullableListOfLatLngDTOAdapter: JsonAdapter<List<LatLngDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LatLngDTO::class.java), emptySet(),
      "locations")

  private val nullableLatLngDTOAdapter: JsonAdapter<LatLngDTO?> = moshi.adapter(LatLngDTO::class.java,
      emptySet(), "primaryLocation")

  private val nullableListOfLegacyDealDTOAdapter: JsonAdapter<List<LegacyDealDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegacyDealDTO::class.java), emptySet(),
      "deals")

  /**
   * Used only for tier.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "tier")

  private val nullableListOfMerchandisedCampaignDTOAdapter:
      JsonAdapter<List<MerchandisedCampaignDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchandisedCampaignDTO::class.java), emptySet(),
      "merchandisedCampaigns")

  private val nullableDeliveryServiceAreaDTOAdapter:
      JsonAdapter<DeliveryServiceAreaDTO?> =
      moshi.adapter(DeliveryServiceAreaDTO::class.java, emptySet(), "deliveryServiceAreaInfo")

  @Volatile
  private var constructorRef: Constructor<FinderSearchDispensaryDTO>? = null

  /**
   * The initial capacity of 47 equals the finished length. That is 21 characters for
   * "GeneratedJsonAdapter(", 25 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FinderSearchDispensaryDTO").append(')')
    }

  /**
   * Each property starts as null, and a key that never appears leaves it null. The one exception
   * is retailType, whose absence is tracked separately so its default can apply. If a key appears
   * twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): FinderSearchDispensaryDTO {
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var coverImage: String? = null
    var customMapMarkerImage: String? = null
    var distanceMi: Double? = null
    var distanceKm: Double? = null
    var featuredImageUrl: String? = null
    var flags: List<String>? = null
    var formattedShortLocation: String? = null
    var hasReservationsEnabled: Boolean? = null
    var schedules: DispensaryDaySchedulesDTO? = null
    var id: Long? = null
    var lastMenuUpdate: String? = null
    var locationType: List<String>? = null
    var locations: List<LatLngDTO>? = null
    var logoImage: String? = null
    var mapMarkerLevel: String? = null
    var medical: Boolean? = null
    var name: String? = null
    var numberOfReviews: Long? = null
    var phone: String? = null
    var primaryLocation: LatLngDTO? = null
    var recreational: Boolean? = null
    var slug: String? = null
    var deals: List<LegacyDealDTO>? = null
    var starRating: Double? = null
    var sumRating30Day: Double? = null
    var sumRatingAllTime: Double? = null
    var tagline: String? = null
    var tier: Int? = null
    var premiumRank: String? = null
    var timeZone: String? = null
    var retailType: String? = null
    var merchandisedCampaigns: List<MerchandisedCampaignDTO>? = null
    var deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null
    // mask1 has every bit set to start with. In Kotlin's synthetic constructor, a set bit means
    // "use the default value for this parameter". The code only ever clears bit 3, which belongs
    // to retailType.
    var mask1 = -1
    reader.beginObject()
    // The loop consumes the object's name/value pairs until the object is exhausted. Every branch
    // must consume exactly one value, or the reader loses its place.
    while (reader.hasNext()) {
      // A key absent from options yields -1 and falls through to the skip branch.
      when (reader.selectName(options)) {
        0 -> address1 = nullableStringAdapter.fromJson(reader)
        1 -> address2 = nullableStringAdapter.fromJson(reader)
        2 -> city = nullableStringAdapter.fromJson(reader)
        3 -> state = nullableStringAdapter.fromJson(reader)
        4 -> country = nullableStringAdapter.fromJson(reader)
        5 -> coverImage = nullableStringAdapter.fromJson(reader)
        6 -> customMapMarkerImage = nullableStringAdapter.fromJson(reader)
        7 -> distanceMi = nullableDoubleAdapter.fromJson(reader)
        8 -> distanceKm = nullableDoubleAdapter.fromJson(reader)
        9 -> featuredImageUrl = nullableStringAdapter.fromJson(reader)
        10 -> flags = nullableListOfStringAdapter.fromJson(reader)
        11 -> formattedShortLocation = nullableStringAdapter.fromJson(reader)
        12 -> hasReservationsEnabled = nullableBooleanAdapter.fromJson(reader)
        13 -> schedules = nullableDispensaryDaySchedulesDTOAdapter.fromJson(reader)
        14 -> id = nullableLongAdapter.fromJson(reader)
        15 -> lastMenuUpdate = nullableStringAdapter.fromJson(reader)
        16 -> locationType = nullableListOfStringAdapter.fromJson(reader)
        17 -> locations = nullableListOfLatLngDTOAdapter.fromJson(reader)
        18 -> logoImage = nullableStringAdapter.fromJson(reader)
        19 -> mapMarkerLevel = nullableStringAdapter.fromJson(reader)
        20 -> medical = nullableBooleanAdapter.fromJson(reader)
        21 -> name = nullableStringAdapter.fromJson(reader)
        22 -> numberOfReviews = nullableLongAdapter.fromJson(reader)
        23 -> phone = nullableStringAdapter.fromJson(reader)
        24 -> primaryLocation = nullableLatLngDTOAdapter.fromJson(reader)
        25 -> recreational = nullableBooleanAdapter.fromJson(reader)
        26 -> slug = nullableStringAdapter.fromJson(reader)
        27 -> deals = nullableListOfLegacyDealDTOAdapter.fromJson(reader)
        28 -> starRating = nullableDoubleAdapter.fromJson(reader)
        29 -> sumRating30Day = nullableDoubleAdapter.fromJson(reader)
        30 -> sumRatingAllTime = nullableDoubleAdapter.fromJson(reader)
        31 -> tagline = nullableStringAdapter.fromJson(reader)
        32 -> tier = nullableIntAdapter.fromJson(reader)
        33 -> premiumRank = nullableStringAdapter.fromJson(reader)
        34 -> timeZone = nullableStringAdapter.fromJson(reader)
        35 -> {
          // retailType is parameter 35. Parameters 32 and up are tracked by the second mask word,
          // so its bit is 35 - 32 = 3, worth 8. Here -1 and -9 clears that bit and gives -9. This
          // happens even if the JSON value is null, so an explicit null stays null rather than
          // falling back to the default.
          retailType = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask1 = mask1 and -9
        }
        36 -> merchandisedCampaigns =
            nullableListOfMerchandisedCampaignDTOAdapter.fromJson(reader)
        37 -> deliveryServiceAreaInfo = nullableDeliveryServiceAreaDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject requires the closing brace. It fails if the loop left any part of the object
    // unread.
    reader.endObject()
    // -9 means retailType was seen, so every argument is already known and no reflection is
    // needed.
    if (mask1 == -9) {
      @Suppress("UNCHECKED_CAST")
      return FinderSearchDispensaryDTO(
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        country = country,
        coverImage = coverImage,
        customMapMarkerImage = customMapMarkerImage,
        distanceMi = distanceMi,
        distanceKm = distanceKm,
        featuredImageUrl = featuredImageUrl,
        flags = flags,
        formattedShortLocation = formattedShortLocation,
        hasReservationsEnabled = hasReservationsEnabled,
        schedules = schedules,
        id = id,
        lastMenuUpdate = lastMenuUpdate,
        locationType = locationType,
        locations = locations,
        logoImage = logoImage,
        mapMarkerLevel = mapMarkerLevel,
        medical = medical,
        name = name,
        numberOfReviews = numberOfReviews,
        phone = phone,
        primaryLocation = primaryLocation,
        recreational = recreational,
        slug = slug,
        deals = deals,
        starRating = starRating,
        sumRating30Day = sumRating30Day,
        sumRatingAllTime = sumRatingAllTime,
        tagline = tagline,
        tier = tier,
        premiumRank = premiumRank,
        timeZone = timeZone,
        retailType = retailType,
        merchandisedCampaigns = merchandisedCampaigns,
        deliveryServiceAreaInfo = deliveryServiceAreaInfo
      )
    }
    // This branch runs only when retailType was absent. The lookup names the 38 parameter types,
    // then two int masks and the marker class. Two masks are needed because 38 parameters exceed
    // the 32 bits of one int. The list must match the primary constructor's parameter types and
    // order exactly, or getDeclaredConstructor will throw.
    val localConstructor: Constructor<FinderSearchDispensaryDTO> = this.constructorRef ?:
        FinderSearchDispensaryDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
        String::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
        DispensaryDaySchedulesDTO::class.java, Long::class.javaObjectType, String::class.java, List::class.java,
        List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
        String::class.java, Long::class.javaObjectType, String::class.java, LatLngDTO::class.java,
        Boolean::class.javaObjectType, String::class.java, List::class.java, Double::class.javaObjectType,
        Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, List::class.java,
        DeliveryServiceAreaDTO::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is stored so that later reads skip the reflective lookup.
        this.constructorRef = it
      }
    // The first mask is -1 because none of parameters 0–31 has its bit cleared. mask1 is still -1
    // here, since reaching this branch means retailType was absent, so retailType takes its
    // declared default. The marker argument must be null.
    return localConstructor.newInstance(
      address1,
      address2,
      city,
      state,
      country,
      coverImage,
      customMapMarkerImage,
      distanceMi,
      distanceKm,
      featuredImageUrl,
      flags,
      formattedShortLocation,
      hasReservationsEnabled,
      schedules,
      id,
      lastMenuUpdate,
      locationType,
      locations,
      logoImage,
      mapMarkerLevel,
      medical,
      name,
      numberOfReviews,
      phone,
      primaryLocation,
      recreational,
      slug,
      deals,
      starRating,
      sumRating30Day,
      sumRatingAllTime,
      tagline,
      tier,
      premiumRank,
      timeZone,
      retailType,
      merchandisedCampaigns,
      deliveryServiceAreaInfo,
      -1,
      mask1,
      /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null DTO is rejected rather than written as JSON null. Callers that need nulls must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FinderSearchDispensaryDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 38 keys are written in the same order as the options table. Null properties go through
    // their adapters as null. Moshi's JsonWriter then drops those name/value pairs unless the
    // writer has serializeNulls enabled.
    writer.beginObject()
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("coverImage")
    nullableStringAdapter.toJson(writer, value_.coverImage)
    writer.name("customMapMarkerImage")
    nullableStringAdapter.toJson(writer, value_.customMapMarkerImage)
    writer.name("distanceMi")
    nullableDoubleAdapter.toJson(writer, value_.distanceMi)
    writer.name("distanceKm")
    nullableDoubleAdapter.toJson(writer, value_.distanceKm)
    writer.name("featuredImageUrl")
    nullableStringAdapter.toJson(writer, value_.featuredImageUrl)
    writer.name("flags")
    nullableListOfStringAdapter.toJson(writer, value_.flags)
    writer.name("formattedShortLocation")
    nullableStringAdapter.toJson(writer, value_.formattedShortLocation)
    writer.name("hasReservationsEnabled")
    nullableBooleanAdapter.toJson(writer, value_.hasReservationsEnabled)
    writer.name("schedules")
    nullableDispensaryDaySchedulesDTOAdapter.toJson(writer, value_.schedules)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("lastMenuUpdate")
    nullableStringAdapter.toJson(writer, value_.lastMenuUpdate)
    writer.name("locationType")
    nullableListOfStringAdapter.toJson(writer, value_.locationType)
    writer.name("locations")
    nullableListOfLatLngDTOAdapter.toJson(writer, value_.locations)
    writer.name("logoImage")
    nullableStringAdapter.toJson(writer, value_.logoImage)
    writer.name("mapMarkerLevel")
    nullableStringAdapter.toJson(writer, value_.mapMarkerLevel)
    writer.name("medical")
    nullableBooleanAdapter.toJson(writer, value_.medical)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("numberOfReviews")
    nullableLongAdapter.toJson(writer, value_.numberOfReviews)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("primaryLocation")
    nullableLatLngDTOAdapter.toJson(writer, value_.primaryLocation)
    writer.name("recreational")
    nullableBooleanAdapter.toJson(writer, value_.recreational)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("deals")
    nullableListOfLegacyDealDTOAdapter.toJson(writer, value_.deals)
    writer.name("starRating")
    nullableDoubleAdapter.toJson(writer, value_.starRating)
    writer.name("sumRating30Day")
    nullableDoubleAdapter.toJson(writer, value_.sumRating30Day)
    writer.name("sumRatingAllTime")
    nullableDoubleAdapter.toJson(writer, value_.sumRatingAllTime)
    writer.name("tagline")
    nullableStringAdapter.toJson(writer, value_.tagline)
    writer.name("tier")
    nullableIntAdapter.toJson(writer, value_.tier)
    writer.name("premiumRank")
    nullableStringAdapter.toJson(writer, value_.premiumRank)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    // retailType is written like every other string, even when it holds a default that came from
    // the synthetic constructor rather than from the JSON input.
    writer.name("retailType")
    nullableStringAdapter.toJson(writer, value_.retailType)
    writer.name("merchandisedCampaigns")
    nullableListOfMerchandisedCampaignDTOAdapter.toJson(writer, value_.merchandisedCampaigns)
    writer.name("deliveryServiceAreaInfo")
    nullableDeliveryServiceAreaDTOAdapter.toJson(writer, value_.deliveryServiceAreaInfo)
    // The object is closed after the last key. This is what keeps writer nesting balanced for any
    // enclosing array or object.
    writer.endObject()
  }
}
