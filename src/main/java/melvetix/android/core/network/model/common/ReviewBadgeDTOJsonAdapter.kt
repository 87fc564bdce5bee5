/*
 * Converts between ReviewBadgeDTO and a JSON object whose only field is a required "type" string.
 * fromJson keeps the last "type" value it reads and skips every other name. It throws if "type"
 * was missing or null. toJson writes just that field.
 */
package melvetix.android.core.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewBadgeDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewBadgeDTO>() {
  /**
   * selectName returns a name's index in this list, so 0 means "type" and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReviewBadgeDTO").append(')') }

  @Throws(JsonDataException::class)
  override fun fromJson(reader: JsonReader): ReviewBadgeDTO {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for "type" throws here instead of being stored; a repeated "type" replaces
        // the earlier value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // type can still be null here only if the object had no "type" key, and then missingProperty
    // throws.
    return ReviewBadgeDTO(
      type = type ?: throw Util.missingProperty("type", "type", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewBadgeDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
