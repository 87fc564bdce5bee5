/*
 * Reads and writes TaxDTO JSON with Moshi. fromJson walks the object's keys and matches each
 * against the options list. It fills category and amountCents through nullable String and Long
 * adapters, then builds the DTO from whatever was read. toJson writes both keys in that order,
 * each value going through the same adapters.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for TaxDTO. Both fields are nullable and have no defaults, so an absent key reads
 * as null.
 */
@Suppress("unused")
public class TaxDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaxDTO>() {
  /**
   * The order of keys here sets the indexes that selectName returns: 0 for category, 1 for
   * amountCents.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "amountCents")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "amountCents")

  override fun toString(): String = "GeneratedJsonAdapter(TaxDTO)"

  override fun fromJson(reader: JsonReader): TaxDTO {
    var category: String? = null
    var amountCents: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = nullableStringAdapter.fromJson(reader)
        // If a key appears twice, the later value overwrites the earlier one.
        1 -> amountCents = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields never fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaxDTO(category = category, amountCents = amountCents)
  }

  override fun toJson(writer: JsonWriter, value_: TaxDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("amountCents")
    nullableLongAdapter.toJson(writer, value_.amountCents)
    writer.endObject()
  }
}
