/*
 * Converts MarqueeCreativesResponseDTO to and from a JSON object with the single key
 * marqueeCreatives, delegating the list itself to a Moshi adapter for List<MarqueeCreativeDTO>.
 * fromJson records in a one-bit mask whether the key was seen, then calls either the plain
 * constructor or the cached default-arguments constructor. toJson writes the single key.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarqueeCreativesResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarqueeCreativesResponseDTO>() {

    @Volatile private var constructorRef: Constructor<MarqueeCreativesResponseDTO>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("marqueeCreatives")

    /**
     * The parameterized List type lets Moshi pick a collection adapter that decodes each element
     * with whatever adapter it resolves for MarqueeCreativeDTO.
     */
    private val nullableListOfMarqueeCreativeDTOAdapter: JsonAdapter<List<MarqueeCreativeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MarqueeCreativeDTO::class.java,
            ),
            emptySet(),
            "marqueeCreatives",
        )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MarqueeCreativesResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): MarqueeCreativesResponseDTO {
        reader.beginObject()
        var mask0 = -1
        var marqueeCreatives: List<MarqueeCreativeDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    marqueeCreatives = nullableListOfMarqueeCreativeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with bit 0 cleared, so equality means the key was present, even when
        // its value is null; a missing key leaves -1, and the declared default of null is applied
        // reflectively.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            MarqueeCreativesResponseDTO(
                marqueeCreatives = marqueeCreatives,
            )
        } else {
            // MutableList::class.java maps to java.util.List, the erased parameter type of the
            // Kotlin constructor, and the mask and marker parameters follow it.
            val constructor =
                constructorRef
                    ?: MarqueeCreativesResponseDTO::class.java
                        .getDeclaredConstructor(
                            MutableList::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { constructorRef = it }

            constructor.newInstance(
                marqueeCreatives,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MarqueeCreativesResponseDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marqueeCreatives")
        nullableListOfMarqueeCreativeDTOAdapter.toJson(writer, value.marqueeCreatives)
        writer.endObject()
    }
}
