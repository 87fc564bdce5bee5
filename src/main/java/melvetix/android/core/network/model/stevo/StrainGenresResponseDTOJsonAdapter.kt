/*
 * Converts StrainGenresResponseDTO to and from a JSON object whose single key "genres" holds an
 * array of genre objects. fromJson keeps only that key, skips any others, and passes the array to
 * the list adapter, which decodes each element as StrainGenreDTO. toJson writes the one key back.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StrainGenresResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StrainGenresResponseDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("genres")

    /**
     * The parameterized List<StrainGenreDTO> type routes each array element through Moshi's
     * StrainGenreDTO adapter.
     */
    private val nullableListOfStrainGenreDTOAdapter: JsonAdapter<List<StrainGenreDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StrainGenreDTO::class.java
            ),
            emptySet(),
            "genres"
        )

    override fun fromJson(reader: JsonReader): StrainGenresResponseDTO {
        reader.beginObject()

        // Local mutable variable for the genres property
        var genres: List<StrainGenreDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "genres" appears more than once, the last value wins. If it never
                    // appears, genres stays null.
                    genres = nullableListOfStrainGenreDTOAdapter.fromJson(reader)
                }
                -1 -> {
                    // The unknown name is still pending after selectName, so it and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return StrainGenresResponseDTO(genres = genres)
    }

    override fun toJson(writer: JsonWriter, value: StrainGenresResponseDTO?) {
        // Throws instead of writing null; wrap this adapter with nullSafe() to write nullable
        // values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("genres")
        nullableListOfStrainGenreDTOAdapter.toJson(writer, value.genres)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StrainGenresResponseDTO)"
}
