/*
 * Reads and writes NavigationLinksDTO as a JSON object with four nullable string keys. fromJson
 * records in a bit mask which keys appeared. When all four appeared it calls the constructor
 * directly. Otherwise it reflects on the Kotlin defaults constructor, caches it in constructorRef,
 * and passes the mask so the missing fields take their declared defaults. toJson writes every key
 * in a fixed order.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NavigationLinksDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NavigationLinksDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "next",
      "previous")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "first")

  @Volatile
  private var constructorRef: Constructor<NavigationLinksDTO>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NavigationLinksDTO").append(')') }

  public override fun fromJson(reader: JsonReader): NavigationLinksDTO {
    var first: String? = null
    var last: String? = null
    var next: String? = null
    var previous: String? = null
    // Each bit i starts set, which tells the constructor that parameter i uses its default, and
    // reading key i clears that bit. Example: if only next is present, the mask becomes -1 and ~4
    // = 0xfffffffb, so first, last and previous default to null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          first = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          last = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          next = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          previous = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has the low four bits cleared, which means every key was seen, even if some held
    // an explicit null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NavigationLinksDTO(
          first = first,
          last = last,
          next = next,
          previous = previous
      )
    }
    val localConstructor: Constructor<NavigationLinksDTO> = this.constructorRef ?:
        NavigationLinksDTO::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter of the synthetic defaults constructor.
    return localConstructor.newInstance(
        first,
        last,
        next,
        previous,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: NavigationLinksDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    nullableStringAdapter.toJson(writer, value.first)
    writer.name("last")
    nullableStringAdapter.toJson(writer, value.last)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value.previous)
    writer.endObject()
  }
}
