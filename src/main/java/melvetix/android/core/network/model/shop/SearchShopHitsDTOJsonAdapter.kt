/*
 * Converts SearchShopHitsDTO to and from a JSON object with the keys brand, dispensary and strain.
 * Each value is handed to a list adapter that is looked up from the Moshi instance once, at
 * construction. fromJson fills three locals while it walks the object and builds the DTO only
 * after the closing brace. toJson writes the three keys in a fixed order and passes each field,
 * null or not, to its list adapter.
 */
package melvetix.android.core.network.model.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.dispensary.DispensaryDTO
import melvetix.android.core.network.model.search.BrandDTO
import melvetix.android.core.network.model.stevo.StrainDTO

class SearchShopHitsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchShopHitsDTO>() {
  /**
   * selectName returns a position in this list, so the order of these names must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "dispensary", "strain")

  private val nullableListOfBrandDTOAdapter: JsonAdapter<List<BrandDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrandDTO::class.java), emptySet(),
      "brand")

  private val nullableListOfDispensaryDTOAdapter: JsonAdapter<List<DispensaryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DispensaryDTO::class.java),
      emptySet(), "dispensary")

  private val nullableListOfStrainDTOAdapter: JsonAdapter<List<StrainDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StrainDTO::class.java), emptySet(),
      "strain")

  override fun toString(): String = "GeneratedJsonAdapter(SearchShopHitsDTO)"

  override fun fromJson(reader: JsonReader): SearchShopHitsDTO {
    // Keys missing from the input leave these locals null. If a key appears twice, the later value
    // overwrites the earlier one.
    var brand: List<BrandDTO>? = null
    var dispensary: List<DispensaryDTO>? = null
    var strain: List<StrainDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and that case falls to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          brand = nullableListOfBrandDTOAdapter.fromJson(reader)
        }

        1 -> {
          dispensary = nullableListOfDispensaryDTOAdapter.fromJson(reader)
        }

        2 -> {
          strain = nullableListOfStrainDTOAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole nested value, even a large array or object, so the next
          // hasNext check starts at the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchShopHitsDTO(
        brand = brand,
        dispensary = dispensary,
        strain = strain,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchShopHitsDTO?) {
    if (value_ == null) {
      // Only the outer value must be non-null. Null fields are still passed on to the list
      // adapters below.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableListOfBrandDTOAdapter.toJson(writer, value_.brand)
    writer.name("dispensary")
    nullableListOfDispensaryDTOAdapter.toJson(writer, value_.dispensary)
    writer.name("strain")
    nullableListOfStrainDTOAdapter.toJson(writer, value_.strain)
    writer.endObject()
  }
}
