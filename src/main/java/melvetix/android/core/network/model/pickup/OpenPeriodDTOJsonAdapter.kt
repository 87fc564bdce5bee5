/*
 * Reads and writes OpenPeriodDTO JSON with Moshi, and one shared nullable Int delegate handles
 * both the close and open keys. fromJson records which keys it saw in mask0. When both appear it
 * builds the object directly; otherwise a cached reflective constructor lets missing keys take the
 * class defaults. toJson always writes both keys.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "CanBeParameter", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class OpenPeriodDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenPeriodDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("close", "open")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "close")

  @Volatile
  private var constructorRef: Constructor<OpenPeriodDTO>? = null

  /**
   * Capacity 35 is the length of the result: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OpenPeriodDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): OpenPeriodDTO {
    var close: Int? = null
    var `open`: Int? = null
    // Bit 0 tracks close and bit 1 tracks open, and a key with a JSON null still clears its bit.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // close
            close = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
          }
        1 -> {
            // open
            `open` = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were present. JSON holding only open leaves
    // mask0 at -3 and goes through the reflective constructor.
    if (mask0 == -4) {
      // Every property was read, so no defaults are needed
      @Suppress("UNCHECKED_CAST")
      return OpenPeriodDTO(
        close = close,
        `open` = `open`
      )
    }
    // Reflection inlined mode
    var localConstructor: Constructor<OpenPeriodDTO>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor = OpenPeriodDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Set bits in mask0 make the constructor use defaults for those parameters, and the trailing
    // null fills the marker slot.
    return localConstructor.newInstance(
        close,
        `open`,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenPeriodDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("close")
    nullableIntAdapter.toJson(writer, value_.close)
    writer.name("open")
    nullableIntAdapter.toJson(writer, value_.`open`)
    writer.endObject()
  }
}
