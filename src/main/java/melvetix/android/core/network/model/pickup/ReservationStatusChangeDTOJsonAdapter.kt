/*
 * Converts ReservationStatusChangeDTO to and from a JSON object with the keys createdAt and to,
 * using a ZonedDateTime adapter and a String adapter from Moshi. fromJson records which keys
 * appeared in a bit mask. It uses the primary constructor when both keys are present and a cached
 * reflective defaults constructor otherwise. toJson always writes both keys in the same order.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class ReservationStatusChangeDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationStatusChangeDTO>() {
  /**
   * These indexes must match the when branches below: createdAt is 0 and to is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "to")

  /**
   * The parse and format rules for createdAt come from whatever ZonedDateTime adapter the Moshi
   * instance provides.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "to")

  @Volatile
  private var constructorRef: Constructor<ReservationStatusChangeDTO>? = null

  override fun fromJson(reader: JsonReader): ReservationStatusChangeDTO {
    var createdAt: ZonedDateTime? = null
    var to: String? = null
    // Bit 0 tracks createdAt and bit 1 tracks to; reading a key clears its bit whatever the value
    // is.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          to = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared; for example, a body that has only "to" leaves mask0
    // at 0xfffffffe and goes to the reflective constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return ReservationStatusChangeDTO(
        createdAt = createdAt,
        to = to
      )
    }
    // The constructor is looked up once and cached; a concurrent duplicate lookup stores an
    // equivalent instance.
    val localConstructor: Constructor<ReservationStatusChangeDTO> = this.constructorRef ?:
        ReservationStatusChangeDTO::class.java.getDeclaredConstructor(ZonedDateTime::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The set bits in mask0 choose which parameters take their declared defaults, and the final
    // null fills the marker parameter.
    return localConstructor.newInstance(createdAt, to, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ReservationStatusChangeDTO?) {
    if (value == null) {
      // Nullable callers must wrap this adapter with nullSafe, because a null value is rejected
      // here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdAt")
    nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value.to)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReservationStatusChangeDTO").append(')') }
}
