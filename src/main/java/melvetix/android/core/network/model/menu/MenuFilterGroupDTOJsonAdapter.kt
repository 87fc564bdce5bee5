/*
 * Reads and writes MenuFilterGroupDTO with Moshi. While fromJson reads keys, it records in a bit
 * mask which of the seven properties it saw. If all seven were present, the constructor is called
 * directly. Otherwise Kotlin's synthetic default-argument constructor is called by reflection with
 * that mask, so that every absent property takes its declared default. That reflective constructor
 * is looked up lazily and cached for reuse. toJson writes all seven names in a fixed order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuFilterGroupDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuFilterGroupDTO>() {
  /**
   * Index n in this list is both the when branch in fromJson and bit (1 shl n) in mask0. Changing
   * the order means changing both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("label", "sublabel", "name", "values", "type", "sortOrder", "count")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableListOfMenuFilterOptionDTOAdapter:
      JsonAdapter<List<MenuFilterOptionDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuFilterOptionDTO::class.java),
      emptySet(), "values")

  /**
   * Shared by sortOrder and count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sortOrder")

  /**
   * The field is filled on the first call that needs defaults. Two threads racing there may each
   * do the lookup, but either result works, and volatile makes the stored reference visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MenuFilterGroupDTO>? = null

  /**
   * 40 is the exact length: 21 characters for "GeneratedJsonAdapter(", 18 for the class name and 1
   * for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MenuFilterGroupDTO").append(')') }

  public override fun fromJson(reader: JsonReader): MenuFilterGroupDTO {
    var label: String? = null
    var sublabel: String? = null
    var name: String? = null
    var values: List<MenuFilterOptionDTO>? = null
    var type: String? = null
    var sortOrder: Int? = null
    var count: Int? = null
    // Starts with every bit set. Reading a key clears that key's bit, even when the JSON value is
    // null, so each bit still set marks a property that should use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          sublabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          values = nullableListOfMenuFilterOptionDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          sortOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with its low seven bits cleared, which means all seven keys were read. If
    // only label and name arrive, mask0 is 0xfffffffa, and the reflective path is taken.
    if (mask0 == 0xffffff80.toInt()) {
      return MenuFilterGroupDTO(
          label = label,
          sublabel = sublabel,
          name = name,
          values = values,
          type = type,
          sortOrder = sortOrder,
          count = count,
      )
    } else {
      // The parameter list is the seven property types, then a primitive int for the mask and the
      // marker type, matching the synthetic constructor's signature. Adding or removing a property
      // in the data class requires updating this list.
      val localConstructor: Constructor<MenuFilterGroupDTO> = this.constructorRef ?:
          MenuFilterGroupDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask comes after the properties, followed by null for the marker parameter.
      return localConstructor.newInstance(
          label,
          sublabel,
          name,
          values,
          type,
          sortOrder,
          count,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MenuFilterGroupDTO?): Unit {
           // Writing a null DTO is rejected in the same way as in the other generated adapters.
           if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
        writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
        writer.name("sublabel")
    nullableStringAdapter.toJson(writer, value_.sublabel)
        writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
        writer.name("values")
    nullableListOfMenuFilterOptionDTOAdapter.toJson(writer, value_.values)
        writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
        writer.name("sortOrder")
    nullableIntAdapter.toJson(writer, value_.sortOrder)
        writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
      }
}
