/*
 * Converts between JSON objects and LegacyReservationDTO with Moshi, keyed by the 26 names in
 * options. fromJson walks the object once. It hands each recognised key to a delegate adapter for
 * that type and clears that key's bit in mask0. When the object closes, a fully cleared mask calls
 * the constructor directly. If any key is missing, the reflective defaults constructor is used so
 * the DTO's own defaults fill the unread properties. toJson writes all 26 keys in the same order
 * through the same delegates. The only state kept between calls is the cached constructor.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

@Suppress("unused", "CanBeParameter", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class LegacyReservationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LegacyReservationDTO>() {
  /**
   * A name's position here is both its when-branch number in fromJson and its bit in mask0; index
   * 12, statusChanges, is bit 0x1000. The keys cart and cartId feed the bag and bagId properties,
   * and toJson writes them back under the same keys, so renaming a key means changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "userId", "dispensaryId", "firstName", "lastName", "phoneNumber", "emailAddress", "subtotal", "tax", "total", "status", "statusChanges", "confirmedAt", "readyAt", "pickedUpAt", "canceledAt", "timeZone", "cart", "cartId", "dispensaryName", "itemCount", "dispensaryLogoUrl", "menuType", "cartItems", "fulfillmentMechanism")

  /**
   * One delegate per Kotlin type is shared by every property of that type, so this Long adapter
   * also reads userId, dispensaryId and cartId; the name passed is that of the first property
   * using it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "subtotal")

  /**
   * Unlike every other delegate here, this list adapter is typed non-null, and fromJson treats a
   * JSON null for statusChanges as an error instead of storing it.
   */
  private val listOfReservationStatusChangeDTOAdapter:
      JsonAdapter<List<ReservationStatusChangeDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationStatusChangeDTO::class.java),
      emptySet(), "statusChanges")

  private val nullableBagDTOAdapter: JsonAdapter<BagDTO?> = moshi.adapter(BagDTO::class.java,
      emptySet(), "bag")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "itemCount")

  private val nullableListOfBagItemDTOAdapter: JsonAdapter<List<BagItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BagItemDTO::class.java), emptySet(),
      "cartItems")

  @Volatile
  private var constructorRef: Constructor<LegacyReservationDTO>? = null

  /**
   * Capacity 42 is exactly the length of the result: 21 characters of prefix, 20 of class name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LegacyReservationDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): LegacyReservationDTO {
    var id: Long? = null
    var createdAt: ZonedDateTime? = null
    var userId: Long? = null
    var dispensaryId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var emailAddress: String? = null
    var subtotal: Double? = null
    var tax: Double? = null
    var total: Double? = null
    var status: String? = null
    var statusChanges: List<ReservationStatusChangeDTO>? = null
    var confirmedAt: ZonedDateTime? = null
    var readyAt: ZonedDateTime? = null
    var pickedUpAt: ZonedDateTime? = null
    var canceledAt: ZonedDateTime? = null
    var timeZone: String? = null
    var bag: BagDTO? = null
    var bagId: Long? = null
    var dispensaryName: String? = null
    var itemCount: Int? = null
    var dispensaryLogoUrl: String? = null
    var menuType: String? = null
    var cartItems: List<BagItemDTO>? = null
    var fulfillmentMechanism: String? = null
    // Starts with all bits set, and each key read clears its bit, so a bit still set at the end
    // marks a property absent from the JSON. A key present with a null value still clears its bit,
    // so the null is passed on and that property's default is not used.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name. A key repeated in
      // one object is read again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // id
            id = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
          }
        1 -> {
            // createdAt
            createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
          }
        2 -> {
            // userId
            userId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
          }
        3 -> {
            // dispensaryId
            dispensaryId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
          }
        4 -> {
            // firstName
            firstName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
          }
        5 -> {
            // lastName
            lastName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
          }
        6 -> {
            // phoneNumber
            phoneNumber = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
          }
        7 -> {
            // emailAddress
            emailAddress = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
          }
        8 -> {
            // subtotal
            subtotal = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x100.inv()
          }
        9 -> {
            // tax
            tax = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x200.inv()
          }
        10 -> {
            // total
            total = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x400.inv()
          }
        11 -> {
            // status
            status = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x800.inv()
          }
        12 -> {
            // statusChanges
            statusChanges = listOfReservationStatusChangeDTOAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("statusChanges", "statusChanges", reader)
            mask0 = mask0 and 0x1000.inv()
          }
        13 -> {
            // confirmedAt
            confirmedAt = nullableZonedDateTimeAdapter.fromJson(reader)
            mask0 = mask0 and 0x2000.inv()
          }
        14 -> {
            // readyAt
            readyAt = nullableZonedDateTimeAdapter.fromJson(reader)
            mask0 = mask0 and 0x4000.inv()
          }
        15 -> {
            // pickedUpAt
            pickedUpAt = nullableZonedDateTimeAdapter.fromJson(reader)
            mask0 = mask0 and 0x8000.inv()
          }
        16 -> {
            // canceledAt
            canceledAt = nullableZonedDateTimeAdapter.fromJson(reader)
            mask0 = mask0 and 0x10000.inv()
          }
        17 -> {
            // timeZone
            timeZone = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20000.inv()
          }
        18 -> {
            // cart
            bag = nullableBagDTOAdapter.fromJson(reader)
            mask0 = mask0 and 0x40000.inv()
          }
        19 -> {
            // cartId
            bagId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x80000.inv()
          }
        20 -> {
            // dispensaryName
            dispensaryName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x100000.inv()
          }
        21 -> {
            // itemCount
            itemCount = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x200000.inv()
          }
        22 -> {
            // dispensaryLogoUrl
            dispensaryLogoUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x400000.inv()
          }
        23 -> {
            // menuType
            menuType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x800000.inv()
          }
        24 -> {
            // cartItems
            cartItems = nullableListOfBagItemDTOAdapter.fromJson(reader)
            mask0 = mask0 and 0x1000000.inv()
          }
        25 -> {
            // fulfillmentMechanism
            fulfillmentMechanism = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2000000.inv()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue consumes the whole value, including any nested object or array, so the
            // loop resumes at the next key.
            reader.skipValue()
          }
      }
    }
    // Closing the object here leaves the reader just past it for any caller that keeps reading the
    // enclosing document.
    reader.endObject()
    // -67108864 is -1 with the low 26 bits cleared (2^26 = 67108864), which is reached only when
    // all 26 keys were read. It also guarantees statusChanges holds a non-null list, which the !!
    // below relies on. For example, JSON holding only id leaves mask0 at -2, fails this test and
    // takes the reflective path.
    if (mask0 == -67108864) {
      // Every property was read, so no defaults are needed
      @Suppress("UNCHECKED_CAST")
      return LegacyReservationDTO(
        id = id,
        createdAt = createdAt,
        userId = userId,
        dispensaryId = dispensaryId,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        emailAddress = emailAddress,
        subtotal = subtotal,
        tax = tax,
        total = total,
        status = status,
        statusChanges = statusChanges!!,
        confirmedAt = confirmedAt,
        readyAt = readyAt,
        pickedUpAt = pickedUpAt,
        canceledAt = canceledAt,
        timeZone = timeZone,
        bag = bag,
        bagId = bagId,
        dispensaryName = dispensaryName,
        itemCount = itemCount,
        dispensaryLogoUrl = dispensaryLogoUrl,
        menuType = menuType,
        cartItems = cartItems,
        fulfillmentMechanism = fulfillmentMechanism
      )
    }
    // Reflection inlined mode
    var localConstructor: Constructor<LegacyReservationDTO>? = this.constructorRef
    if (localConstructor == null) {
      // The parameter list mirrors the 26 properties in declaration order, followed by the Int
      // mask and the marker type that Kotlin's default-arguments constructor takes. Adding,
      // removing or reordering a DTO property means changing this list and the newInstance
      // arguments together, or the lookup throws.
      localConstructor = LegacyReservationDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          ZonedDateTime::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          List::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java,
          ZonedDateTime::class.java, String::class.java, BagDTO::class.java, Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Each set bit in mask0 tells the constructor to ignore the passed value and use that
    // parameter's default, so the nulls held for unread properties never reach the object. The
    // trailing null fills the marker parameter. Exceptions thrown inside the constructor arrive
    // wrapped by reflection.
    return localConstructor.newInstance(
        id,
        createdAt,
        userId,
        dispensaryId,
        firstName,
        lastName,
        phoneNumber,
        emailAddress,
        subtotal,
        tax,
        total,
        status,
        statusChanges,
        confirmedAt,
        readyAt,
        pickedUpAt,
        canceledAt,
        timeZone,
        bag,
        bagId,
        dispensaryName,
        itemCount,
        dispensaryLogoUrl,
        menuType,
        cartItems,
        fulfillmentMechanism,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: LegacyReservationDTO?): Unit {
    // A null top-level value is refused rather than written as JSON null; callers that may hold
    // null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order, null properties included. Whether a name with a null
    // value appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("dispensaryId")
    nullableLongAdapter.toJson(writer, value_.dispensaryId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("subtotal")
    nullableDoubleAdapter.toJson(writer, value_.subtotal)
    writer.name("tax")
    nullableDoubleAdapter.toJson(writer, value_.tax)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value_.total)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("statusChanges")
    listOfReservationStatusChangeDTOAdapter.toJson(writer, value_.statusChanges)
    writer.name("confirmedAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.confirmedAt)
    writer.name("readyAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.readyAt)
    writer.name("pickedUpAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.pickedUpAt)
    writer.name("canceledAt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.canceledAt)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.name("cart")
    nullableBagDTOAdapter.toJson(writer, value_.bag)
    writer.name("cartId")
    nullableLongAdapter.toJson(writer, value_.bagId)
    writer.name("dispensaryName")
    nullableStringAdapter.toJson(writer, value_.dispensaryName)
    writer.name("itemCount")
    nullableIntAdapter.toJson(writer, value_.itemCount)
    writer.name("dispensaryLogoUrl")
    nullableStringAdapter.toJson(writer, value_.dispensaryLogoUrl)
    writer.name("menuType")
    nullableStringAdapter.toJson(writer, value_.menuType)
    writer.name("cartItems")
    nullableListOfBagItemDTOAdapter.toJson(writer, value_.cartItems)
    writer.name("fulfillmentMechanism")
    nullableStringAdapter.toJson(writer, value_.fulfillmentMechanism)
    writer.endObject()
  }
}
