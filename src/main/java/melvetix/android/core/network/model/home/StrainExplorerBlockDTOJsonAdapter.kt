/*
 * Reads and writes StrainExplorerBlockDTO as a JSON object with keys style, title,
 * expansionLinkText, expansionLinkUrl and feed, each value going through a delegate adapter
 * obtained from Moshi in the constructor. fromJson gathers values into locals and builds the DTO
 * after endObject, and toJson emits all five keys in a fixed order. blockType is never serialized.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class StrainExplorerBlockDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<StrainExplorerBlockDTO>() {
  /**
   * selectName returns a key's position in this list, and the 0 to 4 branches of fromJson rely on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "title",
      "expansionLinkText", "expansionLinkUrl", "feed")

  private val nullableStyleDTOAdapter: JsonAdapter<StyleDTO?> =
      moshi.adapter<StyleDTO?>(StyleDTO::class.java, emptySet(), "style")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  /**
   * It is built from a parameterized type so that feed items decode as StrainSourceDTO.
   */
  private val nullableFeedDTOOfStrainSourceDTOAdapter:
      JsonAdapter<FeedDTO<StrainSourceDTO>?> =
      moshi.adapter<FeedDTO<StrainSourceDTO>?>(Types.newParameterizedType(FeedDTO::class.java,
      StrainSourceDTO::class.java), emptySet(), "feed")

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StrainExplorerBlockDTO").append(')') }

  public override fun fromJson(reader: JsonReader): StrainExplorerBlockDTO {
    var style: StyleDTO? = null
    var title: String? = null
    var expansionLinkText: String? = null
    var expansionLinkUrl: String? = null
    var feed: FeedDTO<StrainSourceDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys absent from the input stay null, and a key seen twice keeps its later value.
      when (reader.selectName(options)) {
        0 -> style = nullableStyleDTOAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> expansionLinkText = nullableStringAdapter.fromJson(reader)
        3 -> expansionLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> feed = nullableFeedDTOOfStrainSourceDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StrainExplorerBlockDTO(
        style = style,
        title = title,
        expansionLinkText = expansionLinkText,
        expansionLinkUrl = expansionLinkUrl,
        feed = feed
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StrainExplorerBlockDTO?) {
    // A null value fails here, while a nullSafe wrapper writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null field is emitted as null or dropped, depending on the writer's serializeNulls
    // setting.
    writer.name("style")
    nullableStyleDTOAdapter.toJson(writer, value_.style)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("expansionLinkText")
    nullableStringAdapter.toJson(writer, value_.expansionLinkText)
    writer.name("expansionLinkUrl")
    nullableStringAdapter.toJson(writer, value_.expansionLinkUrl)
    writer.name("feed")
    nullableFeedDTOOfStrainSourceDTOAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
