/*
 * Converts VideoMediaDTO to and from a JSON object with the keys title, description, kind and
 * playlist. One string adapter is shared by the three text fields. A list adapter obtained from
 * Moshi for List<VideoDTO> handles playlist, so each element goes through whatever adapter Moshi
 * resolves for VideoDTO.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoMediaDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoMediaDTO>() {
  /**
   * The key order fixes the indexes that selectName returns: "kind" gives 2 and "playlist" gives
   * 3, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "kind", "playlist")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfVideoDTOAdapter: JsonAdapter<List<VideoDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoDTO::class.java), emptySet(),
      "playlist")

  override fun toJson(writer: JsonWriter, value: VideoMediaDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value.kind)
    writer.name("playlist")
    nullableListOfVideoDTOAdapter.toJson(writer, value.playlist)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VideoMediaDTO").append(')') }

  override fun fromJson(reader: JsonReader): VideoMediaDTO {
    var title: String? = null
    var description: String? = null
    var kind: String? = null
    var playlist: List<VideoDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"title":"a","title":"b"} yields title b.
      // Keys not in options come back as -1.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> kind = nullableStringAdapter.fromJson(reader)
        3 -> playlist = nullableListOfVideoDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object {} yields a VideoMediaDTO with all four properties
    // null.
    return VideoMediaDTO(
        title = title,
        description = description,
        kind = kind,
        playlist = playlist
    )
  }
}
