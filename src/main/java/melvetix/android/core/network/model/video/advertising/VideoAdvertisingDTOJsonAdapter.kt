/*
 * Converts VideoAdvertisingDTO to and from a JSON object with keys adscheduleid and schedule. The
 * schedule array goes through a list adapter that handles each element with Moshi's adapter for
 * VideoAdvertisementDTO, and unknown keys are skipped.
 */
package melvetix.android.core.network.model.video.advertising

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class VideoAdvertisingDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoAdvertisingDTO>() {
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VideoAdvertisingDTO").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("adscheduleid", "schedule")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adscheduleid")

  /**
   * Types.newParameterizedType keeps the element type of List<VideoAdvertisementDTO>, which a
   * plain List class would lose, so each array item becomes a VideoAdvertisementDTO.
   */
  private val nullableListOfVideoAdvertisementDTOAdapter:
      JsonAdapter<List<VideoAdvertisementDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      VideoAdvertisementDTO::class.java), emptySet(), "schedule")

  /**
   * An absent schedule key leaves schedule null rather than an empty list, while an empty JSON
   * array gives an empty list.
   */
  public override fun fromJson(reader: JsonReader): VideoAdvertisingDTO? {
    var adscheduleid: String? = null
    var schedule: List<VideoAdvertisementDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adscheduleid = nullableStringAdapter.fromJson(reader)
        1 -> schedule = nullableListOfVideoAdvertisementDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoAdvertisingDTO(
        adscheduleid = adscheduleid,
        schedule = schedule
    )
  }

  /**
   * Writes adscheduleid, then schedule, always naming both keys.
   */
  public override fun toJson(writer: JsonWriter, value_: VideoAdvertisingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adscheduleid")
    nullableStringAdapter.toJson(writer, value_.adscheduleid)
    writer.name("schedule")
    nullableListOfVideoAdvertisementDTOAdapter.toJson(writer, value_.schedule)
    writer.endObject()
  }
}
