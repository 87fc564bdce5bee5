/*
 * Reads and writes HomeFeedDTO, whose single blocks key holds a list of BlockDTO with any type
 * argument, using Moshi's streaming API.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class HomeFeedDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeFeedDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocks")
  /**
   * The type is List<BlockDTO<? extends Object>>, the Java form of List<BlockDTO<*>>. Each block's
   * decoding is left to whatever BlockDTO adapter the supplied Moshi returns.
   */
  private val nullableListOfBlockDTOOfNullableAnyAdapter: JsonAdapter<List<BlockDTO<*>>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java, Types.newParameterizedType(BlockDTO::class.java, Types.subtypeOf(Any::class.java))
      ),
      emptySet(),
      "blocks"
    )

  override fun toJson(writer: JsonWriter, value: HomeFeedDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      name("blocks")
      nullableListOfBlockDTOOfNullableAnyAdapter.toJson(this, value.blocks)
    }
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): HomeFeedDTO {
    var blocks: List<BlockDTO<*>>? = null
    reader.beginObject()
    // Keys other than blocks are skipped along with their values. A missing blocks key leaves the
    // list null, and a repeated one keeps the last list read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        (-1) -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
        (0) -> blocks = nullableListOfBlockDTOOfNullableAnyAdapter.fromJson(reader)
        else -> continue
      }
    }
    reader.endObject()
    return HomeFeedDTO(
      blocks = blocks
    )
  }

  /**
   * 33 again matches the exact length of GeneratedJsonAdapter(HomeFeedDTO).
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("HomeFeedDTO").append(')')
  }
}
