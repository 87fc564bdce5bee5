/*
 * Converts UserNotificationResponseDTO to and from a JSON object with a single "notifications"
 * key. The list adapter is built once from Moshi as List<UserNotificationDTO>, so each element
 * goes through whichever UserNotificationDTO adapter that Moshi resolves. On read, unknown keys
 * are skipped.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UserNotificationResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserNotificationResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notifications")

  private val nullableListOfUserNotificationDTOAdapter: JsonAdapter<List<UserNotificationDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserNotificationDTO::class.java),
      emptySet(), "notifications")

  /**
   * The capacity of 49 is the exact result length: 21 for "GeneratedJsonAdapter(", 27 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserNotificationResponseDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): UserNotificationResponseDTO {
    var notifications: List<UserNotificationDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> notifications = nullableListOfUserNotificationDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing "notifications" key leaves the list null rather than empty, so callers must handle
    // null.
    reader.endObject()
    return UserNotificationResponseDTO(
        notifications = notifications,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserNotificationResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notifications")
    nullableListOfUserNotificationDTOAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
