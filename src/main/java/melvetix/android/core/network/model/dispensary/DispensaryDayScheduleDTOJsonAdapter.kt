/*
 * Reads and writes the JSON object holding one day's store, delivery and pickup schedules through
 * Moshi. All three keys are decoded by one shared nullable DispensaryScheduleDTO adapter. fromJson
 * records which keys appeared in a bit mask. When all three appeared it calls the primary
 * constructor; otherwise it calls a reflective constructor that takes the mask and fills each
 * missing property with its declared default. toJson writes all three keys in a fixed order.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class DispensaryDayScheduleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DispensaryDayScheduleDTO>() {
    /**
     * Index order here (store 0, delivery 1, pickup 2) must match the when branches in fromJson
     * and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store", "delivery",
            "pickup")

    /**
     * One adapter serves all three properties because they share a type; the trailing name is only
     * the property name Moshi puts in error messages.
     */
    private val nullableDispensaryScheduleDTOAdapter:
            JsonAdapter<DispensaryScheduleDTO?> =
            moshi.adapter<DispensaryScheduleDTO?>(DispensaryScheduleDTO::class.java,
            emptySet(), "store")

    /**
     * Looked up on the first partial object and reused afterwards; a race between threads at most
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DispensaryDayScheduleDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DispensaryDayScheduleDTO"})"

    override fun fromJson(reader: JsonReader): DispensaryDayScheduleDTO {
        var store: DispensaryScheduleDTO? = null
        var delivery: DispensaryScheduleDTO? = null
        var pickup: DispensaryScheduleDTO? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, and that name and its value are
            // skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    store = nullableDispensaryScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    delivery = nullableDispensaryScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pickup = nullableDispensaryScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys present, -1 with bits 1, 2 and 4 cleared is 0xfffffff8; if pickup is
        // missing the mask stays 0xfffffffc and the constructor path runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            DispensaryDayScheduleDTO(
                store = store,
                delivery = delivery,
                pickup = pickup
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<DispensaryDayScheduleDTO> =
                this.constructorRef ?:
                DispensaryDayScheduleDTO::class.java.getDeclaredConstructor(DispensaryScheduleDTO::class.java,
                        DispensaryScheduleDTO::class.java,
                DispensaryScheduleDTO::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                store,
                delivery,
                pickup,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DispensaryDayScheduleDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store")
        // A null property still goes through the nullable adapter; whether its key then appears
        // depends on the writer's serializeNulls setting.
        nullableDispensaryScheduleDTOAdapter.toJson(writer, value_.store)
        writer.name("delivery")
        nullableDispensaryScheduleDTOAdapter.toJson(writer, value_.delivery)
        writer.name("pickup")
        nullableDispensaryScheduleDTOAdapter.toJson(writer, value_.pickup)
        writer.endObject()
    }
}
