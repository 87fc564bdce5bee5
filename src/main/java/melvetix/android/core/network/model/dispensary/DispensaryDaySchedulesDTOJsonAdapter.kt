/*
 * Converts a JSON object with one optional entry per weekday to and from
 * DispensaryDaySchedulesDTO. fromJson reads the names in any order and records which days appeared
 * in a bit mask. When all seven appear, it calls the primary constructor directly. Otherwise it
 * calls a reflective constructor, cached in constructorRef, that also takes the mask. toJson
 * always writes the seven days in a fixed order, Sunday first. One nested adapter handles every
 * day's value.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispensaryDaySchedulesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DispensaryDaySchedulesDTO>() {
    /**
     * The position of each name here is the index selectName returns, and the when below maps that
     * index to both a day and a bit, so reordering this list shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sunday", "monday", "tuesday", "wednesday",
            "thursday", "friday", "saturday")

    /**
     * One adapter is shared by all seven fields because they all have the same type; the "sunday"
     * name passed here is just the first field's.
     */
    private val nullableDispensaryDayScheduleDTOAdapter:
            JsonAdapter<DispensaryDayScheduleDTO?> = moshi.adapter(DispensaryDayScheduleDTO::class.java, emptySet(),
            "sunday")

    @Volatile
    private var constructorRef: Constructor<DispensaryDaySchedulesDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DispensaryDaySchedulesDTO)"

    override fun fromJson(reader: JsonReader): DispensaryDaySchedulesDTO {
        reader.beginObject()
        var sunday: DispensaryDayScheduleDTO? = null
        var monday: DispensaryDayScheduleDTO? = null
        var tuesday: DispensaryDayScheduleDTO? = null
        var wednesday: DispensaryDayScheduleDTO? = null
        var thursday: DispensaryDayScheduleDTO? = null
        var friday: DispensaryDayScheduleDTO? = null
        var saturday: DispensaryDayScheduleDTO? = null
        // Each property read clears its bit; bits left set select the constructor's defaults
        var mask0 = -1
        // A repeated name overwrites the earlier value, and its bit is already clear. A JSON null
        // read for a day still clears that day's bit, so it counts as present.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their values, so extra keys do not cause a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sunday = nullableDispensaryDayScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    monday = nullableDispensaryDayScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    tuesday = nullableDispensaryDayScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    wednesday = nullableDispensaryDayScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    thursday = nullableDispensaryDayScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    friday = nullableDispensaryDayScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    saturday = nullableDispensaryDayScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every day was seen. For example, an
        // object holding only sunday and monday leaves mask0 = -1 and ~1 and ~2 = -4, so it takes
        // the else path.
        if (mask0 == -128) {
            @Suppress("UNCHECKED_CAST")
            return DispensaryDaySchedulesDTO(
                    sunday = sunday,
                    monday = monday,
                    tuesday = tuesday,
                    wednesday = wednesday,
                    thursday = thursday,
                    friday = friday,
                    saturday = saturday
            )
        } else {
            // The reflective signature is the seven schedule types, an int mask and the marker
            // type; the mask is passed unchanged so the constructor knows which arguments were
            // absent.
            val localConstructor: Constructor<DispensaryDaySchedulesDTO> = this.constructorRef ?:
            DispensaryDaySchedulesDTO::class.java.getDeclaredConstructor(DispensaryDayScheduleDTO::class.java,
                    DispensaryDayScheduleDTO::class.java, DispensaryDayScheduleDTO::class.java,
                    DispensaryDayScheduleDTO::class.java, DispensaryDayScheduleDTO::class.java,
                    DispensaryDayScheduleDTO::class.java, DispensaryDayScheduleDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    sunday,
                    monday,
                    tuesday,
                    wednesday,
                    thursday,
                    friday,
                    saturday,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DispensaryDaySchedulesDTO?) {
        // The adapter rejects a null DTO; callers needing null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every day name is written even when its value is null; whether null entries actually
        // reach the output depends on the JsonWriter's serializeNulls setting.
        writer.name("sunday")
        nullableDispensaryDayScheduleDTOAdapter.toJson(writer, value_.sunday)
        writer.name("monday")
        nullableDispensaryDayScheduleDTOAdapter.toJson(writer, value_.monday)
        writer.name("tuesday")
        nullableDispensaryDayScheduleDTOAdapter.toJson(writer, value_.tuesday)
        writer.name("wednesday")
        nullableDispensaryDayScheduleDTOAdapter.toJson(writer, value_.wednesday)
        writer.name("thursday")
        nullableDispensaryDayScheduleDTOAdapter.toJson(writer, value_.thursday)
        writer.name("friday")
        nullableDispensaryDayScheduleDTOAdapter.toJson(writer, value_.friday)
        writer.name("saturday")
        nullableDispensaryDayScheduleDTOAdapter.toJson(writer, value_.saturday)
        writer.endObject()
    }
}
