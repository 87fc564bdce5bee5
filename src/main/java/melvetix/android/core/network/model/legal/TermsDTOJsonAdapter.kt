/*
 * Converts TermsDTO to and from a JSON object with the keys termsOfUseText, version and country,
 * all nullable. fromJson maps each key to an index through the options table and decodes its value
 * with the String or Int adapter taken from Moshi. toJson writes the three keys back in a fixed
 * order.
 */
package melvetix.android.core.network.model.legal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TermsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsDTO>() {
    /**
     * The position of each name is the index that selectName returns in fromJson: 0
     * termsOfUseText, 1 version, 2 country. Reordering these names without changing the branches
     * sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("termsOfUseText", "version",
        "country")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "termsOfUseText")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    /**
     * The capacity 30 is the exact length of the result: 21 characters of prefix, 8 for TermsDTO
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TermsDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TermsDTO {
        // A key missing from the input leaves its variable null, so an empty object yields a
        // TermsDTO with all fields null, and a repeated key keeps the value read last.
        var termsOfUseText: String? = null
        var version: Int? = null
        var country: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> termsOfUseText = nullableStringAdapter.fromJson(reader)
                1 -> version = nullableIntAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TermsDTO(
            termsOfUseText = termsOfUseText,
            version = version,
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsOfUseText")
        nullableStringAdapter.toJson(writer, value_.termsOfUseText)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
