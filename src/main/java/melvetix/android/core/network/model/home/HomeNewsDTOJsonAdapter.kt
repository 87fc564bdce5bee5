/*
 * Converts HomeNewsDTO to and from JSON by hand, handing each property to a Moshi adapter fetched
 * once at construction. Reading walks the object key by key against a fixed option list, and
 * writing emits all ten names in one fixed order.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime

class HomeNewsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeNewsDTO>() {
  /**
   * fromJson's when branches depend on this index order, from 0 for authorDetails to 9 for
   * thumbnail. Inserting or reordering a name without renumbering those branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorDetails", "categories",
      "coverImage", "excerpt", "id", "link", "modified", "slug", "title", "thumbnail")

  private val nullableAuthorDetailsDTOAdapter: JsonAdapter<AuthorDetailsDTO?> =
      moshi.adapter(AuthorDetailsDTO::class.java, emptySet(), "authorDetails")

  /**
   * The parameterized List<CategoryDTO> type keeps the element type, so each entry decodes as
   * CategoryDTO.
   */
  private val nullableListOfCategoryDTOAdapter: JsonAdapter<List<CategoryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDTO::class.java),
      emptySet(), "categories")

  private val nullableHomeNewsArticleCoverImageDTOAdapter:
      JsonAdapter<HomeNewsArticleCoverImageDTO?> = moshi.adapter(HomeNewsArticleCoverImageDTO::class.java,
      emptySet(), "coverImage")

  /**
   * Reused for excerpt, link, slug, title and thumbnail; the excerpt label is only the name given
   * to Moshi for this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "excerpt")

  /**
   * Asks for the boxed Long type rather than primitive long, matching the nullable id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * The Moshi passed in needs an adapter registered for ZonedDateTime, since Moshi has none built
   * in for java.time types. Without one, this lookup throws while the adapter is being
   * constructed.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "modified")

  override fun toString(): String = "GeneratedJsonAdapter(HomeNewsDTO)"

  override fun fromJson(reader: JsonReader): HomeNewsDTO {
    var authorDetails: AuthorDetailsDTO? = null
    var categories: List<CategoryDTO>? = null
    var coverImage: HomeNewsArticleCoverImageDTO? = null
    var excerpt: String? = null
    var id: Long? = null
    var link: String? = null
    var modified: ZonedDateTime? = null
    var slug: String? = null
    var title: String? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for a key not in the list. A key seen
      // twice overwrites the earlier value, and a key never seen leaves its property null.
      when (reader.selectName(options)) {
        0 -> authorDetails = nullableAuthorDetailsDTOAdapter.fromJson(reader)
        1 -> categories = nullableListOfCategoryDTOAdapter.fromJson(reader)
        2 -> coverImage = nullableHomeNewsArticleCoverImageDTOAdapter.fromJson(reader)
        3 -> excerpt = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableLongAdapter.fromJson(reader)
        5 -> link = nullableStringAdapter.fromJson(reader)
        6 -> modified = nullableZonedDateTimeAdapter.fromJson(reader)
        7 -> slug = nullableStringAdapter.fromJson(reader)
        8 -> title = nullableStringAdapter.fromJson(reader)
        9 -> thumbnail = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeNewsDTO(
        authorDetails = authorDetails,
        categories = categories,
        coverImage = coverImage,
        excerpt = excerpt,
        id = id,
        link = link,
        modified = modified,
        slug = slug,
        title = title,
        thumbnail = thumbnail
    )
  }

  /**
   * Every name is written even when its value is null. Whether such a pair shows up in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HomeNewsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorDetails")
    nullableAuthorDetailsDTOAdapter.toJson(writer, value_.authorDetails)
    writer.name("categories")
    nullableListOfCategoryDTOAdapter.toJson(writer, value_.categories)
    writer.name("coverImage")
    nullableHomeNewsArticleCoverImageDTOAdapter.toJson(writer, value_.coverImage)
    writer.name("excerpt")
    nullableStringAdapter.toJson(writer, value_.excerpt)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("modified")
    nullableZonedDateTimeAdapter.toJson(writer, value_.modified)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}
