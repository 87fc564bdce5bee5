/*
 * Converts StrainSourceDTO to and from JSON by streaming. Each property goes to a typed adapter
 * that is fetched from Moshi once at construction and shared by all properties of that type.
 * Reading matches keys against a prebuilt options table and fills local variables, so keys may
 * come in any order. Writing emits all ten names in one fixed order.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StrainSourceDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrainSourceDTO>() {
    /**
     * Each name's position in this list is the index that selectName returns, so it must stay
     * aligned with the when branches in fromJson: symbol is 0 and nugImage is 9. Reordering one
     * without the other puts values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol",
            "rating", "name", "publicReviewCount", "shortDescription", "category", "slug",
            "strainTraitScoresByCategoryByName", "topEffectTag", "nugImage")

    /**
     * One String adapter serves all seven String properties. The field name passed is just the
     * first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "symbol")

    /**
     * javaObjectType requests the boxed java.lang.Float rather than the primitive float, which
     * matches the nullable Float? property.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")

    /**
     * Boxed Integer is requested for the same reason as the Float adapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "publicReviewCount")

    /**
     * Moshi looks up the generated StrainTraitScoreCategoryDTOJsonAdapter for this class, so the
     * nested object is read and written by that adapter.
     */
    private val nullableStrainTraitScoreCategoryDTOAdapter:
            JsonAdapter<StrainTraitScoreCategoryDTO?> =
            moshi.adapter(StrainTraitScoreCategoryDTO::class.java, emptySet(),
            "strainTraitScoresByCategoryByName")

    public override fun toJson(writer: JsonWriter, value_: StrainSourceDTO?) {
        // Only a null root value is rejected. Callers that may pass null must wrap the adapter
        // with nullSafe(), while null properties inside a non-null DTO go to their adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value_.symbol)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value_.rating)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("publicReviewCount")
        nullableIntAdapter.toJson(writer, value_.publicReviewCount)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("strainTraitScoresByCategoryByName")
        nullableStrainTraitScoreCategoryDTOAdapter.toJson(writer,
                value_.strainTraitScoresByCategoryByName)
        writer.name("topEffectTag")
        nullableStringAdapter.toJson(writer, value_.topEffectTag)
        writer.name("nugImage")
        nullableStringAdapter.toJson(writer, value_.nugImage)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 prefix characters, 15 for StrainSourceDTO
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("StrainSourceDTO").append(')') }

    public override fun fromJson(reader: JsonReader): StrainSourceDTO {
        // Every local starts as null, so a key missing from the JSON gives a null property rather
        // than an error.
        var symbol: String? = null
        var rating: Float? = null
        var name: String? = null
        var publicReviewCount: Int? = null
        var shortDescription: String? = null
        var category: String? = null
        var slug: String? = null
        var strainTraitScoresByCategoryByName: StrainTraitScoreCategoryDTO? = null
        var topEffectTag: String? = null
        var nugImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched name's index, or -1 for an unknown name. For example,
            // {"name":"X","extra":1} sets name to X through index 2 and skips extra, and every
            // other property stays null.
            when (reader.selectName(options)) {
                // If a key repeats, each later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> symbol = nullableStringAdapter.fromJson(reader)
                1 -> rating = nullableFloatAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> publicReviewCount = nullableIntAdapter.fromJson(reader)
                4 -> shortDescription = nullableStringAdapter.fromJson(reader)
                5 -> category = nullableStringAdapter.fromJson(reader)
                6 -> slug = nullableStringAdapter.fromJson(reader)
                7 -> strainTraitScoresByCategoryByName =
                        nullableStrainTraitScoreCategoryDTOAdapter.fromJson(reader)
                8 -> topEffectTag = nullableStringAdapter.fromJson(reader)
                9 -> nugImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run first.
                    // Only then can skipValue discard the value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StrainSourceDTO(
            symbol = symbol,
            rating = rating,
            name = name,
            publicReviewCount = publicReviewCount,
            shortDescription = shortDescription,
            category = category,
            slug = slug,
            strainTraitScoresByCategoryByName = strainTraitScoresByCategoryByName,
            topEffectTag = topEffectTag,
            nugImage = nugImage,
        )
    }
}
