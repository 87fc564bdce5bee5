/*
 * Moshi adapter that converts CreateOneSignalPushSubscriptionBodyDTO to and from a JSON object
 * with the keys platform, playerId and interests. fromJson accepts the keys in any order. It
 * matches each name against the options table by index and builds the DTO only after the object
 * closes. toJson writes all three keys in a fixed order. The two string fields share one nullable
 * string adapter.
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CreateOneSignalPushSubscriptionBodyDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateOneSignalPushSubscriptionBodyDTO>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is platform, 1 is playerId
   * and 2 is interests.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "playerId", "interests")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "platform")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "interests")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CreateOneSignalPushSubscriptionBodyDTO").append(')') }

  public override fun fromJson(reader: JsonReader): CreateOneSignalPushSubscriptionBodyDTO {
    // Starts at the same default as the data class, so a body without platform still yields
    // "android". An explicit JSON null overwrites it with null.
    var platform: String? = "android"
    var playerId: String? = null
    var interests: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> platform = nullableStringAdapter.fromJson(reader)
        1 -> playerId = nullableStringAdapter.fromJson(reader)
        2 -> interests = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateOneSignalPushSubscriptionBodyDTO(
        platform = platform,
        playerId = playerId,
        interests = interests,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateOneSignalPushSubscriptionBodyDTO?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still handed to the delegate adapters. Whether they appear as JSON null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("playerId")
    nullableStringAdapter.toJson(writer, value_.playerId)
    writer.name("interests")
    nullableListOfStringAdapter.toJson(writer, value_.interests)
    writer.endObject()
  }
}
