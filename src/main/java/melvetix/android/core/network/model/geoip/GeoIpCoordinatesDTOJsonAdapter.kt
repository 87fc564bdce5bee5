/*
 * Reads and writes GeoIpCoordinatesDTO as a JSON object with latitude and longitude keys. fromJson
 * walks the object's names, matches each against options by index, and passes each value to one
 * nullable Double adapter, so a key missing from the input leaves that field null. toJson writes
 * both keys in a fixed order through the same adapter.
 */
package melvetix.android.core.network.model.geoip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeoIpCoordinatesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoIpCoordinatesDTO>() {
  /**
   * The index of each name here is what selectName returns, so 0 must stay latitude and 1
   * longitude to match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(GeoIpCoordinatesDTO)"

  override fun fromJson(reader: JsonReader): GeoIpCoordinatesDTO {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latitude = nullableDoubleAdapter.fromJson(reader)
        1 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeoIpCoordinatesDTO(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value: GeoIpCoordinatesDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
