/*
 * Converts the top-level search response object and delegates its two fields to the hits and
 * metadata adapters that Moshi supplies. When Moshi generates code from @JsonClass, those can be
 * the two adapters defined beside this one. fromJson reads hits and metadata in whatever order
 * they arrive and skips any other key. toJson always writes hits first and metadata second.
 */
package melvetix.android.core.network.model.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchShopResponseBodyDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchShopResponseBodyDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hits", "metadata")

  /**
   * Moshi resolves this adapter at construction, so a type with no adapter fails here, before any
   * JSON is parsed.
   */
  private val nullableSearchShopHitsDTOAdapter: JsonAdapter<SearchShopHitsDTO?> =
      moshi.adapter(SearchShopHitsDTO::class.java, emptySet(), "hits")

  private val nullableSearchShopMetadataDTOAdapter: JsonAdapter<SearchShopMetadataDTO?> =
      moshi.adapter(SearchShopMetadataDTO::class.java, emptySet(), "metadata")

  override fun toString(): String = "GeneratedJsonAdapter(SearchShopResponseBodyDTO)"

  override fun fromJson(reader: JsonReader): SearchShopResponseBodyDTO {
    var hits: SearchShopHitsDTO? = null
    var metadata: SearchShopMetadataDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested adapter consumes the entire hits object, including its own unknown keys,
          // before control returns to this loop.
          hits = nullableSearchShopHitsDTOAdapter.fromJson(reader)
        }

        1 -> {
          metadata = nullableSearchShopMetadataDTOAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchShopResponseBodyDTO(
        hits = hits,
        metadata = metadata,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchShopResponseBodyDTO?) {
    // A null response can only be written after wrapping this adapter with nullSafe, as the
    // message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hits")
    nullableSearchShopHitsDTOAdapter.toJson(writer, value_.hits)
    writer.name("metadata")
    nullableSearchShopMetadataDTOAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
