/*
 * Converts CategoryDTO to and from a JSON object, sharing one nullable int adapter across count,
 * id and parent and one nullable string adapter across the five text fields. fromJson scans keys
 * in any order, dispatches on the index selectName returns from the options table, and then
 * constructs the DTO from the collected locals. toJson writes the eight keys in declaration order
 * and rejects a null DTO.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDTO>() {

    /**
     * Indexes follow this listing, 0 for "count" through 7 for "taxonomy", and each when branch in
     * fromJson depends on that order, so inserting a key means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "description", "id",
        "link", "name", "parent", "slug", "taxonomy")

    /**
     * The same adapter decodes id and parent as well as count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toJson(writer: JsonWriter, value: CategoryDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("parent")
        nullableIntAdapter.toJson(writer, value.parent)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("taxonomy")
        nullableStringAdapter.toJson(writer, value.taxonomy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryDTO)"

    override fun fromJson(reader: JsonReader): CategoryDTO {
        // Unset locals remain null, so an empty object {} yields a CategoryDTO with all eight
        // fields null.
        var count: Int? = null
        var description: String? = null
        var id: Int? = null
        var link: String? = null
        var name: String? = null
        var parent: Int? = null
        var slug: String? = null
        var taxonomy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicated keys overwrite earlier values, so the last one read wins.
            when (reader.selectName(options)) {
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> parent = nullableIntAdapter.fromJson(reader)
                6 -> slug = nullableStringAdapter.fromJson(reader)
                7 -> taxonomy = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryDTO(
            count = count,
            description = description,
            id = id,
            link = link,
            name = name,
            parent = parent,
            slug = slug,
            taxonomy = taxonomy
        )
    }
}
