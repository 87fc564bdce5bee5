/*
 * Converts GlobalSearchResultsBrandDTO to and from a JSON object with Moshi. fromJson reads each
 * known key through a delegate adapter for its type, clears the matching bit in a mask, and skips
 * unknown keys. After the object ends, the mask chooses between the plain constructor and the
 * reflective default-argument constructor, which is cached after the first lookup. toJson writes
 * the eight properties back in the same order.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalSearchResultsBrandDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalSearchResultsBrandDTO>() {
  /**
   * Index order here sets each when branch in fromJson and its mask bit (index n clears 1 shl n),
   * so it must stay aligned with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableCountries", "claimed",
      "description", "id", "logo", "name", "slug", "tagline")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableCountries")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "claimed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * Lazily filled cache of the default-argument constructor. It is volatile so a value stored by
   * one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<GlobalSearchResultsBrandDTO>? = null

  /**
   * 49 is the exact length: a 21-character prefix, the 27-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GlobalSearchResultsBrandDTO")
      append(')')
        }

  override fun fromJson(reader: JsonReader): GlobalSearchResultsBrandDTO {
    var availableCountries: List<String>? = null
    var claimed: Boolean? = null
    var description: String? = null
    var id: Long? = null
    var logo: String? = null
    var name: String? = null
    var slug: String? = null
    var tagline: String? = null
    // Every bit starts set; each key read clears its bit, so the bits left set mark the parameters
    // that need defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            availableCountries = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            claimed = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            description = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            id = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        4 -> {
            logo = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 16.inv()
        }
        5 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 32.inv()
        }
        6 -> {
            slug = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 64.inv()
        }
        7 -> {
            tagline = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 128.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all eight low bits were cleared. Example: input with just "name" and "slug"
    // clears 32 and 64, leaving 0xFFFFFF9F. Because every default in this DTO is null, both
    // branches produce the same values and differ only in which constructor runs.
    if (mask0 == 0xFFFFFF00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GlobalSearchResultsBrandDTO(
        availableCountries = availableCountries,
        claimed = claimed,
        description = description,
        id = id,
        logo = logo,
        name = name,
        slug = slug,
        tagline = tagline
      )
    } else {
      // The types list the eight properties in order, then the Int mask and the marker type taken
      // by the default-argument constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<GlobalSearchResultsBrandDTO> =
          this.constructorRef ?:
              GlobalSearchResultsBrandDTO::class.java.getDeclaredConstructor(List::class.java,
              Boolean::class.javaObjectType, String::class.java, Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
          return localConstructor.newInstance(
          availableCountries,
          claimed,
          description,
          id,
          logo,
          name,
          slug,
          tagline,
              mask0,
          null
      )
    }
  }

  /**
   * Null input throws. Null properties are still handed to the writer, whose serializeNulls
   * setting decides whether they are emitted.
   */
  override fun toJson(writer: JsonWriter, value_: GlobalSearchResultsBrandDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableCountries")
    nullableListOfStringAdapter.toJson(writer, value_.availableCountries)
    writer.name("claimed")
    nullableBooleanAdapter.toJson(writer, value_.claimed)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("tagline")
    nullableStringAdapter.toJson(writer, value_.tagline)
    writer.endObject()
  }
}
