/*
 * Reads and writes StrainTraitScoreCategoryDTO as a JSON object with five keys, each holding a
 * String-to-Float map. One map adapter, built once from Moshi, handles all five keys in both
 * directions. Keys are matched through an options table, and unknown keys are skipped.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StrainTraitScoreCategoryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrainTraitScoreCategoryDTO>() {
    /**
     * The index order here must match the when branches in fromJson: condition is 0 and symptom is
     * 4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("condition", "effect", "flavor", "negative", "symptom")

    /**
     * newParameterizedType builds the Map<String, Float> type for Moshi. The values use boxed
     * Float because map values cannot be primitive.
     */
    private val nullableMapOfStringFloatAdapter: JsonAdapter<Map<String, Float>?> =
            moshi.adapter(Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Float::class.javaObjectType
    ), emptySet(), "condition")

    public override fun toJson(writer: JsonWriter, value_: StrainTraitScoreCategoryDTO?) {
        // Only the root must be non-null. A null map field is passed on to the map adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("condition")
        nullableMapOfStringFloatAdapter.toJson(writer, value_.condition)
        writer.name("effect")
        nullableMapOfStringFloatAdapter.toJson(writer, value_.effect)
        writer.name("flavor")
        nullableMapOfStringFloatAdapter.toJson(writer, value_.flavor)
        writer.name("negative")
        nullableMapOfStringFloatAdapter.toJson(writer, value_.negative)
        writer.name("symptom")
        nullableMapOfStringFloatAdapter.toJson(writer, value_.symptom)
        writer.endObject()
    }

    /**
     * 49 is the exact length: 21 prefix characters, 27 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("StrainTraitScoreCategoryDTO").append(')') }

    public override fun fromJson(reader: JsonReader): StrainTraitScoreCategoryDTO {
        var condition: Map<String, Float>? = null
        var effect: Map<String, Float>? = null
        var flavor: Map<String, Float>? = null
        var negative: Map<String, Float>? = null
        var symptom: Map<String, Float>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"effect":{"a":0.8}} selects index 1 and sets effect to a one-entry
            // map, while the other four stay null.
            when (reader.selectName(options)) {
                0 -> condition = nullableMapOfStringFloatAdapter.fromJson(reader)
                1 -> effect = nullableMapOfStringFloatAdapter.fromJson(reader)
                2 -> flavor = nullableMapOfStringFloatAdapter.fromJson(reader)
                3 -> negative = nullableMapOfStringFloatAdapter.fromJson(reader)
                4 -> symptom = nullableMapOfStringFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StrainTraitScoreCategoryDTO(
            condition = condition,
            effect = effect,
            flavor = flavor,
            negative = negative,
            symptom = symptom,
        )
    }
}
