/*
 * Reads and writes MenuSortOptionDTO as a JSON object with label, value and sortOrder keys.
 * fromJson matches each key against a fixed options table and decodes its value through a shared
 * nullable String or Int adapter. It also clears one bit of a mask to record that the key
 * appeared. When all three keys appeared it calls the plain constructor. Otherwise it passes the
 * mask to the Kotlin default-argument constructor, which is looked up by reflection once and
 * cached, so missing keys get the class's declared defaults. toJson always writes all three keys,
 * including those whose value is null.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuSortOptionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuSortOptionDTO>() {
  /**
   * The order of names here fixes the selectName results 0, 1 and 2 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "sortOrder")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sortOrder")

  /**
   * Volatile so a constructor cached by one thread is seen by other threads; two threads racing
   * here would only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MenuSortOptionDTO>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MenuSortOptionDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuSortOptionDTO {
    var label: String? = null
    var value: String? = null
    var sortOrder: Int? = null
    // Starts with every bit set. Each key seen clears its own bit: label clears bit 0, value
    // clears bit 1 and sortOrder clears bit 2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          sortOrder = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 2 have all been cleared, that is, every key was present, even if
    // its JSON value was null.
    if (mask == 0xfffffff8.toInt()) {
      return MenuSortOptionDTO(
          label = label,
          value = value,
          sortOrder = sortOrder,
      )
    }
    // Example: JSON with only label leaves the mask at -2, so bits 1 and 2 are still set and the
    // constructor applies the declared defaults for value and sortOrder, which are null here.
    val localConstructor = constructorRef ?:
        MenuSortOptionDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, java.lang.Integer::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The trailing null fills the marker parameter, which exists only to give this synthetic
    // constructor a distinct signature.
    return localConstructor.newInstance(
        label,
        value,
        sortOrder,
        mask,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuSortOptionDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("sortOrder")
    nullableIntAdapter.toJson(writer, value.sortOrder)
    writer.endObject()
  }
}
