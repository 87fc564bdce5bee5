/*
 * Reads and writes LegacySearchResultProductDTO as a JSON object through Moshi. fromJson walks the
 * object's keys, matches each one against the options table by index and stores the value in a
 * local variable for that field. Keys it does not know are skipped, and fields absent from the
 * input stay null. toJson writes all eight keys in one fixed order and hands each value, null or
 * not, to the shared String or Long adapter.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LegacySearchResultProductDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LegacySearchResultProductDTO>() {

  /**
   * The position of each name in this list is the case number used in fromJson, so reordering it
   * without renumbering the when branches puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "short_description",
      "thumbnail_image_url",
      "name",
      "description",
      "brand_name",
      "id",
      "slug",
      "brand_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "short_description")

  /**
   * The boxed Long type lets a JSON null for id or brand_id become a Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LegacySearchResultProductDTO").append(')') }

  /**
   * If a key appears twice, the later value wins, because each branch simply reassigns its local
   * variable.
   */
  override fun fromJson(reader: JsonReader): LegacySearchResultProductDTO {
    var short_description: String? = null
    var thumbnail_image_url: String? = null
    var name: String? = null
    var description: String? = null
    var brand_name: String? = null
    var id: Long? = null
    var slug: String? = null
    var brand_id: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so a key such as price takes the skip
      // branch and its whole value is consumed.
      when (reader.selectName(options)) {
        0 -> short_description = nullableStringAdapter.fromJson(reader)
        1 -> thumbnail_image_url = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> brand_name = nullableStringAdapter.fromJson(reader)
        5 -> id = nullableLongAdapter.fromJson(reader)
        6 -> slug = nullableStringAdapter.fromJson(reader)
        7 -> brand_id = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys cannot make construction fail, because every constructor parameter accepts
    // null.
    return LegacySearchResultProductDTO(
        short_description = short_description,
        thumbnail_image_url = thumbnail_image_url,
        name = name,
        description = description,
        brand_name = brand_name,
        id = id,
        slug = slug,
        brand_id = brand_id,
    )
  }

  override fun toJson(writer: JsonWriter, value_: LegacySearchResultProductDTO?) {
    // Only a null object is rejected here, and null fields inside a non-null object are still
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("short_description")
    nullableStringAdapter.toJson(writer, value_.short_description)
    writer.name("thumbnail_image_url")
    nullableStringAdapter.toJson(writer, value_.thumbnail_image_url)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("brand_name")
    nullableStringAdapter.toJson(writer, value_.brand_name)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("brand_id")
    nullableLongAdapter.toJson(writer, value_.brand_id)
    writer.endObject()
  }
}
