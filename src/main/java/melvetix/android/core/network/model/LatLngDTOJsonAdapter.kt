/*
 * Converts LatLngDTO to and from a JSON object with optional "lat" and "lon" numbers, using one
 * nullable Double adapter for both. fromJson starts both at null, overwrites each on a matching
 * key and skips all other keys. toJson always writes both keys, even when a value is null.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LatLngDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LatLngDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  /**
   * javaObjectType requests the boxed Double, so this adapter can accept and return null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun toString(): String = "GeneratedJsonAdapter(LatLngDTO)"

  public override fun fromJson(reader: JsonReader): LatLngDTO {
    var lat: Double? = null
    var lon: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave the field null, so the two cases cannot be
        // told apart after parsing.
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lon = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LatLngDTO(
      lat = lat,
      lon = lon
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LatLngDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    // An absent lon is written as "lon": null rather than being omitted.
    nullableDoubleAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }
}
