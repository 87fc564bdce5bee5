/*
 * Converts NearbyPickupBlockDTO to and from a JSON object with Moshi, using the same pattern as
 * the featured adapter. fromJson fills five nullable locals in any key order and builds the DTO
 * after the object ends. toJson writes the same five keys in options order. blockType is never
 * read or written, because the DTO always supplies it.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NearbyPickupBlockDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NearbyPickupBlockDTO>() {
  /**
   * The positions 0 to 4 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "title",
      "expansionLinkText", "expansionLinkUrl", "feed")

  private val nullableStyleDTOAdapter: JsonAdapter<StyleDTO?> =
      moshi.adapter(StyleDTO::class.java, emptySet(), "style")

  /**
   * Shared by title, expansionLinkText and expansionLinkUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The parameterized type keeps the element type FeaturedDispensariesDTO, so Moshi can find a
   * matching FeedDTO adapter for it.
   */
  private val nullableFeedDTOOfFeaturedDispensariesDTOAdapter:
      JsonAdapter<FeedDTO<FeaturedDispensariesDTO>?> =
      moshi.adapter(Types.newParameterizedType(FeedDTO::class.java,
      FeaturedDispensariesDTO::class.java), emptySet(), "feed")

  public override fun toString(): String = "GeneratedJsonAdapter(NearbyPickupBlockDTO)"

  public override fun fromJson(reader: JsonReader): NearbyPickupBlockDTO {
    var style: StyleDTO? = null
    var title: String? = null
    var expansionLinkText: String? = null
    var expansionLinkUrl: String? = null
    var feed: FeedDTO<FeaturedDispensariesDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the unknown key and its full value so that reading continues at the next
          // key.
          reader.skipValue()
        }
        0 -> style = nullableStyleDTOAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> expansionLinkText = nullableStringAdapter.fromJson(reader)
        3 -> expansionLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> feed = nullableFeedDTOOfFeaturedDispensariesDTOAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return NearbyPickupBlockDTO(
        style = style,
        title = title,
        expansionLinkText = expansionLinkText,
        expansionLinkUrl = expansionLinkUrl,
        feed = feed,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NearbyPickupBlockDTO?) {
    if (value_ == null) {
      // The DTO itself must be non-null; wrap the adapter with nullSafe() to emit JSON null
      // instead.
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
    nullableFeedDTOOfFeaturedDispensariesDTOAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
