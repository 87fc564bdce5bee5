/*
 * Converts FinderSortOptionDTO to and from JSON with Moshi, using one string adapter for both
 * fields. Unknown keys are skipped when reading, and both keys are always written.
 */
package melvetix.android.core.network.model.finder.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FinderSortOptionDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinderSortOptionDTO>() {
  /**
   * Index 0 is display and 1 is param, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display", "param")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "display")

  /**
   * Capacity 41 equals the result length: 21 prefix characters, 19 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FinderSortOptionDTO").append(')') }

  override fun fromJson(reader: JsonReader): FinderSortOptionDTO {
    var display: String? = null
    var param: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> display = nullableStringAdapter.fromJson(reader)
        1 -> param = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped after the name so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FinderSortOptionDTO(
        display = display,
        param = param,
    )
  }

  override fun toJson(writer: JsonWriter, value_: FinderSortOptionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    nullableStringAdapter.toJson(writer, value_.display)
    writer.name("param")
    nullableStringAdapter.toJson(writer, value_.param)
    writer.endObject()
  }
}
