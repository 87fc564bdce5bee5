/*
 * Converts GlobalSearchMetadataRelevanceOrderDTO to and from a JSON object of six nullable
 * numbers, handing every value to one shared Double adapter. toJson writes all six keys whatever
 * their values. fromJson accepts keys in any order, skips unknown ones and records in a bit mask
 * which keys arrived. When all six arrived it calls the constructor directly; otherwise it uses a
 * reflected defaults-aware constructor, cached after the first lookup.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GlobalSearchMetadataRelevanceOrderDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalSearchMetadataRelevanceOrderDTO>() {
  /**
   * Each name's index is the branch taken in fromJson and the bit cleared in mask0, so the order
   * here must match both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "article",
      "brand",
      "dispensary",
      "menuItem",
      "product",
      "strain"
  )

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "article")

  /**
   * Volatile so a constructor cached by one thread is seen by others; if two threads race, the
   * lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<GlobalSearchMetadataRelevanceOrderDTO>? = null

  public override fun toJson(writer: JsonWriter, value_: GlobalSearchMetadataRelevanceOrderDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    nullableDoubleAdapter.toJson(writer, value_.article)
    writer.name("brand")
    nullableDoubleAdapter.toJson(writer, value_.brand)
    writer.name("dispensary")
    nullableDoubleAdapter.toJson(writer, value_.dispensary)
    writer.name("menuItem")
    nullableDoubleAdapter.toJson(writer, value_.menuItem)
    writer.name("product")
    nullableDoubleAdapter.toJson(writer, value_.product)
    writer.name("strain")
    nullableDoubleAdapter.toJson(writer, value_.strain)
    writer.endObject()
  }

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GlobalSearchMetadataRelevanceOrderDTO").append(')') }

  public override fun fromJson(reader: JsonReader): GlobalSearchMetadataRelevanceOrderDTO? {
    var article: Double? = null
    var brand: Double? = null
    var dispensary: Double? = null
    var menuItem: Double? = null
    var product: Double? = null
    var strain: Double? = null
    // Starts with every bit set; reading key i clears bit i, so a bit still set after the loop
    // marks a property left to its default. An explicit JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, nested objects included, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
        0 -> {
          article = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          brand = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          dispensary = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          menuItem = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          product = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          strain = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has exactly the low six bits clear, meaning all six keys were read. If only
    // "brand" is missing, mask0 ends as 0xffffffc2 and the reflective path below runs instead.
    if (mask0 == 0xffffffc0.toInt()) {
      return GlobalSearchMetadataRelevanceOrderDTO(
          article = article,
          brand = brand,
          dispensary = dispensary,
          menuItem = menuItem,
          product = product,
          strain = strain
      )
    }
    // Reads the volatile field once so the null check and the call use the same reference.
    val localConstructorRef = constructorRef
    val localConstructor: Constructor<GlobalSearchMetadataRelevanceOrderDTO> =
        localConstructorRef ?:
        GlobalSearchMetadataRelevanceOrderDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The Int mask and the null marker select the defaults constructor, which fills each property
    // whose mask bit is still set with its declared default.
    return localConstructor.newInstance(
        article,
        brand,
        dispensary,
        menuItem,
        product,
        strain,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }
}
