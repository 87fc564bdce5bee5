/*
 * Converts BrandDTO to and from a JSON object for Moshi, one key per property. fromJson matches
 * each incoming key by its index in options and hands the value to one of two shared delegate
 * adapters, one for strings and one for the id. Unknown keys are skipped, and the DTO is built
 * only after the object closes. toJson writes all six keys in a fixed order through the same
 * delegates.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("Unused")
class BrandDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandDTO>() {
    /**
     * The position of each key fixes the index used by fromJson's when branches, from name at 0 to
     * slug at 5, so reordering only one side swaps fields.
     */
    private val options = JsonReader.Options.of(
        "name", "description", "logo", "tagline", "id", "slug"
    )
    /**
     * This one adapter instance serves all five string properties.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    /**
     * javaObjectType asks for the boxed Long, so a null id can be held.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(BrandDTO)"

    /**
     * If a key repeats, the later value overwrites the earlier one, and a key that never appears
     * leaves its property null.
     */
    override fun fromJson(reader: JsonReader): BrandDTO {
        var name: String? = null
        var description: String? = null
        var logo: String? = null
        var tagline: String? = null
        var id: Long? = null
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> logo = nullableStringAdapter.fromJson(reader)
                3 -> tagline = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableLongAdapter.fromJson(reader)
                5 -> slug = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A -1 result means the key is not in options, so both its name and its value
                    // must be consumed before hasNext is checked again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrandDTO(
            name = name,
            description = description,
            logo = logo,
            tagline = tagline,
            id = id,
            slug = slug
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written even when their values are null, so every object has the same six
        // keys.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("tagline")
        nullableStringAdapter.toJson(writer, value_.tagline)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }
}
