/*
 * Reads and writes EncodeDeliveryAddressDTO as a JSON object with a single "placeId" string key,
 * and hands the string itself to the adapter Moshi supplies. fromJson fills a local variable while
 * scanning keys and builds the DTO only after endObject. toJson writes exactly that one key.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EncodeDeliveryAddressDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EncodeDeliveryAddressDTO>() {
  /**
   * selectName returns 0 for "placeId" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placeId")

  public override fun toString(): String = "GeneratedJsonAdapter(EncodeDeliveryAddressDTO)"

  public override fun fromJson(reader: JsonReader): EncodeDeliveryAddressDTO {
    var placeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for placeId throws at once instead of being treated as absent.
        0 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId",
            "placeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty throws here. If the key appeared more than once,
    // the last value wins.
    return EncodeDeliveryAddressDTO(
      placeId = placeId ?: throw Util.missingProperty("placeId", "placeId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EncodeDeliveryAddressDTO?) {
    if (value_ == null) {
      // Only a null DTO is rejected here; a DTO always carries a non-null placeId.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placeId")
    stringAdapter.toJson(writer, value_.placeId)
    writer.endObject()
  }
}
