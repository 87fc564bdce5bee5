/*
 * Converts PromotedBrandMenuItemsDTO to and from a JSON object keyed by brand and menuItems. Each
 * value goes to a nested Moshi adapter, and unrecognised keys are skipped. fromJson tracks the
 * keys it has seen in a bit mask. The mask decides between the direct constructor and a cached
 * reflective constructor that supplies defaults for missing fields.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.menu.MenuItemDTO
import melvetix.android.core.network.model.search.BrandDTO

class PromotedBrandMenuItemsDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotedBrandMenuItemsDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("brand", "menuItems")

  private val nullableBrandDTOAdapter: JsonAdapter<BrandDTO?> = moshi.adapter(BrandDTO::class.java,
      emptySet(), "brand")

  private val nullableListOfMenuItemDTOAdapter: JsonAdapter<List<MenuItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemDTO::class.java),
      emptySet(), "menuItems")

  @Volatile
  private var constructorRef: Constructor<PromotedBrandMenuItemsDTO>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PromotedBrandMenuItemsDTO").append(')') }

  override fun fromJson(reader: JsonReader): PromotedBrandMenuItemsDTO {
      var brand: BrandDTO? = null
      var menuItems: List<MenuItemDTO>? = null
      // Bit 0 clears when brand is read and bit 1 clears when menuItems is read; -1 means neither
      // key has been seen yet.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            brand = nullableBrandDTOAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            menuItems = nullableListOfMenuItemDTOAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Clearing both bits gives -4. A payload holding only menuItems leaves -3, so it takes the
      // reflective path.
      return if (mask0 == -4) {
        PromotedBrandMenuItemsDTO(
            brand = brand,
            menuItems = menuItems
        )
      } else {
        // Two threads may both look the constructor up, and each finds the same one; @Volatile
        // makes the stored reference visible to other threads.
        val localConstructor: Constructor<PromotedBrandMenuItemsDTO> =
            this.constructorRef ?:
                PromotedBrandMenuItemsDTO::class.java.getDeclaredConstructor(BrandDTO::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(
            brand,
            menuItems,
            mask0,
            null
        )
      }
  }

  /**
   * Writes both keys every time, brand first, and passes even null values on to the nested
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: PromotedBrandMenuItemsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableBrandDTOAdapter.toJson(writer, value_.brand)
    writer.name("menuItems")
    nullableListOfMenuItemDTOAdapter.toJson(writer, value_.menuItems)
    writer.endObject()
  }
}
