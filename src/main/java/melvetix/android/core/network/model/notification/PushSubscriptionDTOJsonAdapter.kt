/*
 * Moshi adapter that maps PushSubscriptionDTO to and from a JSON object with the keys id and
 * interests. fromJson walks the object and sends each known key through its delegate adapter. It
 * skips any other key together with its value. toJson writes both keys. The interests delegate is
 * obtained from the Moshi instance, so each element is parsed by whatever adapter Moshi holds for
 * PushSubscriptionInterestDTO.
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PushSubscriptionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PushSubscriptionDTO>() {
  /**
   * Indexes 0 and 1 correspond to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "interests")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfPushSubscriptionInterestDTOAdapter:
      JsonAdapter<List<PushSubscriptionInterestDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PushSubscriptionInterestDTO::class.java), emptySet(), "interests")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PushSubscriptionDTO").append(')') }

  public override fun fromJson(reader: JsonReader): PushSubscriptionDTO {
    var id: String? = null
    var interests: List<PushSubscriptionInterestDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // A JSON null here leaves interests as null rather than an empty list. toPushSubscription
        // later turns that null into an empty list.
        1 -> interests = nullableListOfPushSubscriptionInterestDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushSubscriptionDTO(
        id = id,
        interests = interests,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PushSubscriptionDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("interests")
    nullableListOfPushSubscriptionInterestDTOAdapter.toJson(writer, value_.interests)
    writer.endObject()
  }
}
