/*
 * Converts JSON objects with "day" and "time" keys to and from DispensaryScheduleDayTimeDTO
 * through one shared nullable String adapter. fromJson tracks in a bit mask which keys appeared.
 * It builds the DTO directly when both keys did, and otherwise through a reflected constructor
 * that also takes the mask, cached in constructorRef.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispensaryScheduleDayTimeDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DispensaryScheduleDayTimeDTO>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "day")

  /**
   * Volatile so a cached constructor is visible across threads; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DispensaryScheduleDayTimeDTO>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DispensaryScheduleDayTimeDTO").append(')') }

  override fun fromJson(reader: JsonReader): DispensaryScheduleDayTimeDTO {
    // All bits start set; reading "day" clears bit 0 and reading "time" clears bit 1, even when
    // the value is JSON null. For {"day":"Mon"} the mask ends at 0xfffffffe, fails the check
    // below, and reaches the reflection path with bit 1 still marking time as absent.
    var mask0 = -1
    reader.beginObject()
    var day: String? = null
    var time: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // day
          day = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
          // time
          time = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters were present
      @Suppress("UNCHECKED_CAST")
      DispensaryScheduleDayTimeDTO(
          day = day,
          time = time
      )
    } else {
      // Reflection fallback that applies defaults for the missing parameters.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DispensaryScheduleDayTimeDTO> =
          this.constructorRef ?: DispensaryScheduleDayTimeDTO::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          day,
          time,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DispensaryScheduleDayTimeDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableStringAdapter.toJson(writer, value_.day)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
