/*
 * Converts MediaDTO to and from a JSON object with the keys imageUrl and textColor. Both values
 * are read and written through one shared nullable String adapter. Reading walks the object once,
 * matches each key against the options table, and builds the DTO from whatever was found. Writing
 * emits both keys in a fixed order and rejects a null DTO.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MediaDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaDTO>() {
  /**
   * The key order here fixes the indices that selectName returns: 0 is imageUrl and 1 is
   * textColor. Reordering the keys means updating the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "textColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MediaDTO").append(')') }

  public override fun fromJson(reader: JsonReader): MediaDTO {
    var imageUrl: String? = null
    var textColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a missing key leaves the field null.
      when (reader.selectName(options)) {
        0 -> imageUrl = nullableStringAdapter.fromJson(reader)
        1 -> textColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaDTO(
        imageUrl = imageUrl,
        textColor = textColor
    )
  }

  public override fun toJson(writer: JsonWriter, value: MediaDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.endObject()
  }
}
