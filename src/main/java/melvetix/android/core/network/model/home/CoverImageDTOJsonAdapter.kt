/*
 * Converts CoverImageDTO to and from JSON with Moshi. fromJson reads keys in any order, matches
 * each against the options table by position, and hands its value to a nullable Int or String
 * adapter fetched once from Moshi at construction. toJson writes all twelve properties back in one
 * fixed order. The options list, the when branches and the written names must stay in step with
 * the twelve constructor parameters.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CoverImageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CoverImageDTO>() {
  /**
   * selectName returns the matched key's position here, so 0 means "id" and 11 means "type";
   * reordering this list without the when branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "mediaType", "mimeType", "modified", "modifiedGmt", "pingStatus",
      "slug", "sourceUrl", "status", "template", "type")

  /**
   * Asks for the boxed Integer type, whose adapter accepts a JSON null, rather than primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * One string adapter serves all eleven String properties, not only link.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  /**
   * The capacity 35 is the exact output length: 21 for "GeneratedJsonAdapter(", 13 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CoverImageDTO").append(')') }

  override fun fromJson(reader: JsonReader): CoverImageDTO {
    // Every local starts null, so an absent key leaves its property null, and a repeated key keeps
    // its last value.
    var id: Int? = null
    var link: String? = null
    var mediaType: String? = null
    var mimeType: String? = null
    var modified: String? = null
    var modifiedGmt: String? = null
    var pingStatus: String? = null
    var slug: String? = null
    var sourceUrl: String? = null
    var status: String? = null
    var template: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> link = nullableStringAdapter.fromJson(reader)
        2 -> mediaType = nullableStringAdapter.fromJson(reader)
        3 -> mimeType = nullableStringAdapter.fromJson(reader)
        4 -> modified = nullableStringAdapter.fromJson(reader)
        5 -> modifiedGmt = nullableStringAdapter.fromJson(reader)
        6 -> pingStatus = nullableStringAdapter.fromJson(reader)
        7 -> slug = nullableStringAdapter.fromJson(reader)
        8 -> sourceUrl = nullableStringAdapter.fromJson(reader)
        9 -> status = nullableStringAdapter.fromJson(reader)
        10 -> template = nullableStringAdapter.fromJson(reader)
        11 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and its whole value, nested
          // content included, are both skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoverImageDTO(
        id = id,
        link = link,
        mediaType = mediaType,
        mimeType = mimeType,
        modified = modified,
        modifiedGmt = modifiedGmt,
        pingStatus = pingStatus,
        slug = slug,
        sourceUrl = sourceUrl,
        status = status,
        template = template,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: CoverImageDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve names are written even when the value is null, through the same adapters used for
    // reading.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("mediaType")
    nullableStringAdapter.toJson(writer, value.mediaType)
    writer.name("mimeType")
    nullableStringAdapter.toJson(writer, value.mimeType)
    writer.name("modified")
    nullableStringAdapter.toJson(writer, value.modified)
    writer.name("modifiedGmt")
    nullableStringAdapter.toJson(writer, value.modifiedGmt)
    writer.name("pingStatus")
    nullableStringAdapter.toJson(writer, value.pingStatus)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("sourceUrl")
    nullableStringAdapter.toJson(writer, value.sourceUrl)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("template")
    nullableStringAdapter.toJson(writer, value.template)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
