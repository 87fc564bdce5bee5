/*
 * Reads and writes MapMarkerLocationDTO JSON with Moshi. Three delegate adapters, for boxed Long,
 * String and LatLngDTO, are looked up once when this adapter is built and reused on every call.
 * fromJson walks the object's keys and routes each recognised one, by its options index, into a
 * local. toJson emits the six properties in a fixed order. Nested location objects are handed to
 * the LatLngDTO adapter, so that adapter's rules decide how they parse and serialize.
 */
package melvetix.android.core.network.model.dispensary

import melvetix.android.core.network.model.LatLngDTO

class MapMarkerLocationDTOJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<MapMarkerLocationDTO>() {
  /**
   * Positions here are the numbers selectName returns, from index at 0 to label at 5, and the when
   * branches in fromJson rely on them.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "index",
      "state",
      "country",
      "location",
      "city",
      "label")

  /**
   * javaObjectType selects java.lang.Long so this adapter matches the nullable index property.
   */
  private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long?> = moshi.adapter(kotlin.Long::class.javaObjectType,
      emptySet(), "index")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "state")

  private val nullableLatLngDTOAdapter: com.squareup.moshi.JsonAdapter<LatLngDTO?> = moshi.adapter(LatLngDTO::class.java,
      emptySet(), "location")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MapMarkerLocationDTO").append(')')
    }

  /**
   * A key missing from the input leaves its property null and an unrecognised key is skipped, so
   * {} produces a DTO with all six properties null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: com.squareup.moshi.JsonReader): MapMarkerLocationDTO {
    var index: kotlin.Long? = null
    var state: kotlin.String? = null
    var country: kotlin.String? = null
    var location: LatLngDTO? = null
    var city: kotlin.String? = null
    var label: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> index = nullableLongAdapter.fromJson(reader)
        1 -> state = nullableStringAdapter.fromJson(reader)
        2 -> country = nullableStringAdapter.fromJson(reader)
        3 -> location = nullableLatLngDTOAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MapMarkerLocationDTO(
        index = index,
        state = state,
        country = country,
        location = location,
        city = city,
        label = label,
    )
  }

  /**
   * Throws for a null DTO instead of writing null, so wrap with nullSafe() when null output is
   * needed. Null properties still have their names written, and the writer's serializeNulls
   * setting decides whether they appear.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MapMarkerLocationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    nullableLongAdapter.toJson(writer, value_.index)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("location")
    nullableLatLngDTOAdapter.toJson(writer, value_.location)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
