/*
 * Converts StrainPlaylistDTO to and from JSON with Moshi. fromJson walks one JSON object and
 * matches each key against the options table. It then hands the value to the child adapter for
 * that field's type, and a repeated key keeps its last value. toJson writes all nine keys in a
 * fixed order through the same child adapters. The child adapters are fetched from the Moshi
 * instance once, at construction, and reused on every call.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StrainPlaylistDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StrainPlaylistDTO>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson depend
     * on that numbering. A new key must be appended here and given a branch with the matching
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "name",
            "description", "media", "playlistType", "strains", "sortOptions", "position")

    /**
     * javaObjectType requests the boxed Long adapter, so a JSON null comes back as null instead of
     * failing as a primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This one string adapter serves slug, name, description and playlistType. The "slug" argument
     * is only the field name passed with the request.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "slug")

    private val nullableMediaDTOAdapter: JsonAdapter<MediaDTO?> =
        moshi.adapter(MediaDTO::class.java, emptySet(), "media")

    private val nullableListOfFeaturedPlaylistStrainDTOAdapter: JsonAdapter<List<FeaturedPlaylistStrainDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FeaturedPlaylistStrainDTO::class.java), emptySet(), "strains")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "sortOptions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "position")

    override fun toString(): String = "GeneratedJsonAdapter(StrainPlaylistDTO)"

    override fun fromJson(reader: JsonReader): StrainPlaylistDTO {
        // Every field starts null, so a key that is absent from the JSON leaves that constructor
        // argument null.
        var id: Long? = null
        var slug: String? = null
        var name: String? = null
        var description: String? = null
        var media: MediaDTO? = null
        var playlistType: String? = null
        var strains: List<FeaturedPlaylistStrainDTO>? = null
        var sortOptions: List<String>? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> slug = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> media = nullableMediaDTOAdapter.fromJson(reader)
                5 -> playlistType = nullableStringAdapter.fromJson(reader)
                6 -> strains = nullableListOfFeaturedPlaylistStrainDTOAdapter.fromJson(reader)
                7 -> sortOptions = nullableListOfStringAdapter.fromJson(reader)
                8 -> position = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StrainPlaylistDTO(id, slug, name, description, media, playlistType, strains,
                sortOptions, position)
    }

    override fun toJson(writer: JsonWriter, value: StrainPlaylistDTO?) {
        // A null value is refused rather than written as JSON null. Wrapping the adapter with
        // nullSafe handles nulls before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its value is null. Whether a null pair shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("media")
        nullableMediaDTOAdapter.toJson(writer, value.media)
        writer.name("playlistType")
        nullableStringAdapter.toJson(writer, value.playlistType)
        writer.name("strains")
        nullableListOfFeaturedPlaylistStrainDTOAdapter.toJson(writer, value.strains)
        writer.name("sortOptions")
        nullableListOfStringAdapter.toJson(writer, value.sortOptions)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
