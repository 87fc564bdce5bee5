/*
 * Converts TerpeneDTO to and from a JSON object with four keys. One String adapter serves
 * description, icon and name, and a Float adapter serves score. fromJson accepts keys in any
 * order, skips unknown ones and builds the DTO directly, since every property starts out null.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TerpeneDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerpeneDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "icon", "name",
      "score")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "score")

  /**
   * Passing null throws, so wrap the adapter with nullSafe to allow it. Null fields are kept or
   * dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: TerpeneDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, value.score)
    writer.endObject()
  }

  /**
   * No presence mask is kept because the DTO is always built with all four arguments, so a missing
   * key and an explicit null both leave the property null.
   */
  override fun fromJson(reader: JsonReader): TerpeneDTO {
    var description: String? = null
    var icon: String? = null
    var name: String? = null
    var score: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // These indexes follow the order of names in options, so a new key means extending both
      // together.
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> score = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TerpeneDTO(
        description = description,
        icon = icon,
        name = name,
        score = score
    )
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TerpeneDTO").append(')')
    }
}
