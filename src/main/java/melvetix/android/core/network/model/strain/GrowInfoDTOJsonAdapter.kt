/*
 * Converts GrowInfoDTO to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and reads known values through two shared
 * delegate adapters into locals. It skips unknown keys and builds the DTO once the object closes.
 * toJson writes all eight keys in one fixed order, hands null fields to the delegates, and rejects
 * a null DTO.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GrowInfoDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GrowInfoDTO>() {
  /**
   * The index of each name here is what the when in fromJson switches on: 0 is difficulty, 2 is
   * floweringDays and 7 is growNotes. Reordering one list without the other would store values in
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("difficulty", "preferredMedium",
      "floweringDays", "outdoorFinish", "height", "averageYield", "environment", "growNotes")

  /**
   * One String adapter is shared by all seven text fields, not only difficulty.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "difficulty")

  /**
   * Uses the boxed Integer class rather than primitive int, so a JSON null can be read into
   * floweringDays.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "floweringDays")

  /**
   * The capacity of 33 is the exact length of GeneratedJsonAdapter(GrowInfoDTO): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GrowInfoDTO").append(')') }

  override fun fromJson(reader: JsonReader): GrowInfoDTO {
    // Every local starts as null, so a key absent from the input leaves its field null. If a key
    // appears twice, the later value overwrites the earlier one.
    var difficulty: String? = null
    var preferredMedium: String? = null
    var floweringDays: Int? = null
    var outdoorFinish: String? = null
    var height: String? = null
    var averageYield: String? = null
    var environment: String? = null
    var growNotes: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> difficulty = nullableStringAdapter.fromJson(reader)
        1 -> preferredMedium = nullableStringAdapter.fromJson(reader)
        2 -> floweringDays = nullableIntAdapter.fromJson(reader)
        3 -> outdoorFinish = nullableStringAdapter.fromJson(reader)
        4 -> height = nullableStringAdapter.fromJson(reader)
        5 -> averageYield = nullableStringAdapter.fromJson(reader)
        6 -> environment = nullableStringAdapter.fromJson(reader)
        7 -> growNotes = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed. Otherwise the next selectName would land
          // on the unread value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; this fails if the reader is not at the end of the object.
    reader.endObject()
    return GrowInfoDTO(
        difficulty = difficulty,
        preferredMedium = preferredMedium,
        floweringDays = floweringDays,
        outdoorFinish = outdoorFinish,
        height = height,
        averageYield = averageYield,
        environment = environment,
        growNotes = growNotes,
    )
  }

  override fun toJson(writer: JsonWriter, value_: GrowInfoDTO?) {
    if (value_ == null) {
      // Callers that need to write a null DTO must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order for every value, whether or not their fields are set.
    writer.beginObject()
    writer.name("difficulty")
    nullableStringAdapter.toJson(writer, value_.difficulty)
    writer.name("preferredMedium")
    nullableStringAdapter.toJson(writer, value_.preferredMedium)
    writer.name("floweringDays")
    nullableIntAdapter.toJson(writer, value_.floweringDays)
    writer.name("outdoorFinish")
    nullableStringAdapter.toJson(writer, value_.outdoorFinish)
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.name("averageYield")
    nullableStringAdapter.toJson(writer, value_.averageYield)
    writer.name("environment")
    nullableStringAdapter.toJson(writer, value_.environment)
    writer.name("growNotes")
    nullableStringAdapter.toJson(writer, value_.growNotes)
    writer.endObject()
  }
}
