/*
 * Reads and writes VideoTrackDTO as a JSON object with the keys file, kind and label, all strings.
 * A single nullable string adapter serves all three. Names are written in a fixed order, and keys
 * are read in whatever order they appear.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoTrackDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoTrackDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "kind", "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "file")

  override fun toJson(writer: JsonWriter, value: VideoTrackDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    nullableStringAdapter.toJson(writer, value.file)
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value.kind)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VideoTrackDTO").append(')') }

  override fun fromJson(reader: JsonReader): VideoTrackDTO {
    var file: String? = null
    var kind: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName maps file, kind and label to 0, 1 and 2. A repeated key keeps its last value,
      // and unknown keys are skipped together with their values.
      when (reader.selectName(options)) {
        0 -> file = nullableStringAdapter.fromJson(reader)
        1 -> kind = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their property null, so {} yields a track with all three properties null.
    return VideoTrackDTO(
        file = file,
        kind = kind,
        label = label
    )
  }
}
