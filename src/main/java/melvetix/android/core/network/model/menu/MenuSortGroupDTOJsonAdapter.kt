/*
 * Converts MenuSortGroupDTO to and from a JSON object with four keys: name, label, sortOrder and
 * values. One nullable String adapter serves both name and label. sortOrder uses a boxed Int
 * adapter, and values uses a list adapter for MenuSortOptionDTO. fromJson clears one mask bit per
 * key it meets and chooses the direct constructor or the cached default-argument constructor from
 * the final mask. toJson emits the four keys in that same order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuSortGroupDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuSortGroupDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "sortOrder",
      "values")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The boxed Integer type is used so that a JSON null can be read into the nullable Int field.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "sortOrder")

  private val nullableListOfMenuSortOptionDTOAdapter: JsonAdapter<List<MenuSortOptionDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuSortOptionDTO::class.java),
      emptySet(), "values")

  @Volatile
  private var constructorRef: Constructor<MenuSortGroupDTO>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MenuSortGroupDTO").append(')') }

  public override fun fromJson(reader: JsonReader): MenuSortGroupDTO {
    var name: String? = null
    var label: String? = null
    var sortOrder: Int? = null
    var values: List<MenuSortOptionDTO>? = null
    // Bits 1, 2, 4 and 8 stand for name, label, sortOrder and values, in the same order as the
    // options list.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          sortOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          values = nullableListOfMenuSortOptionDTOAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 for any key outside the four options, and its value is discarded
          // whole, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all four low bits of -1 gives -16. For example, JSON with only name and sortOrder
    // clears bits 1 and 4, giving -6. That leaves bits 2 and 8 set, so label and values take their
    // defaults.
    if (mask0 == -16) {
      return MenuSortGroupDTO(
        name = name,
        label = label,
        sortOrder = sortOrder,
        values = values
      )
    } else {
      // The parameter types must match the default-argument constructor exactly: sortOrder is the
      // boxed Integer, and the mask that follows is a primitive int.
      val localConstructor: Constructor<MenuSortGroupDTO> = this.constructorRef ?:
          MenuSortGroupDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          label,
          sortOrder,
          values,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MenuSortGroupDTO?) {
    // Throws instead of writing a null group.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    // A null field is handed to the nested adapter as null. Whether the key then appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("sortOrder")
    nullableIntAdapter.toJson(writer, value_.sortOrder)
    writer.name("values")
    nullableListOfMenuSortOptionDTOAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
