/*
 * Converts JSON objects to and from FeedDTO<T>, where the element type of items arrives at runtime
 * as the single entry of types. The constructor checks that argument count and builds delegates
 * for url, totalItemCount, items and defaultParams. fromJson matches keys by index against the
 * options table and skips unknown ones, and toJson writes the four names in a fixed order.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class FeedDTOJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<FeedDTO<T>>() {
  /**
   * Moshi passes the resolved type arguments here; for example, FeedDTO<FeaturedDispensariesDTO>
   * arrives as one Type. Any other count fails at construction, before types[0] is read below.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
      }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("url", "totalItemCount", "items",
      "defaultParams")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "url")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "totalItemCount")

  /**
   * The items delegate is built from types[0], so each element decodes with whatever adapter Moshi
   * holds for T.
   */
  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
      moshi.adapter<List<T>?>(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
      "items")

  /**
   * With Any as the value type, Moshi's standard object adapter handles defaultParams, so values
   * come back as nested maps, lists, strings, booleans or Doubles.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "defaultParams")

  /**
   * The capacity is 21 chars for "GeneratedJsonAdapter(", plus 7 for "FeedDTO", plus 1 for ')',
   * giving 29.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("FeedDTO").append(')')
      }

  /**
   * A missing key leaves its field null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): FeedDTO<T> {
    var url: String? = null
    var totalItemCount: Long? = null
    var items: List<T>? = null
    var defaultParams: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> totalItemCount = nullableLongAdapter.fromJson(reader)
        2 -> items = nullableListOfTNullableAnyAdapter.fromJson(reader)
        3 -> defaultParams = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedDTO<T>(
        url = url,
        totalItemCount = totalItemCount,
        items = items,
        defaultParams = defaultParams,
    )
  }

  /**
   * A null FeedDTO throws unless the adapter is wrapped in nullSafe(). Null fields are written as
   * JSON nulls, subject to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FeedDTO<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("totalItemCount")
    nullableLongAdapter.toJson(writer, value_.totalItemCount)
    writer.name("items")
    nullableListOfTNullableAnyAdapter.toJson(writer, value_.items)
    writer.name("defaultParams")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.defaultParams)
    writer.endObject()
  }
}
