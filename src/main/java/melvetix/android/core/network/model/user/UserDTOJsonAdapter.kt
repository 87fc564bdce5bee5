/*
 * Converts a user JSON object to a UserDTO and back through Moshi's streaming JsonReader and
 * JsonWriter. The constructor asks the given Moshi for one delegate adapter per value type. Both
 * fromJson and toJson route each of the fifteen keys to its delegate, and the nested favorites and
 * follows objects go to the adapters Moshi holds for those types. The key order in options must
 * match the index tested by each when branch in fromJson.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime

class UserDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDTO>() {
  /**
   * selectName returns the position of the matched key in this list, so inserting or reordering a
   * name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username",
      "id", "email", "name", "gender", "isSubscribedToNewsletter", "dateOfBirth", "profileImageUrl",
      "favorites", "follows", "reviewIds", "flaggedReviewIds", "reviewVotes", "claims", "phoneNumber")

  /**
   * Shared by username, email, name, gender, profileImageUrl and phoneNumber, so all six are read
   * and written through this one instance.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  /**
   * javaObjectType asks for the boxed Long type, so the adapter's value can be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSubscribedToNewsletter")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateOfBirth")

  private val nullableUserFavoritesDTOAdapter: JsonAdapter<UserFavoritesDTO?> =
      moshi.adapter(UserFavoritesDTO::class.java, emptySet(), "favorites")

  private val nullableUserFollowsDTOAdapter: JsonAdapter<UserFollowsDTO?> =
      moshi.adapter(UserFollowsDTO::class.java, emptySet(), "follows")

  /**
   * Serves both reviewIds and flaggedReviewIds.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "reviewIds")

  /**
   * The list elements are typed nullable, so an array such as [vote, null] still parses, and
   * fromJson strips the nulls afterwards.
   */
  private val nullableListOfNullableReviewVoteDTOAdapter: JsonAdapter<List<ReviewVoteDTO?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReviewVoteDTO::class.java), emptySet(), "reviewVotes")

  /**
   * Each claim is a free-form JSON object, and through Moshi's standard handling of Any its nested
   * values arrive as String, Double, Boolean, List or Map.
   */
  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "claims")

  /**
   * Capacity 29 is the exact length of the result: 21 characters for the prefix and its opening
   * parenthesis, 7 for UserDTO and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UserDTO").append(')') }

  override fun fromJson(reader: JsonReader): UserDTO {
    // Every field starts null, so a key missing from the JSON leaves its field null and no key is
    // required.
    var username: String? = null
    var id: Long? = null
    var email: String? = null
    var name: String? = null
    var gender: String? = null
    var isSubscribedToNewsletter: Boolean? = null
    var dateOfBirth: ZonedDateTime? = null
    var profileImageUrl: String? = null
    var favorites: UserFavoritesDTO? = null
    var follows: UserFollowsDTO? = null
    var reviewIds: List<Long>? = null
    var flaggedReviewIds: List<Long>? = null
    var reviewVotes: List<ReviewVoteDTO?>? = null
    var claims: List<Map<String, Any>>? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is assigned twice, so the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          username = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          id = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          gender = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          isSubscribedToNewsletter = nullableBooleanAdapter.fromJson(reader)
        }
        6 -> {
          dateOfBirth = nullableZonedDateTimeAdapter.fromJson(reader)
        }
        7 -> {
          profileImageUrl = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          favorites = nullableUserFavoritesDTOAdapter.fromJson(reader)
        }
        9 -> {
          follows = nullableUserFollowsDTOAdapter.fromJson(reader)
        }
        10 -> {
          reviewIds = nullableListOfLongAdapter.fromJson(reader)
        }
        11 -> {
          flaggedReviewIds = nullableListOfLongAdapter.fromJson(reader)
        }
        12 -> {
          reviewVotes = nullableListOfNullableReviewVoteDTOAdapter.fromJson(reader)
        }
        13 -> {
          claims = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
        }
        14 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // An unknown key gives -1 without being consumed, so the name and then its value must
          // both be skipped to keep the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing structure resumes at the right
    // token.
    reader.endObject()
    // Only reviewVotes is changed here: its null entries are dropped, so [a, null, b] becomes [a,
    // b].
    return UserDTO(
        username = username,
        id = id,
        email = email,
        name = name,
        gender = gender,
        isSubscribedToNewsletter = isSubscribedToNewsletter,
        dateOfBirth = dateOfBirth,
        profileImageUrl = profileImageUrl,
        favorites = favorites,
        follows = follows,
        reviewIds = reviewIds,
        flaggedReviewIds = flaggedReviewIds,
        reviewVotes = reviewVotes?.filterNotNull(),
        claims = claims,
        phoneNumber = phoneNumber
    )
  }

  /**
   * A null UserDTO is rejected outright, and the message points callers to nullSafe() for nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: UserDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All fifteen keys are written in options order even when a value is null, and whether null
    // members appear in the output depends on the writer's serializeNulls setting.
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("isSubscribedToNewsletter")
    nullableBooleanAdapter.toJson(writer, value_.isSubscribedToNewsletter)
    writer.name("dateOfBirth")
    nullableZonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("profileImageUrl")
    nullableStringAdapter.toJson(writer, value_.profileImageUrl)
    writer.name("favorites")
    nullableUserFavoritesDTOAdapter.toJson(writer, value_.favorites)
    writer.name("follows")
    nullableUserFollowsDTOAdapter.toJson(writer, value_.follows)
    writer.name("reviewIds")
    nullableListOfLongAdapter.toJson(writer, value_.reviewIds)
    writer.name("flaggedReviewIds")
    nullableListOfLongAdapter.toJson(writer, value_.flaggedReviewIds)
    writer.name("reviewVotes")
    nullableListOfNullableReviewVoteDTOAdapter.toJson(writer, value_.reviewVotes)
    writer.name("claims")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.claims)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
