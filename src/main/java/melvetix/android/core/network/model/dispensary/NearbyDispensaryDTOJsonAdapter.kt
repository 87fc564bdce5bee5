/*
 * Converts JSON objects to and from NearbyDispensaryDTO with Moshi. When reading, each property
 * name is matched against a fixed table of 24 names. The value is then handed to a delegate
 * adapter for its type, and each delegate is fetched once from the Moshi instance given to the
 * constructor. Unknown names are skipped. When writing, every property is emitted in the same
 * order as that table. The delegates and the name table are the only state, and they are shared by
 * both directions.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.time.ZonedDateTime

import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.pickup.WeekScheduleDTO

public class NearbyDispensaryDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NearbyDispensaryDTO>() {
  /**
   * Each name's position in this table is the index that selectName returns, and the when branches
   * in fromJson are keyed to those positions. Inserting or reordering a name shifts every later
   * index. For example, a new name placed before "tier" would make tier arrive as 15 and be read
   * into specials.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "latitude", "longitude",
      "name", "formattedShortLocation", "tagline", "logoImage", "hours", "coverImage",
      "starRating", "numberOfReviews", "locationType", "mapMarkerLevel", "customMapMarkerImage",
      "tier", "specials", "featuredImageUrl", "premiumRank", "hasReservationsEnabled",
      "lastMenuUpdate", "flags", "schedule", "locations", "timeZone")

  /**
   * One delegate serves every property of its type. This string adapter reads and writes 12
   * properties, not only slug. The trailing name is only the label passed to Moshi for this
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can be read and written. This adapter
   * covers latitude, longitude and starRating.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Also serves tier, so both integer properties go through this one delegate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numberOfReviews")

  /**
   * Shared by locationType and flags. Each list element must be a JSON string.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "locationType")

  private val nullableListOfDispensarySpecialDTOAdapter:
      JsonAdapter<List<DispensarySpecialDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DispensarySpecialDTO::class.java),
      emptySet(), "specials")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasReservationsEnabled")

  /**
   * Moshi has no built-in java.time adapter, so the Moshi passed in must supply one for
   * ZonedDateTime for this lookup to succeed.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "lastMenuUpdate")

  private val nullableWeekScheduleDTOAdapter: JsonAdapter<WeekScheduleDTO?> =
      moshi.adapter(WeekScheduleDTO::class.java, emptySet(), "schedule")

  private val nullableListOfLatLngDTOAdapter: JsonAdapter<List<LatLngDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LatLngDTO::class.java),
      emptySet(), "locations")

  /**
   * The capacity of 41 is the exact output length: 21 characters for the prefix and opening
   * parenthesis, 19 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NearbyDispensaryDTO").append(')') }

  /**
   * Every property starts as null and stays null if its name never appears, so an absent key and
   * an explicit JSON null give the same DTO. If a name appears twice, its branch runs twice and
   * the later value wins.
   */
  public override fun fromJson(reader: JsonReader): NearbyDispensaryDTO {
    var slug: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var name: String? = null
    var formattedShortLocation: String? = null
    var tagline: String? = null
    var logoImage: String? = null
    var hours: String? = null
    var coverImage: String? = null
    var starRating: Double? = null
    var numberOfReviews: Int? = null
    var locationType: List<String>? = null
    var mapMarkerLevel: String? = null
    var customMapMarkerImage: String? = null
    var tier: Int? = null
    var specials: List<DispensarySpecialDTO>? = null
    var featuredImageUrl: String? = null
    var premiumRank: String? = null
    var hasReservationsEnabled: Boolean? = null
    var lastMenuUpdate: ZonedDateTime? = null
    var flags: List<String>? = null
    var schedule: WeekScheduleDTO? = null
    var locations: List<LatLngDTO>? = null
    var timeZone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching table index, or -1 for any name not in the table.
      when (reader.selectName(options)) {
        0 -> slug = nullableStringAdapter.fromJson(reader)
        1 -> latitude = nullableDoubleAdapter.fromJson(reader)
        2 -> longitude = nullableDoubleAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> formattedShortLocation = nullableStringAdapter.fromJson(reader)
        5 -> tagline = nullableStringAdapter.fromJson(reader)
        6 -> logoImage = nullableStringAdapter.fromJson(reader)
        7 -> hours = nullableStringAdapter.fromJson(reader)
        8 -> coverImage = nullableStringAdapter.fromJson(reader)
        9 -> starRating = nullableDoubleAdapter.fromJson(reader)
        10 -> numberOfReviews = nullableIntAdapter.fromJson(reader)
        11 -> locationType = nullableListOfStringAdapter.fromJson(reader)
        12 -> mapMarkerLevel = nullableStringAdapter.fromJson(reader)
        13 -> customMapMarkerImage = nullableStringAdapter.fromJson(reader)
        14 -> tier = nullableIntAdapter.fromJson(reader)
        15 -> specials = nullableListOfDispensarySpecialDTOAdapter.fromJson(reader)
        16 -> featuredImageUrl = nullableStringAdapter.fromJson(reader)
        17 -> premiumRank = nullableStringAdapter.fromJson(reader)
        18 -> hasReservationsEnabled = nullableBooleanAdapter.fromJson(reader)
        19 -> lastMenuUpdate = nullableZonedDateTimeAdapter.fromJson(reader)
        20 -> flags = nullableListOfStringAdapter.fromJson(reader)
        21 -> schedule = nullableWeekScheduleDTOAdapter.fromJson(reader)
        22 -> locations = nullableListOfLatLngDTOAdapter.fromJson(reader)
        23 -> timeZone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the name. skipValue must also run to discard the value,
          // including any nested object or array, so that the next hasNext sees the following
          // name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is left just past this object.
    reader.endObject()
    // No property is checked for presence, so any JSON object, even an empty one, produces a DTO.
    return NearbyDispensaryDTO(
        slug = slug,
        latitude = latitude,
        longitude = longitude,
        name = name,
        formattedShortLocation = formattedShortLocation,
        tagline = tagline,
        logoImage = logoImage,
        hours = hours,
        coverImage = coverImage,
        starRating = starRating,
        numberOfReviews = numberOfReviews,
        locationType = locationType,
        mapMarkerLevel = mapMarkerLevel,
        customMapMarkerImage = customMapMarkerImage,
        tier = tier,
        specials = specials,
        featuredImageUrl = featuredImageUrl,
        premiumRank = premiumRank,
        hasReservationsEnabled = hasReservationsEnabled,
        lastMenuUpdate = lastMenuUpdate,
        flags = flags,
        schedule = schedule,
        locations = locations,
        timeZone = timeZone
    )
  }

  /**
   * Reading does not yield null either, because a top-level JSON null fails at beginObject. Both
   * directions therefore rely on a nullSafe wrapper when a nullable value is needed.
   */
  public override fun toJson(writer: JsonWriter, value: NearbyDispensaryDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 24 names are written even when their values are null. Whether such a name appears with
    // null or is dropped is decided by the writer's serializeNulls setting, which is off by
    // default.
    writer.beginObject()
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("formattedShortLocation")
    nullableStringAdapter.toJson(writer, value.formattedShortLocation)
    writer.name("tagline")
    nullableStringAdapter.toJson(writer, value.tagline)
    writer.name("logoImage")
    nullableStringAdapter.toJson(writer, value.logoImage)
    writer.name("hours")
    nullableStringAdapter.toJson(writer, value.hours)
    writer.name("coverImage")
    nullableStringAdapter.toJson(writer, value.coverImage)
    writer.name("starRating")
    nullableDoubleAdapter.toJson(writer, value.starRating)
    writer.name("numberOfReviews")
    nullableIntAdapter.toJson(writer, value.numberOfReviews)
    writer.name("locationType")
    nullableListOfStringAdapter.toJson(writer, value.locationType)
    writer.name("mapMarkerLevel")
    nullableStringAdapter.toJson(writer, value.mapMarkerLevel)
    writer.name("customMapMarkerImage")
    nullableStringAdapter.toJson(writer, value.customMapMarkerImage)
    writer.name("tier")
    nullableIntAdapter.toJson(writer, value.tier)
    writer.name("specials")
    nullableListOfDispensarySpecialDTOAdapter.toJson(writer, value.specials)
    writer.name("featuredImageUrl")
    nullableStringAdapter.toJson(writer, value.featuredImageUrl)
    writer.name("premiumRank")
    nullableStringAdapter.toJson(writer, value.premiumRank)
    writer.name("hasReservationsEnabled")
    nullableBooleanAdapter.toJson(writer, value.hasReservationsEnabled)
    writer.name("lastMenuUpdate")
    nullableZonedDateTimeAdapter.toJson(writer, value.lastMenuUpdate)
    writer.name("flags")
    nullableListOfStringAdapter.toJson(writer, value.flags)
    writer.name("schedule")
    nullableWeekScheduleDTOAdapter.toJson(writer, value.schedule)
    writer.name("locations")
    nullableListOfLatLngDTOAdapter.toJson(writer, value.locations)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value.timeZone)
    writer.endObject()
  }
}
