/*
 * Maps HighlightedPhotoDTO to and from a JSON object keyed id, created and imageUrl, handing each
 * value to an adapter fetched from Moshi when this adapter is built. Writing emits the three keys
 * in that fixed order. Reading accepts them in any order, leaves missing ones null and discards
 * keys it does not know.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

class HighlightedPhotoDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HighlightedPhotoDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "imageUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so the Moshi instance passed in must be able to
   * supply one, or construction fails.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  override fun toJson(writer: JsonWriter, value: HighlightedPhotoDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null field is written as null or dropped depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("created")
    nullableZonedDateTimeAdapter.toJson(writer, value.created)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): HighlightedPhotoDTO {
    var id: Long? = null
    var created: ZonedDateTime? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> created = nullableZonedDateTimeAdapter.fromJson(reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HighlightedPhotoDTO(
        id = id,
        created = created,
        imageUrl = imageUrl
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(HighlightedPhotoDTO)"
}
