/*
 * Maps a JSON object with seven strain fields onto GlobalSearchResultsStrainDTO and back. fromJson
 * reads names in any order, stores each matched value and clears that field's bit in a mask, and
 * it skips unknown keys. Once the object ends, a fully populated mask calls the constructor
 * directly. Otherwise a cached reflective constructor applies the declared null defaults for the
 * unseen fields. toJson writes all seven names in declaration order.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalSearchResultsStrainDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GlobalSearchResultsStrainDTO>() {
  /**
   * A key's position in this list is the index selectName returns, and so it picks both the case
   * and the mask bit used for that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("averageRating", "id", "name",
      "nugImage", "reviewCount", "shortDescriptionPlain", "slug")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "averageRating")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * One String adapter serves name, nugImage, shortDescriptionPlain and slug.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewCount")

  /**
   * Filled the first time a payload lacks a field, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<GlobalSearchResultsStrainDTO>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GlobalSearchResultsStrainDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): GlobalSearchResultsStrainDTO {
    var averageRating: Double? = null
    var id: Long? = null
    var name: String? = null
    var nugImage: String? = null
    var reviewCount: Int? = null
    var shortDescriptionPlain: String? = null
    var slug: String? = null
    // Bit n set means parameter n was not seen; a JSON null still counts as seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          averageRating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nugImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          reviewCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          shortDescriptionPlain = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has only the low seven bits clear, so it means all seven keys were read. Example:
    // a body holding just id and name leaves the mask at 0xfffffff9, which takes the reflective
    // path.
    if (mask0 == 0xffffff80.toInt()) {
      return GlobalSearchResultsStrainDTO(averageRating, id, name, nugImage, reviewCount,
          shortDescriptionPlain, slug)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GlobalSearchResultsStrainDTO> = this.constructorRef ?:
          GlobalSearchResultsStrainDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Parameters whose bit is still set get their declared default, null here, instead of the
      // passed value.
      return localConstructor.newInstance(averageRating, id, name, nugImage, reviewCount,
          shortDescriptionPlain, slug, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GlobalSearchResultsStrainDTO?) {
    // A null DTO is rejected; callers who want to write null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averageRating")
    nullableDoubleAdapter.toJson(writer, value_.averageRating)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("nugImage")
    nullableStringAdapter.toJson(writer, value_.nugImage)
    writer.name("reviewCount")
    nullableIntAdapter.toJson(writer, value_.reviewCount)
    writer.name("shortDescriptionPlain")
    nullableStringAdapter.toJson(writer, value_.shortDescriptionPlain)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }
}
