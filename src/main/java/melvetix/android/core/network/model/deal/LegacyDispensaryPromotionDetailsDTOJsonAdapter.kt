/*
 * Reads and writes the details object, which has the two keys deal and store. Each nested object
 * is handled by a delegate adapter that is looked up once in the constructor. fromJson skips any
 * other key, and toJson always writes both keys in the order deal, then store.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LegacyDispensaryPromotionDetailsDTOJsonAdapter(moshi: Moshi) : 
    JsonAdapter<LegacyDispensaryPromotionDetailsDTO>() {
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("LegacyDispensaryPromotionDetailsDTO").append(')')
  }

  /**
   * Position 0 maps to deal and position 1 maps to store, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deal", "store")

  /**
   * Both delegate lookups run in the constructor, so the Moshi instance must be able to supply
   * both nested adapters before this one is created.
   */
  private val nullableLegacyDispensaryPromotionDTOAdapter: JsonAdapter<LegacyDispensaryPromotionDTO?>
      = moshi.adapter(LegacyDispensaryPromotionDTO::class.java, emptySet(), "deal")

  private val nullableLegacyPromotionDispensaryDTOAdapter:
      JsonAdapter<LegacyPromotionDispensaryDTO?> =
      moshi.adapter(LegacyPromotionDispensaryDTO::class.java, emptySet(), "store")

  public override
      fun fromJson(reader: JsonReader): LegacyDispensaryPromotionDetailsDTO = reader.run {
    var deal: LegacyDispensaryPromotionDTO? = null
    var store: LegacyPromotionDispensaryDTO? = null
    beginObject()
    while (hasNext()) {
      // A key that appears twice keeps its last value. Any unlisted key returns -1.
      when (selectName(options)) {
        0 ->
            deal = nullableLegacyDispensaryPromotionDTOAdapter.fromJson(this)
        1 ->
            store = nullableLegacyPromotionDispensaryDTOAdapter.fromJson(this)
        -1 ->
  // Unknown name, skip it.
  {
          // The unmatched name must be consumed before its value is skipped.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    LegacyDispensaryPromotionDetailsDTO(
        deal = deal,
        store = store
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: LegacyDispensaryPromotionDetailsDTO?) {
    // A null value cannot be written unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      writer.name("deal")
      nullableLegacyDispensaryPromotionDTOAdapter.toJson(this, value.deal)
      writer.name("store")
      nullableLegacyPromotionDispensaryDTOAdapter.toJson(this, value.store)
      endObject()
    }
  }
}
