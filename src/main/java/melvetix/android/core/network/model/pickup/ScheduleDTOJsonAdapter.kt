/*
 * Reads and writes ScheduleDTO as a JSON object with keys "openPeriods" and "weekly", each with
 * its own adapter obtained from the Moshi instance at construction. fromJson walks the object
 * once, storing values and clearing one mask bit per key it reads. It then builds the result
 * through the plain constructor if both keys were present, or else through the reflective defaults
 * constructor, whose lookup is cached in a shared field. toJson rejects null input and writes both
 * keys in a fixed order.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ScheduleDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleDTO>() {
  /**
   * selectName returns 0 for "openPeriods" and 1 for "weekly"; the when branches depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openPeriods", "weekly")

  private val nullableListOfOpenPeriodDTOAdapter:
      JsonAdapter<List<OpenPeriodDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OpenPeriodDTO::class.java), emptySet(), "openPeriods")

  /**
   * Separate from the list adapter because this property has a different type.
   */
  private val nullableWeekScheduleDTOAdapter: JsonAdapter<WeekScheduleDTO?> =
      moshi.adapter(WeekScheduleDTO::class.java, emptySet(), "weekly")

  @Volatile
  private var constructorRef: Constructor<ScheduleDTO>? = null

  /**
   * Capacity 33 matches the result length: 21 prefix characters, 11 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ScheduleDTO").append(')') }

  override fun fromJson(reader: JsonReader): ScheduleDTO {
    var localConstructorRef = constructorRef
    var openPeriods: List<OpenPeriodDTO>? = null
    var weekly: WeekScheduleDTO? = null
    // All bits start set; bit 0 tracks openPeriods and bit 1 tracks weekly, cleared once the key
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the whole value, however deeply nested, so parsing resumes at the next key.
          reader.skipValue()
        }
        0 -> {
          openPeriods = nullableListOfOpenPeriodDTOAdapter.fromJson(reader)
          // Clearing happens even if the JSON value was null, since the key itself was present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          weekly = nullableWeekScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 and 1 are both cleared. If only "weekly" arrives, the mask is
    // 0xfffffffd, bit 0 stays set, and openPeriods falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ScheduleDTO(
          openPeriods = openPeriods,
          weekly = weekly
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      localConstructorRef = this.constructorRef ?:
          ScheduleDTO::class.java.getDeclaredConstructor(List::class.java,
          WeekScheduleDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask select defaults for those parameters; the final null fills the marker
      // argument.
      return localConstructorRef.newInstance(openPeriods,
          weekly, mask0, /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleDTO?) {
    if (value_ == null) {
      // Null input is refused, not written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written whether or not openPeriods is null.
    writer.name("openPeriods")
    nullableListOfOpenPeriodDTOAdapter.toJson(writer, value_.openPeriods)
    writer.name("weekly")
    nullableWeekScheduleDTOAdapter.toJson(writer, value_.weekly)
    writer.endObject()
  }
}
