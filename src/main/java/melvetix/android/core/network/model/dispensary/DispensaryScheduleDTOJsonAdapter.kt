/*
 * Converts DispensaryScheduleDTO to and from a JSON object with "open" and "close" keys. Both
 * values are day-and-time objects, so one adapter resolved from Moshi handles both. They are read
 * by option indexes 0 and 1 and written back in that same order. Keys other than these two are
 * skipped while reading.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DispensaryScheduleDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DispensaryScheduleDTO>() {
  /**
   * Index 0 fills open and index 1 fills close in fromJson, so swapping these names would swap the
   * two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("open", "close")

  private val nullableDispensaryScheduleDayTimeDTOAdapter: JsonAdapter<DispensaryScheduleDayTimeDTO?> =
      moshi.adapter(DispensaryScheduleDayTimeDTO::class.java, emptySet(), "open")

  override fun toString(): String = "GeneratedJsonAdapter(DispensaryScheduleDTO)"

  /**
   * Either key may be missing, which leaves that side null; for example {"open":{...}} gives a
   * schedule whose close is null.
   */
  override fun fromJson(reader: JsonReader): DispensaryScheduleDTO {
    var open: DispensaryScheduleDayTimeDTO? = null
    var close: DispensaryScheduleDayTimeDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> open = nullableDispensaryScheduleDayTimeDTOAdapter.fromJson(reader)
        1 -> close = nullableDispensaryScheduleDayTimeDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispensaryScheduleDTO(
        open = open,
        close = close
    )
  }

  override fun toJson(writer: JsonWriter, value_: DispensaryScheduleDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("open")
    nullableDispensaryScheduleDayTimeDTOAdapter.toJson(writer, value_.open)
    writer.name("close")
    nullableDispensaryScheduleDayTimeDTOAdapter.toJson(writer, value_.close)
    writer.endObject()
  }
}
