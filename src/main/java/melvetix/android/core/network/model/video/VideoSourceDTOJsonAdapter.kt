/*
 * Reads and writes VideoSourceDTO as a JSON object with the keys file, width, height, type and
 * label. Moshi supplies two adapters that do the field work: one string adapter shared by file,
 * type and label, and one boxed Int adapter shared by width and height. fromJson collects values
 * into local variables and builds the DTO only after the closing brace, so no key is mandatory.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoSourceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoSourceDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "width", "height", "type",
      "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "file")

  /**
   * javaObjectType requests java.lang.Integer rather than a primitive int, so a JSON null for
   * width or height reads as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  override fun toJson(writer: JsonWriter, value: VideoSourceDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    nullableStringAdapter.toJson(writer, value.file)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VideoSourceDTO").append(')') }

  override fun fromJson(reader: JsonReader): VideoSourceDTO {
    var file: String? = null
    var width: Int? = null
    var height: Int? = null
    var type: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"height":720,"foo":1}, "height" matches index 2, while "foo" gives -1 and is skipped
      // along with its value.
      when (reader.selectName(options)) {
        0 -> file = nullableStringAdapter.fromJson(reader)
        1 -> width = nullableIntAdapter.fromJson(reader)
        2 -> height = nullableIntAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoSourceDTO(
        file = file,
        width = width,
        height = height,
        type = type,
        label = label
    )
  }
}
