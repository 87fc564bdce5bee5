/*
 * Converts JSON objects to and from FeaturedDispensariesDTO using Moshi's streaming JsonReader and
 * JsonWriter. The constructor asks the given Moshi for one delegate adapter per distinct field
 * type, and fromJson and toJson pass each field through the delegate for its type. fromJson
 * matches each incoming key against a prebuilt options table by index and keeps each value in a
 * local that starts as null. Every field is nullable, so a missing key yields null and an unknown
 * key is skipped. toJson emits the same 21 names in one fixed order.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.dispensary.DeliveryServiceAreaDTO
import melvetix.android.core.network.model.dispensary.DispensaryDaySchedulesDTO

class FeaturedDispensariesDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturedDispensariesDTO>() {
  /**
   * The order of these 21 names sets the index selectName returns, and the when branches in
   * fromJson rely on it. For example, "id" is sixth, so it maps to 5, and inserting a name here
   * shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverImageUrl", "distanceKm",
      "distanceMi", "hasReservationsEnabled", "schedules", "id", "isAd", "locations",
      "logoImageUrl", "name", "numberOfReviews", "primaryLocation", "slug", "starRating", "tagLine",
      "tier", "timeZone", "merchandisingCampaignId", "flags", "hasDeliveryEnabled",
      "deliveryServiceAreaInfo")

  /**
   * A single delegate serves every field of its type. This one serves coverImageUrl, logoImageUrl,
   * name, slug, tagLine and timeZone. The trailing string is only the field name handed to Moshi
   * for the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "coverImageUrl")

  /**
   * javaObjectType asks for boxed java.lang.Double, so a JSON null decodes to null. This delegate
   * is shared by distanceKm, distanceMi and starRating.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "distanceKm")

  /**
   * This delegate is shared by hasReservationsEnabled, isAd and hasDeliveryEnabled.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasReservationsEnabled")

  private val nullableDispensaryDaySchedulesDTOAdapter: JsonAdapter<DispensaryDaySchedulesDTO?> =
      moshi.adapter<DispensaryDaySchedulesDTO?>(DispensaryDaySchedulesDTO::class.java, emptySet(),
      "schedules")

  /**
   * This delegate is shared by id, numberOfReviews and merchandisingCampaignId, so all three
   * accept integers up to the Long range.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

  /**
   * The element type is lost to erasure on List::class, so Types.newParameterizedType rebuilds
   * List<LatLngDTO> at runtime and Moshi can pick the LatLngDTO adapter for each element.
   */
  private val nullableListOfLatLngDTOAdapter: JsonAdapter<List<LatLngDTO>?> =
      moshi.adapter<List<LatLngDTO>?>(Types.newParameterizedType(List::class.java,
      LatLngDTO::class.java), emptySet(), "locations")

  private val nullableLatLngDTOAdapter: JsonAdapter<LatLngDTO?> =
      moshi.adapter<LatLngDTO?>(LatLngDTO::class.java, emptySet(), "primaryLocation")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "tier")

  /**
   * The element type is rebuilt the same way here, so flags decodes as a list of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "flags")

  private val nullableDeliveryServiceAreaDTOAdapter: JsonAdapter<DeliveryServiceAreaDTO?> =
      moshi.adapter<DeliveryServiceAreaDTO?>(DeliveryServiceAreaDTO::class.java, emptySet(),
      "deliveryServiceAreaInfo")

  /**
   * The capacity is exactly the output length: 21 chars for "GeneratedJsonAdapter(", plus 23 for
   * the type name, plus 1 for ')', giving 45.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FeaturedDispensariesDTO").append(')')
      }

  /**
   * If a key appears twice in the input, the later value overwrites the earlier one. Keys that
   * never appear leave their local at null, and that null passes straight into the DTO.
   */
  override fun fromJson(reader: JsonReader): FeaturedDispensariesDTO {
    var coverImageUrl: String? = null
    var distanceKm: Double? = null
    var distanceMi: Double? = null
    var hasReservationsEnabled: Boolean? = null
    var schedules: DispensaryDaySchedulesDTO? = null
    var id: Long? = null
    var isAd: Boolean? = null
    var locations: List<LatLngDTO>? = null
    var logoImageUrl: String? = null
    var name: String? = null
    var numberOfReviews: Long? = null
    var primaryLocation: LatLngDTO? = null
    var slug: String? = null
    var starRating: Double? = null
    var tagLine: String? = null
    var tier: Int? = null
    var timeZone: String? = null
    var merchandisingCampaignId: Long? = null
    var flags: List<String>? = null
    var hasDeliveryEnabled: Boolean? = null
    var deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against the options table and returns its index, or -1
      // when the key is not listed.
      when (reader.selectName(options)) {
        0 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        1 -> distanceKm = nullableDoubleAdapter.fromJson(reader)
        2 -> distanceMi = nullableDoubleAdapter.fromJson(reader)
        3 -> hasReservationsEnabled = nullableBooleanAdapter.fromJson(reader)
        4 -> schedules = nullableDispensaryDaySchedulesDTOAdapter.fromJson(reader)
        5 -> id = nullableLongAdapter.fromJson(reader)
        6 -> isAd = nullableBooleanAdapter.fromJson(reader)
        7 -> locations = nullableListOfLatLngDTOAdapter.fromJson(reader)
        8 -> logoImageUrl = nullableStringAdapter.fromJson(reader)
        9 -> name = nullableStringAdapter.fromJson(reader)
        10 -> numberOfReviews = nullableLongAdapter.fromJson(reader)
        11 -> primaryLocation = nullableLatLngDTOAdapter.fromJson(reader)
        12 -> slug = nullableStringAdapter.fromJson(reader)
        13 -> starRating = nullableDoubleAdapter.fromJson(reader)
        14 -> tagLine = nullableStringAdapter.fromJson(reader)
        15 -> tier = nullableIntAdapter.fromJson(reader)
        16 -> timeZone = nullableStringAdapter.fromJson(reader)
        17 -> merchandisingCampaignId = nullableLongAdapter.fromJson(reader)
        18 -> flags = nullableListOfStringAdapter.fromJson(reader)
        19 -> hasDeliveryEnabled = nullableBooleanAdapter.fromJson(reader)
        20 -> deliveryServiceAreaInfo = nullableDeliveryServiceAreaDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the next
          // hasNext call lands on the following key.
          reader.skipValue()
        }
      }
    }
    // This fails if the reader is not at the closing brace, so it also checks that the object was
    // properly terminated.
    reader.endObject()
    // Named arguments tie each local to its constructor parameter, so the order here does not have
    // to match the options table.
    return FeaturedDispensariesDTO(
        coverImageUrl = coverImageUrl,
        distanceKm = distanceKm,
        distanceMi = distanceMi,
        hasReservationsEnabled = hasReservationsEnabled,
        schedules = schedules,
        id = id,
        isAd = isAd,
        locations = locations,
        logoImageUrl = logoImageUrl,
        name = name,
        numberOfReviews = numberOfReviews,
        primaryLocation = primaryLocation,
        slug = slug,
        starRating = starRating,
        tagLine = tagLine,
        tier = tier,
        timeZone = timeZone,
        merchandisingCampaignId = merchandisingCampaignId,
        flags = flags,
        hasDeliveryEnabled = hasDeliveryEnabled,
        deliveryServiceAreaInfo = deliveryServiceAreaInfo,
    )
  }

  /**
   * A null DTO is rejected here. Callers that need to write null must go through nullSafe(), which
   * handles it before this method runs.
   */
  override fun toJson(writer: JsonWriter, value_: FeaturedDispensariesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the options order, whatever order the input had. A null field makes
    // its delegate write a JSON null, and by Moshi's default writer settings the name is then
    // dropped unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.name("distanceKm")
    nullableDoubleAdapter.toJson(writer, value_.distanceKm)
    writer.name("distanceMi")
    nullableDoubleAdapter.toJson(writer, value_.distanceMi)
    writer.name("hasReservationsEnabled")
    nullableBooleanAdapter.toJson(writer, value_.hasReservationsEnabled)
    writer.name("schedules")
    nullableDispensaryDaySchedulesDTOAdapter.toJson(writer, value_.schedules)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("isAd")
    nullableBooleanAdapter.toJson(writer, value_.isAd)
    writer.name("locations")
    nullableListOfLatLngDTOAdapter.toJson(writer, value_.locations)
    writer.name("logoImageUrl")
    nullableStringAdapter.toJson(writer, value_.logoImageUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("numberOfReviews")
    nullableLongAdapter.toJson(writer, value_.numberOfReviews)
    writer.name("primaryLocation")
    nullableLatLngDTOAdapter.toJson(writer, value_.primaryLocation)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("starRating")
    nullableDoubleAdapter.toJson(writer, value_.starRating)
    writer.name("tagLine")
    nullableStringAdapter.toJson(writer, value_.tagLine)
    writer.name("tier")
    nullableIntAdapter.toJson(writer, value_.tier)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.name("merchandisingCampaignId")
    nullableLongAdapter.toJson(writer, value_.merchandisingCampaignId)
    writer.name("flags")
    nullableListOfStringAdapter.toJson(writer, value_.flags)
    writer.name("hasDeliveryEnabled")
    nullableBooleanAdapter.toJson(writer, value_.hasDeliveryEnabled)
    writer.name("deliveryServiceAreaInfo")
    nullableDeliveryServiceAreaDTOAdapter.toJson(writer, value_.deliveryServiceAreaInfo)
    writer.endObject()
  }
}
