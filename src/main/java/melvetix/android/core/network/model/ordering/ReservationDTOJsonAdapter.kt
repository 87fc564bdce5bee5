/*
 * Converts ReservationDTO to and from JSON objects with Moshi, delegating each property's value to
 * a Moshi adapter obtained once at construction. Reading walks the object's keys, matches each
 * against a fixed name table, stores the decoded value in a local and clears that key's bit in an
 * int mask. When every key was seen the DTO is built directly; otherwise a cached reflective
 * constructor receives the mask so the class can fill in its own defaults for the absent
 * properties. Writing emits all 27 properties in the same order as the name table.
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
import melvetix.android.core.network.model.pickup.ReservationStatusChangeDTO

/**
 * The Moshi instance passed in must be able to supply adapters for every property type, including
 * CartDTO, AddressDTO, TaxDTO, ReservationStatusChangeDTO and ZonedDateTime, or construction fails
 * while these fields are initialized.
 */
class ReservationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationDTO>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay aligned with
   * both the when branches in fromJson and the bit each branch clears (index n clears bit 1 shl
   * n).
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "fulfillmentMechanism",
    "status",
    "statusChanges",
    "cart",
    "paidOnline",
    "subtotal",
    "totalDiscounts",
    "total",
    "tax",
    "taxTotals",
    "dispensaryId",
    "dispensaryName",
    "dispensaryLogoUrl",
    "createdAt",
    "deliveryFee",
    "deliveryAddress",
    "firstName",
    "lastName",
    "scheduled",
    "startOfScheduledWindow",
    "endOfScheduledWindow",
    "timeZone",
    "orderIntegrationPartners",
    "pickedUpAt",
    "canceledAt",
    "itemCount"
  )

  /**
   * Shared by id and dispensaryId; the last argument is only the name Moshi reports if the adapter
   * cannot be created.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * One adapter serves every String property (fulfillmentMechanism, status, dispensaryName, names,
   * timeZone and so on), not just the one it is named for.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "fulfillmentMechanism")

  /**
   * Declared non-nullable, matching the explicit null check when statusChanges is read.
   */
  private val listOfReservationStatusChangeDTOAdapter: JsonAdapter<List<ReservationStatusChangeDTO>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, ReservationStatusChangeDTO::class.java),
      emptySet(),
      "statusChanges"
    )

  private val nullableCartDTOAdapter: JsonAdapter<CartDTO?> =
    moshi.adapter(CartDTO::class.java, emptySet(), "cart")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paidOnline")

  /**
   * Shared by subtotal, totalDiscounts, total, tax and deliveryFee.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "subtotal")

  private val nullableListOfTaxDTOAdapter: JsonAdapter<List<TaxDTO>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, TaxDTO::class.java),
      emptySet(),
      "taxTotals"
    )

  /**
   * Shared by createdAt, the two scheduled-window bounds, pickedUpAt and canceledAt.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
    moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableAddressDTOAdapter: JsonAdapter<AddressDTO?> =
    moshi.adapter(AddressDTO::class.java, emptySet(), "deliveryAddress")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "orderIntegrationPartners"
    )

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "itemCount")

  override fun toString(): String = "GeneratedJsonAdapter(ReservationDTO)"

  override fun fromJson(reader: JsonReader): ReservationDTO {
    // Starts with all 32 bits set; bits 0 to 26 each stand for one property and are cleared when
    // its key is read, while bits 27 to 31 are never touched.
    var mask0 = -1
    // Locals stay null for absent keys; the mask, not the null, distinguishes absent from an
    // explicit JSON null.
    var id: Long? = null
    var fulfillmentMechanism: String? = null
    var status: String? = null
    var statusChanges: List<ReservationStatusChangeDTO>? = null
    var cart: CartDTO? = null
    var paidOnline: Boolean? = null
    var subtotal: Double? = null
    var totalDiscounts: Double? = null
    var total: Double? = null
    var tax: Double? = null
    var taxTotals: List<TaxDTO>? = null
    var dispensaryId: Long? = null
    var dispensaryName: String? = null
    var dispensaryLogoUrl: String? = null
    var createdAt: ZonedDateTime? = null
    var deliveryFee: Double? = null
    var deliveryAddress: AddressDTO? = null
    var firstName: String? = null
    var lastName: String? = null
    var scheduled: Boolean? = null
    var startOfScheduledWindow: ZonedDateTime? = null
    var endOfScheduledWindow: ZonedDateTime? = null
    var timeZone: String? = null
    var orderIntegrationPartners: List<String>? = null
    var pickedUpAt: ZonedDateTime? = null
    var canceledAt: ZonedDateTime? = null
    var itemCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the key in options, or -1 when the key is not one of the 27 names.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their whole value, so extra fields from the server
          // do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is passed to
          // the constructor instead of triggering the class default.
          mask0 = mask0 and 0x01.inv()
        }

        1 -> {
          fulfillmentMechanism = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }

        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }

        3 -> {
          statusChanges = listOfReservationStatusChangeDTOAdapter.fromJson(reader)
          // An explicit JSON null for statusChanges raises a data exception naming the field and
          // reader path, rather than letting null reach the non-null parameter.
          if (statusChanges == null) {
            throw Util.unexpectedNull(
              "statusChanges",
              "statusChanges",
              reader
            )
          }
          mask0 = mask0 and 0x08.inv()
        }

        4 -> {
          cart = nullableCartDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          paidOnline = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          subtotal = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          totalDiscounts = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          total = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          tax = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          taxTotals = nullableListOfTaxDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }

        11 -> {
          dispensaryId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }

        12 -> {
          dispensaryName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }

        13 -> {
          dispensaryLogoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }

        14 -> {
          createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }

        15 -> {
          deliveryFee = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }

        16 -> {
          deliveryAddress = nullableAddressDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }

        17 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }

        18 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }

        19 -> {
          scheduled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }

        20 -> {
          startOfScheduledWindow = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }

        21 -> {
          endOfScheduledWindow = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }

        22 -> {
          timeZone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }

        23 -> {
          orderIntegrationPartners = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }

        24 -> {
          pickedUpAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }

        25 -> {
          canceledAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }

        26 -> {
          itemCount = nullableIntAdapter.fromJson(reader)
          // itemCount uses the highest property bit, 0x4000000 (bit 26).
          mask0 = mask0 and 0x4000000.inv()
        }
      }
    }
    reader.endObject()

    // Example: with all 27 keys present, bits 0 to 26 are cleared and only bits 27 to 31 remain,
    // 0xf8000000. If only itemCount were missing, bit 26 would stay set, the mask would be
    // 0xfc000000, and the reflective branch would run.
    return if (mask0 == 0xf8000000.toInt()) {
      // All declared properties were present in JSON
      ReservationDTO(
        id, fulfillmentMechanism, status, statusChanges!!, cart, paidOnline,
        subtotal, totalDiscounts, total, tax, taxTotals, dispensaryId,
        dispensaryName, dispensaryLogoUrl, createdAt, deliveryFee, deliveryAddress,
        firstName, lastName, scheduled, startOfScheduledWindow, endOfScheduledWindow,
        timeZone, orderIntegrationPartners, pickedUpAt, canceledAt, itemCount
      )
    } else {
      // Reflective fallback when not all initialized
      val constructor = cachedConstructor ?: run {
        // The 27 property types in declaration order, followed by an int for the mask and the
        // default-argument marker type, describe the Kotlin synthetic constructor that applies
        // default values for parameters whose mask bit is set.
        val parameterTypes: Array<Class<*>?> = arrayOf(
          Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          List::class.java,
          CartDTO::class.java,
          Boolean::class.javaObjectType,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          List::class.java,
          Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          ZonedDateTime::class.java,
          Double::class.javaObjectType,
          AddressDTO::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          ZonedDateTime::class.java,
          ZonedDateTime::class.java,
          String::class.java,
          List::class.java,
          ZonedDateTime::class.java,
          ZonedDateTime::class.java,
          Int::class.javaObjectType,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // The lookup happens at most once per adapter instance under normal use; if two threads
        // race, both find equivalent constructors and the last write wins.
        ReservationDTO::class.java.getDeclaredConstructor(*parameterTypes).also {
          cachedConstructor = it
        }
      }
      // 27 property values plus the mask and the marker slot.
      val arguments = arrayOfNulls<Any>(29)
      val mask0Int = mask0
      arguments[0] = id
      arguments[1] = fulfillmentMechanism
      arguments[2] = status
      // May be null here only when the key was absent, because an explicit null already threw; bit
      // 3 then stays set for the constructor.
      arguments[3] = statusChanges
      arguments[4] = cart
      arguments[5] = paidOnline
      arguments[6] = subtotal
      arguments[7] = totalDiscounts
      arguments[8] = total
      arguments[9] = tax
      arguments[10] = taxTotals
      arguments[11] = dispensaryId
      arguments[12] = dispensaryName
      arguments[13] = dispensaryLogoUrl
      arguments[14] = createdAt
      arguments[15] = deliveryFee
      arguments[16] = deliveryAddress
      arguments[17] = firstName
      arguments[18] = lastName
      arguments[19] = scheduled
      arguments[20] = startOfScheduledWindow
      arguments[21] = endOfScheduledWindow
      arguments[22] = timeZone
      arguments[23] = orderIntegrationPartners
      arguments[24] = pickedUpAt
      arguments[25] = canceledAt
      arguments[26] = itemCount
      // Each set bit among 0 to 26 tells the constructor to ignore the value at that index and use
      // the class default instead.
      arguments[27] = mask0Int
      // The marker parameter only disambiguates the synthetic constructor's signature, so null is
      // passed.
      arguments[28] = null

      // Exceptions thrown inside the DTO constructor arrive wrapped in InvocationTargetException,
      // as with any reflective call.
      constructor.newInstance(*arguments)
    }
  }

  /**
   * Volatile so a constructor cached by one thread is seen by others without repeating the
   * reflective lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<ReservationDTO>? = null

  override fun toJson(writer: JsonWriter, value: ReservationDTO?) {
    // This adapter does not accept a null DTO; callers needing that must wrap it with nullSafe().
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Keys are written in the same order as options; a null property is written as null or left
    // out depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("fulfillmentMechanism")
    nullableStringAdapter.toJson(writer, value.fulfillmentMechanism)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("statusChanges")
    // Uses the non-nullable list adapter because statusChanges is the only property fromJson
    // refuses to accept as null.
    listOfReservationStatusChangeDTOAdapter.toJson(writer, value.statusChanges)
    writer.name("cart")
    nullableCartDTOAdapter.toJson(writer, value.cart)
    writer.name("paidOnline")
    nullableBooleanAdapter.toJson(writer, value.paidOnline)
    writer.name("subtotal")
    nullableDoubleAdapter.toJson(writer, value.subtotal)
    writer.name("totalDiscounts")
    nullableDoubleAdapter.toJson(writer, value.totalDiscounts)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value.total)
    writer.name("tax")
    nullableDoubleAdapter.toJson(writer, value.tax)
    writer.name("taxTotals")
    nullableListOfTaxDTOAdapter.toJson(writer, value.taxTotals)
    writer.name("dispensaryId")
    nullableLongAdapter.toJson(writer, value.dispensaryId)
    writer.name("dispensaryName")
    nullableStringAdapter.toJson(writer, value.dispensaryName)
    writer.name("dispensaryLogoUrl")
    nullableStringAdapter.toJson(writer, value.dispensaryLogoUrl)
    writer.name("createdAt")
    nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("deliveryFee")
    nullableDoubleAdapter.toJson(writer, value.deliveryFee)
    writer.name("deliveryAddress")
    nullableAddressDTOAdapter.toJson(writer, value.deliveryAddress)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("scheduled")
    nullableBooleanAdapter.toJson(writer, value.scheduled)
    writer.name("startOfScheduledWindow")
    nullableZonedDateTimeAdapter.toJson(writer, value.startOfScheduledWindow)
    writer.name("endOfScheduledWindow")
    nullableZonedDateTimeAdapter.toJson(writer, value.endOfScheduledWindow)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value.timeZone)
    writer.name("orderIntegrationPartners")
    nullableListOfStringAdapter.toJson(writer, value.orderIntegrationPartners)
    writer.name("pickedUpAt")
    nullableZonedDateTimeAdapter.toJson(writer, value.pickedUpAt)
    writer.name("canceledAt")
    nullableZonedDateTimeAdapter.toJson(writer, value.canceledAt)
    writer.name("itemCount")
    nullableIntAdapter.toJson(writer, value.itemCount)
    // Closes the object opened above, after every property has been written.
    writer.endObject()
  }
}
