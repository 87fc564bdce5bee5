/*
 * Converts StrainAwardDTO to and from a JSON object. fromJson maps the keys blurb and imageUrl by
 * index into locals, skips any other key, and builds the DTO after the closing brace. toJson
 * always writes both keys in that order and throws on a null DTO.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StrainAwardDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StrainAwardDTO>() {
  /**
   * Index 0 is blurb and index 1 is imageUrl, which must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blurb", "imageUrl")

  /**
   * A single String adapter serves both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "blurb")

  /**
   * 36 is the exact length of GeneratedJsonAdapter(StrainAwardDTO): 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StrainAwardDTO").append(')') }

  override fun fromJson(reader: JsonReader): StrainAwardDTO {
    var blurb: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> blurb = nullableStringAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of an unknown key so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field whose key never appeared stays null here.
    return StrainAwardDTO(
        blurb = blurb,
        imageUrl = imageUrl,
    )
  }

  override fun toJson(writer: JsonWriter, value_: StrainAwardDTO?) {
    // Callers needing null output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blurb")
    nullableStringAdapter.toJson(writer, value_.blurb)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
