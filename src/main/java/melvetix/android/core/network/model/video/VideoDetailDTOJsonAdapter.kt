/*
 * Reads and writes VideoDetailDTO as a JSON object with keys media and advertising, passing each
 * value to the Moshi adapter for its type. fromJson walks the object once and skips unknown keys,
 * and toJson writes both keys in a fixed order.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import melvetix.android.core.network.model.video.advertising.VideoAdvertisingDTO

public class VideoDetailDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoDetailDTO>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VideoDetailDTO").append(')')
  }

  /**
   * selectName returns the index in this list, so the 0 and 1 branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("media", "advertising")

  private val nullableVideoMediaDTOAdapter: JsonAdapter<VideoMediaDTO?> =
      moshi.adapter(VideoMediaDTO::class.java, emptySet(), "media")

  private val nullableVideoAdvertisingDTOAdapter: JsonAdapter<VideoAdvertisingDTO?> =
      moshi.adapter(VideoAdvertisingDTO::class.java, emptySet(), "advertising")

  public override fun fromJson(reader: JsonReader): VideoDetailDTO? {
    // A key missing from the JSON leaves its field null, and a key given twice keeps the last
    // value read.
    var media: VideoMediaDTO? = null
    var advertising: VideoAdvertisingDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> media = nullableVideoMediaDTOAdapter.fromJson(reader)
        1 -> advertising = nullableVideoAdvertisingDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so the next hasNext call
          // sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoDetailDTO(
        media = media,
        advertising = advertising
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoDetailDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media")
    nullableVideoMediaDTOAdapter.toJson(writer, value_.media)
    writer.name("advertising")
    nullableVideoAdvertisingDTOAdapter.toJson(writer, value_.advertising)
    writer.endObject()
  }
}
