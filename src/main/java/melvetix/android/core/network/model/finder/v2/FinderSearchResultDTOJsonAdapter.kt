/*
 * Converts FinderSearchResultDTO to and from JSON with Moshi. Three delegate adapters are built
 * once from the Moshi instance and reused on every call. fromJson routes each key through the
 * options table to a delegate, and toJson writes all six fields back in declaration order. No key
 * is required, so absent fields stay null.
 */
package melvetix.android.core.network.model.finder.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import melvetix.android.core.network.model.finder.FinderSearchDispensaryDTO

internal class FinderSearchResultDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinderSearchResultDTO>() {
  /**
   * Index order here must match the when branches in fromJson, from stores at 0 to availableSorts
   * at 5. Reordering one without the other sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stores", "sponsoredStores",
      "storesCount", "currentPage", "pageCount", "availableSorts")

  /**
   * Shared by both stores and sponsoredStores, since both hold the same element type.
   */
  private val nullableListOfFinderSearchDispensaryDTOAdapter:
      JsonAdapter<List<FinderSearchDispensaryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FinderSearchDispensaryDTO::class.java),
      emptySet(), "stores")

  /**
   * Uses the boxed Integer class so a JSON null can be read as a Kotlin null. It serves
   * storesCount, currentPage and pageCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "storesCount")

  private val nullableListOfFinderSortOptionDTOAdapter: JsonAdapter<List<FinderSortOptionDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FinderSortOptionDTO::class.java),
      emptySet(), "availableSorts")

  /**
   * Capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FinderSearchResultDTO").append(')') }

  override fun fromJson(reader: JsonReader): FinderSearchResultDTO {
    var stores: List<FinderSearchDispensaryDTO>? = null
    var sponsoredStores: List<FinderSearchDispensaryDTO>? = null
    var storesCount: Int? = null
    var currentPage: Int? = null
    var pageCount: Int? = null
    var availableSorts: List<FinderSortOptionDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> stores = nullableListOfFinderSearchDispensaryDTOAdapter.fromJson(reader)
        1 -> sponsoredStores = nullableListOfFinderSearchDispensaryDTOAdapter.fromJson(reader)
        2 -> storesCount = nullableIntAdapter.fromJson(reader)
        3 -> currentPage = nullableIntAdapter.fromJson(reader)
        4 -> pageCount = nullableIntAdapter.fromJson(reader)
        5 -> availableSorts = nullableListOfFinderSortOptionDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FinderSearchResultDTO(
        stores = stores,
        sponsoredStores = sponsoredStores,
        storesCount = storesCount,
        currentPage = currentPage,
        pageCount = pageCount,
        availableSorts = availableSorts,
    )
  }

  override fun toJson(writer: JsonWriter, value_: FinderSearchResultDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stores")
    nullableListOfFinderSearchDispensaryDTOAdapter.toJson(writer, value_.stores)
    writer.name("sponsoredStores")
    nullableListOfFinderSearchDispensaryDTOAdapter.toJson(writer, value_.sponsoredStores)
    writer.name("storesCount")
    nullableIntAdapter.toJson(writer, value_.storesCount)
    writer.name("currentPage")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("pageCount")
    nullableIntAdapter.toJson(writer, value_.pageCount)
    writer.name("availableSorts")
    nullableListOfFinderSortOptionDTOAdapter.toJson(writer, value_.availableSorts)
    writer.endObject()
  }
}
