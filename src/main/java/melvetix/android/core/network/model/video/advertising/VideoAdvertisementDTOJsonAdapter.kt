/*
 * Converts VideoAdvertisementDTO to and from a JSON object with keys tag, offset and type.
 * fromJson fills the three fields from matching keys and drops any others, and toJson always
 * writes all three keys in that order.
 */
package melvetix.android.core.network.model.video.advertising

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoAdvertisementDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoAdvertisementDTO>() {
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VideoAdvertisementDTO").append(')')
  }

  /**
   * selectName returns the index in this list, so 0, 1 and 2 map to tag, offset and type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag", "offset", "type")

  /**
   * One string adapter reads and writes all three fields, even though it was requested under the
   * name tag.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tag")

  /**
   * Fields missing from the JSON stay null, and a key given twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): VideoAdvertisementDTO? {
    var tag: String? = null
    var offset: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tag = nullableStringAdapter.fromJson(reader)
        1 -> offset = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoAdvertisementDTO(
        tag = tag,
        offset = offset,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoAdvertisementDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("offset")
    nullableStringAdapter.toJson(writer, value_.offset)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
