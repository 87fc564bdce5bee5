/*
 * Converts between JSON objects and LegacyPromotionDispensaryDTO using Moshi's streaming reader
 * and writer. The constructor fetches one delegate adapter per distinct field type from the given
 * Moshi instance, and both directions route every field through those delegates. fromJson matches
 * keys against the options table by index, so the table and the when branches must stay in step.
 * toJson writes the fifteen names in the same order, each followed by its delegate's output.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.pickup.WeekScheduleDTO

class LegacyPromotionDispensaryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyPromotionDispensaryDTO>() {
  /**
   * selectName returns a key's position here, from 0 for address1 to 14 for tier, or -1 for any
   * other name; reordering this list without renumbering the when branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address1", "address2", "coverImage",
      "deals", "id", "latitude", "logoImage", "longitude", "name", "numberOfReviews", "schedule",
      "slug", "starRating", "tagline", "tier")

  /**
   * One String adapter serves all eight text fields: address1, address2, coverImage, id,
   * logoImage, name, slug and tagline.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address1")

  /**
   * Building the parameterized List type lets Moshi resolve an adapter for the
   * LegacyDispensaryPromotionDTO elements instead of a raw List.
   */
  private val nullableListOfLegacyDispensaryPromotionDTOAdapter:
      JsonAdapter<List<LegacyDispensaryPromotionDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegacyDispensaryPromotionDTO::class.java),
      emptySet(), "deals")

  /**
   * javaObjectType asks for boxed Double, whose adapter can yield null; latitude, longitude and
   * starRating all share it.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "numberOfReviews")

  private val nullableWeekScheduleDTOAdapter: JsonAdapter<WeekScheduleDTO?> =
      moshi.adapter(WeekScheduleDTO::class.java, emptySet(), "schedule")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "tier")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LegacyPromotionDispensaryDTO").append(')')
  }

  /**
   * Each local stays null unless its key appears, so an input of {"name":"A"} yields a DTO with
   * only name set and every other field null.
   */
  override fun fromJson(reader: JsonReader): LegacyPromotionDispensaryDTO {
    reader.beginObject()

    var address1: String? = null
    var address2: String? = null
    var coverImage: String? = null
    var deals: List<LegacyDispensaryPromotionDTO>? = null
    var id: String? = null
    var latitude: Double? = null
    var logoImage: String? = null
    var longitude: Double? = null
    var name: String? = null
    var numberOfReviews: Long? = null
    var schedule: WeekScheduleDTO? = null
    var slug: String? = null
    var starRating: Double? = null
    var tagline: String? = null
    var tier: Int? = null
    // Keys may come in any order, and a repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address1 = nullableStringAdapter.fromJson(reader)

        1 -> address2 = nullableStringAdapter.fromJson(reader)

        2 -> coverImage = nullableStringAdapter.fromJson(reader)

        3 -> deals = nullableListOfLegacyDispensaryPromotionDTOAdapter.fromJson(reader)

        4 -> id = nullableStringAdapter.fromJson(reader)

        5 -> latitude = nullableDoubleAdapter.fromJson(reader)

        6 -> logoImage = nullableStringAdapter.fromJson(reader)

        7 -> longitude = nullableDoubleAdapter.fromJson(reader)

        8 -> name = nullableStringAdapter.fromJson(reader)

        9 -> numberOfReviews = nullableLongAdapter.fromJson(reader)

        10 -> schedule = nullableWeekScheduleDTOAdapter.fromJson(reader)

        11 -> slug = nullableStringAdapter.fromJson(reader)

        12 -> starRating = nullableDoubleAdapter.fromJson(reader)

        13 -> tagline = nullableStringAdapter.fromJson(reader)

        14 -> tier = nullableIntAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed because an unmatched name is not consumed by selectName;
          // skipping the name and then its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LegacyPromotionDispensaryDTO(
        address1 = address1,
        address2 = address2,
        coverImage = coverImage,
        deals = deals,
        id = id,
        latitude = latitude,
        logoImage = logoImage,
        longitude = longitude,
        name = name,
        numberOfReviews = numberOfReviews,
        schedule = schedule,
        slug = slug,
        starRating = starRating,
        tagline = tagline,
        tier = tier
    )
  }

  /**
   * A null DTO is rejected here instead of being written as JSON null, so callers that may pass
   * null must use the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: LegacyPromotionDispensaryDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names are written in the same order as the options table, although fromJson would accept
    // them in any order.
    writer.beginObject()
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("coverImage")
    nullableStringAdapter.toJson(writer, value_.coverImage)
    writer.name("deals")
    nullableListOfLegacyDispensaryPromotionDTOAdapter.toJson(writer, value_.deals)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("logoImage")
    nullableStringAdapter.toJson(writer, value_.logoImage)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("numberOfReviews")
    nullableLongAdapter.toJson(writer, value_.numberOfReviews)
    writer.name("schedule")
    nullableWeekScheduleDTOAdapter.toJson(writer, value_.schedule)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("starRating")
    nullableDoubleAdapter.toJson(writer, value_.starRating)
    writer.name("tagline")
    nullableStringAdapter.toJson(writer, value_.tagline)
    writer.name("tier")
    nullableIntAdapter.toJson(writer, value_.tier)
    writer.endObject()
  }
}
