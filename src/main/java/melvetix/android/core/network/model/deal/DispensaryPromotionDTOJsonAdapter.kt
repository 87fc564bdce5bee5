/*
 * Converts DispensaryPromotionDTO to and from JSON with Moshi. fromJson walks one JSON object,
 * matches each key against a fixed name table by index, and hands the value to a typed delegate
 * adapter. Keys that never appear leave their property null. toJson writes the same thirteen names
 * in the table's order through the same delegates. The only state is the set of delegate adapters,
 * which is built once in the constructor and reused on every call.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime
import melvetix.android.core.network.model.LatLngDTO

public class DispensaryPromotionDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DispensaryPromotionDTO>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson's when
   * branches rely on those indexes. Reordering this list without also reordering the branches
   * would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "dispensaryId",
      "dispensaryLocations", "dispensaryLogoImageUrl", "dispensaryName", "dispensarySlug", "endDate",
      "finePrint", "imageUrl", "startDate", "title", "orderNumber")

  /**
   * This one adapter serves all eight String properties: id, content, the three dispensary
   * strings, finePrint, imageUrl and title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Long, so a JSON null can be held. The same applies to the
   * Int adapter below.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "dispensaryId")

  private val nullableListOfLatLngDTOAdapter: JsonAdapter<List<LatLngDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LatLngDTO::class.java), emptySet(),
      "dispensaryLocations")

  /**
   * Shared by endDate and startDate. Moshi has no built-in ZonedDateTime support, so the Moshi
   * passed in must have an adapter registered for it, or this lookup throws while the adapter is
   * being constructed.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "endDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderNumber")

  /**
   * The capacity of 44 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 22 for the class name and 1 for ")".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DispensaryPromotionDTO").append(')') }

  public override fun fromJson(reader: JsonReader): DispensaryPromotionDTO {
    var id: String? = null
    var content: String? = null
    var dispensaryId: Long? = null
    var dispensaryLocations: List<LatLngDTO>? = null
    var dispensaryLogoImageUrl: String? = null
    var dispensaryName: String? = null
    var dispensarySlug: String? = null
    var endDate: ZonedDateTime? = null
    var finePrint: String? = null
    var imageUrl: String? = null
    var startDate: ZonedDateTime? = null
    var title: String? = null
    var orderNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key, or -1 for any other key. If a key appears
      // twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> content = nullableStringAdapter.fromJson(reader)
        2 -> dispensaryId = nullableLongAdapter.fromJson(reader)
        3 -> dispensaryLocations = nullableListOfLatLngDTOAdapter.fromJson(reader)
        4 -> dispensaryLogoImageUrl = nullableStringAdapter.fromJson(reader)
        5 -> dispensaryName = nullableStringAdapter.fromJson(reader)
        6 -> dispensarySlug = nullableStringAdapter.fromJson(reader)
        7 -> endDate = nullableZonedDateTimeAdapter.fromJson(reader)
        8 -> finePrint = nullableStringAdapter.fromJson(reader)
        9 -> imageUrl = nullableStringAdapter.fromJson(reader)
        10 -> startDate = nullableZonedDateTimeAdapter.fromJson(reader)
        11 -> title = nullableStringAdapter.fromJson(reader)
        12 -> orderNumber = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be consumed, so that the next hasNext and selectName calls start
          // at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required. An empty object {} produces a DTO whose thirteen properties are all
    // null.
    return DispensaryPromotionDTO(
        id = id,
        content = content,
        dispensaryId = dispensaryId,
        dispensaryLocations = dispensaryLocations,
        dispensaryLogoImageUrl = dispensaryLogoImageUrl,
        dispensaryName = dispensaryName,
        dispensarySlug = dispensarySlug,
        endDate = endDate,
        finePrint = finePrint,
        imageUrl = imageUrl,
        startDate = startDate,
        title = title,
        orderNumber = orderNumber,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DispensaryPromotionDTO?):
      Unit {
           // Only a non-null DTO can be written here. Callers that may hold null need the nullSafe
           // wrapper named in the message.
           if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          // Every property is handed to its delegate whether or not it is null. Whether null
          // entries actually appear in the output depends on the writer's own null setting.
          writer.beginObject()
        writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
        writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
        writer.name("dispensaryId")
    nullableLongAdapter.toJson(writer, value_.dispensaryId)
        writer.name("dispensaryLocations")
    nullableListOfLatLngDTOAdapter.toJson(writer, value_.dispensaryLocations)
        writer.name("dispensaryLogoImageUrl")
    nullableStringAdapter.toJson(writer, value_.dispensaryLogoImageUrl)
        writer.name("dispensaryName")
    nullableStringAdapter.toJson(writer, value_.dispensaryName)
        writer.name("dispensarySlug")
    nullableStringAdapter.toJson(writer, value_.dispensarySlug)
        writer.name("endDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("finePrint")
    nullableStringAdapter.toJson(writer, value_.finePrint)
        writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("startDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
        writer.name("orderNumber")
    nullableIntAdapter.toJson(writer, value_.orderNumber)
        writer.endObject()
      }
}
