/*
 * Converts MobileFeaturedDTO to and from a JSON object with Moshi, one key per property. The
 * constructor asks the given Moshi for one child adapter per property type, and fromJson and
 * toJson hand each value to those shared adapters. fromJson accepts keys in any order, skips
 * unknown ones and builds the DTO only after the closing brace. toJson writes all 37 keys in the
 * same fixed order as the options list.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime
import melvetix.android.core.network.model.LatLngDTO

public class MobileFeaturedDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobileFeaturedDTO>() {
  /**
   * The position of each name here is the number its branch matches on in fromJson; for example
   * "city" is at position 5, so 5 -> city. Inserting or reordering a name without renumbering
   * every later branch would route values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address1", "address2",
      "allProducts", "approved", "blurb", "city", "country", "coverPhotoUrl", "customMapMarkerUrl",
      "dateAdded", "email", "flags", "featuredImage", "featuredUrl", "hasReservationsEnabled", "id",
      "lastMenuUpdate", "legacyHours", "logoImageUrl", "mapMarkerLevel", "marqueeSearchRadius",
      "medical", "name", "numberOfReviews", "phone", "primaryLocation", "ravenId", "recreational",
      "retailType", "slug", "starRating", "state", "tagLine", "tier", "userId", "zip",
      "merchandisingCampaignId")

  /**
   * The name passed last is just the first property that uses this adapter; the same instance
   * reads and writes every String? property (address2, blurb, city and the rest). The same sharing
   * holds for the other adapters below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address1")

  /**
   * Elements are typed Any, so Moshi picks their shapes at runtime (maps, lists, numbers, strings,
   * booleans). fromJson later removes any null elements.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "allProducts")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "approved")

  /**
   * Moshi has no built-in ZonedDateTime support, so the Moshi passed in must already know an
   * adapter for it, or constructing this class fails. It is shared by dateAdded and
   * lastMenuUpdate.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateAdded")

  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "flags")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by marqueeSearchRadius, tier and userId; the Long adapter above is likewise shared by
   * id, numberOfReviews and merchandisingCampaignId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "marqueeSearchRadius")

  private val nullableLatLngDTOAdapter: JsonAdapter<LatLngDTO?> =
      moshi.adapter(LatLngDTO::class.java, emptySet(), "primaryLocation")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "starRating")

  public override fun toString(): String = "GeneratedJsonAdapter(MobileFeaturedDTO)"

  /**
   * Reads one JSON object and returns a new MobileFeaturedDTO. beginObject fails if the next token
   * is not an object, and any child adapter's failure stops the read with no partial result.
   */
  public override fun fromJson(reader: JsonReader): MobileFeaturedDTO {
    // Every property starts as null, so a key missing from the JSON yields null in the DTO. If a
    // key appears twice, the later value overwrites the earlier one.
    var address1: String? = null
    var address2: String? = null
    var allProducts: List<Any?>? = null
    var approved: Boolean? = null
    var blurb: String? = null
    var city: String? = null
    var country: String? = null
    var coverPhotoUrl: String? = null
    var customMapMarkerUrl: String? = null
    var dateAdded: ZonedDateTime? = null
    var email: String? = null
    var flags: List<String?>? = null
    var featuredImage: String? = null
    var featuredUrl: String? = null
    var hasReservationsEnabled: Boolean? = null
    var id: Long? = null
    var lastMenuUpdate: ZonedDateTime? = null
    var legacyHours: String? = null
    var logoImageUrl: String? = null
    var mapMarkerLevel: String? = null
    var marqueeSearchRadius: Int? = null
    var medical: Boolean? = null
    var name: String? = null
    var numberOfReviews: Long? = null
    var phone: String? = null
    var primaryLocation: LatLngDTO? = null
    var ravenId: String? = null
    var recreational: Boolean? = null
    var retailType: String? = null
    var slug: String? = null
    var starRating: Double? = null
    var state: String? = null
    var tagLine: String? = null
    var tier: Int? = null
    var userId: Int? = null
    var zip: String? = null
    var merchandisingCampaignId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching position in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue consumes its whole
          // value, including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
        0 -> address1 = nullableStringAdapter.fromJson(reader)
        1 -> address2 = nullableStringAdapter.fromJson(reader)
        2 -> allProducts = nullableListOfNullableAnyAdapter.fromJson(reader)
        3 -> approved = nullableBooleanAdapter.fromJson(reader)
        4 -> blurb = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> country = nullableStringAdapter.fromJson(reader)
        7 -> coverPhotoUrl = nullableStringAdapter.fromJson(reader)
        8 -> customMapMarkerUrl = nullableStringAdapter.fromJson(reader)
        9 -> dateAdded = nullableZonedDateTimeAdapter.fromJson(reader)
        10 -> email = nullableStringAdapter.fromJson(reader)
        11 -> flags = nullableListOfStringAdapter.fromJson(reader)
        12 -> featuredImage = nullableStringAdapter.fromJson(reader)
        13 -> featuredUrl = nullableStringAdapter.fromJson(reader)
        14 -> hasReservationsEnabled = nullableBooleanAdapter.fromJson(reader)
        15 -> id = nullableLongAdapter.fromJson(reader)
        16 -> lastMenuUpdate = nullableZonedDateTimeAdapter.fromJson(reader)
        17 -> legacyHours = nullableStringAdapter.fromJson(reader)
        18 -> logoImageUrl = nullableStringAdapter.fromJson(reader)
        19 -> mapMarkerLevel = nullableStringAdapter.fromJson(reader)
        20 -> marqueeSearchRadius = nullableIntAdapter.fromJson(reader)
        21 -> medical = nullableBooleanAdapter.fromJson(reader)
        22 -> name = nullableStringAdapter.fromJson(reader)
        23 -> numberOfReviews = nullableLongAdapter.fromJson(reader)
        24 -> phone = nullableStringAdapter.fromJson(reader)
        25 -> primaryLocation = nullableLatLngDTOAdapter.fromJson(reader)
        26 -> ravenId = nullableStringAdapter.fromJson(reader)
        27 -> recreational = nullableBooleanAdapter.fromJson(reader)
        28 -> retailType = nullableStringAdapter.fromJson(reader)
        29 -> slug = nullableStringAdapter.fromJson(reader)
        30 -> starRating = nullableDoubleAdapter.fromJson(reader)
        31 -> state = nullableStringAdapter.fromJson(reader)
        32 -> tagLine = nullableStringAdapter.fromJson(reader)
        33 -> tier = nullableIntAdapter.fromJson(reader)
        34 -> userId = nullableIntAdapter.fromJson(reader)
        35 -> zip = nullableStringAdapter.fromJson(reader)
        36 -> merchandisingCampaignId = nullableLongAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whatever
    // encloses it.
    reader.endObject()
    return MobileFeaturedDTO(
        address1 = address1,
        address2 = address2,
        allProducts = allProducts?.filterNotNull(),
        approved = approved,
        blurb = blurb,
        city = city,
        country = country,
        coverPhotoUrl = coverPhotoUrl,
        customMapMarkerUrl = customMapMarkerUrl,
        dateAdded = dateAdded,
        email = email,
        flags = flags?.filterNotNull(),
        featuredImage = featuredImage,
        featuredUrl = featuredUrl,
        hasReservationsEnabled = hasReservationsEnabled,
        id = id,
        lastMenuUpdate = lastMenuUpdate,
        legacyHours = legacyHours,
        logoImageUrl = logoImageUrl,
        mapMarkerLevel = mapMarkerLevel,
        marqueeSearchRadius = marqueeSearchRadius,
        medical = medical,
        name = name,
        numberOfReviews = numberOfReviews,
        phone = phone,
        primaryLocation = primaryLocation,
        ravenId = ravenId,
        recreational = recreational,
        retailType = retailType,
        slug = slug,
        starRating = starRating,
        state = state,
        tagLine = tagLine,
        tier = tier,
        userId = userId,
        zip = zip,
        merchandisingCampaignId = merchandisingCampaignId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MobileFeaturedDTO?) {
    if (value_ == null) {
      // A null DTO is rejected rather than written as JSON null; callers that need null output use
      // the nullSafe() wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is followed by its value, and every property is handed to its adapter even when it
    // is null. The key order matches the options list, not the DTO's parameter order.
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("allProducts")
    nullableListOfNullableAnyAdapter.toJson(writer, value_.allProducts)
    writer.name("approved")
    nullableBooleanAdapter.toJson(writer, value_.approved)
    writer.name("blurb")
    nullableStringAdapter.toJson(writer, value_.blurb)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("coverPhotoUrl")
    nullableStringAdapter.toJson(writer, value_.coverPhotoUrl)
    writer.name("customMapMarkerUrl")
    nullableStringAdapter.toJson(writer, value_.customMapMarkerUrl)
    writer.name("dateAdded")
    nullableZonedDateTimeAdapter.toJson(writer, value_.dateAdded)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("flags")
    nullableListOfStringAdapter.toJson(writer, value_.flags)
    writer.name("featuredImage")
    nullableStringAdapter.toJson(writer, value_.featuredImage)
    writer.name("featuredUrl")
    nullableStringAdapter.toJson(writer, value_.featuredUrl)
    writer.name("hasReservationsEnabled")
    nullableBooleanAdapter.toJson(writer, value_.hasReservationsEnabled)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("lastMenuUpdate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.lastMenuUpdate)
    writer.name("legacyHours")
    nullableStringAdapter.toJson(writer, value_.legacyHours)
    writer.name("logoImageUrl")
    nullableStringAdapter.toJson(writer, value_.logoImageUrl)
    writer.name("mapMarkerLevel")
    nullableStringAdapter.toJson(writer, value_.mapMarkerLevel)
    writer.name("marqueeSearchRadius")
    nullableIntAdapter.toJson(writer, value_.marqueeSearchRadius)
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
    writer.name("ravenId")
    nullableStringAdapter.toJson(writer, value_.ravenId)
    writer.name("recreational")
    nullableBooleanAdapter.toJson(writer, value_.recreational)
    writer.name("retailType")
    nullableStringAdapter.toJson(writer, value_.retailType)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("starRating")
    nullableDoubleAdapter.toJson(writer, value_.starRating)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("tagLine")
    nullableStringAdapter.toJson(writer, value_.tagLine)
    writer.name("tier")
    nullableIntAdapter.toJson(writer, value_.tier)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("merchandisingCampaignId")
    nullableLongAdapter.toJson(writer, value_.merchandisingCampaignId)
    // Closes the object opened by beginObject above; the two must stay paired.
    writer.endObject()
  }
}
