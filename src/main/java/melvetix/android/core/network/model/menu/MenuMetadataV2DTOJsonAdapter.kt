/*
 * Reads and writes MenuMetadataV2DTO as a JSON object and matches the MenuMetadataDTO adapter key
 * for key, except that availableSorts is parsed as a list of MenuSortGroupDTO through its own list
 * adapter. Values are gathered into locals, missing keys stay null and the constructor is called
 * directly. toJson writes all three keys in a fixed order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MenuMetadataV2DTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuMetadataV2DTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableFilters",
      "availableSorts", "totalCount")

  private val nullableListOfMenuFilterGroupDTOAdapter:
      JsonAdapter<List<MenuFilterGroupDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MenuFilterGroupDTO::class.java), emptySet(), "availableFilters")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi picks an adapter for the
   * MenuSortGroupDTO elements.
   */
  private val nullableListOfMenuSortGroupDTOAdapter:
      JsonAdapter<List<MenuSortGroupDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MenuSortGroupDTO::class.java), emptySet(), "availableSorts")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  /**
   * 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MenuMetadataV2DTO").append(')') }

  override fun fromJson(reader: JsonReader): MenuMetadataV2DTO {
    var availableFilters: List<MenuFilterGroupDTO>? = null
    var availableSorts: List<MenuSortGroupDTO>? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched keys return -1 and are skipped, so extra fields in the response do not fail
      // parsing; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> availableFilters = nullableListOfMenuFilterGroupDTOAdapter.fromJson(reader)
        1 -> availableSorts = nullableListOfMenuSortGroupDTOAdapter.fromJson(reader)
        2 -> totalCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MenuMetadataV2DTO(
      availableFilters = availableFilters,
      availableSorts = availableSorts,
      totalCount = totalCount
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuMetadataV2DTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableFilters")
    nullableListOfMenuFilterGroupDTOAdapter.toJson(writer, value.availableFilters)
    writer.name("availableSorts")
    nullableListOfMenuSortGroupDTOAdapter.toJson(writer, value.availableSorts)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value.totalCount)
    writer.endObject()
  }
}
