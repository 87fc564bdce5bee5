/*
 * Reads and writes SuggestionDTO as a JSON object with up to six keys, using one adapter per value
 * type that it gets from Moshi at construction. fromJson walks the object once, matches each key
 * against the options table and stores its value in a local, then builds the DTO from those
 * locals. toJson writes the same six keys in a fixed order, and the writer's own null settings
 * decide whether null values appear in the output.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionDTO>() {
  /**
   * The indexes here must match the when branches in fromJson (id is 0, curated is 5), so
   * reordering this list means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type", "slug",
      "link", "curated")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter serves all four String fields: title, type, slug and link.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "curated")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SuggestionDTO").append(')') }

  public override fun fromJson(reader: JsonReader): SuggestionDTO? {
    // A key missing from the input leaves its local at null, and a key repeated within the object
    // overwrites the value read earlier.
    var id: Long? = null
    var title: String? = null
    var type: String? = null
    var slug: String? = null
    var link: String? = null
    var curated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> slug = nullableStringAdapter.fromJson(reader)
        4 -> link = nullableStringAdapter.fromJson(reader)
        5 -> curated = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestionDTO(
        id = id,
        title = title,
        type = type,
        slug = slug,
        link = link,
        curated = curated
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuggestionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("curated")
    nullableBooleanAdapter.toJson(writer, value_.curated)
    writer.endObject()
  }
}
