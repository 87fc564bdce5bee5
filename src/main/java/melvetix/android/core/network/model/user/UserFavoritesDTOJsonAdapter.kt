/*
 * Reads and writes the favorites object of three Long-id lists through Moshi's streaming API, with
 * one list adapter serving every key. fromJson matches keys by their index in options, and toJson
 * writes them back in that same order.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserFavoritesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserFavoritesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("strainIds",
      "strainReviewIds", "dispensaryReviewIds")

  /**
   * Used for strainIds, strainReviewIds and dispensaryReviewIds alike, with boxed Long elements.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "strainIds")

  /**
   * 38 characters: a 21-character prefix with its opening parenthesis, 16 for UserFavoritesDTO and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserFavoritesDTO").append(')') }

  override fun fromJson(reader: JsonReader): UserFavoritesDTO {
    // Absent keys stay null, and none of the three is required.
    var strainIds: List<Long>? = null
    var strainReviewIds: List<Long>? = null
    var dispensaryReviewIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          strainIds = nullableListOfLongAdapter.fromJson(reader)
        }
        1 -> {
          strainReviewIds = nullableListOfLongAdapter.fromJson(reader)
        }
        2 -> {
          dispensaryReviewIds = nullableListOfLongAdapter.fromJson(reader)
        }
        -1 -> {
          // Unmatched names are skipped together with their values, so the loop continues at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserFavoritesDTO(
        strainIds = strainIds,
        strainReviewIds = strainReviewIds,
        dispensaryReviewIds = dispensaryReviewIds
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserFavoritesDTO?) {
    // A null value throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("strainIds")
    nullableListOfLongAdapter.toJson(writer, value_.strainIds)
    writer.name("strainReviewIds")
    nullableListOfLongAdapter.toJson(writer, value_.strainReviewIds)
    writer.name("dispensaryReviewIds")
    nullableListOfLongAdapter.toJson(writer, value_.dispensaryReviewIds)
    writer.endObject()
  }
}
