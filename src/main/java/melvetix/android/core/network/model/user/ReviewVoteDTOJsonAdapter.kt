/*
 * Converts ReviewVoteDTO to and from a two-member JSON object using Moshi, reading names by their
 * index in options and skipping unknown names.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReviewVoteDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewVoteDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reviewId", "isUpvote")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "reviewId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUpvote")

  public override fun toString(): String = "GeneratedJsonAdapter(ReviewVoteDTO)"

  public override fun fromJson(reader: JsonReader): ReviewVoteDTO {
    var reviewId: Long? = null
    var isUpvote: Boolean? = null
    // Fails unless the next token starts an object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reviewId = nullableLongAdapter.fromJson(reader)
        1 -> isUpvote = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so no mask or reflective constructor is needed: an absent name
    // and a JSON null both arrive as null.
    return ReviewVoteDTO(
        reviewId = reviewId,
        isUpvote = isUpvote
    )
  }

  /**
   * Writes reviewId then isUpvote, nulls included; a null DTO is refused.
   */
  public override fun toJson(writer: JsonWriter, value_: ReviewVoteDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reviewId")
    nullableLongAdapter.toJson(writer, value_.reviewId)
    writer.name("isUpvote")
    nullableBooleanAdapter.toJson(writer, value_.isUpvote)
    writer.endObject()
  }
}
