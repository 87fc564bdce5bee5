/*
 * Converts GlobalSearchHitsDTO to and from JSON objects whose keys are the six hit kinds. Reading
 * makes one pass over the object. Each known key's value goes to a per-kind list adapter taken
 * from the Moshi instance at construction, and a bitmask records which keys appeared. That mask
 * then picks either the plain constructor or a Kotlin default-arguments constructor, which is
 * found by reflection and cached. Writing emits all six keys in a fixed order, so the options
 * table, the when branches and the mask bits must stay aligned.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.dispensary.DispensaryDTO
import melvetix.android.core.network.model.menu.MenuItemDTO

class GlobalSearchHitsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GlobalSearchHitsDTO>() {
  /**
   * selectName returns indexes 0 to 5 in this order, and fromJson's branches and mask bits 1, 2,
   * 4, 8, 16 and 32 are tied to them, so reordering one without the others binds values to the
   * wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "brand", "dispensary",
      "menuItem", "product", "strain")

  /**
   * Each list adapter is resolved once per adapter instance, for List of the element type with no
   * qualifier annotations.
   */
  private val nullableListOfGlobalSearchResultsArticleDTOAdapter: JsonAdapter<List<GlobalSearchResultsArticleDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GlobalSearchResultsArticleDTO::class.java), emptySet(), "article")

  private val nullableListOfGlobalSearchResultsBrandDTOAdapter: JsonAdapter<List<GlobalSearchResultsBrandDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GlobalSearchResultsBrandDTO::class.java), emptySet(), "brand")

  private val nullableListOfDispensaryDTOAdapter: JsonAdapter<List<DispensaryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DispensaryDTO::class.java),
      emptySet(), "dispensary")

  private val nullableListOfMenuItemDTOAdapter: JsonAdapter<List<MenuItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemDTO::class.java),
      emptySet(), "menuItem")

  private val nullableListOfGlobalSearchResultsProductDTOAdapter:
      JsonAdapter<List<GlobalSearchResultsProductDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GlobalSearchResultsProductDTO::class.java), emptySet(), "product")

  private val nullableListOfGlobalSearchResultsStrainDTOAdapter:
      JsonAdapter<List<GlobalSearchResultsStrainDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GlobalSearchResultsStrainDTO::class.java), emptySet(), "strain")

  @Volatile
  private var constructorRef: Constructor<GlobalSearchHitsDTO>? = null

  /**
   * The capacity of 41 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GlobalSearchHitsDTO").append(')') }

  override fun fromJson(reader: JsonReader): GlobalSearchHitsDTO {
    var article: List<GlobalSearchResultsArticleDTO>? = null
    var brand: List<GlobalSearchResultsBrandDTO>? = null
    var dispensary: List<DispensaryDTO>? = null
    var menuItem: List<MenuItemDTO>? = null
    var product: List<GlobalSearchResultsProductDTO>? = null
    var strain: List<GlobalSearchResultsStrainDTO>? = null
    // All bits start set, and each key read clears its own bit, so any bit still set afterwards
    // marks a key that was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options, for which selectName gave -1, are skipped along with their
          // values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key given twice keeps its last value, and an explicit JSON null stores null and
          // still clears the bit.
          article = nullableListOfGlobalSearchResultsArticleDTOAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          brand = nullableListOfGlobalSearchResultsBrandDTOAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          dispensary = nullableListOfDispensaryDTOAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          menuItem = nullableListOfMenuItemDTOAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          product = nullableListOfGlobalSearchResultsProductDTOAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          strain = nullableListOfGlobalSearchResultsStrainDTOAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning every key appeared, so the primary
    // constructor takes all values as read. For example, an object holding only article and brand
    // leaves the mask at -4 and takes the other path.
    if (mask == -64) {
      @Suppress("UNCHECKED_CAST")
      return GlobalSearchHitsDTO(
        article = article,
        brand = brand,
        dispensary = dispensary,
        menuItem = menuItem,
        product = product,
        strain = strain,
      )
    } else {
      // The defaults constructor takes the six lists, then an int mask whose set bits select the
      // declared default (null here) for that parameter, then a marker argument passed as null.
      val localConstructor = this.constructorRef ?:
          GlobalSearchHitsDTO::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          article,
          brand,
          dispensary,
          menuItem,
          product,
          strain,
          mask,
          null
      )
    }
  }

  /**
   * The value must be non-null, and nullable use goes through nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: GlobalSearchHitsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All six names are written even when a list is null, and whether that null pair appears in
    // the output is left to the writer's serializeNulls setting.
    writer.name("article")
    nullableListOfGlobalSearchResultsArticleDTOAdapter.toJson(writer, value_.article)
    writer.name("brand")
    nullableListOfGlobalSearchResultsBrandDTOAdapter.toJson(writer, value_.brand)
    writer.name("dispensary")
    nullableListOfDispensaryDTOAdapter.toJson(writer, value_.dispensary)
    writer.name("menuItem")
    nullableListOfMenuItemDTOAdapter.toJson(writer, value_.menuItem)
    writer.name("product")
    nullableListOfGlobalSearchResultsProductDTOAdapter.toJson(writer, value_.product)
    writer.name("strain")
    nullableListOfGlobalSearchResultsStrainDTOAdapter.toJson(writer, value_.strain)
    writer.endObject()
  }
}
