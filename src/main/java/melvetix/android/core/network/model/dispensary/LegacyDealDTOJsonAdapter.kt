/*
 * Converts deal JSON objects to LegacyDealDTO and back with Moshi. The constructor looks up one
 * shared delegate adapter per value type: String, ZonedDateTime and boxed Int. fromJson matches
 * each incoming key against the options table and fills one local per property, and toJson writes
 * the properties back under the same names. Every property is nullable, so a missing, null or
 * unknown key does not stop a read. The Moshi instance passed in must be able to handle
 * ZonedDateTime, or the lookup fails when the adapter is built.
 */
package melvetix.android.core.network.model.dispensary

class LegacyDealDTOJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<LegacyDealDTO>() {
  /**
   * Key order here fixes the index that selectName returns, from dealId at 0 to storeTeir at 13,
   * and the when branches in fromJson are numbered to match. Reordering or inserting a name
   * without renumbering them sends values into the wrong locals.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "dealId",
      "details",
      "finePrint",
      "storeId",
      "endDate",
      "startDateString",
      "title",
      "endDateString",
      "startDate",
      "storeName",
      "storeLogoUrl",
      "imageUrl",
      "storeSlug",
      "storeTeir")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "dealId")

  private val nullableZonedDateTimeAdapter: com.squareup.moshi.JsonAdapter<java.time.ZonedDateTime?> = moshi.adapter(java.time.ZonedDateTime::class.java,
      emptySet(), "endDate")

  /**
   * javaObjectType requests java.lang.Integer rather than primitive int, which fits the nullable
   * storeTeir property.
   */
  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(),
      "storeTeir")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LegacyDealDTO").append(')')
    }

  /**
   * Each local starts as null and is overwritten whenever its key appears, so keys may come in any
   * order, an absent key leaves null, and a repeated key keeps its last value. Example:
   * {"title":"A","extra":1,"title":"B"} yields title B, skips extra, and leaves the other
   * properties null.
   */
  override fun fromJson(reader: com.squareup.moshi.JsonReader): LegacyDealDTO {
    var dealId: kotlin.String? = null
    var details: kotlin.String? = null
    var finePrint: kotlin.String? = null
    var storeId: kotlin.String? = null
    var endDate: java.time.ZonedDateTime? = null
    var startDateString: kotlin.String? = null
    var title: kotlin.String? = null
    var endDateString: kotlin.String? = null
    var startDate: java.time.ZonedDateTime? = null
    var storeName: kotlin.String? = null
    var storeLogoUrl: kotlin.String? = null
    var imageUrl: kotlin.String? = null
    var storeSlug: kotlin.String? = null
    var storeTeir: kotlin.Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched key's position in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> dealId = nullableStringAdapter.fromJson(reader)
        1 -> details = nullableStringAdapter.fromJson(reader)
        2 -> finePrint = nullableStringAdapter.fromJson(reader)
        3 -> storeId = nullableStringAdapter.fromJson(reader)
        4 -> endDate = nullableZonedDateTimeAdapter.fromJson(reader)
        5 -> startDateString = nullableStringAdapter.fromJson(reader)
        6 -> title = nullableStringAdapter.fromJson(reader)
        7 -> endDateString = nullableStringAdapter.fromJson(reader)
        8 -> startDate = nullableZonedDateTimeAdapter.fromJson(reader)
        9 -> storeName = nullableStringAdapter.fromJson(reader)
        10 -> storeLogoUrl = nullableStringAdapter.fromJson(reader)
        11 -> imageUrl = nullableStringAdapter.fromJson(reader)
        12 -> storeSlug = nullableStringAdapter.fromJson(reader)
        13 -> storeTeir = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects included, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned for whatever encloses this object.
    reader.endObject()
    return LegacyDealDTO(
        dealId = dealId,
        details = details,
        finePrint = finePrint,
        storeId = storeId,
        endDate = endDate,
        startDateString = startDateString,
        title = title,
        endDateString = endDateString,
        startDate = startDate,
        storeName = storeName,
        storeLogoUrl = storeLogoUrl,
        imageUrl = imageUrl,
        storeSlug = storeSlug,
        storeTeir = storeTeir,
    )
  }

  /**
   * All fourteen keys are written in a fixed order whatever their values. The writer's
   * serializeNulls setting decides whether a null property is written as an explicit null or
   * dropped.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: LegacyDealDTO?) {
    // A null deal is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dealId")
    nullableStringAdapter.toJson(writer, value_.dealId)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("finePrint")
    nullableStringAdapter.toJson(writer, value_.finePrint)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("endDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("startDateString")
    nullableStringAdapter.toJson(writer, value_.startDateString)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("endDateString")
    nullableStringAdapter.toJson(writer, value_.endDateString)
    writer.name("startDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("storeName")
    nullableStringAdapter.toJson(writer, value_.storeName)
    writer.name("storeLogoUrl")
    nullableStringAdapter.toJson(writer, value_.storeLogoUrl)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("storeSlug")
    nullableStringAdapter.toJson(writer, value_.storeSlug)
    writer.name("storeTeir")
    nullableIntAdapter.toJson(writer, value_.storeTeir)
    writer.endObject()
  }
}
