/*
 * Moshi adapter that reads and writes MenuDealDispensaryDTO as a JSON object with the keys id,
 * name, slug, primaryLocation and locations. Every field uses a nullable delegate adapter, built
 * once from the Moshi instance when this adapter is constructed. fromJson gathers values into
 * local variables while it scans the keys, then builds the DTO. toJson writes the five keys in a
 * fixed order.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.LatLngDTO

internal class MenuDealDispensaryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDealDispensaryDTO>() {
  /**
   * The key order here must match the branches in fromJson: selectName returns 0 for id through 4
   * for locations, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "slug", "primaryLocation", "locations")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * One String adapter serves both name and slug.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableLatLngDTOAdapter: JsonAdapter<LatLngDTO?> =
      moshi.adapter(LatLngDTO::class.java, emptySet(), "primaryLocation")

  private val nullableListOfLatLngDTOAdapter: JsonAdapter<List<LatLngDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LatLngDTO::class.java),
      emptySet(), "locations")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MenuDealDispensaryDTO").append(')') }

  override fun fromJson(reader: JsonReader): MenuDealDispensaryDTO {
    var id: Long? = null
    var name: String? = null
    var slug: String? = null
    var primaryLocation: LatLngDTO? = null
    var locations: List<LatLngDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> slug = nullableStringAdapter.fromJson(reader)
        3 -> primaryLocation = nullableLatLngDTOAdapter.fromJson(reader)
        4 -> locations = nullableListOfLatLngDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appears leaves its variable null, so a missing field and a JSON null both
    // give null in the DTO. If a key repeats, the last value wins.
    return MenuDealDispensaryDTO(
        id = id,
        name = name,
        slug = slug,
        primaryLocation = primaryLocation,
        locations = locations
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuDealDispensaryDTO?) {
    // Only a null DTO is rejected here; its nullable fields are passed on to the nullable delegate
    // adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)

    writer.name("primaryLocation")
    nullableLatLngDTOAdapter.toJson(writer, value.primaryLocation)

    writer.name("locations")
    nullableListOfLatLngDTOAdapter.toJson(writer, value.locations)

    writer.endObject()
  }
}
