/*
 * Reads and writes ResponseCollectionMetadataDTO as a one-field JSON object. It uses the primitive
 * Int adapter for totalCount and skips any other keys.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponseCollectionMetadataDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseCollectionMetadataDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "totalCount")

  public override fun toString(): String = "GeneratedJsonAdapter(ResponseCollectionMetadataDTO)"

  public override fun fromJson(reader: JsonReader): ResponseCollectionMetadataDTO {
    // Stays null until the key is seen, so the end of parsing can tell a missing field from a
    // present one.
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null is rejected here even though the local is nullable.
        0 -> totalCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalCount", "totalCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {} reaches this point with totalCount still null and fails as a missing
    // property.
    return ResponseCollectionMetadataDTO(
      totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
    )
  }

  /**
   * Null input throws; callers that need null support must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ResponseCollectionMetadataDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
