/*
 * Converts DispensaryReviewDTO to and from a JSON object with Moshi. The constructor resolves one
 * sub-adapter per value type from the given Moshi instance, and both fromJson and toJson pass each
 * property through those adapters. Reading matches keys against a fixed name table by index and
 * leaves any absent key null. Writing emits the same fourteen names in the same order. No state is
 * shared between calls beyond the adapters built once here.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime
import melvetix.android.core.network.model.common.ReviewBadgeDTO
import melvetix.android.core.network.model.user.UserDTO

class DispensaryReviewDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DispensaryReviewDTO>() {
  /**
   * The position of a name in this table is the index selectName returns, so the when branches in
   * fromJson rely on this exact order: "language" is sixth counting from zero, hence case 6.
   * Inserting a name anywhere but the end shifts every later index, and the branches must be
   * shifted to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badges", "created",
      "hasCurrentUserFlagged", "hasCurrentUserUpvoted", "id", "isPrivate", "language", "rating",
      "responseText", "text", "upvotesCount", "user", "wouldRecommend", "wouldShopAgain")

  /**
   * Built from a parameterized List<ReviewBadgeDTO> type, so each element is decoded by whatever
   * adapter Moshi has for ReviewBadgeDTO.
   */
  private val nullableListOfReviewBadgeDTOAdapter:
      JsonAdapter<List<ReviewBadgeDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewBadgeDTO::class.java), emptySet(), "badges")

  /**
   * The format used to parse and write created comes from the ZonedDateTime adapter the Moshi
   * instance provides; this class adds none of its own.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

  /**
   * One adapter serves all five Boolean properties; the name passed here is only the first of
   * them.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasCurrentUserFlagged")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Shared by language, responseText and text.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rating")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "upvotesCount")

  private val nullableUserDTOAdapter: JsonAdapter<UserDTO?> = moshi.adapter(UserDTO::class.java,
      emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(DispensaryReviewDTO)"

  /**
   * Every property starts null and only keys present in the input fill one, so an absent key and
   * an explicit JSON null both end as null. If a key appears twice, the later value wins, because
   * each branch simply reassigns.
   */
  override fun fromJson(reader: JsonReader): DispensaryReviewDTO {
    var badges: List<ReviewBadgeDTO>? = null
    var created: ZonedDateTime? = null
    var hasCurrentUserFlagged: Boolean? = null
    var hasCurrentUserUpvoted: Boolean? = null
    var id: Long? = null
    var isPrivate: Boolean? = null
    var language: String? = null
    var rating: Float? = null
    var responseText: String? = null
    var text: String? = null
    var upvotesCount: Int? = null
    var user: UserDTO? = null
    var wouldRecommend: Boolean? = null
    var wouldShopAgain: Boolean? = null
    // Throws if the next token is not an object, so a top-level array or scalar is rejected before
    // any property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> badges = nullableListOfReviewBadgeDTOAdapter.fromJson(reader)
        1 -> created = nullableZonedDateTimeAdapter.fromJson(reader)
        2 -> hasCurrentUserFlagged = nullableBooleanAdapter.fromJson(reader)
        3 -> hasCurrentUserUpvoted = nullableBooleanAdapter.fromJson(reader)
        4 -> id = nullableLongAdapter.fromJson(reader)
        5 -> isPrivate = nullableBooleanAdapter.fromJson(reader)
        6 -> language = nullableStringAdapter.fromJson(reader)
        7 -> rating = nullableFloatAdapter.fromJson(reader)
        8 -> responseText = nullableStringAdapter.fromJson(reader)
        9 -> text = nullableStringAdapter.fromJson(reader)
        10 -> upvotesCount = nullableIntAdapter.fromJson(reader)
        11 -> user = nullableUserDTOAdapter.fromJson(reader)
        12 -> wouldRecommend = nullableBooleanAdapter.fromJson(reader)
        13 -> wouldShopAgain = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so keys
          // missing from the table are ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is left after this object.
    reader.endObject()
    return DispensaryReviewDTO(
        badges = badges,
        created = created,
        hasCurrentUserFlagged = hasCurrentUserFlagged,
        hasCurrentUserUpvoted = hasCurrentUserUpvoted,
        id = id,
        isPrivate = isPrivate,
        language = language,
        rating = rating,
        responseText = responseText,
        text = text,
        upvotesCount = upvotesCount,
        user = user,
        wouldRecommend = wouldRecommend,
        wouldShopAgain = wouldShopAgain
    )
  }

  /**
   * Names are written in the same order as the options table. Whether a property whose value is
   * null still appears in the output depends on the writer's serializeNulls setting, not on this
   * method.
   */
  override fun toJson(writer: JsonWriter, value_: DispensaryReviewDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badges")
    nullableListOfReviewBadgeDTOAdapter.toJson(writer, value_.badges)
    writer.name("created")
    nullableZonedDateTimeAdapter.toJson(writer, value_.created)
    writer.name("hasCurrentUserFlagged")
    nullableBooleanAdapter.toJson(writer, value_.hasCurrentUserFlagged)
    writer.name("hasCurrentUserUpvoted")
    nullableBooleanAdapter.toJson(writer, value_.hasCurrentUserUpvoted)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("isPrivate")
    nullableBooleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("rating")
    nullableFloatAdapter.toJson(writer, value_.rating)
    writer.name("responseText")
    nullableStringAdapter.toJson(writer, value_.responseText)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("upvotesCount")
    nullableIntAdapter.toJson(writer, value_.upvotesCount)
    writer.name("user")
    nullableUserDTOAdapter.toJson(writer, value_.user)
    writer.name("wouldRecommend")
    nullableBooleanAdapter.toJson(writer, value_.wouldRecommend)
    writer.name("wouldShopAgain")
    nullableBooleanAdapter.toJson(writer, value_.wouldShopAgain)
    writer.endObject()
  }
}
