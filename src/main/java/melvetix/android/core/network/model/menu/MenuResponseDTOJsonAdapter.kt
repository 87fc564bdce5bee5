/*
 * Converts MenuResponseDTO to and from a JSON object keyed "data" and "metadata", passing each
 * value to a nested adapter taken from the Moshi instance. fromJson notes in a bitmask which keys
 * it saw. It then uses the plain constructor when both keys appeared, or the Kotlin
 * default-argument constructor otherwise. That constructor is found by reflection and cached in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "metadata")

  private val nullableListOfMenuItemDTOAdapter: JsonAdapter<List<MenuItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemDTO::class.java),
      emptySet(), "data")

  private val nullableMenuMetadataDTOAdapter: JsonAdapter<MenuMetadataDTO?> =
      moshi.adapter(MenuMetadataDTO::class.java, emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<MenuResponseDTO>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MenuResponseDTO").append(')') }

  public override fun fromJson(reader: JsonReader): MenuResponseDTO {
    var data: List<MenuItemDTO>? = null
    var metadata: MenuMetadataDTO? = null
    // All bits start set. Reading a key clears its own bit (data is bit 1, metadata is bit 2), so
    // any bit still set later means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfMenuItemDTOAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          metadata = nullableMenuMetadataDTOAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their whole value. A repeated known key just
          // overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -4, so every key appeared, possibly as JSON null. If only
    // "data" appeared, the mask is -2 and the else branch lets metadata fall back to its default.
    if (mask0 == -4) {
      return MenuResponseDTO(
        data = data,
        metadata = metadata
      )
    } else {
      // Two threads may both miss the cache and look the constructor up. Each stores an equal
      // reference, and @Volatile makes the stored one visible to later calls.
      val localConstructor: Constructor<MenuResponseDTO> = this.constructorRef ?:
          MenuResponseDTO::class.java.getDeclaredConstructor(List::class.java, MenuMetadataDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          metadata,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MenuResponseDTO?) {
    // A null top-level value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfMenuItemDTOAdapter.toJson(writer, value_.data)
    writer.name("metadata")
    nullableMenuMetadataDTOAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
