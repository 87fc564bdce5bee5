/*
 * Converts MenuDealsDTO to and from a JSON object whose only recognised key is data, a list
 * decoded through the list adapter Moshi builds for MenuDealDTO. The class declares no defaults,
 * so no bitmask or reflective constructor is needed, and a missing data key simply yields null.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MenuDealsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuDealsDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfMenuDealDTOAdapter: JsonAdapter<List<MenuDealDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuDealDTO::class.java), emptySet(), "data")

  /**
   * Capacity 34 matches the length of GeneratedJsonAdapter(MenuDealsDTO).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MenuDealsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuDealsDTO {
    var data: List<MenuDealDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfMenuDealDTOAdapter.fromJson(reader)
        -1 -> {
          // Unrecognised keys are consumed together with their values and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MenuDealsDTO(
      data = data,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuDealsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfMenuDealDTOAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
