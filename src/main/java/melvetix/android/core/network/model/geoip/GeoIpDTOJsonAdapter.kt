/*
 * Reads and writes GeoIpDTO as a JSON object with eight keys. fromJson starts every field at null
 * and walks the object's names, matching each against options by index. Each value goes to a
 * nullable String adapter, except coordinates, which goes to a nested GeoIpCoordinatesDTO adapter.
 * toJson writes all eight keys in the same order through those adapters.
 */
package melvetix.android.core.network.model.geoip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeoIpDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoIpDTO>() {
  /**
   * The position of each name in this list is the index that selectName returns, so reordering it
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formatted_location", "coordinates",
      "city", "state", "state_code", "zip", "country", "country_code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "formattedLocation")

  /**
   * This adapter is looked up from moshi, which supplies the one used for the nested coordinates
   * object.
   */
  private val nullableGeoIpCoordinatesDTOAdapter: JsonAdapter<GeoIpCoordinatesDTO?> =
      moshi.adapter(GeoIpCoordinatesDTO::class.java, emptySet(), "coordinates")

  override fun toString(): String = "GeneratedJsonAdapter(GeoIpDTO)"

  override fun fromJson(reader: JsonReader): GeoIpDTO {
    // Any key missing from the JSON leaves its field null in the result.
    var formattedLocation: String? = null
    var coordinates: GeoIpCoordinatesDTO? = null
    var city: String? = null
    var state: String? = null
    var stateCode: String? = null
    var zip: String? = null
    var country: String? = null
    var countryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> formattedLocation = nullableStringAdapter.fromJson(reader)
        1 -> coordinates = nullableGeoIpCoordinatesDTOAdapter.fromJson(reader)
        2 -> city = nullableStringAdapter.fromJson(reader)
        3 -> state = nullableStringAdapter.fromJson(reader)
        4 -> stateCode = nullableStringAdapter.fromJson(reader)
        5 -> zip = nullableStringAdapter.fromJson(reader)
        6 -> country = nullableStringAdapter.fromJson(reader)
        7 -> countryCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeoIpDTO(
        formattedLocation = formattedLocation,
        coordinates = coordinates,
        city = city,
        state = state,
        stateCode = stateCode,
        zip = zip,
        country = country,
        countryCode = countryCode
    )
  }

  override fun toJson(writer: JsonWriter, value: GeoIpDTO?) {
    // A null top-level value is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output keys use the snake_case JSON names, not the Kotlin property names.
    writer.name("formatted_location")
    nullableStringAdapter.toJson(writer, value.formattedLocation)
    writer.name("coordinates")
    nullableGeoIpCoordinatesDTOAdapter.toJson(writer, value.coordinates)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("state_code")
    nullableStringAdapter.toJson(writer, value.stateCode)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }
}
