/*
 * Moshi adapter for PushSubscriptionInterestDTO that reads and writes a JSON object with one key,
 * subject. fromJson keeps the last subject value it sees. It discards any other key together with
 * its value, so extra fields do not fail parsing. toJson always writes the subject key through the
 * nullable string adapter.
 */
package melvetix.android.core.network.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PushSubscriptionInterestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushSubscriptionInterestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subject")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PushSubscriptionInterestDTO").append(')') }

  public override fun fromJson(reader: JsonReader): PushSubscriptionInterestDTO {
    var subject: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subject = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushSubscriptionInterestDTO(
        subject = subject,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PushSubscriptionInterestDTO?): Unit {
    // A null value is rejected here. Callers that need null handling wrap this adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.endObject()
  }
}
