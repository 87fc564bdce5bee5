/*
 * Reads and writes STEVOListResponseDTO for one concrete T. The value of the data key goes through
 * a delegate adapter built from the single type argument given to the constructor. fromJson keeps
 * only the data key and skips all others, and toJson writes just that one field.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class STEVOListResponseDTOJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<STEVOListResponseDTO<T>>() {
  init {
    // Throws IllegalArgumentException when the count is not exactly one, for example 0 or 2.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Declared after the init block, so types[0] is read only once the size check has passed.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter<T>(
      types[0], emptySet(), "data")

  /**
   * 42 is the exact length of GeneratedJsonAdapter(STEVOListResponseDTO): 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("STEVOListResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): STEVOListResponseDTO<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated data key keeps the last value read.
        0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return STEVOListResponseDTO<T>(
        data = data,
    )
  }

  override fun toJson(writer: JsonWriter, value_: STEVOListResponseDTO<T>?) {
    if (value_ == null) {
      // A null wrapper cannot be written unless this adapter is wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
