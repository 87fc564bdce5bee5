/*
 * Converts between DealFilterDTO and a JSON object with optional "key" and "options" fields,
 * passing each value to an adapter looked up from Moshi. fromJson clears one bit of mask0 for each
 * field it sees. If both fields appeared, it calls the constructor directly. Otherwise it hands
 * the mask to the Kotlin defaults constructor, which is looked up by reflection and cached in
 * constructorRef. toJson writes both names whatever their values.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DealFilterDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DealFilterDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "key")

  private val nullableListOfDealFilterOptionDTOAdapter:
      JsonAdapter<List<DealFilterOptionDTO>?> =
      moshi.adapter<List<DealFilterOptionDTO>?>(Types.newParameterizedType(List::class.java,
      DealFilterOptionDTO::class.java), emptySet(), "options")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DealFilterDTO").append(')') }

  override fun fromJson(reader: JsonReader): DealFilterDTO {
    var key: String? = null
    var options: List<DealFilterOptionDTO>? = null
    // mask0 starts with every bit set. Bit 0 stands for key and bit 1 for options, and a bit still
    // set tells the defaults constructor to use that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // given.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          options = nullableListOfDealFilterOptionDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both fields were seen. An object with
    // only "key" leaves 0xfffffffd and goes to the reflective branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DealFilterDTO(
        key = key,
        options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DealFilterDTO> = this.constructorRef ?:
          DealFilterDTO::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order is the two fields, then the mask, then null for the marker parameter,
      // matching the types passed to getDeclaredConstructor.
      localConstructor.newInstance(
          key,
          options,
          mask0,
          null
      )
    }
  }

  /**
   * Caches the reflective lookup; two threads calling at the same time may each do the lookup
   * once, which only repeats the same result.
   */
  @Volatile
  private var constructorRef: Constructor<DealFilterDTO>? = null

  override fun toJson(writer: JsonWriter, value_: DealFilterDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("options")
    nullableListOfDealFilterOptionDTOAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
