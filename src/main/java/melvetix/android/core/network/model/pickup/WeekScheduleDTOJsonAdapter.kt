/*
 * Reads and writes a week schedule as a JSON object with one optional entry per weekday, and one
 * day-schedule adapter handles every day. fromJson records in a bitmask which keys appeared. If
 * all seven appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, which it finds by reflection and caches in constructorRef, so
 * that absent days get their declared defaults. toJson writes all seven keys in the same
 * alphabetical order.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WeekScheduleDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WeekScheduleDTO>() {
  /**
   * The names are alphabetical. selectName returns the index of the matched name, and that index
   * picks both the when branch and the mask bit: index n clears bit 1 shl n.
   */
  private val options = JsonReader.Options.of("friday", "monday", "saturday", "sunday",
      "thursday", "tuesday", "wednesday")

  /**
   * One adapter serves all seven days, because every day has the same nullable type.
   */
  private val nullableDayScheduleDTOAdapter: JsonAdapter<DayScheduleDTO?> =
      moshi.adapter(DayScheduleDTO::class.java, emptySet(), "friday")

  /**
   * This is filled on the first call that needs defaults and reused after that. Concurrent first
   * calls may each look the constructor up.
   */
  @Volatile
  private var constructorRef: Constructor<WeekScheduleDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WeekScheduleDTO)"

  override fun fromJson(reader: JsonReader): WeekScheduleDTO {
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    var friday: DayScheduleDTO? = null
    var monday: DayScheduleDTO? = null
    var saturday: DayScheduleDTO? = null
    var sunday: DayScheduleDTO? = null
    var thursday: DayScheduleDTO? = null
    var tuesday: DayScheduleDTO? = null
    var wednesday: DayScheduleDTO? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          friday = nullableDayScheduleDTOAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so a day that is present as null is passed
          // as null and not replaced by its default. A repeated key overwrites the earlier value.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          monday = nullableDayScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          saturday = nullableDayScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          sunday = nullableDayScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          thursday = nullableDayScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          tuesday = nullableDayScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          wednesday = nullableDayScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, which means every day was present. With only
    // friday and monday present, mask0 is -1 and not 1 and not 2 = -4, which takes the constructor
    // path below.
    if (mask0 == -128) {
      return WeekScheduleDTO(
          friday = friday,
          monday = monday,
          saturday = saturday,
          sunday = sunday,
          thursday = thursday,
          tuesday = tuesday,
          wednesday = wednesday,
      )
    }
    // Some properties were missing, so let the default-arguments constructor fill them in.
    val localConstructor: Constructor<WeekScheduleDTO> = this.constructorRef
        ?: WeekScheduleDTO::class.java.getDeclaredConstructor(
            DayScheduleDTO::class.java,
            DayScheduleDTO::class.java,
            DayScheduleDTO::class.java,
            DayScheduleDTO::class.java,
            DayScheduleDTO::class.java,
            DayScheduleDTO::class.java,
            DayScheduleDTO::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // The set bits in mask0 tell the synthetic constructor which arguments to replace with their
    // defaults. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        friday,
        monday,
        saturday,
        sunday,
        thursday,
        tuesday,
        wednesday,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeekScheduleDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friday")
    nullableDayScheduleDTOAdapter.toJson(writer, value_.friday)
    writer.name("monday")
    nullableDayScheduleDTOAdapter.toJson(writer, value_.monday)
    writer.name("saturday")
    nullableDayScheduleDTOAdapter.toJson(writer, value_.saturday)
    writer.name("sunday")
    nullableDayScheduleDTOAdapter.toJson(writer, value_.sunday)
    writer.name("thursday")
    nullableDayScheduleDTOAdapter.toJson(writer, value_.thursday)
    writer.name("tuesday")
    nullableDayScheduleDTOAdapter.toJson(writer, value_.tuesday)
    writer.name("wednesday")
    nullableDayScheduleDTOAdapter.toJson(writer, value_.wednesday)
    writer.endObject()
  }
}
