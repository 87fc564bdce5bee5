/*
 * Reads and writes a BagItemDTO as a flat JSON object whose eight keys map one-to-one to
 * constructor parameters, handing the nested menu item data to the DispensaryItemDTO adapter.
 * fromJson records which keys appeared in a bit mask and uses it to choose between the plain
 * constructor and a cached reflective one. toJson always emits every key in one fixed order.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class BagItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BagItemDTO>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "menuItemId",
      "quantity", "packageUnit", "packageSize", "packagePrice", "menuItemData")

  /**
   * Shared by the id and menuItemId keys.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packageUnit")

  /**
   * Also reused for packagePrice, so both doubles decode the same way and accept JSON null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "packageSize")

  private val nullableDispensaryItemDTOAdapter: JsonAdapter<DispensaryItemDTO?> =
      moshi.adapter(DispensaryItemDTO::class.java, emptySet(), "menuItemData")

  /**
   * Filled on the first use of the reflective branch; if two threads race, each may look it up,
   * and either stored result is the same declared constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BagItemDTO>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BagItemDTO").append(')') }

  /**
   * Key order in the input does not matter; a repeated key overwrites the earlier value and clears
   * the same bit again, and an explicit JSON null still counts as present.
   */
  override fun fromJson(reader: JsonReader): BagItemDTO {
    var id: Long? = null
    var createdAt: ZonedDateTime? = null
    var menuItemId: Long? = null
    var quantity: Int? = null
    var packageUnit: String? = null
    var packageSize: Double? = null
    var packagePrice: Double? = null
    var menuItemData: DispensaryItemDTO? = null
    // Starting from -1 every bit is set; bit i is cleared once key i of options is read, and bits
    // 8 and above are never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          menuItemId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          packageUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          packageSize = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          packagePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          menuItemData = nullableDispensaryItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when all eight low bits were cleared, meaning every key appeared.
    // Example: input with just id and quantity clears bits 0 and 3, leaving 0xfffffff6, so the
    // reflective branch runs.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BagItemDTO(
          id = id,
          createdAt = createdAt,
          menuItemId = menuItemId,
          quantity = quantity,
          packageUnit = packageUnit,
          packageSize = packageSize,
          packagePrice = packagePrice,
          menuItemData = menuItemData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BagItemDTO> = this.constructorRef ?:
          BagItemDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          ZonedDateTime::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          DispensaryItemDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their declared
      // defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          id,
          createdAt,
          menuItemId,
          quantity,
          packageUnit,
          packageSize,
          packagePrice,
          menuItemData,
          mask0,
          null
      )
    }
  }

  /**
   * Emits all eight keys in options order even when values are null; the object itself must not be
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: BagItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("menuItemId")
    nullableLongAdapter.toJson(writer, value_.menuItemId)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("packageUnit")
    nullableStringAdapter.toJson(writer, value_.packageUnit)
    writer.name("packageSize")
    nullableDoubleAdapter.toJson(writer, value_.packageSize)
    writer.name("packagePrice")
    nullableDoubleAdapter.toJson(writer, value_.packagePrice)
    writer.name("menuItemData")
    nullableDispensaryItemDTOAdapter.toJson(writer, value_.menuItemData)
    writer.endObject()
  }
}
