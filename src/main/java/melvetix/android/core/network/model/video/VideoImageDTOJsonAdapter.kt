/*
 * Reads and writes VideoImageDTO as JSON in the same way as the VideoDTO adapter, with three
 * fields. src and type share one String adapter and width uses a boxed Int adapter. Keys are
 * matched by their index in the option table, and unknown keys are skipped.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoImageDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoImageDTO>() {
    /**
     * Indices 0, 1 and 2 match the branches in fromJson. Index 1 ("width") is the only key that
     * goes to the Int adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("src",
        "width",
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "src")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null gives a null width.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "width")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("VideoImageDTO").append(')')
        }

    /**
     * Any missing key leaves its field null. For example, {"src":"a"} gives width and type as
     * null.
     */
    override fun fromJson(reader: JsonReader): VideoImageDTO {
        var src: String? = null
        var width: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> src = nullableStringAdapter.fromJson(reader)
                1 -> width = nullableIntAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoImageDTO(
            src = src,
            width = width,
            type = type
        )
    }

    /**
     * A null value is rejected before anything is written. After that, src, width and type are
     * always named in that order.
     */
    override fun toJson(writer: JsonWriter, value_: VideoImageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
