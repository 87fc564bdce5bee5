/*
 * Converts GlobalSearchResultsArticleDTO to and from a JSON object with Moshi. fromJson matches
 * each key against a fixed name table and reads its value through one of three delegate adapters.
 * It clears one mask bit for each key it sees, and the mask then picks either the plain
 * constructor or the Kotlin default-argument constructor. The default-argument constructor is
 * found by reflection once and cached. toJson writes all twelve properties in the same order.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalSearchResultsArticleDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalSearchResultsArticleDTO>() {
  /**
   * The position in this list is the index selectName returns, so it must match the when branches
   * in fromJson and the bit each branch clears (index n clears bit 1 shl n).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "date", "excerpt",
      "id", "image", "link", "modifiedGmt", "siteRestrict", "slug", "tags", "title", "titlePlain")

  /**
   * This single String adapter serves all ten string properties; "author" is only the field name
   * handed to Moshi.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "author")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Caches the reflective default-argument constructor on first need. It is volatile so other
   * threads see it once written, and a race at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GlobalSearchResultsArticleDTO>? = null

  /**
   * Capacity 51 is the exact result length: 21 for the prefix, 29 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GlobalSearchResultsArticleDTO")
      append(')')
        }

  override fun fromJson(reader: JsonReader): GlobalSearchResultsArticleDTO {
    var author: String? = null
    var date: String? = null
    var excerpt: String? = null
    var id: Long? = null
    var image: String? = null
    var link: String? = null
    var modifiedGmt: String? = null
    var siteRestrict: String? = null
    var slug: String? = null
    var tags: List<String>? = null
    var title: String? = null
    var titlePlain: String? = null
    // -1 has every bit set. A low bit still set after the loop means that key never appeared, so
    // its parameter takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null still clears its bit, so the explicit null is passed on
        // instead of the default.
        0 -> {
            author = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            date = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            excerpt = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            id = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        4 -> {
            image = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 16.inv()
        }
        5 -> {
            link = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 32.inv()
        }
        6 -> {
            modifiedGmt = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 64.inv()
        }
        7 -> {
            siteRestrict = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 128.inv()
        }
        8 -> {
            slug = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 256.inv()
        }
        9 -> {
            tags = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 512.inv()
        }
        10 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1024.inv()
        }
        11 -> {
            titlePlain = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2048.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The test holds only when all twelve low bits were cleared, meaning every key appeared.
    // Example: input with only "id" and "title" clears 8 and 1024, leaving 0xFFFFFBF7, so the else
    // branch runs.
    if (mask0 == 0xFFFFF000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GlobalSearchResultsArticleDTO(
        author = author,
        date = date,
        excerpt = excerpt,
        id = id,
        image = image,
        link = link,
        modifiedGmt = modifiedGmt,
        siteRestrict = siteRestrict,
        slug = slug,
        tags = tags,
        title = title,
        titlePlain = titlePlain
      )
    } else {
      // The parameter types follow the property order and are then followed by the Int mask and
      // the marker type that Kotlin's default-argument constructor takes. Reordering or retyping a
      // property means changing this list.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<GlobalSearchResultsArticleDTO> =
          this.constructorRef ?:
              GlobalSearchResultsArticleDTO::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
          // Set bits in mask0 tell this constructor which arguments to replace with defaults, and
          // the trailing null fills the marker slot.
          return localConstructor.newInstance(
          author,
          date,
          excerpt,
          id,
          image,
          link,
          modifiedGmt,
          siteRestrict,
          slug,
          tags,
          title,
          titlePlain,
              mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. Null properties are passed to the writer,
   * and whether they appear depends on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GlobalSearchResultsArticleDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    nullableStringAdapter.toJson(writer, value_.author)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("excerpt")
    nullableStringAdapter.toJson(writer, value_.excerpt)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("modifiedGmt")
    nullableStringAdapter.toJson(writer, value_.modifiedGmt)
    writer.name("siteRestrict")
    nullableStringAdapter.toJson(writer, value_.siteRestrict)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("titlePlain")
    nullableStringAdapter.toJson(writer, value_.titlePlain)
    writer.endObject()
  }
}
