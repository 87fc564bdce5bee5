/*
 * Converts a CartItemBodyDTO to and from JSON, handing the nested cart item to the
 * CartItemWriteDTO adapter. fromJson records each key it sees in a bit mask. When all three keys
 * appear it calls the constructor directly; otherwise it reflectively calls the defaults
 * constructor, so absent keys take the values declared in CartItemBodyDTO.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartItemBodyDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartItemBodyDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cartItem", "forceUpdate",
      "dataApiVersion")

  private val nullableCartItemWriteDTOAdapter: JsonAdapter<CartItemWriteDTO?> =
      moshi.adapter(CartItemWriteDTO::class.java, emptySet(), "cartItem")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forceUpdate")

  /**
   * Non-null adapter because dataApiVersion has a non-null type, so fromJson rejects a JSON null
   * for it instead of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataApiVersion")

  @Volatile
  private var constructorRef: Constructor<CartItemBodyDTO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CartItemBodyDTO").append(')') }

  override fun fromJson(reader: JsonReader): CartItemBodyDTO {
    var cartItem: CartItemWriteDTO? = null
    var forceUpdate: Boolean? = null
    var dataApiVersion: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cartItem = nullableCartItemWriteDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          forceUpdate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null fails here with the key named in the error, while an absent key falls
          // back to the default "v3".
          dataApiVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataApiVersion",
              "dataApiVersion", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 were all cleared. Reaching the !! below implies key 2 was read,
    // and a null there would already have thrown.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CartItemBodyDTO(
          cartItem = cartItem,
          forceUpdate = forceUpdate,
          dataApiVersion = dataApiVersion!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CartItemBodyDTO> = this.constructorRef ?:
          CartItemBodyDTO::class.java.getDeclaredConstructor(CartItemWriteDTO::class.java,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: {"cartItem":{...}} leaves the mask at 0xfffffffe, so forceUpdate stays null and
      // dataApiVersion, passed here as null with its bit still set, becomes "v3".
      localConstructor.newInstance(
          cartItem,
          forceUpdate,
          dataApiVersion,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes all three keys; dataApiVersion is never null.
   */
  override fun toJson(writer: JsonWriter, value_: CartItemBodyDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartItem")
    nullableCartItemWriteDTOAdapter.toJson(writer, value_.cartItem)
    writer.name("forceUpdate")
    nullableBooleanAdapter.toJson(writer, value_.forceUpdate)
    writer.name("dataApiVersion")
    stringAdapter.toJson(writer, value_.dataApiVersion)
    writer.endObject()
  }
}
