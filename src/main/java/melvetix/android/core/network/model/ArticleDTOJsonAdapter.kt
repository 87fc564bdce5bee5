/*
 * Reads and writes ArticleDTO as a JSON object with eleven keys. All are nullable strings except
 * modifiedGmt, which goes through Moshi's ZonedDateTime adapter. fromJson accepts keys in any
 * order, keeps each recognised value in a local and clears one bit of mask0 for each key it sees.
 * When every key appeared, it calls the constructor directly. Otherwise it calls ArticleDTO's
 * default-argument constructor by reflection and passes mask0, so absent parameters take their
 * declared defaults. toJson writes all eleven keys in one fixed order.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleDTO>() {

  /**
   * The key order here fixes the index that selectName returns, from id at 0 to link at 10, and
   * each index matches the bit cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "titlePlain",
      "author",
      "category",
      "modifiedGmt",
      "text",
      "thumbnail",
      "image",
      "slug",
      "link")

  /**
   * This one instance serves every String field, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<java.time.ZonedDateTime?> =
      moshi.adapter(java.time.ZonedDateTime::class.java, emptySet(), "modifiedGmt")

  @Volatile
  private var constructorRef: Constructor<ArticleDTO>? = null

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(ArticleDTO).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ArticleDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ArticleDTO {
    var id: String? = null
    var title: String? = null
    var titlePlain: String? = null
    var author: String? = null
    var category: String? = null
    var modifiedGmt: java.time.ZonedDateTime? = null
    var text: String? = null
    var thumbnail: String? = null
    var image: String? = null
    var slug: String? = null
    var link: String? = null
    // All bits start set, and bit n is cleared when key n is read, even if its value is null, so
    // an explicit null still replaces a default. A duplicate key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          titlePlain = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          author = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          modifiedGmt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // selectName returned -1 for an unrecognised key, so its name and its value are both
          // consumed and dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has the low eleven bits clear, which means every key appeared. For example, a
    // body with only id and title leaves mask0 at 0xfffffffc, so the reflective path runs.
    if (mask0 == 0xfffff800.toInt()) {
      return ArticleDTO(
        id = id,
        title = title,
        titlePlain = titlePlain,
        author = author,
        category = category,
        modifiedGmt = modifiedGmt,
        text = text,
        thumbnail = thumbnail,
        image = image,
        slug = slug,
        link = link,
      )
    }
    val localConstructor: Constructor<ArticleDTO> = this.constructorRef ?: ArticleDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.time.ZonedDateTime::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The mask tells the synthetic constructor which parameters to replace with defaults, and the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(id, title, titlePlain, author, category, modifiedGmt,
        text, thumbnail, image, slug, link, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("titlePlain")
    nullableStringAdapter.toJson(writer, value_.titlePlain)
    writer.name("author")
    nullableStringAdapter.toJson(writer, value_.author)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("modifiedGmt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.modifiedGmt)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
