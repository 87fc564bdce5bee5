/*
 * Converts DealsNearYouDTO to and from a JSON object, passing each field to a nullable adapter
 * fetched from Moshi once at construction. Reading walks the object's keys, matches each against a
 * fixed name table by index and keeps the last value seen per key. Writing emits all seven keys in
 * a fixed order. A key missing from the input leaves its field null rather than failing.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DealsNearYouDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealsNearYouDTO>() {
  /**
   * Indexes in this table must match the branches in fromJson; reordering the names without
   * renumbering those branches would fill the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dispensaryHeroImage",
      "dispensaryLatitude",
      "dispensaryLongitude",
      "dispensaryName",
      "dispensaryRating",
      "dispensaryReviewCount",
      "special")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dispensaryHeroImage")

  /**
   * The boxed Double type lets a JSON null come back as null; this one adapter serves latitude,
   * longitude and rating.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "dispensaryLatitude")

  /**
   * Reads a JSON integer; a value such as 4.5 makes Moshi throw rather than round.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "dispensaryReviewCount")

  private val nullableHomeDealDTOAdapter: JsonAdapter<HomeDealDTO?> = moshi.adapter(HomeDealDTO::class.java,
      emptySet(), "special")

  /**
   * Capacity 37 equals the length of the result: 21 for the prefix, 15 for the type name and 1 for
   * the closing bracket.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DealsNearYouDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): DealsNearYouDTO {
    var dispensaryHeroImage: String? = null
    var dispensaryLatitude: Double? = null
    var dispensaryLongitude: Double? = null
    var dispensaryName: String? = null
    var dispensaryRating: Double? = null
    var dispensaryReviewCount: Int? = null
    var special: HomeDealDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the table index of the key, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> dispensaryHeroImage = nullableStringAdapter.fromJson(reader)
        1 -> dispensaryLatitude = nullableDoubleAdapter.fromJson(reader)
        2 -> dispensaryLongitude = nullableDoubleAdapter.fromJson(reader)
        3 -> dispensaryName = nullableStringAdapter.fromJson(reader)
        4 -> dispensaryRating = nullableDoubleAdapter.fromJson(reader)
        5 -> dispensaryReviewCount = nullableIntAdapter.fromJson(reader)
        6 -> special = nullableHomeDealDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so the reader moves past the whole unknown pair, including any
          // nested value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DealsNearYouDTO(
        dispensaryHeroImage = dispensaryHeroImage,
        dispensaryLatitude = dispensaryLatitude,
        dispensaryLongitude = dispensaryLongitude,
        dispensaryName = dispensaryName,
        dispensaryRating = dispensaryRating,
        dispensaryReviewCount = dispensaryReviewCount,
        special = special
    )
  }

  /**
   * Whether null fields appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DealsNearYouDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dispensaryHeroImage")
    nullableStringAdapter.toJson(writer, value_.dispensaryHeroImage)
    writer.name("dispensaryLatitude")
    nullableDoubleAdapter.toJson(writer, value_.dispensaryLatitude)
    writer.name("dispensaryLongitude")
    nullableDoubleAdapter.toJson(writer, value_.dispensaryLongitude)
    writer.name("dispensaryName")
    nullableStringAdapter.toJson(writer, value_.dispensaryName)
    writer.name("dispensaryRating")
    nullableDoubleAdapter.toJson(writer, value_.dispensaryRating)
    writer.name("dispensaryReviewCount")
    nullableIntAdapter.toJson(writer, value_.dispensaryReviewCount)
    writer.name("special")
    nullableHomeDealDTOAdapter.toJson(writer, value_.special)
    writer.endObject()
  }
}
