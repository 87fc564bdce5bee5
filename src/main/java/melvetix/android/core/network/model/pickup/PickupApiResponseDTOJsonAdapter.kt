/*
 * Converts PickupApiResponseDTO<T> to and from JSON, reading "data" with an adapter for the single
 * type argument and "errors" with a list adapter for PickupApiErrorDTO. fromJson clears one mask
 * bit for each key present. When both keys appear it calls the primary constructor; otherwise it
 * uses a cached reflective constructor that applies the default values for the missing keys.
 * toJson writes both keys in a fixed order.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class PickupApiResponseDTOJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<PickupApiResponseDTO<T>>() {
  /**
   * The index of each name here must match its branch in fromJson: data is 0 and errors is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  /**
   * Exactly one element is required in types, and it must be the resolved type for T; any other
   * count fails at construction rather than during parsing.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = if (types.size != 1) {
      throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
  } else moshi.adapter(types[0], emptySet(), "data")

  private val nullableListOfPickupApiErrorDTOAdapter: JsonAdapter<List<PickupApiErrorDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PickupApiErrorDTO::class.java),
      emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<PickupApiResponseDTO<T>>? = null

  override fun fromJson(reader: JsonReader): PickupApiResponseDTO<T> {
    var data: T? = null
    var errors: List<PickupApiErrorDTO>? = null
    // Bit 0 tracks data and bit 1 tracks errors; a bit is cleared once its key is read, even when
    // the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          errors = nullableListOfPickupApiErrorDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unrecognized keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with the two low bits cleared, meaning both keys appeared; if "errors" is
    // missing, the mask stays 0xfffffffe and the reflective path supplies the default.
    if (mask0 == 0xfffffffc.toInt()) {
      return PickupApiResponseDTO(
        data = data,
        errors = errors
      )
    }
    // Because of erasure, the lookup uses Any for the T parameter, and the unchecked cast restores
    // the generic type.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PickupApiResponseDTO<T>> = this.constructorRef ?:
        (PickupApiResponseDTO::class.java.getDeclaredConstructor(Any::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as
        Constructor<PickupApiResponseDTO<T>>).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which arguments to replace with defaults; null
    // fills the marker parameter.
    return localConstructor.newInstance(data, errors, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PickupApiResponseDTO<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value.data)
    writer.name("errors")
    nullableListOfPickupApiErrorDTOAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PickupApiResponseDTO").append(')') }
}
