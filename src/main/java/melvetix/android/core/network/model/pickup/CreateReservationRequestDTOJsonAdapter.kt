/*
 * Converts CreateReservationRequestDTO to and from a JSON object that holds just the "reservation"
 * key. Reading matches each name against a fixed option list, hands the nested value to a Moshi
 * adapter for LegacyReservationDTO, and skips any other key. Writing emits the one key through
 * that same adapter.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateReservationRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateReservationRequestDTO>() {
  /**
   * In selectName, index 0 matches "reservation" and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservation")

  /**
   * Requested once at construction and reused for every read and write.
   */
  private val legacyReservationDTOAdapter: JsonAdapter<LegacyReservationDTO> =
      moshi.adapter(LegacyReservationDTO::class.java, emptySet(), "reservation")

  override fun toString(): String = "GeneratedJsonAdapter(CreateReservationRequestDTO)"

  override fun fromJson(reader: JsonReader): CreateReservationRequestDTO {
    var reservation: LegacyReservationDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught after endObject.
        0 -> reservation = legacyReservationDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservation", "reservation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateReservationRequestDTO(
        reservation = reservation ?: throw Util.missingProperty("reservation", "reservation",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateReservationRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation")
    legacyReservationDTOAdapter.toJson(writer, value_.reservation)
    writer.endObject()
  }
}
