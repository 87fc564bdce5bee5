/*
 * Converts DealsBlockDTO to and from JSON with Moshi, covering only the five constructor fields.
 * fromJson matches each key against the options table and delegates its value to an adapter built
 * once at construction, while toJson writes the same five keys in fixed order. blockType is
 * neither read nor written, because the DTO sets it itself.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DealsBlockDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DealsBlockDTO>() {
  /**
   * Position here drives the when branches: 0 is style through 4 is feed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "title",
      "expansionLinkText", "expansionLinkUrl", "feed")

  private val nullableStyleDTOAdapter: JsonAdapter<StyleDTO?> = moshi.adapter(StyleDTO::class.java,
      emptySet(), "style")

  /**
   * Shared by title and both expansion link fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Builds the type FeedDTO<DealsNearYouDTO> so Moshi supplies an adapter that knows the element
   * type rather than a raw FeedDTO.
   */
  private val nullableFeedDTOOfDealsNearYouDTOAdapter: JsonAdapter<FeedDTO<DealsNearYouDTO>?> =
      moshi.adapter(Types.newParameterizedType(FeedDTO::class.java, DealsNearYouDTO::class.java),
      emptySet(), "feed")

  /**
   * 35 is the exact length: 21 for the prefix, 13 for "DealsBlockDTO", 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DealsBlockDTO").append(')') }

  override fun fromJson(reader: JsonReader): DealsBlockDTO {
    // Missing keys leave these null; a repeated key keeps its last value.
    var style: StyleDTO? = null
    var title: String? = null
    var expansionLinkText: String? = null
    var expansionLinkUrl: String? = null
    var feed: FeedDTO<DealsNearYouDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> style = nullableStyleDTOAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> expansionLinkText = nullableStringAdapter.fromJson(reader)
        3 -> expansionLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> feed = nullableFeedDTOOfDealsNearYouDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is still unread, so it and its value must both be skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DealsBlockDTO(
        style = style,
        title = title,
        expansionLinkText = expansionLinkText,
        expansionLinkUrl = expansionLinkUrl,
        feed = feed
    )
  }

  override fun toJson(writer: JsonWriter, value: DealsBlockDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    nullableStyleDTOAdapter.toJson(writer, value.style)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("expansionLinkText")
    nullableStringAdapter.toJson(writer, value.expansionLinkText)
    writer.name("expansionLinkUrl")
    nullableStringAdapter.toJson(writer, value.expansionLinkUrl)
    writer.name("feed")
    nullableFeedDTOOfDealsNearYouDTOAdapter.toJson(writer, value.feed)
    writer.endObject()
  }
}
