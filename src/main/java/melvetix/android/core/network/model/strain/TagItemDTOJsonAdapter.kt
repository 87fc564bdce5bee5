/*
 * Reads and writes TagItemDTO as a JSON object with displayName and slug keys, both decoded
 * through one nullable String adapter. The class declares no defaults, so a missing or null key
 * simply leaves that field null and the constructor is called directly. Unknown keys are skipped,
 * and toJson always emits both keys.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TagItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagItemDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "slug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TagItemDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): TagItemDTO {
    var displayName: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. For -1, both the
      // name and the value are skipped so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> {
          displayName = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          slug = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TagItemDTO(
	    displayName = displayName,
	    slug = slug,
    )
  }

  override fun toJson(writer: JsonWriter, value: TagItemDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.endObject()
  }
}
