/*
 * Converts StrainGenreDTO to and from a JSON object with the keys id, name, description, position
 * and playlists. Delegate adapters are requested from the given Moshi once, at construction.
 * fromJson fills one local per key and calls the constructor with all five, so an absent key
 * becomes null. toJson writes the five keys back in the same order. The playlists delegate decodes
 * each element as StrainPlaylistDTO through whatever adapter Moshi provides for that type.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StrainGenreDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StrainGenreDTO>() {

    /**
     * Each name's position here is the number selectName returns, and it must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "position",
        "playlists"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi
        .adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by name and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi
        .adapter(Int::class.javaObjectType, emptySet(), "position")

    /**
     * Built from a parameterized List<StrainPlaylistDTO> type, so Moshi decodes each list element
     * as StrainPlaylistDTO.
     */
    private val nullableListOfStrainPlaylistDTOAdapter:
        JsonAdapter<List<StrainPlaylistDTO>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StrainPlaylistDTO::class.java
        ),
        emptySet(),
        "playlists"
    )

    override fun fromJson(reader: JsonReader): StrainGenreDTO {
        reader.beginObject()

        // Local mutable variables for all properties
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var position: Int? = null
        var playlists: List<StrainPlaylistDTO>? = null

        // Keys may arrive in any order. A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    position = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    playlists = nullableListOfStrainPlaylistDTOAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped
                    // together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // StrainGenreDTO declares no defaults, so all five values are passed explicitly and no
        // mask or reflective constructor is needed.
        return StrainGenreDTO(
            id = id,
            name = name,
            description = description,
            position = position,
            playlists = playlists
        )
    }

    override fun toJson(writer: JsonWriter, value: StrainGenreDTO?) {
        // Throws instead of writing null; wrap this adapter with nullSafe() to accept null values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)

        writer.name("playlists")
        nullableListOfStrainPlaylistDTOAdapter.toJson(writer, value.playlists)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StrainGenreDTO)"
}
