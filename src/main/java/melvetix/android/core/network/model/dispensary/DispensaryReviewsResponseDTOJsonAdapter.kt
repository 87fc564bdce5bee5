/*
 * Reads and writes the response wrapper whose only key, "data", holds a list of reviews. Each
 * element goes to the DispensaryReviewDTO adapter that Moshi resolves for the parameterized list
 * type, so the rules for parsing a review live there. Any other key in the wrapper is skipped.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DispensaryReviewsResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DispensaryReviewsResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfDispensaryReviewDTOAdapter:
      JsonAdapter<List<DispensaryReviewDTO>?> = moshi
      .adapter(Types.newParameterizedType(List::class.java, DispensaryReviewDTO::class.java),
          emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(DispensaryReviewsResponseDTO)"

  /**
   * A missing "data" key leaves data null rather than an empty list, so an absent list and an
   * empty one give different results.
   */
  override fun fromJson(reader: JsonReader): DispensaryReviewsResponseDTO {
    var `data`: List<DispensaryReviewDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `data` = nullableListOfDispensaryReviewDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispensaryReviewsResponseDTO(
        `data` = `data`
    )
  }

  /**
   * The data name is always written, and a null list is passed to the list adapter as null.
   */
  override fun toJson(writer: JsonWriter, value_: DispensaryReviewsResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfDispensaryReviewDTOAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }
}
