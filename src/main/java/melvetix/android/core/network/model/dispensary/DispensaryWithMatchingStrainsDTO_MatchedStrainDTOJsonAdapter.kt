/*
 * Reads and writes MatchedStrainDTO as a JSON object with the keys name and count, both of which
 * are required. fromJson skips unknown keys and gathers each known value into a nullable local. It
 * builds the object only after the whole JSON object has been read.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DispensaryWithMatchingStrainsDTO_MatchedStrainDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DispensaryWithMatchingStrainsDTO.MatchedStrainDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("DispensaryWithMatchingStrainsDTO.MatchedStrainDTO")
      append(')')
  }

  override fun fromJson(reader: JsonReader): DispensaryWithMatchingStrainsDTO.MatchedStrainDTO {
    var name: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name or count fails at once, because neither field accepts
        // null.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null, so construction fails here and names the
    // missing property. Neither field has a default, so no mask is needed.
    return DispensaryWithMatchingStrainsDTO.MatchedStrainDTO(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * Always writes both keys, name first and then count; the count is written as a plain number.
   */
  override fun toJson(writer: JsonWriter, value_: DispensaryWithMatchingStrainsDTO.MatchedStrainDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
