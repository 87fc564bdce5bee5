/*
 * Converts AddressDTO to and from a JSON object whose four keys, address1, address2, city and
 * state, are all nullable strings read through one shared adapter. fromJson clears one mask bit
 * per key it sees and calls the primary constructor only if all four arrived. Otherwise it passes
 * the mask to the Kotlin defaults constructor, looked up by reflection once and kept in
 * constructorRef, so absent keys take the class defaults. toJson writes all four keys in a fixed
 * order.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address1", "address2", "city", "state")
  /**
   * One adapter serves all four fields because each is a String?, so JSON null is accepted and
   * stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address1")

  @Volatile
  private var constructorRef: Constructor<AddressDTO>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AddressDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): AddressDTO {
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var mask: Int = 0b11111111111111111111111111111111.toInt()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value is JSON null, because an explicit null still
          // counts as present and must not be replaced by a default.
          mask = mask and 0b11111111111111111111111111111110.toInt()
        }

        1 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111101.toInt()
        }

        2 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111011.toInt()
        }

        3 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111110111.toInt()
        }

        else -> {}
      }
    }
    reader.endObject()

    // temp local for accessing constructorRef
    @Suppress("NAME_SHADOWING") var constructorRef: Constructor<AddressDTO>? = constructorRef
    // The low four bits being clear means every key was seen. Example: {"city":"X"} leaves the
    // mask at ...11111011, so the defaults constructor fills in address1, address2 and state.
    return if (mask == 0b11111111111111111111111111110000.toInt()) {
      AddressDTO(
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
      )
    } else {
      if (constructorRef == null) {
        @Suppress("DEPRECATION")
        constructorRef = AddressDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      val constructor: Constructor<AddressDTO> = constructorRef
      // Arguments follow the parameter types given to getDeclaredConstructor, with the mask and a
      // null marker last.
      constructor.newInstance(
        address1,
        address2,
        city,
        state,
        mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddressDTO?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
