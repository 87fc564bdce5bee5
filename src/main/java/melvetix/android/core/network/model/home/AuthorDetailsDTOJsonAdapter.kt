/*
 * Converts AuthorDetailsDTO to and from a JSON object using one string adapter and one int
 * adapter, both obtained from the Moshi instance at construction and reused for every field of
 * their type. Reading walks the object's keys once, matches each key against a fixed options table
 * by index, stores the decoded value in a local, and then builds the DTO from those locals.
 * Writing emits all six keys in declaration order.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthorDetailsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorDetailsDTO>() {

    /**
     * Key order here fixes the indexes selectName returns, so it must match the when branches in
     * fromJson: "slug" yields 4, and an unlisted key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "link",
        "name", "slug", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: AuthorDetailsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthorDetailsDTO)"

    override fun fromJson(reader: JsonReader): AuthorDetailsDTO {
        // Each local starts null, so a key absent from the input leaves that property null rather
        // than failing the read.
        var description: String? = null
        var id: Int? = null
        var link: String? = null
        var name: String? = null
        var slug: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> slug = nullableStringAdapter.fromJson(reader)
                5 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthorDetailsDTO(
            description = description,
            id = id,
            link = link,
            name = name,
            slug = slug,
            url = url
        )
    }
}
