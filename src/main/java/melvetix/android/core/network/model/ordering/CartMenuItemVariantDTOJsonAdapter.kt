/*
 * Converts CartMenuItemVariantDTO to and from a JSON object with five nullable values. Child
 * adapters for each value type are fetched from the given Moshi once, and fromJson and toJson hand
 * each value to them. While reading, a bit mask tracks which keys appeared; it decides whether the
 * plain constructor or a cached reflective constructor that applies defaults builds the result.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CartMenuItemVariantDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartMenuItemVariantDTO>() {
    /**
     * The key order here fixes the indexes selectName returns, 0 for id through 4 for packageUnit,
     * which the when branches and the mask bits rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "medical",
            "packagePriceCents", "packageSize", "packageUnit")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "medical")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "packagePriceCents")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "packageSize")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "packageUnit")

    /**
     * Holds the defaults constructor once it has been looked up; concurrent first reads may each
     * look it up, and every result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CartMenuItemVariantDTO>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CartMenuItemVariantDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CartMenuItemVariantDTO {
        // Each local stays null until its key is read, so a missing key and an explicit JSON null
        // both leave null here; only the mask tells them apart.
        var id: Long? = null
        var medical: Boolean? = null
        var packagePriceCents: Int? = null
        var packageSize: Double? = null
        var packageUnit: String? = null
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null is passed on instead
                    // of the parameter's default.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    medical = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    packagePriceCents = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    packageSize = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    packageUnit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // With all five bits cleared the mask is 0xffffffe0; if only id and medical appeared it is
        // 0xfffffffc, bits 2 to 4 stay set and the reflective path runs.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters were read, so the constructor can be called directly
            CartMenuItemVariantDTO(
                id = id,
                medical = medical,
                packagePriceCents = packagePriceCents,
                packageSize = packageSize,
                packageUnit = packageUnit
            )
        } else {
            // This is the Kotlin constructor for default arguments: the five values, then the
            // mask, whose set bits pick the parameters to default, then a marker argument passed
            // as null.
            val localConstructor: Constructor<CartMenuItemVariantDTO> =
                    this.constructorRef ?: CartMenuItemVariantDTO::class.java.getDeclaredConstructor(
                            Long::class.javaObjectType, Boolean::class.javaObjectType,
                            Int::class.javaObjectType, Double::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    id,
                    medical,
                    packagePriceCents,
                    packageSize,
                    packageUnit,
                    mask,
                    null
                    )
                }
            }

    /**
     * Every key is written even when its value is null; whether the name and null pair show up in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CartMenuItemVariantDTO?) {
        if (value_ == null) {
            throw NullPointerException("""
                value_ was null! Wrap in .nullSafe() to write nullable values.
                """.trimIndent())
        }
        writer.beginObject()
        writer.name("id")
                nullableLongAdapter.toJson(writer, value_.id)

        writer.name("medical")
                nullableBooleanAdapter.toJson(writer, value_.medical)

        writer.name("packagePriceCents")
                nullableIntAdapter.toJson(writer, value_.packagePriceCents)

        writer.name("packageSize")
                nullableDoubleAdapter.toJson(writer, value_.packageSize)

        writer.name("packageUnit")
                nullableStringAdapter.toJson(writer, value_.packageUnit)

        writer.endObject()
    }

}
