/*
 * Reads and writes a DayScheduleDTO as a JSON object with the keys close, open and isOpen; close
 * and open share one ZonedDateTime adapter. fromJson clears one mask bit for each key it sees. If
 * all three keys were seen, it calls the constructor directly; otherwise it passes the mask to a
 * defaults constructor found by reflection and cached in constructorRef. Every default in
 * DayScheduleDTO is null, so a missing key and an explicit null give the same object.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DayScheduleDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DayScheduleDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("close", "open", "isOpen")

  /**
   * Moshi has no built-in java.time adapter, so this lookup needs one registered on the given
   * Moshi instance; without it, constructing this adapter fails.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "close")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOpen")

  @Volatile
  private var constructorRef: Constructor<DayScheduleDTO>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DayScheduleDTO").append(')') }

  override fun fromJson(reader: JsonReader): DayScheduleDTO = reader.run {
    var close: ZonedDateTime? = null
    var open: ZonedDateTime? = null
    var isOpen: Boolean? = null
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      // -1 marks a key not in options, and that key is skipped along with its value.
      when (selectName(options)) {
        -1 -> {
          skipName()
          skipValue()
        }
        0 -> {
          close = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          open = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isOpen = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    endObject()
    // This value means bits 0 to 2 are cleared. For example, a body with only open leaves
    // 0xfffffffd and takes the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DayScheduleDTO(
          close = close,
          open = open,
          isOpen = isOpen
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this@DayScheduleDTOJsonAdapter.constructorRef ?:
          DayScheduleDTO::class.java.getDeclaredConstructor(
          ZonedDateTime::class.java, ZonedDateTime::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@DayScheduleDTOJsonAdapter.constructorRef = it }
      // Each bit still set in mask0 makes the constructor use that parameter's null default; the
      // final null is the marker argument.
      localConstructor.newInstance(
          close,
          open,
          isOpen,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys in the same order every time; a null DTO throws unless this adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DayScheduleDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("close")
      nullableZonedDateTimeAdapter.toJson(writer, value_.close)
      name("open")
      nullableZonedDateTimeAdapter.toJson(writer, value_.open)
      name("isOpen")
      nullableBooleanAdapter.toJson(writer, value_.isOpen)
      endObject()
    }
  }
}
