/*
 * Reads and writes TermItemDTO as a JSON object with the keys key, displayName and docCount. The
 * strings may be null, but docCount must be a number when it is present. A missing docCount is
 * left to the class default through the reflective default-argument constructor, which is chosen
 * whenever mask0 shows that any key is absent.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TermItemDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TermItemDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "displayName",
      "docCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "docCount")

  @Volatile
  private var constructorRef: Constructor<TermItemDTO>? = null

  /**
   * 33 is the length of GeneratedJsonAdapter(TermItemDTO).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TermItemDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): TermItemDTO {
    var key: String? = null
    var displayName: String? = null
    // 0 is only a placeholder: when docCount is absent, its bit stays set and the constructor's
    // own default is used instead.
    var docCount: Int = 0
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
          // A JSON null for docCount fails here with Moshi's unexpected-null error instead of
          // falling back to 0.
          docCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docCount", "docCount",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"key":"a","docCount":5} clears bits 0 and 2, which gives 0xfffffffa rather
    // than 0xfffffff8, so displayName takes its default.
    if (mask0 == 0xfffffff8.toInt()) {
      return TermItemDTO(
        key = key,
        displayName = displayName,
        docCount = docCount,
      )
    }
    // The constructor is cached on first use, and the second Int in the signature is the mask
    // parameter.
    val localConstructor: Constructor<TermItemDTO> = this.constructorRef ?: TermItemDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(key, displayName, docCount, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TermItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("docCount")
    intAdapter.toJson(writer, value_.docCount)
    writer.endObject()
  }
}
