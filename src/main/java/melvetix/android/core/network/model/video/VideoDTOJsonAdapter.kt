/*
 * Reads and writes VideoDTO as JSON with Moshi, getting one delegate adapter per field type from
 * the Moshi instance at construction. fromJson matches each key to its index in a fixed option
 * table and sends the value to the matching delegate, skipping unknown keys. toJson writes all
 * eight keys in the same order. The option order, the when branches in fromJson, the writes in
 * toJson and the VideoDTO constructor must stay aligned, so a new field has to be added in all
 * four places.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class VideoDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoDTO>() {
    /**
     * Each position is the index that selectName returns. For example, "sources" is 5 and goes to
     * the sources list adapter, so reordering these names sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "mediaid",
        "link",
        "image",
        "images",
        "sources",
        "tracks",
        "feedid")

    /**
     * This one String adapter serves all five string fields, although it is requested with
     * "title".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Each list adapter is requested for a parameterized List<T> type, so Moshi resolves the
     * adapter for the element DTO.
     */
    private val nullableListOfVideoImageDTOAdapter:
        JsonAdapter<List<VideoImageDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            VideoImageDTO::class.java), emptySet(), "images")

    private val nullableListOfVideoSourceDTOAdapter:
        JsonAdapter<List<VideoSourceDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            VideoSourceDTO::class.java), emptySet(), "sources")

    private val nullableListOfVideoTrackDTOAdapter:
        JsonAdapter<List<VideoTrackDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            VideoTrackDTO::class.java), emptySet(), "tracks")

    /**
     * 30 is only the builder's starting capacity. The result is "GeneratedJsonAdapter(VideoDTO)".
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("VideoDTO").append(')')
        }

    /**
     * Each field starts as null and stays null if its key is absent, so {} gives a VideoDTO with
     * every field null. When a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): VideoDTO {
        var title: String? = null
        var mediaid: String? = null
        var link: String? = null
        var image: String? = null
        var images: List<VideoImageDTO>? = null
        var sources: List<VideoSourceDTO>? = null
        var tracks: List<VideoTrackDTO>? = null
        var feedid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> mediaid = nullableStringAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> images = nullableListOfVideoImageDTOAdapter.fromJson(reader)
                5 -> sources = nullableListOfVideoSourceDTOAdapter.fromJson(reader)
                6 -> tracks = nullableListOfVideoTrackDTOAdapter.fromJson(reader)
                7 -> feedid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be consumed. Otherwise the next selectName
                    // would read the unknown value as if it were a key.
                    reader.skipValue()
                }
            }
        }
        // The loop ends only once hasNext() is false, so endObject sees the object fully consumed.
        reader.endObject()
        return VideoDTO(
            title = title,
            mediaid = mediaid,
            link = link,
            image = image,
            images = images,
            sources = sources,
            tracks = tracks,
            feedid = feedid
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is always named, even when its value is null.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("mediaid")
        nullableStringAdapter.toJson(writer, value_.mediaid)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("images")
        nullableListOfVideoImageDTOAdapter.toJson(writer, value_.images)
        writer.name("sources")
        nullableListOfVideoSourceDTOAdapter.toJson(writer, value_.sources)
        writer.name("tracks")
        nullableListOfVideoTrackDTOAdapter.toJson(writer, value_.tracks)
        writer.name("feedid")
        nullableStringAdapter.toJson(writer, value_.feedid)
        writer.endObject()
    }
}
