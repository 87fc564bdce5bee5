/*
 * Converts ProductDTO to and from JSON objects with six known keys. fromJson matches keys in any
 * order through the options table and hands each value to a delegate adapter taken from the Moshi
 * instance. It records every key it sees by clearing a bit in a mask. It then builds the object
 * either directly or through a cached reflective constructor that fills defaults for keys that
 * never appeared. toJson writes the six keys in a fixed order.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.search.BrandDTO

class ProductDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDTO>() {
  /**
   * Key order here fixes the indexes selectName returns: id is 0 through description 5. These
   * indexes match the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "name", "brand",
      "imageUrl", "description")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One delegate serves all four string properties; the name argument only feeds Moshi's error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  private val nullableBrandDTOAdapter: JsonAdapter<BrandDTO?> = moshi.adapter(BrandDTO::class.java,
      emptySet(), "brand")

  /**
   * Holds the defaults-filling constructor after its first reflective lookup. It is volatile so
   * that a reference stored by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ProductDTO>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ProductDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductDTO {
    // Every bit starts set, and bit n is cleared when key n is read, so a set low bit marks a
    // property left to its default. Example: a body with only id and name clears bits 0 and 2,
    // giving 0xfffffffa.
    var mask = -1
    var id: Long? = null

    var slug: String? = null

    var name: String? = null

    var brand: BrandDTO? = null

    var imageUrl: String? = null

    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, nested objects or arrays included, so the next hasNext
          // starts at the following key.
          reader.skipValue()
        }

        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // A key present with an explicit null still clears its bit, so null is passed as a
          // supplied value rather than as a default.
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          brand = nullableBrandDTOAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // All six low bits cleared means every key appeared, so the plain constructor works and no
    // reflection is needed.
    if (mask == 0xffffffc0.toInt()) {
      return ProductDTO(
        id = id,
        slug = slug,
        name = name,
        brand = brand,
        imageUrl = imageUrl,
        description = description
      )
    } else {
      // Some keys were missing, so this looks up the Kotlin constructor that takes the six values
      // plus an int mask and a marker. That lets the data class apply its own defaults.
      val localConstructor: Constructor<ProductDTO> = this.constructorRef ?:
          ProductDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, BrandDTO::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in mask select which parameters take their declared defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(id, slug, name, brand, imageUrl, description, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all six keys in declaration order; whether null-valued entries appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("brand")
    nullableBrandDTOAdapter.toJson(writer, value_.brand)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }}
