/*
 * Converts DynamicPlaylistStrainDTO to and from JSON objects with the five keys id, name,
 * topEffect, description and slug. Values go through two delegate adapters taken from the Moshi
 * instance at construction: one for Long, and one for String that all four text fields share.
 * Reading matches keys against a prebuilt options table. Keys that are absent leave their field
 * null.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicPlaylistStrainDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DynamicPlaylistStrainDTO>() {
  /**
   * Indices 0 to 4 follow this argument order and must stay in step with the numbered branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "topEffect",
      "description", "slug")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toJson(writer: JsonWriter, value: DynamicPlaylistStrainDTO?) {
    if (value == null) {
      // Null DTOs are refused here; wrapping the adapter with nullSafe() makes null encode as JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("topEffect")
    nullableStringAdapter.toJson(writer, value.topEffect)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DynamicPlaylistStrainDTO {
    var id: Long? = null
    var name: String? = null
    var topEffect: String? = null
    var description: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch simply reassigns its local.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> topEffect = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> slug = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DynamicPlaylistStrainDTO(
        id = id,
        name = name,
        topEffect = topEffect,
        description = description,
        slug = slug
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(DynamicPlaylistStrainDTO)"
}
