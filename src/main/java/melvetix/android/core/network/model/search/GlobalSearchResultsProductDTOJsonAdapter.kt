/*
 * Reads and writes a JSON object whose only known key is "product", mapping it to
 * GlobalSearchResultsProductDTO. fromJson records in a bit mask whether the key appeared. It then
 * calls the constructor directly or, if the key was absent, a cached reflective constructor that
 * applies the declared default.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.ProductDTO

class GlobalSearchResultsProductDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GlobalSearchResultsProductDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product")

  private val nullableProductDTOAdapter: JsonAdapter<ProductDTO?> =
      moshi.adapter(ProductDTO::class.java, emptySet(), "product")

  /**
   * Looked up on the first read that lacks "product", then reused; racing threads may each look it
   * up, and either result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<GlobalSearchResultsProductDTO>? =
      null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GlobalSearchResultsProductDTO")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GlobalSearchResultsProductDTO {
    var product: ProductDTO? = null
    // Bit 0 is cleared once "product" is read, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          product = nullableProductDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the mask stays -1, so the reflective path supplies the default.
    if (mask0 == 0xfffffffe.toInt()) {
      return GlobalSearchResultsProductDTO(product = product)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GlobalSearchResultsProductDTO> = this.constructorRef ?:
          GlobalSearchResultsProductDTO::class.java.getDeclaredConstructor(ProductDTO::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The set bit in mask0 tells this constructor to use product's declared default; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(product, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GlobalSearchResultsProductDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    nullableProductDTOAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
