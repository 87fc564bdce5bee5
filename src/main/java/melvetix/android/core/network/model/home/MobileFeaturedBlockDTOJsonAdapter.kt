/*
 * Reads and writes MobileFeaturedBlockDTO as a JSON object, passing each of its five properties to
 * a Moshi adapter looked up once at construction. The three string fields share one adapter. Keys
 * are matched by option index, unknown ones are skipped, and absent ones leave their property
 * null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MobileFeaturedBlockDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MobileFeaturedBlockDTO>() {
  /**
   * blockType is not in this list, so a blockType key in the input is skipped as unknown and
   * toJson never writes one. The decoded DTO still reports MOBILE_FEATURED.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "title",
      "expansionLinkText", "expansionLinkUrl", "feed")

  private val nullableStyleDTOAdapter: JsonAdapter<StyleDTO?> =
      moshi.adapter(StyleDTO::class.java, emptySet(), "style")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The parameterized FeedDTO<MobileFeaturedDTO> type keeps the type argument that a plain Class
   * object loses to erasure, so Moshi resolves FeedDTO with MobileFeaturedDTO as its argument.
   */
  private val nullableFeedDTOOfMobileFeaturedDTOAdapter: JsonAdapter<FeedDTO<MobileFeaturedDTO>?>
      = moshi.adapter(Types.newParameterizedType(FeedDTO::class.java,
      MobileFeaturedDTO::class.java), emptySet(), "feed")

  override fun toString(): String = "GeneratedJsonAdapter(MobileFeaturedBlockDTO)"

  override fun fromJson(reader: JsonReader): MobileFeaturedBlockDTO {
    var style: StyleDTO? = null
    var title: String? = null
    var expansionLinkText: String? = null
    var expansionLinkUrl: String? = null
    var feed: FeedDTO<MobileFeaturedDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices match the option list order above, so any change there must renumber these
      // branches.
      when (reader.selectName(options)) {
        0 -> style = nullableStyleDTOAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> expansionLinkText = nullableStringAdapter.fromJson(reader)
        3 -> expansionLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> feed = nullableFeedDTOOfMobileFeaturedDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MobileFeaturedBlockDTO(
        style = style,
        title = title,
        expansionLinkText = expansionLinkText,
        expansionLinkUrl = expansionLinkUrl,
        feed = feed
    )
  }

  /**
   * A null top-level value throws; wrap the adapter with nullSafe to allow one. Null properties
   * still get their names written, and whether they appear as JSON null depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MobileFeaturedBlockDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    nullableStyleDTOAdapter.toJson(writer, value_.style)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("expansionLinkText")
    nullableStringAdapter.toJson(writer, value_.expansionLinkText)
    writer.name("expansionLinkUrl")
    nullableStringAdapter.toJson(writer, value_.expansionLinkUrl)
    writer.name("feed")
    nullableFeedDTOOfMobileFeaturedDTOAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
