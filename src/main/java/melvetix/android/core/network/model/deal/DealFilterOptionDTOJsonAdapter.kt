/*
 * Converts between DealFilterOptionDTO and a JSON object with optional "key" and "docCount"
 * fields. fromJson records which fields appeared in mask0. If both appeared, it builds the object
 * directly; otherwise it uses the reflective defaults constructor cached in constructorRef. toJson
 * writes both fields through the same two adapters.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DealFilterOptionDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DealFilterOptionDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "docCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "key")

  /**
   * The boxed Integer type lets a JSON null become a null Int instead of failing as a primitive
   * would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "docCount")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DealFilterOptionDTO").append(')') }

  override fun fromJson(reader: JsonReader): DealFilterOptionDTO {
    var key: String? = null
    var docCount: Int? = null
    // Bit 0 tracks key and bit 1 tracks docCount; a bit left set means that parameter takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null still clears bit 1, so docCount stays an explicit null.
          docCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only "docCount" present, mask0 ends as 0xfffffffe, so it does not match 0xfffffffc and
    // the reflective branch runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DealFilterOptionDTO(
        key = key,
        docCount = docCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DealFilterOptionDTO> = this.constructorRef ?:
          DealFilterOptionDTO::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup lists String, boxed Integer, primitive int for the mask, then the marker, and
      // must match the defaults constructor's signature exactly.
      localConstructor.newInstance(
          key,
          docCount,
          mask0,
          null
      )
    }
  }

  /**
   * Filled on the first partial object and reused afterwards; volatile makes the stored reference
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<DealFilterOptionDTO>? = null

  override fun toJson(writer: JsonWriter, value_: DealFilterOptionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("docCount")
    nullableIntAdapter.toJson(writer, value_.docCount)
    writer.endObject()
  }
}
