/*
 * Reads and writes MenuMetadataDTO as a JSON object with availableFilters, availableSorts and
 * totalCount, handing each value to a Moshi adapter resolved once in the constructor. fromJson
 * collects the values into locals and always calls the constructor directly. toJson writes the
 * three keys in a fixed order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MenuMetadataDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuMetadataDTO>() {
  /**
   * Positions 0 to 2 here are the indices that the when in fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableFilters",
      "availableSorts", "totalCount")

  private val nullableListOfMenuFilterGroupDTOAdapter:
      JsonAdapter<List<MenuFilterGroupDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MenuFilterGroupDTO::class.java), emptySet(), "availableFilters")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableSorts")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  /**
   * 37 is the exact length of the result: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MenuMetadataDTO").append(')') }

  /**
   * No bitmask is needed because the constructor has no default values: a key missing from the
   * JSON leaves its local null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MenuMetadataDTO {
    var availableFilters: List<MenuFilterGroupDTO>? = null
    var availableSorts: List<String>? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availableFilters = nullableListOfMenuFilterGroupDTOAdapter.fromJson(reader)
        1 -> availableSorts = nullableListOfStringAdapter.fromJson(reader)
        2 -> totalCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MenuMetadataDTO(
      availableFilters = availableFilters,
      availableSorts = availableSorts,
      totalCount = totalCount
    )
  }

  /**
   * Null is rejected with an exception instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: MenuMetadataDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableFilters")
    nullableListOfMenuFilterGroupDTOAdapter.toJson(writer, value.availableFilters)
    writer.name("availableSorts")
    nullableListOfStringAdapter.toJson(writer, value.availableSorts)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value.totalCount)
    writer.endObject()
  }
}
