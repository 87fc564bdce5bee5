/*
 * Reads and writes ReservationsDTO as a JSON object with keys "active" and "historical", both
 * handled by one list adapter taken from the Moshi instance when this adapter is built. fromJson
 * records in a bit mask which keys it read. It then calls the plain constructor when both keys
 * appeared, or otherwise the Kotlin defaults constructor, found by reflection and cached in a
 * shared field. toJson writes both keys in a fixed order, and unknown keys are skipped on read.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import melvetix.android.core.network.model.ordering.ReservationDTO

class ReservationsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationsDTO>() {
  /**
   * Index order matters: selectName returns 0 for "active" and 1 for "historical", matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "historical")

  /**
   * A single adapter serves both properties because they share the same list type.
   */
  private val nullableListOfReservationDTOAdapter:
      JsonAdapter<List<ReservationDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReservationDTO::class.java), emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<ReservationsDTO>? = null

  /**
   * Capacity 37 is the exact length of the result: 21 characters of prefix, 15 of class name, 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReservationsDTO").append(')') }

  override fun fromJson(reader: JsonReader): ReservationsDTO {
    var localConstructorRef = constructorRef
    var active: List<ReservationDTO>? = null
    var historical: List<ReservationDTO>? = null
    // -1 has every bit set; bit 0 stands for active and bit 1 for historical, and a set bit means
    // that key was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays and objects included.
          reader.skipValue()
        }
        0 -> {
          active = nullableListOfReservationDTOAdapter.fromJson(reader)
          // Clears bit 0; a present key counts as read even when its value decodes to null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          historical = nullableListOfReservationDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were seen. If only "active"
    // arrives, the mask is 0xfffffffe, bit 1 stays set, and the else branch lets historical take
    // its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReservationsDTO(
          active = active,
          historical = historical
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      localConstructorRef = this.constructorRef ?:
          ReservationsDTO::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the defaults constructor which parameters still need their default; the
      // trailing null fills its marker parameter.
      return localConstructorRef.newInstance(active,
          historical, mask0, /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationsDTO?) {
    if (value_ == null) {
      // A null value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, even when the property is null.
    writer.name("active")
    nullableListOfReservationDTOAdapter.toJson(writer, value_.active)
    writer.name("historical")
    nullableListOfReservationDTOAdapter.toJson(writer, value_.historical)
    writer.endObject()
  }
}
