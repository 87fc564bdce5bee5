/*
 * Converts LegacyDispensaryPromotionDTO to and from a JSON object with Moshi, one key per field.
 * The constructor fetches three delegate adapters from the Moshi instance: one for strings, one
 * for ZonedDateTime and one for boxed Int. fromJson matches each incoming key against the options
 * table by position, in whatever order the keys arrive, and sends the value to the matching
 * delegate. toJson writes all fourteen keys in one fixed order through the same delegates. A key
 * absent from the input leaves its field null.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

class LegacyDispensaryPromotionDTOJsonAdapter(moshi: Moshi) : 
    JsonAdapter<LegacyDispensaryPromotionDTO>() {
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LegacyDispensaryPromotionDTO").append(')')
  }

  /**
   * Each position here must match a branch of the when in fromJson: position 0 is dealId and
   * position 13 is storeTeir, which goes to nullableIntAdapter. Reordering this list without the
   * branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dealId", "details", "finePrint",
      "storeId", "endDate", "startDateString", "title", "endDateString", "startDate", "storeName",
      "storeLogoUrl", "imageUrl", "storeSlug", "storeTeir")

  /**
   * This one adapter serves all eleven string fields. "dealId" is only the field name Moshi passes
   * along with the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dealId")

  /**
   * This adapter is shared by endDate and startDate. Because the lookup runs in the constructor,
   * the Moshi instance must be able to supply a ZonedDateTime adapter before this class is built.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "endDate")

  /**
   * javaObjectType requests the boxed Integer type rather than primitive int, so storeTeir can
   * hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "storeTeir")

  public override
      fun fromJson(reader: JsonReader): LegacyDispensaryPromotionDTO = reader.run {
    // Every field starts as null and is set only if its key appears in the input.
    var dealId: String? = null
    var details: String? = null
    var finePrint: String? = null
    var storeId: String? = null
    var endDate: ZonedDateTime? = null
    var startDateString: String? = null
    var title: String? = null
    var endDateString: String? = null
    var startDate: ZonedDateTime? = null
    var storeName: String? = null
    var storeLogoUrl: String? = null
    var imageUrl: String? = null
    var storeSlug: String? = null
    var storeTeir: Int? = null
    beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (hasNext()) {
      // selectName returns the key's position in options, or -1 when the key is not listed.
      when (selectName(options)) {
        0 ->
            dealId = nullableStringAdapter.fromJson(this)
        1 ->
            details = nullableStringAdapter.fromJson(this)
        2 ->
            finePrint = nullableStringAdapter.fromJson(this)
        3 ->
            storeId = nullableStringAdapter.fromJson(this)
        4 ->
            endDate = nullableZonedDateTimeAdapter.fromJson(this)
        5 ->
            startDateString = nullableStringAdapter.fromJson(this)
        6 ->
            title = nullableStringAdapter.fromJson(this)
        7 ->
            endDateString = nullableStringAdapter.fromJson(this)
        8 ->
            startDate = nullableZonedDateTimeAdapter.fromJson(this)
        9 ->
            storeName = nullableStringAdapter.fromJson(this)
        10 ->
            storeLogoUrl = nullableStringAdapter.fromJson(this)
        11 ->
            imageUrl = nullableStringAdapter.fromJson(this)
        12 ->
            storeSlug = nullableStringAdapter.fromJson(this)
        13 ->
            storeTeir = nullableIntAdapter.fromJson(this)
        -1 ->
  // Unknown name, skip it.
  {
          // A -1 result from selectName leaves the name unread, so skipName consumes it and
          // skipValue then drops the whole value, including any nested object. This keeps the next
          // hasNext call positioned at a key.
          skipName()
          skipValue()
        }
      }
    }
    // Closes the object opened by beginObject, so the reader is left after the closing brace for
    // any enclosing adapter.
    endObject()
    LegacyDispensaryPromotionDTO(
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
        storeTeir = storeTeir
    )
  }

  public override fun toJson(writer: JsonWriter, value: LegacyDispensaryPromotionDTO?) {
    // A null top-level value is rejected. Callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      // Keys are written in the same order as the options table, and every key is written whatever
      // its value.
      beginObject()
      writer.name("dealId")
      nullableStringAdapter.toJson(this, value.dealId)
      writer.name("details")
      nullableStringAdapter.toJson(this, value.details)
      writer.name("finePrint")
      nullableStringAdapter.toJson(this, value.finePrint)
      writer.name("storeId")
      nullableStringAdapter.toJson(this, value.storeId)
      writer.name("endDate")
      nullableZonedDateTimeAdapter.toJson(this, value.endDate)
      writer.name("startDateString")
      nullableStringAdapter.toJson(this, value.startDateString)
      writer.name("title")
      nullableStringAdapter.toJson(this, value.title)
      writer.name("endDateString")
      nullableStringAdapter.toJson(this, value.endDateString)
      writer.name("startDate")
      nullableZonedDateTimeAdapter.toJson(this, value.startDate)
      writer.name("storeName")
      nullableStringAdapter.toJson(this, value.storeName)
      writer.name("storeLogoUrl")
      nullableStringAdapter.toJson(this, value.storeLogoUrl)
      writer.name("imageUrl")
      nullableStringAdapter.toJson(this, value.imageUrl)
      writer.name("storeSlug")
      nullableStringAdapter.toJson(this, value.storeSlug)
      writer.name("storeTeir")
      nullableIntAdapter.toJson(this, value.storeTeir)
      endObject()
    }
  }
}
