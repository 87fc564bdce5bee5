/*
 * Converts UserNotificationDTO to and from JSON objects with Moshi. fromJson walks the object's
 * keys and matches each against the options table by index. It reads the value through one of two
 * delegate adapters, for String or for ZonedDateTime, and builds the DTO at the end. toJson writes
 * all seven keys in a fixed order through the same delegates. Both delegates are fetched once from
 * the Moshi instance in the constructor, so how dates are read and written depends on the
 * ZonedDateTime adapter that Moshi resolves.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

public class UserNotificationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserNotificationDTO>() {
  /**
   * fromJson's when branches depend on each name's position in this list, so reordering names here
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "content",
      "createdAt",
      "id",
      "imageUrlRaw",
      "readAt",
      "title",
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * The capacity of 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for
   * "UserNotificationDTO" and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserNotificationDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): UserNotificationDTO {
    var content: String? = null
    var createdAt: ZonedDateTime? = null
    var id: String? = null
    var imageUrlRaw: String? = null
    var readAt: ZonedDateTime? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> imageUrlRaw = nullableStringAdapter.fromJson(reader)
        4 -> readAt = nullableZonedDateTimeAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required: a missing key leaves its property null, id included, so an empty
    // object {} yields a DTO with every field null.
    return UserNotificationDTO(
        content = content,
        createdAt = createdAt,
        id = id,
        imageUrlRaw = imageUrlRaw,
        readAt = readAt,
        title = title,
        url = url,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserNotificationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // How a null property appears in the output (written as null or left out) depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("createdAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("imageUrlRaw")
    nullableStringAdapter.toJson(writer, value_.imageUrlRaw)
    writer.name("readAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.readAt)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
