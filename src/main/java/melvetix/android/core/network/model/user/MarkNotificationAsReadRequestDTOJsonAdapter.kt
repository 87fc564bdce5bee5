/*
 * Converts MarkNotificationAsReadRequestDTO to and from a two-member JSON object using Moshi.
 * fromJson clears bit 0 for createdBefore and bit 1 for notificationId, then picks either the
 * direct constructor or a cached reflective default-argument constructor. toJson writes both names
 * in the same order.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class MarkNotificationAsReadRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkNotificationAsReadRequestDTO>() {
  /**
   * Index order here must match the when branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdBefore", "notificationId")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdBefore")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "notificationId")

  @Volatile
  private var constructorRef: Constructor<MarkNotificationAsReadRequestDTO>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(MarkNotificationAsReadRequestDTO)"

  public override fun fromJson(reader: JsonReader): MarkNotificationAsReadRequestDTO {
    var createdBefore: ZonedDateTime? = null
    var notificationId: String? = null
    // Each cleared bit marks a parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createdBefore = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          notificationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared. An object holding only notificationId leaves bit 0 set
    // and a mask of -2, so the reflective constructor fills createdBefore with its default. An
    // object with both names, even if both are null, reaches the direct call.
    if (mask0 == -4) {
      // All parameters were read, call the constructor directly.
      return MarkNotificationAsReadRequestDTO(
          createdBefore = createdBefore,
          notificationId = notificationId
      )
    }
    // Some parameters are missing, so use the synthetic constructor that applies their defaults.
    val localConstructor: Constructor<MarkNotificationAsReadRequestDTO> = this.constructorRef
        ?: MarkNotificationAsReadRequestDTO::class.java.getDeclaredConstructor(
            ZonedDateTime::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The lookup's parameter list (the two member types, then the int mask and the marker) must
    // match the data class, or getDeclaredConstructor throws.
    return localConstructor.newInstance(
        createdBefore,
        notificationId,
        mask0,
        null
    )
  }

  /**
   * Always writes both names in options order, null values included; a null DTO is refused.
   */
  public override fun toJson(writer: JsonWriter, value_: MarkNotificationAsReadRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdBefore")
    nullableZonedDateTimeAdapter.toJson(writer, value_.createdBefore)
    writer.name("notificationId")
    nullableStringAdapter.toJson(writer, value_.notificationId)
    writer.endObject()
  }
}
