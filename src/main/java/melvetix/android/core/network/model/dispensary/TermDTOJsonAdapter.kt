/*
 * Reads and writes TermDTO as a JSON object with the keys key, displayName and items. fromJson
 * clears one mask0 bit for each key it meets and builds the object directly when all three
 * appeared. Otherwise it calls TermDTO's default-argument constructor through a cached reflective
 * handle, so absent keys take their declared defaults.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TermDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TermDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "displayName",
      "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  /**
   * The adapter is built from the type List<TermItemDTO>, and decoding of each element is left to
   * the TermItemDTO adapter that Moshi resolves.
   */
  private val nullableListOfTermItemDTOAdapter: JsonAdapter<List<TermItemDTO?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TermItemDTO::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<TermDTO>? = null

  /**
   * Capacity 29 is the length of GeneratedJsonAdapter(TermDTO).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TermDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): TermDTO {
    var key: String? = null
    var displayName: String? = null
    var items: List<TermItemDTO?>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          items = nullableListOfTermItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Skips an unmatched name and then its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear. For example, JSON with only key leaves mask0 at
    // 0xfffffffe, so displayName and items come from their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return TermDTO(
        key = key,
        displayName = displayName,
        items = items,
      )
    }
    // The signature is the three fields followed by the int mask and the marker type. It is looked
    // up once and kept in constructorRef.
    val localConstructor: Constructor<TermDTO> = this.constructorRef ?: TermDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(key, displayName, items, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TermDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("items")
    nullableListOfTermItemDTOAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
