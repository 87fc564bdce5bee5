/*
 * Converts between DealSearchResultDTO and a JSON object with optional "data" and "metadata"
 * fields. The list and the nested metadata object go to adapters resolved from Moshi, so their
 * inner fields are handled there. fromJson marks each field it sees in mask0. If both were
 * present, it calls the constructor directly; otherwise it uses the cached reflective defaults
 * constructor. toJson writes both fields in a fixed order.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DealSearchResultDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DealSearchResultDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "metadata")

  /**
   * The adapter is built for the parameterized type List<MenuDealDTO>, so each element is decoded
   * by the adapter Moshi resolves for MenuDealDTO.
   */
  private val nullableListOfMenuDealDTOAdapter: JsonAdapter<List<MenuDealDTO>?> =
      moshi.adapter<List<MenuDealDTO>?>(Types.newParameterizedType(List::class.java,
      MenuDealDTO::class.java), emptySet(), "data")

  private val nullableDealSearchResultMetadataDTOAdapter:
      JsonAdapter<DealSearchResultMetadataDTO?> =
      moshi.adapter<DealSearchResultMetadataDTO?>(DealSearchResultMetadataDTO::class.java,
      emptySet(), "metadata")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DealSearchResultDTO").append(')') }

  override fun fromJson(reader: JsonReader): DealSearchResultDTO {
    var data: List<MenuDealDTO>? = null
    var metadata: DealSearchResultMetadataDTO? = null
    // Bit 0 tracks data and bit 1 tracks metadata; each bit still set when the constructor runs
    // selects that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          data = nullableListOfMenuDealDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // The whole nested metadata object is read by its own adapter before the loop moves to
          // the next name.
          metadata = nullableDealSearchResultMetadataDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the full value, including any nested array or object under an
          // unknown name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves mask0 at -1, so the defaults constructor fills both fields with
    // null.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DealSearchResultDTO(
        data = data,
        metadata = metadata
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DealSearchResultDTO> = this.constructorRef ?:
          DealSearchResultDTO::class.java.getDeclaredConstructor(List::class.java,
          DealSearchResultMetadataDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order is data, metadata, the mask, then null for the marker parameter.
      localConstructor.newInstance(
          data,
          metadata,
          mask0,
          null
      )
    }
  }

  /**
   * Set on first use of the reflective branch so that later partial objects skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<DealSearchResultDTO>? = null

  override fun toJson(writer: JsonWriter, value_: DealSearchResultDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfMenuDealDTOAdapter.toJson(writer, value_.data)
    writer.name("metadata")
    // The metadata adapter handles how a null value is written, just as the list adapter does for
    // data.
    nullableDealSearchResultMetadataDTOAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
