/*
 * Reads and writes DispensaryMenuItemVariantDTO as a JSON object with one optional name key and
 * ignores any other keys. A one-bit mask records whether name was read. If it was, the constructor
 * is called directly. Otherwise a cached reflected defaults constructor receives the mask, so name
 * takes its default.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispensaryMenuItemVariantDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DispensaryMenuItemVariantDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "name",
  )

  @Volatile
  private var constructorRef: Constructor<DispensaryMenuItemVariantDTO>? = null

  /**
   * 50 is the exact result length: 21 for the prefix, 28 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("DispensaryMenuItemVariantDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): DispensaryMenuItemVariantDTO? {
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
           reader.skipName()
           reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so name appeared, even if as null. If name never
    // appeared, mask0 stays -1 and the defaults constructor gives it its declared null. Both paths
    // therefore yield null for a missing or null name.
    if (mask0 == 0xfffffffe.toInt()) {
      return DispensaryMenuItemVariantDTO(
        name = name,
      )
    }

    // The parameter list is name, the int mask and the marker type. It is looked up once, then
    // reused through the volatile field.
    val constructor = this.constructorRef ?: DispensaryMenuItemVariantDTO::class.java.getDeclaredConstructor(
      String::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { this.constructorRef = it }
    return constructor.newInstance(
      name,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: DispensaryMenuItemVariantDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
