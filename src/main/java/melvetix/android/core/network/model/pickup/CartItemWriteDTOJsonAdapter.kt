/*
 * Reads and writes a CartItemWriteDTO as a JSON object with seven keys, each handled by a nullable
 * Moshi adapter for its type. fromJson records which keys appeared in a bitmask. If every key
 * appeared, it calls the normal constructor; otherwise it calls the defaults constructor, which is
 * found by reflection and cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartItemWriteDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartItemWriteDTO>() {
  /**
   * selectName returns the index in this list, so index 0 is menuItemId and index 6 is medical.
   * Reordering these names without reordering the when branches in fromJson would fill the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menuItemId", "variantId",
      "packagePrice", "packageSize", "packageUnit", "quantity", "medical")

  /**
   * One adapter serves both menuItemId and variantId. Likewise, the String adapter below serves
   * both packageSize and packageUnit.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "menuItemId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "packagePrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packageSize")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "medical")

  /**
   * Filled on the first call that takes the defaults path. Two threads may both look it up at
   * once, but each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CartItemWriteDTO>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CartItemWriteDTO").append(')') }

  override fun fromJson(reader: JsonReader): CartItemWriteDTO = reader.run {
    var menuItemId: Long? = null
    var variantId: Long? = null
    var packagePrice: Double? = null
    var packageSize: String? = null
    var packageUnit: String? = null
    var quantity: Int? = null
    var medical: Boolean? = null
    // All bits start set, and each key read clears its bit (menuItemId is bit 0, medical is bit
    // 6), even when the JSON value is null. Example: a body with only menuItemId and quantity
    // leaves 0xffffffde.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      // -1 means the name is not in options, so both the name and its value are skipped and
      // unknown keys are ignored.
      when (selectName(options)) {
        -1 -> {
          skipName()
          skipValue()
        }
        0 -> {
          menuItemId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          variantId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          packagePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          packageSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          packageUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          medical = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    endObject()
    // This value means bits 0 to 6 are all clear, so all seven keys were present.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CartItemWriteDTO(
          menuItemId = menuItemId,
          variantId = variantId,
          packagePrice = packagePrice,
          packageSize = packageSize,
          packageUnit = packageUnit,
          quantity = quantity,
          medical = medical
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@CartItemWriteDTOJsonAdapter.constructorRef ?:
          CartItemWriteDTO::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@CartItemWriteDTOJsonAdapter.constructorRef = it }
      // mask0 fills the Int parameter, and the defaults constructor uses its own declared default
      // for each parameter whose bit is still set. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          menuItemId,
          variantId,
          packagePrice,
          packageSize,
          packageUnit,
          quantity,
          medical,
          mask0,
          null
      )
    }
  }

  /**
   * A null DTO throws rather than being written. Null fields go to the nullable adapters, so
   * whether they appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CartItemWriteDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("menuItemId")
      nullableLongAdapter.toJson(writer, value_.menuItemId)
      name("variantId")
      nullableLongAdapter.toJson(writer, value_.variantId)
      name("packagePrice")
      nullableDoubleAdapter.toJson(writer, value_.packagePrice)
      name("packageSize")
      nullableStringAdapter.toJson(writer, value_.packageSize)
      name("packageUnit")
      nullableStringAdapter.toJson(writer, value_.packageUnit)
      name("quantity")
      nullableIntAdapter.toJson(writer, value_.quantity)
      name("medical")
      nullableBooleanAdapter.toJson(writer, value_.medical)
      endObject()
    }
  }
}
