/*
 * Converts PhotoDTO to and from a JSON object with the keys id, imageUrl and created. Each value
 * is read and written by a Moshi adapter for its type. fromJson records which keys appeared in a
 * bitmask. If all three appeared, it calls the primary constructor; otherwise it passes the mask
 * to the Kotlin defaults constructor so that absent fields take their declared defaults. toJson
 * always names all three keys.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import melvetix.android.core.network.model.dispensary.DispensaryDTO.PhotoDTO

public class DispensaryDTO_PhotoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhotoDTO>() {
    /**
     * The index order here must match the cases in fromJson: 0 is id, 1 is imageUrl and 2 is
     * created.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "created")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "created",
    )

    /**
     * Holds the defaults constructor, which is looked up by reflection the first time a key is
     * missing and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PhotoDTO>? = null

    public override fun toString(): String = buildString(capacity = 44) {
        append("GeneratedJsonAdapter(").append("DispensaryDTO.PhotoDTO").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): PhotoDTO {
        var id: Long? = null
        var imageUrl: String? = null
        var created: ZonedDateTime? = null
        // Starts with all bits set; each key found clears its bit, so any bit left set marks a
        // field that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null still
                    // counts as present.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    created = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means bits 0 to 2 are all cleared, so every key appeared. For example, if only
        // id and created appeared, the mask is 0xfffffffa; bit 1 stays set, so imageUrl gets its
        // default.
        if (mask0 == 0xfffffff8.toInt()) {
            return PhotoDTO(
                id = id,
                imageUrl = imageUrl,
                created = created,
            )
        }
        // The parameters are the three fields, then the mask, then the marker type that selects
        // the synthetic constructor.
        val localConstructor: Constructor<PhotoDTO> = this.constructorRef ?: PhotoDTO::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            ZonedDateTime::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            imageUrl,
            created,
            mask0,
            null,
        )
    }

    public override fun toJson(writer: JsonWriter, value: PhotoDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("created")
        nullableZonedDateTimeAdapter.toJson(writer, value.created)
        writer.endObject()
    }
}
