/*
 * Maps a follows object's users and dispensaries Long-id lists to a UserFollowsDTO and back
 * through Moshi's streaming reader and writer, with one list adapter shared by both keys.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserFollowsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserFollowsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users",
      "dispensaries")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "users")

  /**
   * Capacity 36 equals the length of the text: 21 for the prefix, 14 for UserFollowsDTO and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserFollowsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): UserFollowsDTO {
    // Both lists default to null when their key is missing, and a repeated key keeps its last
    // value.
    var users: List<Long>? = null
    var dispensaries: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          users = nullableListOfLongAdapter.fromJson(reader)
        }
        1 -> {
          dispensaries = nullableListOfLongAdapter.fromJson(reader)
        }
        -1 -> {
          // Keys outside options are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserFollowsDTO(
        users = users,
        dispensaries = dispensaries
    )
  }

  /**
   * Null input throws, and both keys are written whether or not their values are null, subject to
   * the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: UserFollowsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    nullableListOfLongAdapter.toJson(writer, value_.users)
    writer.name("dispensaries")
    nullableListOfLongAdapter.toJson(writer, value_.dispensaries)
    writer.endObject()
  }
}
