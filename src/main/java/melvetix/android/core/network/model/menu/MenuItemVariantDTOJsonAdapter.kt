/*
 * Converts MenuItemVariantDTO to and from a JSON object with eleven keys, handing each value to a
 * nullable adapter fetched from Moshi once at construction. toJson writes every key in a fixed
 * order. fromJson reads keys in any order, matches them against options by index and records in a
 * bit mask which ones appeared. When all eleven appear, the DTO constructor is called directly.
 * Otherwise a reflective constructor that takes the mask is looked up, cached in constructorRef
 * and reused by later calls, so absent properties take their declared defaults.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.deal.MenuDealDTO

class MenuItemVariantDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuItemVariantDTO>() {
  /**
   * Filled by the first fromJson call that meets a missing key. It is volatile so a reference
   * stored by one thread is seen by others, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MenuItemVariantDTO>? = null

  /**
   * selectName returns the position of a matched name in this list, so this order must stay
   * aligned with the when branches 0 to 10 in fromJson and the mask bits they clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "cartQuantity", "cartUnit", "displayQuantity", "price", "pricePerUnit", "quantity",
      "unit", "deal", "medical", "offers")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "cartQuantity")

  /**
   * This one adapter serves cartUnit, displayQuantity and unit, just as the Double adapter serves
   * four properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cartUnit")

  private val nullableMenuDealDTOAdapter: JsonAdapter<MenuDealDTO?> =
      moshi.adapter(MenuDealDTO::class.java, emptySet(), "deal")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "medical")

  private val nullableListOfMenuDealDTOAdapter: JsonAdapter<List<MenuDealDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuDealDTO::class.java),
      emptySet(), "offers")

  /**
   * Passing null throws, so callers needing null support wrap the adapter with nullSafe. Each
   * property's name is followed by its value, and a null value is kept or dropped according to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: MenuItemVariantDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("cartQuantity")
    nullableDoubleAdapter.toJson(writer, value.cartQuantity)
    writer.name("cartUnit")
    nullableStringAdapter.toJson(writer, value.cartUnit)
    writer.name("displayQuantity")
    nullableStringAdapter.toJson(writer, value.displayQuantity)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("pricePerUnit")
    nullableDoubleAdapter.toJson(writer, value.pricePerUnit)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value.quantity)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("deal")
    nullableMenuDealDTOAdapter.toJson(writer, value.deal)
    writer.name("medical")
    nullableBooleanAdapter.toJson(writer, value.medical)
    writer.name("offers")
    nullableListOfMenuDealDTOAdapter.toJson(writer, value.offers)
    writer.endObject()
  }

  /**
   * A key counts as present even when its value is JSON null, so an explicit null clears its bit
   * and is passed on as null instead of being replaced by the property's default.
   */
  override fun fromJson(reader: JsonReader): MenuItemVariantDTO {
    // Each cleared bit marks a property that was present in the JSON; set bits use the default.
    var mask0 = -1
    var id: Long? = null
    var cartQuantity: Double? = null
    var cartUnit: String? = null
    var displayQuantity: String? = null
    var price: Double? = null
    var pricePerUnit: Double? = null
    var quantity: Double? = null
    var unit: String? = null
    var deal: MenuDealDTO? = null
    var medical: Boolean? = null
    var offers: List<MenuDealDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          cartQuantity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          cartUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          displayQuantity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          pricePerUnit = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          quantity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          unit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          deal = nullableMenuDealDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          medical = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          offers = nullableListOfMenuDealDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low eleven bits cleared, which happens only when every known key
    // appeared. For example, if only offers is missing, bit 0x400 stays set, mask0 is 0xfffffc00
    // and the reflective path runs.
    if (mask0 == 0xfffff800.toInt()) {
      return MenuItemVariantDTO(
          id = id,
          cartQuantity = cartQuantity,
          cartUnit = cartUnit,
          displayQuantity = displayQuantity,
          price = price,
          pricePerUnit = pricePerUnit,
          quantity = quantity,
          unit = unit,
          deal = deal,
          medical = medical,
          offers = offers
      )
    } else {
      // Some properties were absent, so go through the synthetic defaults constructor.
      val localConstructor: Constructor<MenuItemVariantDTO> = this.constructorRef
          ?: MenuItemVariantDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Double::class.javaObjectType, String::class.java, String::class.java,
              Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, String::class.java, MenuDealDTO::class.java,
              Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // These arguments must follow the order of the lookup above: the eleven property types in
      // declaration order, then the Int mask, then null in the marker slot. If the DTO's
      // properties change order or type, getDeclaredConstructor throws NoSuchMethodException.
      return localConstructor.newInstance(
          id,
          cartQuantity,
          cartUnit,
          displayQuantity,
          price,
          pricePerUnit,
          quantity,
          unit,
          deal,
          medical,
          offers,
          mask0,
          null
      )
    }
  }

  /**
   * Returns a fixed label naming the DTO type; 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MenuItemVariantDTO").append(')')
    }
}
