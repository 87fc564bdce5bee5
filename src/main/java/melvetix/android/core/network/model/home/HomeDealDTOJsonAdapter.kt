/*
 * Converts HomeDealDTO to and from a JSON object by hand, using Moshi's streaming reader and
 * writer. The constructor resolves three value adapters from the supplied Moshi, and both
 * directions share them. fromJson routes each key through the options table by index. toJson
 * writes all ten fields in one fixed order.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

internal class HomeDealDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeDealDTO>() {

    /**
     * Each name's position here is the index matched in fromJson's when. Reordering or inserting a
     * name therefore means renumbering those branches, or values land in the wrong field.
     */
    private val options = JsonReader.Options.of(
        "details",
        "endDate",
        "finePrint",
        "id",
        "imageUrl",
        "startDate",
        "storeId",
        "storeSlug",
        "strainId",
        "title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "details")

    /**
     * Serves both endDate and startDate, so date parsing rests entirely on the adapter the
     * supplied Moshi returns for ZonedDateTime.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "endDate")

    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, so storeId and strainId
     * can carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "storeId")

    /**
     * A null DTO is rejected, so callers writing nulls must wrap this adapter with nullSafe().
     * Whether a null field appears as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: HomeDealDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)

        writer.name("endDate")
        nullableZonedDateTimeAdapter.toJson(writer, value.endDate)

        writer.name("finePrint")
        nullableStringAdapter.toJson(writer, value.finePrint)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("startDate")
        nullableZonedDateTimeAdapter.toJson(writer, value.startDate)

        writer.name("storeId")
        nullableIntAdapter.toJson(writer, value.storeId)

        writer.name("storeSlug")
        nullableStringAdapter.toJson(writer, value.storeSlug)

        writer.name("strainId")
        nullableIntAdapter.toJson(writer, value.strainId)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Fields start null and fill in as matching keys arrive, and a repeated key keeps its last
     * value. For example, {"storeId":5,"foo":1} yields storeId 5, skips foo and leaves every other
     * field null.
     */
    override fun fromJson(reader: JsonReader): HomeDealDTO {
        reader.beginObject()
        var details: String? = null
        var endDate: ZonedDateTime? = null
        var finePrint: String? = null
        var id: String? = null
        var imageUrl: String? = null
        var startDate: ZonedDateTime? = null
        var storeId: Int? = null
        var storeSlug: String? = null
        var strainId: Int? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> details = nullableStringAdapter.fromJson(reader)
                1 -> endDate = nullableZonedDateTimeAdapter.fromJson(reader)
                2 -> finePrint = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> startDate = nullableZonedDateTimeAdapter.fromJson(reader)
                6 -> storeId = nullableIntAdapter.fromJson(reader)
                7 -> storeSlug = nullableStringAdapter.fromJson(reader)
                8 -> strainId = nullableIntAdapter.fromJson(reader)
                9 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for an unlisted key. The name and its whole value, nested
                    // content included, are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return HomeDealDTO(
            details = details,
            endDate = endDate,
            finePrint = finePrint,
            id = id,
            imageUrl = imageUrl,
            startDate = startDate,
            storeId = storeId,
            storeSlug = storeSlug,
            strainId = strainId,
            title = title
        )
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(HomeDealDTO): a 21-character prefix, an
     * 11-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HomeDealDTO").append(')')
    }
}
