/*
 * Converts MobileBannerDTO to and from a JSON object with Moshi. fromJson reads the object's keys
 * one at a time, matches each key to a position in the options table, and passes the value to the
 * shared adapter for that field's type. toJson writes all eight keys in a fixed order. The three
 * typed adapters are looked up once, when this adapter is built, and are reused on every call.
 */
package melvetix.android.core.network.model.finder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MobileBannerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MobileBannerDTO>() {
  /**
   * The position of each key here is the index that selectName returns in fromJson. Reordering
   * this list without changing the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerId", "imageUrl",
      "dispensarySlug", "dispensaryId", "dispensaryName", "dispensaryLogo", "dispensaryRating",
      "dispensaryReviewCount")

  /**
   * One boxed Long adapter serves bannerId, dispensaryId and dispensaryReviewCount, so a JSON null
   * can decode to a null field.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "bannerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "dispensaryRating")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MobileBannerDTO").append(')')
  }

  /**
   * Every local starts as null, so a key that is absent from the JSON gives a null field. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): MobileBannerDTO {
    var bannerId: Long? = null
    var imageUrl: String? = null
    var dispensarySlug: String? = null
    var dispensaryId: Long? = null
    var dispensaryName: String? = null
    var dispensaryLogo: String? = null
    var dispensaryRating: Double? = null
    var dispensaryReviewCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed there.
      when (reader.selectName(options)) {
        0 -> bannerId = nullableLongAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> dispensarySlug = nullableStringAdapter.fromJson(reader)
        3 -> dispensaryId = nullableLongAdapter.fromJson(reader)
        4 -> dispensaryName = nullableStringAdapter.fromJson(reader)
        5 -> dispensaryLogo = nullableStringAdapter.fromJson(reader)
        6 -> dispensaryRating = nullableDoubleAdapter.fromJson(reader)
        7 -> dispensaryReviewCount = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves an enclosing reader positioned correctly for its next
    // element.
    reader.endObject()
    return MobileBannerDTO(
        bannerId = bannerId,
        imageUrl = imageUrl,
        dispensarySlug = dispensarySlug,
        dispensaryId = dispensaryId,
        dispensaryName = dispensaryName,
        dispensaryLogo = dispensaryLogo,
        dispensaryRating = dispensaryRating,
        dispensaryReviewCount = dispensaryReviewCount,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MobileBannerDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is passed to the writer, even when its value is null. Each null value goes through
    // its nullable adapter, so the writer's null setting decides whether that key appears in the
    // output.
    writer.beginObject()
    writer.name("bannerId")
    nullableLongAdapter.toJson(writer, value_.bannerId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("dispensarySlug")
    nullableStringAdapter.toJson(writer, value_.dispensarySlug)
    writer.name("dispensaryId")
    nullableLongAdapter.toJson(writer, value_.dispensaryId)
    writer.name("dispensaryName")
    nullableStringAdapter.toJson(writer, value_.dispensaryName)
    writer.name("dispensaryLogo")
    nullableStringAdapter.toJson(writer, value_.dispensaryLogo)
    writer.name("dispensaryRating")
    nullableDoubleAdapter.toJson(writer, value_.dispensaryRating)
    writer.name("dispensaryReviewCount")
    nullableLongAdapter.toJson(writer, value_.dispensaryReviewCount)
    writer.endObject()
  }
}
