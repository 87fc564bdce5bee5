/*
 * Converts JSON objects to and from DispensarySpecialDTO. fromJson matches each key against a
 * fixed list of ten names, reads its value with the shared Int or String adapter, skips unknown
 * keys, and builds the DTO from whatever was read. toJson writes all ten keys back in the same
 * order. Because every property is nullable, no presence tracking or reflection is needed.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DispensarySpecialDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DispensarySpecialDTO>() {
  /**
   * The index positions here are what selectName returns, so the when in fromJson depends on this
   * order; a new key needs an entry here and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "store_id", "strain_id",
      "title", "details", "fine_print", "start_date", "end_date", "order", "store_slug")

  /**
   * javaObjectType asks for java.lang.Integer rather than the primitive int, so JSON null can be
   * read and written as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DispensarySpecialDTO").append(')') }

  override fun fromJson(reader: JsonReader): DispensarySpecialDTO {
    reader.beginObject()
    var id: Int? = null
    var storeId: Int? = null
    var strainId: Int? = null
    var title: String? = null
    var details: String? = null
    var finePrint: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var order: Int? = null
    var storeSlug: String? = null
    // A key that never appears and a key given as JSON null both leave its local at null, so the
    // result cannot tell the two apart; a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> storeId = nullableIntAdapter.fromJson(reader)
        2 -> strainId = nullableIntAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> details = nullableStringAdapter.fromJson(reader)
        5 -> finePrint = nullableStringAdapter.fromJson(reader)
        6 -> startDate = nullableStringAdapter.fromJson(reader)
        7 -> endDate = nullableStringAdapter.fromJson(reader)
        8 -> order = nullableIntAdapter.fromJson(reader)
        9 -> storeSlug = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispensarySpecialDTO(
        id = id,
        storeId = storeId,
        strainId = strainId,
        title = title,
        details = details,
        finePrint = finePrint,
        startDate = startDate,
        endDate = endDate,
        order = order,
        storeSlug = storeSlug
    )
  }

  override fun toJson(writer: JsonWriter, value_: DispensarySpecialDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even when its value is null; whether a null field stays in the output
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("store_id")
    nullableIntAdapter.toJson(writer, value_.storeId)
    writer.name("strain_id")
    nullableIntAdapter.toJson(writer, value_.strainId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("fine_print")
    nullableStringAdapter.toJson(writer, value_.finePrint)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("store_slug")
    nullableStringAdapter.toJson(writer, value_.storeSlug)
    writer.endObject()
  }
}
