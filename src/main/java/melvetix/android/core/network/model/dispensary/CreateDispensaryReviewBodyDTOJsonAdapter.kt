/*
 * Moshi adapter for CreateDispensaryReviewBodyDTO, whose JSON is an object with one required key,
 * dispensaryReview. The nested review is read and written through a CreateDispensaryReviewDTO
 * adapter taken from Moshi. Unlike a nullable field, this property must be present and non-null,
 * and fromJson throws an error built by Util otherwise.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDispensaryReviewBodyDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDispensaryReviewBodyDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dispensaryReview")

  private val createDispensaryReviewDTOAdapter: JsonAdapter<CreateDispensaryReviewDTO> =
      moshi.adapter(CreateDispensaryReviewDTO::class.java, emptySet(), "dispensaryReview")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateDispensaryReviewBodyDTO").append(')') }

  override fun fromJson(reader: JsonReader): CreateDispensaryReviewBodyDTO {
    var dispensaryReview: CreateDispensaryReviewDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for this key fails at once, instead of being treated as absent.
        0 ->
            dispensaryReview = createDispensaryReviewDTOAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("dispensaryReview", "dispensaryReview", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is null only when the key never appeared, so the error is a missing property. For
    // example, {} fails here, while {"dispensaryReview":null} fails in the loop as an unexpected
    // null.
    return dispensaryReview?.let {
      CreateDispensaryReviewBodyDTO(
          dispensaryReview = it
      )
    } ?: throw Util.missingProperty("dispensaryReview",
        "dispensaryReview", reader)
  }

  override fun toJson(writer: JsonWriter, value: CreateDispensaryReviewBodyDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dispensaryReview")
    createDispensaryReviewDTOAdapter.toJson(writer, value.dispensaryReview)
    writer.endObject()
  }
}
