/*
 * Serializes MenuResponseV2DTO as a JSON object with "data" and "metadata". It reuses the same
 * list-of-items handling as the first version but reads metadata through a MenuMetadataV2DTO
 * adapter. Parsing tracks the keys seen in a bitmask. A full set goes to the plain constructor,
 * and a partial one goes to the reflective default-argument constructor, which is cached after its
 * first lookup. Writing emits both keys in declaration order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuResponseV2DTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuResponseV2DTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "metadata")

  private val nullableListOfMenuItemDTOAdapter: JsonAdapter<List<MenuItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemDTO::class.java),
      emptySet(), "data")

  private val nullableMenuMetadataV2DTOAdapter: JsonAdapter<MenuMetadataV2DTO?> =
      moshi.adapter(MenuMetadataV2DTO::class.java, emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<MenuResponseV2DTO>? = null

  /**
   * Capacity 39 is the exact length of the built text: 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MenuResponseV2DTO").append(')') }

  public override fun fromJson(reader: JsonReader): MenuResponseV2DTO {
    var data: List<MenuItemDTO>? = null
    var metadata: MenuMetadataV2DTO? = null
    // Bit 1 stands for "data" and bit 2 for "metadata". A bit is cleared as soon as its key is
    // read, even when the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfMenuItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          metadata = nullableMenuMetadataV2DTOAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means neither bit remains, so no parameter needs a default. An object that is empty or
    // has only unknown keys leaves the mask at -1, so both values fall back to their defaults.
    if (mask0 == -4) {
      return MenuResponseV2DTO(
        data = data,
        metadata = metadata
      )
    } else {
      // The lookup signature mirrors the default-argument constructor: the two fields, an int
      // mask, then the marker type. The matching call below passes null for the marker.
      val localConstructor: Constructor<MenuResponseV2DTO> = this.constructorRef ?:
          MenuResponseV2DTO::class.java.getDeclaredConstructor(List::class.java, MenuMetadataV2DTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          metadata,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MenuResponseV2DTO?) {
    if (value_ == null) {
      // Callers wanting to write a null response must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfMenuItemDTOAdapter.toJson(writer, value_.data)
    writer.name("metadata")
    nullableMenuMetadataV2DTOAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
