/*
 * Converts CreateDispensaryReviewResponseBodyDTO to and from a JSON object whose only required key
 * is id. fromJson skips unknown keys and fails when id is null or absent. toJson writes id back
 * under the same name.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDispensaryReviewResponseBodyDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDispensaryReviewResponseBodyDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  /**
   * The primitive long type means the adapter expects a number, not JSON null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(CreateDispensaryReviewResponseBodyDTO)"

  override fun fromJson(reader: JsonReader): CreateDispensaryReviewResponseBodyDTO {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present id whose value is JSON null fails here with unexpectedNull instead of leaving
        // id unset.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    // Reaching the end of the object without an id key fails with missingProperty.
    return CreateDispensaryReviewResponseBodyDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateDispensaryReviewResponseBodyDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
