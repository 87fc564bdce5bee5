/*
 * Reads and writes MenuFilterOptionDTO as a JSON object of five keys, sharing one string adapter
 * and one integer adapter across the fields. fromJson records which keys it saw in a bitmask, then
 * either calls the constructor directly or calls a reflective one that applies defaults. toJson
 * writes the keys in a fixed order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuFilterOptionDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuFilterOptionDTO>() {
  /**
   * The index order must match the when branches in fromJson, since selectName returns the
   * position of the matched key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "badge",
      "count", "sortOrder")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * Set lazily by fromJson; a race between first calls only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MenuFilterOptionDTO>? = null

  /**
   * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MenuFilterOptionDTO").append(')') }

  override fun fromJson(reader: JsonReader): MenuFilterOptionDTO {
    var label: String? = null
    var value: String? = null
    var badge: String? = null
    var count: Int? = null
    var sortOrder: Int? = null
    // Each key read clears its own bit, 0 to 4 in key order; a repeated key overwrites the earlier
    // value, and an explicit JSON null still clears the bit.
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
          badge = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          sortOrder = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when every key appeared; for example, with just label and count the mask is
    // 0xfffffff6 and the reflective path runs.
    if (mask == 0xffffffe0.toInt()) {
      return MenuFilterOptionDTO(
        label = label,
        value = value,
        badge = badge,
        count = count,
        sortOrder = sortOrder
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The trailing int and marker select Kotlin's default-argument constructor, which uses the
      // default, null here, for each parameter whose mask bit is still set.
      localConstructor = MenuFilterOptionDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(label, value, badge, count, sortOrder, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: MenuFilterOptionDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("badge")
    nullableStringAdapter.toJson(writer, value.badge)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("sortOrder")
    nullableIntAdapter.toJson(writer, value.sortOrder)
    writer.endObject()
  }
}
