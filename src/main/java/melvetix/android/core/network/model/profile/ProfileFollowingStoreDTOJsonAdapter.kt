/*
 * Reads and writes a followed store as a JSON object of seven nullable fields. fromJson fills one
 * local per known key, skips unknown keys, and then calls the constructor directly. As a result, a
 * missing key and an explicit null both end up as null. toJson writes every field in a fixed
 * order, whether or not its value is null.
 */
package melvetix.android.core.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProfileFollowingStoreDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileFollowingStoreDTO>() {
  /**
   * The order matters, because selectName returns the index of the matched name and the when
   * branches in fromJson switch on those indexes.
   */
  private val options = JsonReader.Options.of("id", "applink", "name", "slug", "image",
      "reviewCount", "followerCount")

  /**
   * This adapter is shared by id and followerCount, which are both Long?.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * This adapter is shared by applink, name, slug and image.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "applink")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewCount")

  override fun toString(): String = "GeneratedJsonAdapter(ProfileFollowingStoreDTO)"

  override fun fromJson(reader: JsonReader): ProfileFollowingStoreDTO {
    reader.beginObject()
    var id: Long? = null
    var applink: String? = null
    var name: String? = null
    var slug: String? = null
    var image: String? = null
    var reviewCount: Int? = null
    var followerCount: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that appears twice keeps its last value, since each branch overwrites the local.
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> applink = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> slug = nullableStringAdapter.fromJson(reader)
        4 -> image = nullableStringAdapter.fromJson(reader)
        5 -> reviewCount = nullableIntAdapter.fromJson(reader)
        6 -> followerCount = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileFollowingStoreDTO(
        id = id,
        applink = applink,
        name = name,
        slug = slug,
        image = image,
        reviewCount = reviewCount,
        followerCount = followerCount,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileFollowingStoreDTO?) {
    // Only a non-null object can be written here, so callers with nullable values must use a
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("applink")
    nullableStringAdapter.toJson(writer, value_.applink)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("reviewCount")
    nullableIntAdapter.toJson(writer, value_.reviewCount)
    writer.name("followerCount")
    nullableLongAdapter.toJson(writer, value_.followerCount)
    writer.endObject()
  }
}
