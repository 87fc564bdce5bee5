/*
 * Converts CartResponseBodyDTO to and from a JSON object with the keys cart and errors. Nested
 * values are handed to a CartDTO adapter and a List of PickupApiErrorDTO adapter, both fetched
 * from the given Moshi once. fromJson records present keys in a bit mask and picks between the
 * plain constructor and a cached reflective one that applies the null defaults.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.pickup.PickupApiErrorDTO

internal class CartResponseBodyDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartResponseBodyDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart", "errors")

    private val nullableCartDTOAdapter: JsonAdapter<CartDTO?> = moshi.adapter(CartDTO::class.java,
            emptySet(), "cart")

    /**
     * The element type is given through Types.newParameterizedType, since List::class.java alone
     * carries no PickupApiErrorDTO type argument.
     */
    private val nullableListOfPickupApiErrorDTOAdapter: JsonAdapter<List<PickupApiErrorDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PickupApiErrorDTO::class.java),
                    emptySet(), "errors")

    /**
     * Set the first time a body lacks a key; concurrent first lookups each store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CartResponseBodyDTO>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CartResponseBodyDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CartResponseBodyDTO {
        var cart: CartDTO? = null
        var errors: List<PickupApiErrorDTO>? = null
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, so extra keys in the body don't fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cart = nullableCartDTOAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    errors = nullableListOfPickupApiErrorDTOAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc; a body with only errors leaves bit 0 set, mask
        // 0xfffffffe, so cart takes its default null.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters were read, so the constructor can be called directly
            CartResponseBodyDTO(
                cart = cart,
                errors = errors
            )
        } else {
            // Parameters are cart, errors, the int mask and the marker; the result equals a direct
            // call, since both defaults are null and missing locals are already null.
            val localConstructor: Constructor<CartResponseBodyDTO> =
                    this.constructorRef ?: CartResponseBodyDTO::class.java.getDeclaredConstructor(
                            CartDTO::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    cart,
                    errors,
                    mask,
                    null
                    )
                }
            }

    /**
     * Both keys are always written; null values appear in the output only if the writer serializes
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponseBodyDTO?) {
        if (value_ == null) {
            throw NullPointerException("""
                value_ was null! Wrap in .nullSafe() to write nullable values.
                """.trimIndent())
        }
        writer.beginObject()
        writer.name("cart")
                nullableCartDTOAdapter.toJson(writer, value_.cart)

        writer.name("errors")
                nullableListOfPickupApiErrorDTOAdapter.toJson(writer, value_.errors)

        writer.endObject()
    }

}
