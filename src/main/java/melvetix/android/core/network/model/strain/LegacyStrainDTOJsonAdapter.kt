/*
 * Converts LegacyStrainDTO to and from JSON with Moshi, reading only the slug and name keys and
 * skipping any others. The constructor has default values, so fromJson records in a bit mask which
 * keys it saw. It then uses either the plain constructor or a defaults constructor found by
 * reflection.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegacyStrainDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyStrainDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "slug")

    @Volatile
    private var constructorRef: Constructor<LegacyStrainDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LegacyStrainDTO)"

    override fun fromJson(reader: JsonReader): LegacyStrainDTO {
        var slug: String? = null
        var name: String? = null
        // Each field read clears its bit; the rest fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                  name = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals ~3 when bits 0 and 1 are both cleared, meaning both keys were present
        // and no default is needed. If only slug is present, the mask is -2 and the else branch
        // runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return LegacyStrainDTO(slug, name)
        } else {
            // This constructor takes the two strings, the mask and a marker argument. Each bit
            // still set in the mask makes that parameter take its declared default, which is null
            // here.
            val localConstructor: Constructor<LegacyStrainDTO> = this.constructorRef
                    ?: LegacyStrainDTO::class.java.getDeclaredConstructor(String::class.java, 
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                    also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(slug, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LegacyStrainDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
