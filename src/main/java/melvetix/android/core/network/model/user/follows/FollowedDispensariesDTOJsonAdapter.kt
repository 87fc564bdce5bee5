/*
 * Converts FollowedDispensariesDTO to and from a JSON object whose only key, dispensaries, holds a
 * list of DispensaryDTO that a single list adapter from Moshi reads and writes. fromJson skips any
 * other keys and always calls the constructor directly, and toJson throws on a null DTO.
 */
package melvetix.android.core.network.model.user.follows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.dispensary.DispensaryDTO

class FollowedDispensariesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FollowedDispensariesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dispensaries")

  private val nullableListOfDispensaryDTOAdapter: JsonAdapter<List<DispensaryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DispensaryDTO::class.java),
      emptySet(), "dispensaries")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FollowedDispensariesDTO").append(')') }

  public override fun fromJson(reader: JsonReader): FollowedDispensariesDTO? {
    // The property has no default, so an absent dispensaries key just passes null to the
    // constructor, and no mask or reflective path is needed.
    var dispensaries: List<DispensaryDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the dispensaries key repeats, only the last list read is kept.
        0 -> dispensaries = nullableListOfDispensaryDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FollowedDispensariesDTO(
        dispensaries = dispensaries
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FollowedDispensariesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dispensaries")
    nullableListOfDispensaryDTOAdapter.toJson(writer, value_.dispensaries)
    writer.endObject()
  }
}
