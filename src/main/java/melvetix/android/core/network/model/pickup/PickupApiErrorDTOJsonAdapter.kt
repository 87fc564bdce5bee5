/*
 * Converts PickupApiErrorDTO to and from a JSON object with the keys title, detail and metadata,
 * using value adapters that the Moshi instance supplies at construction. fromJson collects each
 * value into a local and clears one bit of a mask for each key it finds. When all three keys are
 * present it calls the primary constructor. Otherwise it calls a reflective constructor that
 * receives the mask, so Kotlin default values fill the absent fields. That constructor is looked
 * up once and then cached in a volatile field for later calls.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PickupApiErrorDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PickupApiErrorDTO>() {
  /**
   * The order of these names sets the indexes that selectName returns, and those indexes must
   * match the when branches below; reordering them would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "detail", "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<PickupApiErrorDTO>? = null

  override fun fromJson(reader: JsonReader): PickupApiErrorDTO {
    var title: String? = null
    var detail: String? = null
    var metadata: Map<String, Any?>? = null
    // Every bit starts set; bit 0 stands for title, bit 1 for detail and bit 2 for metadata, and a
    // cleared bit means the key appeared, even with a JSON null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          detail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          metadata = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Keys not listed in options are consumed and ignored, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so this branch runs only when all three
    // keys were read; for a body with only "title", mask0 is 0xfffffffe and parsing goes on to the
    // reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      return PickupApiErrorDTO(
        title = title,
        detail = detail,
        metadata = metadata as Map<String, Any>?
      )
    }
    // If two threads race here, both look up the constructor and either one is stored, which gives
    // the same result.
    val localConstructor: Constructor<PickupApiErrorDTO> = this.constructorRef ?:
        PickupApiErrorDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The set bits in mask0 tell the synthetic constructor which parameters to replace with their
    // defaults; the trailing null fills the marker parameter.
    return localConstructor.newInstance(title, detail, metadata, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PickupApiErrorDTO?) {
    if (value == null) {
      // Writing null is rejected here instead of emitting a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value.detail)
    writer.name("metadata")
    nullableMapOfStringAnyAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PickupApiErrorDTO").append(')') }
}
