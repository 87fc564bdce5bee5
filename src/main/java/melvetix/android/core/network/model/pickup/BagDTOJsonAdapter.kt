/*
 * Converts BagDTO to and from JSON objects with Moshi. fromJson matches each key against a fixed
 * name table and passes the value to a child adapter built once in the constructor. It clears one
 * bit of a mask for each field seen, and the mask then picks either the plain constructor or a
 * reflective defaults constructor cached in constructorRef. toJson writes the same eight names in
 * the same order. The name table, the when branches and the mask bits must stay in step.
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

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class BagDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BagDTO>() {

  /**
   * The position in this list is the branch number that selectName returns and also the mask bit
   * that gets cleared; cartItems is at index 6 and fills bagItems.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id", "createdAt", "userId", "sessionId", "dispensaryId",
    "reservationId", "cartItems", "dispensaryData")

  /**
   * Shared by id, userId, dispensaryId and reservationId; the boxed Long type lets the value be
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sessionId")

  private val nullableListOfBagItemDTOAdapter: JsonAdapter<List<BagItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(
          List::class.java,
          BagItemDTO::class.java
      ), emptySet(), "bagItems")

  private val nullableDispensaryDataDTOAdapter: JsonAdapter<DispensaryDataDTO?> =
      moshi.adapter(DispensaryDataDTO::class.java, emptySet(), "dispensaryData")

  override fun toString(): String = "GeneratedJsonAdapter(BagDTO)"

  /**
   * Looked up on first use and then reused; if two threads race, both find the same constructor
   * and either write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BagDTO>? = null

  override fun fromJson(reader: JsonReader): BagDTO {
    // All bits start set; a set bit tells the defaults constructor to use that parameter's
    // default.
    var mask = -1
    var id: Long? = null
    var createdAt: ZonedDateTime? = null
    var userId: Long? = null
    var sessionId: String? = null
    var dispensaryId: Long? = null
    var reservationId: Long? = null
    var bagItems: List<BagItemDTO>? = null
    var dispensaryData: DispensaryDataDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, so the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property is passed as null rather
          // than defaulted, which gives the same null here.
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          userId = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          dispensaryId = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          reservationId = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          bagItems = nullableListOfBagItemDTOAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          dispensaryData = nullableDispensaryDataDTOAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // The low eight bits are clear, leaving 0xffffff00, only when all eight fields were seen. For
    // example, JSON with only id and cartItems clears bits 0 and 6 of -1, giving 0xffffffbe, so
    // the else branch runs and the other six parameters take their defaults.
    return if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BagDTO(
          id = id,
          createdAt = createdAt,
          userId = userId,
          sessionId = sessionId,
          dispensaryId = dispensaryId,
          reservationId = reservationId,
          bagItems = bagItems,
          dispensaryData = dispensaryData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BagDTO> = this.constructorRef ?:
      BagDTO::class.java.getDeclaredConstructor(
          Long::class.javaObjectType,
          ZonedDateTime::class.java,
          Long::class.javaObjectType,
          String::class.java,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          List::class.java,
          DispensaryDataDTO::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Arguments follow the declared property order, then the mask and a null marker; this order
      // must match the getDeclaredConstructor parameter list.
      localConstructor.newInstance(
          id,
          createdAt,
          userId,
          sessionId,
          dispensaryId,
          reservationId,
          bagItems,
          dispensaryData,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BagDTO?) {
    // Only a non-null BagDTO is accepted; callers that need null must wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null; the writer's serializeNulls setting
    // decides whether such pairs reach the output.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value.userId)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("dispensaryId")
    nullableLongAdapter.toJson(writer, value.dispensaryId)
    writer.name("reservationId")
    nullableLongAdapter.toJson(writer, value.reservationId)
    writer.name("cartItems")
    nullableListOfBagItemDTOAdapter.toJson(writer, value.bagItems)
    writer.name("dispensaryData")
    nullableDispensaryDataDTOAdapter.toJson(writer, value.dispensaryData)
    writer.endObject()
  }
}
