/*
 * Serializes MerchandisedCampaignDTO as a JSON object with keys "id" and "unitName", using Moshi's
 * boxed Long adapter and nullable String adapter. Parsing accepts missing, null or unknown keys
 * and leaves absent fields null. toJson always emits both keys and writes null for empty fields.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MerchandisedCampaignDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MerchandisedCampaignDTO>() {
  /**
   * The key order sets the selectName results: 0 is id, 1 is unitName, and -1 is anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "unitName")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unitName")

  public override fun toString(): String = "GeneratedJsonAdapter(MerchandisedCampaignDTO)"

  public override fun fromJson(reader: JsonReader): MerchandisedCampaignDTO {
    var id: Long? = null
    var unitName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> unitName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects, so the reader
          // stops at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchandisedCampaignDTO(
      id = id,
      unitName = unitName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MerchandisedCampaignDTO?) {
    // Only a null DTO is rejected; null fields inside it are written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("unitName")
    nullableStringAdapter.toJson(writer, value_.unitName)
    writer.endObject()
  }
}
