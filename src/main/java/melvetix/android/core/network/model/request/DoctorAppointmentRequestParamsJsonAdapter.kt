/*
 * Reads and writes DoctorAppointmentRequestParams as a flat JSON object of four string fields. One
 * Moshi String adapter, fetched at construction, serves every field in both directions. Reading
 * fills four nullable locals as names arrive in any order and skips unknown keys. It builds the
 * object only when all four were seen. Writing always emits the four fields in a fixed order.
 */
package melvetix.android.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DoctorAppointmentRequestParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DoctorAppointmentRequestParams>() {
  /**
   * Option indices 0 to 3 follow this order and must stay aligned with the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientName", "patientEmail",
      "patientPhone", "scheduleFor")

  /**
   * Shared by all four fields, even though it is requested under the patientName label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patientName")

  override fun toString(): String = "GeneratedJsonAdapter(DoctorAppointmentRequestParams)"

  override fun fromJson(reader: JsonReader): DoctorAppointmentRequestParams {
    var patientName: String? = null
    var patientEmail: String? = null
    var patientPhone: String? = null
    var scheduleFor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value fails at once, and if a key repeats, the last value wins.
        0 -> patientName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientName",
            "patientName", reader)
        1 -> patientEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientEmail",
            "patientEmail", reader)
        2 -> patientPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientPhone",
            "patientPhone", reader)
        3 -> scheduleFor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleFor",
            "scheduleFor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, so construction throws a missing-property error
    // that names the first absent field in this order.
    return DoctorAppointmentRequestParams(
        patientName = patientName ?: throw Util.missingProperty("patientName", "patientName", reader),
        patientEmail = patientEmail ?: throw Util.missingProperty("patientEmail", "patientEmail",
            reader),
        patientPhone = patientPhone ?: throw Util.missingProperty("patientPhone", "patientPhone",
            reader),
        scheduleFor = scheduleFor ?: throw Util.missingProperty("scheduleFor", "scheduleFor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DoctorAppointmentRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientName")
    stringAdapter.toJson(writer, value_.patientName)
    writer.name("patientEmail")
    stringAdapter.toJson(writer, value_.patientEmail)
    writer.name("patientPhone")
    stringAdapter.toJson(writer, value_.patientPhone)
    writer.name("scheduleFor")
    stringAdapter.toJson(writer, value_.scheduleFor)
    writer.endObject()
  }
}
