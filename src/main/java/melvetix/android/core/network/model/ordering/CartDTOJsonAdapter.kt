/*
 * Converts CartDTO to and from a JSON object with eight keys, handing the values to Moshi adapters
 * for Long?, ZonedDateTime?, List<CartItemDTO>? and DispensaryDTO? that are obtained once in the
 * constructor. fromJson reads keys in any order, skips unknown ones and clears one mask bit per
 * key found. The primary constructor runs only when all eight keys were present; otherwise the
 * reflective Kotlin defaults constructor, cached in constructorRef, receives the mask so absent
 * fields get their null defaults. toJson writes the eight keys back in declaration order.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import melvetix.android.core.network.model.dispensary.DispensaryDTO

class CartDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CartDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "reservationId", "cartItems", "dispensaryData", "subtotal", "totalDiscountsCents", "tax")
  /**
   * Shared by id, reservationId, subtotal, totalDiscountsCents and tax; javaObjectType asks Moshi
   * for the boxed Long adapter, so JSON null is a legal value.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
  /**
   * Moshi ships no java.time adapter, so the Moshi passed in must have one registered for
   * ZonedDateTime or this lookup fails.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
  private val nullableListOfCartItemDTOAdapter: JsonAdapter<List<CartItemDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CartItemDTO::class.java), emptySet(), "cartItems")
  private val nullableDispensaryDTOAdapter: JsonAdapter<DispensaryDTO?> = moshi.adapter(DispensaryDTO::class.java, emptySet(), "dispensaryData")

  @Volatile
  private var constructorRef: Constructor<CartDTO>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CartDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): CartDTO {
    var id: Long? = null
    var createdAt: ZonedDateTime? = null
    var reservationId: Long? = null
    var cartItems: List<CartItemDTO>? = null
    var dispensaryData: DispensaryDTO? = null
    var subtotal: Long? = null
    var totalDiscountsCents: Long? = null
    var tax: Long? = null
    // Bit i stands for constructor parameter i in the order of options; all eight parameters have
    // defaults, so each key clears its own bit.
    var mask: Int = 0b11111111111111111111111111111111.toInt()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped by name and value, so extra fields do not break parsing.
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111110.toInt()
        }

        1 -> {
          createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111101.toInt()
        }

        2 -> {
          reservationId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111111011.toInt()
        }

        3 -> {
          cartItems = nullableListOfCartItemDTOAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111110111.toInt()
        }

        4 -> {
          dispensaryData = nullableDispensaryDTOAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111101111.toInt()
        }

        5 -> {
          subtotal = nullableLongAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111111011111.toInt()
        }

        6 -> {
          totalDiscountsCents = nullableLongAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111110111111.toInt()
        }

        7 -> {
          tax = nullableLongAdapter.fromJson(reader)
          mask = mask and 0b11111111111111111111111101111111.toInt()
        }

        else -> {}
      }
    }
    reader.endObject()

    // temp local for accessing constructorRef
    @Suppress("NAME_SHADOWING") var constructorRef: Constructor<CartDTO>? = constructorRef
    // Equal only if the low eight bits are all cleared. Example: a body with just id and tax
    // clears bits 0 and 7, leaving ...01111110, so the defaults constructor supplies null for the
    // other six fields.
    return if (mask == 0b11111111111111111111111100000000.toInt()) {
      CartDTO(
        id = id,
        createdAt = createdAt,
        reservationId = reservationId,
        cartItems = cartItems,
        dispensaryData = dispensaryData,
        subtotal = subtotal,
        totalDiscountsCents = totalDiscountsCents,
        tax = tax,
      )
    } else {
      // The lookup happens once per adapter; the local copy means the volatile field is read once
      // here and written back only after a lookup.
      if (constructorRef == null) {
        @Suppress("DEPRECATION")
        constructorRef = CartDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType, ZonedDateTime::class.java, Long::class.javaObjectType, List::class.java, DispensaryDTO::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      val constructor: Constructor<CartDTO> = constructorRef
      // The argument order must match the parameter types passed to getDeclaredConstructor, ending
      // with the mask and a null marker.
      constructor.newInstance(
        id,
        createdAt,
        reservationId,
        cartItems,
        dispensaryData,
        subtotal,
        totalDiscountsCents,
        tax,
        mask, /* DefaultConstructorMarker */
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CartDTO?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    // Every key is named even when its field is null; whether a null value is then written depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("reservationId")
    nullableLongAdapter.toJson(writer, value_.reservationId)
    writer.name("cartItems")
    nullableListOfCartItemDTOAdapter.toJson(writer, value_.cartItems)
    writer.name("dispensaryData")
    nullableDispensaryDTOAdapter.toJson(writer, value_.dispensaryData)
    writer.name("subtotal")
    nullableLongAdapter.toJson(writer, value_.subtotal)
    writer.name("totalDiscountsCents")
    nullableLongAdapter.toJson(writer, value_.totalDiscountsCents)
    writer.name("tax")
    nullableLongAdapter.toJson(writer, value_.tax)
    writer.endObject()
  }
}
