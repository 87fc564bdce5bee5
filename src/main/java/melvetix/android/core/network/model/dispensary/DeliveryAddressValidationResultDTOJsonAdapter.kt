/*
 * Converts DeliveryAddressValidationResultDTO to and from JSON with Moshi. toJson writes all three
 * fields in a fixed order through per-field adapters. fromJson matches names against the options
 * table and records in a bitmask which fields appeared. It then calls the plain constructor when
 * all three fields appeared, and otherwise calls the defaults constructor, looked up by reflection
 * once and kept in constructorRef.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryAddressValidationResultDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryAddressValidationResultDTO>() {
  /**
   * Index order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "violations",
      "deliveryServiceArea")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "result")

  private val listOfViolationsDTOAdapter: JsonAdapter<List<ViolationsDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ViolationsDTO::class.java),
      emptySet(), "violations")

  private val nullableDeliveryServiceAreaDTOAdapter: JsonAdapter<DeliveryServiceAreaDTO?> =
      moshi.adapter(DeliveryServiceAreaDTO::class.java, emptySet(), "deliveryServiceArea")

  /**
   * Volatile makes a constructor found on one thread visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeliveryAddressValidationResultDTO>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DeliveryAddressValidationResultDTO").append(')') }

  override fun toJson(writer: JsonWriter, value_: DeliveryAddressValidationResultDTO?) {
    // A null DTO throws here rather than writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("violations")
    listOfViolationsDTOAdapter.toJson(writer, value_.violations)
    writer.name("deliveryServiceArea")
    nullableDeliveryServiceAreaDTOAdapter.toJson(writer, value_.deliveryServiceArea)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DeliveryAddressValidationResultDTO {
    var result: Boolean = false
    var deliveryServiceArea: DeliveryServiceAreaDTO? = null
    var mask0 = -1
    var violations: List<ViolationsDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for result throws instead of falling back to false.
          result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
              "result", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // An explicit null list throws too; only an absent key yields the empty default.
          violations = listOfViolationsDTOAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("violations", "violations", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // A null area is accepted, and it still clears its bit, so it counts as set.
          deliveryServiceArea = nullableDeliveryServiceAreaDTOAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole so the reader stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask starts at -1, and each field seen clears its bit. All three seen leaves 0xfffffff8;
    // if only result is seen, it leaves 0xfffffffe.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return DeliveryAddressValidationResultDTO(
        result = result,
        violations = violations as List<ViolationsDTO>,
        deliveryServiceArea = deliveryServiceArea
      )
    }
    // There are unset parameters, use the constructor w/ default arguments
    val localConstructor: Constructor<DeliveryAddressValidationResultDTO> =
        this.constructorRef ?: DeliveryAddressValidationResultDTO::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        List::class.java, DeliveryServiceAreaDTO::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Set bits in mask0 tell the constructor which parameters take their defaults, for example an
    // empty list and a null area.
    return localConstructor.newInstance(
        result,
        violations,
        deliveryServiceArea,
        mask0,
        /* DefaultConstructorMarker */ null)
  }
}
