/*
 * Reads and writes NewsBlockDTO as a JSON object keyed style, title, expansionLinkText,
 * expansionLinkUrl and feed, passing each value to a delegate adapter that the constructor gets
 * from Moshi. fromJson collects the values and then builds the DTO, and toJson writes the five
 * keys in a fixed order. blockType is neither read nor written.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NewsBlockDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NewsBlockDTO>() {
  /**
   * The order here must match the 0 to 4 branches in fromJson, because selectName returns a key's
   * position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "title",
      "expansionLinkText", "expansionLinkUrl", "feed")

  private val nullableStyleDTOAdapter: JsonAdapter<StyleDTO?> =
      moshi.adapter<StyleDTO?>(StyleDTO::class.java, emptySet(), "style")

  /**
   * One delegate serves all three string fields, and "title" only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  /**
   * The parameterized type keeps HomeNewsDTO as the feed's element type instead of an erased
   * FeedDTO.
   */
  private val nullableFeedDTOOfHomeNewsDTOAdapter: JsonAdapter<FeedDTO<HomeNewsDTO>?> =
      moshi.adapter<FeedDTO<HomeNewsDTO>?>(Types.newParameterizedType(FeedDTO::class.java,
      HomeNewsDTO::class.java), emptySet(), "feed")

  /**
   * Capacity 34 is the exact length: 21 characters of prefix, 12 of class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NewsBlockDTO").append(')') }

  public override fun fromJson(reader: JsonReader): NewsBlockDTO {
    var style: StyleDTO? = null
    var title: String? = null
    var expansionLinkText: String? = null
    var expansionLinkUrl: String? = null
    var feed: FeedDTO<HomeNewsDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its field null, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> style = nullableStyleDTOAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> expansionLinkText = nullableStringAdapter.fromJson(reader)
        3 -> expansionLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> feed = nullableFeedDTOOfHomeNewsDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewsBlockDTO(
        style = style,
        title = title,
        expansionLinkText = expansionLinkText,
        expansionLinkUrl = expansionLinkUrl,
        feed = feed
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewsBlockDTO?) {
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
    nullableFeedDTOOfHomeNewsDTOAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
