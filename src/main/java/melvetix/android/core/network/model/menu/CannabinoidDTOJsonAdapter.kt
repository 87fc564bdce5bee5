/*
 * Reads and writes CannabinoidDTO as a JSON object with five nullable keys. fromJson walks the
 * object key by key, maps each known key to an index through the options table, and decodes its
 * value with one of three adapters obtained from Moshi. One Double adapter serves all three
 * percentile keys. toJson writes all five keys in a fixed order and passes null fields through the
 * same adapters.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CannabinoidDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CannabinoidDTO>() {
    /**
     * The positions here are the indices matched in fromJson: 0 is displayName, 1 to 3 are the
     * percentiles and 4 is order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "percentile25",
        "percentile50", "percentile75", "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "percentile25")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "order")

    /**
     * The capacity 36 is the exact length of the result: 21 characters of prefix, 14 for
     * CannabinoidDTO and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CannabinoidDTO").append(')')
    }

    /**
     * Missing keys stay null, so an empty object gives a CannabinoidDTO with all fields null, and
     * a key that appears twice keeps its later value.
     */
    override fun fromJson(reader: JsonReader): CannabinoidDTO {
        var displayName: String? = null
        var percentile25: Double? = null
        var percentile50: Double? = null
        var percentile75: Double? = null
        var order: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = nullableStringAdapter.fromJson(reader)
                1 -> percentile25 = nullableDoubleAdapter.fromJson(reader)
                2 -> percentile50 = nullableDoubleAdapter.fromJson(reader)
                3 -> percentile75 = nullableDoubleAdapter.fromJson(reader)
                4 -> order = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CannabinoidDTO(
            displayName = displayName,
            percentile25 = percentile25,
            percentile50 = percentile50,
            percentile75 = percentile75,
            order = order
        )
    }

    override fun toJson(writer: JsonWriter, value_: CannabinoidDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("percentile25")
        nullableDoubleAdapter.toJson(writer, value_.percentile25)
        writer.name("percentile50")
        nullableDoubleAdapter.toJson(writer, value_.percentile50)
        writer.name("percentile75")
        nullableDoubleAdapter.toJson(writer, value_.percentile75)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
