/*
 * Converts SearchShopMetadataDTO to and from a JSON object that holds a single totalCount key. The
 * object is read fully before the DTO is built, and any other keys are skipped. Writing always
 * emits the totalCount name and leaves the handling of a null count to the Int adapter.
 */
package melvetix.android.core.network.model.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchShopMetadataDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchShopMetadataDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which is what lets a JSON null become
   * a null Int here.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

  override fun toString(): String = "GeneratedJsonAdapter(SearchShopMetadataDTO)"

  override fun fromJson(reader: JsonReader): SearchShopMetadataDTO {
    var totalCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A non-integer number such as 3.5 makes this adapter throw rather than round the value.
          totalCount = nullableIntAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchShopMetadataDTO(
        totalCount = totalCount,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchShopMetadataDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
