/*
 * Converts DispensaryFinderBlockDTO to and from JSON with the same index-matching loop as
 * DealsNearYouDTOJsonAdapter. Known keys go to per-type nullable adapters, unknown keys are
 * skipped and missing keys stay null. blockType is neither read nor written, since the data class
 * fixes its value.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DispensaryFinderBlockDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DispensaryFinderBlockDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("style",
      "title",
      "expansionLinkText",
      "expansionLinkUrl",
      "feed")

  private val nullableStyleDTOAdapter: JsonAdapter<StyleDTO?> = moshi.adapter(StyleDTO::class.java,
      emptySet(), "style")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Types.newParameterizedType keeps FeaturedDispensariesDTO as the element type, which
   * FeedDTO::class.java alone would lose to erasure.
   */
  private val nullableFeedDTOOfFeaturedDispensariesDTOAdapter: JsonAdapter<FeedDTO<FeaturedDispensariesDTO>?> = moshi.adapter(Types.newParameterizedType(FeedDTO::class.java, FeaturedDispensariesDTO::class.java),
      emptySet(), "feed")

  /**
   * Capacity 46 is 21 for the prefix, 24 for the type name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DispensaryFinderBlockDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): DispensaryFinderBlockDTO {
    var style: StyleDTO? = null
    var title: String? = null
    var expansionLinkText: String? = null
    var expansionLinkUrl: String? = null
    var feed: FeedDTO<FeaturedDispensariesDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> style = nullableStyleDTOAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        // The single string adapter serves the title and both expansion link fields.
        2 -> expansionLinkText = nullableStringAdapter.fromJson(reader)
        3 -> expansionLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> feed = nullableFeedDTOOfFeaturedDispensariesDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispensaryFinderBlockDTO(
        style = style,
        title = title,
        expansionLinkText = expansionLinkText,
        expansionLinkUrl = expansionLinkUrl,
        feed = feed
    )
  }

  /**
   * Throws on a null block; callers writing optional blocks need the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value_: DispensaryFinderBlockDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in table order, so the output order stays fixed whatever order the input
    // had.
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
    nullableFeedDTOOfFeaturedDispensariesDTOAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
