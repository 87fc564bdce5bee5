/*
 * Reads and writes FeaturedPlaylistStrainDTO as a JSON object with fourteen named keys, using
 * delegate adapters requested once from the supplied Moshi. fromJson walks the object key by key,
 * sends each name through the options table to the matching delegate, and collects the values in
 * locals. A bit mask records whether "terps" appeared. If it did, the primary constructor is
 * called directly. Otherwise the Kotlin default-arguments constructor is looked up by reflection,
 * cached in constructorRef, and given the mask so that terps takes its declared default. toJson
 * writes every property back under the same keys in a fixed order.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import melvetix.android.core.network.model.menu.CannabinoidDTO
import java.lang.reflect.Constructor

class FeaturedPlaylistStrainDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedPlaylistStrainDTO>() {

    /**
     * The order here is the contract with the when branches in fromJson, because selectName
     * returns a key's position in this list; adding or reordering keys means renumbering those
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "tag",
        "topEffect",
        "strainPlaylistPosition",
        "description",
        "nugImage",
        "slug",
        "category",
        "reviewCount",
        "averageRating",
        "cannabinoids",
        "subtitle",
        "terps"
    )

    /**
     * Long::class.javaObjectType asks Moshi for the boxed Long adapter, which reads a JSON null as
     * Kotlin null instead of requiring a number.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * This one string adapter serves all eight string properties: name, tag, topEffect,
     * description, nugImage, slug, category and subtitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Shared by strainPlaylistPosition and reviewCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "strainPlaylistPosition"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "averageRating"
    )

    /**
     * Types.newParameterizedType builds the Map<String, CannabinoidDTO> type at runtime, so Moshi
     * supplies a map adapter that decodes each value as CannabinoidDTO.
     */
    private val nullableMapOfStringCannabinoidDTOAdapter: JsonAdapter<Map<String, CannabinoidDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                CannabinoidDTO::class.java
            ),
            emptySet(),
            "cannabinoids"
        )

    private val nullableMapOfStringStrainAttributeDTOAdapter: JsonAdapter<Map<String, StrainAttributeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                StrainAttributeDTO::class.java
            ),
            emptySet(),
            "terps"
        )

    @Volatile
    private var constructorRef: Constructor<FeaturedPlaylistStrainDTO>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FeaturedPlaylistStrainDTO {
        reader.beginObject()

        // Local mutable variables for all properties
        var id: Long? = null
        var name: String? = null
        var tag: String? = null
        var topEffect: String? = null
        var strainPlaylistPosition: Int? = null
        var description: String? = null
        var nugImage: String? = null
        var slug: String? = null
        var category: String? = null
        var reviewCount: Int? = null
        var averageRating: Double? = null
        var cannabinoids: Map<String, CannabinoidDTO>? = null
        var subtitle: String? = null
        var terps: Map<String, StrainAttributeDTO>? = null

        // The mask starts at -1, which has all 32 bits set. Bit 13 (0x2000) stands for terps, the
        // only parameter tracked here.
        var mask = -1 // A set bit means the parameter keeps its default value

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A missing key leaves the local at null, which is also what a JSON null
                    // yields, so the two cases cannot be told apart after the loop for these
                    // properties.
                    id = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    topEffect = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    strainPlaylistPosition = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    nugImage = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    category = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    reviewCount = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    averageRating = nullableDoubleAdapter.fromJson(reader)
                }
                11 -> {
                    cannabinoids = nullableMapOfStringCannabinoidDTOAdapter.fromJson(reader)
                }
                12 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    terps = nullableMapOfStringStrainAttributeDTOAdapter.fromJson(reader)
                    // Clearing bit 13 marks terps as supplied even when its JSON value is null, so
                    // an explicit null overrides the default while an absent key keeps it; for
                    // example, -1 and 0x2000.inv() gives -8193.
                    mask = mask and 0x2000.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped first and then its whole value, including any nested object or
                    // array, which keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was present, so the primary constructor can be used
        if (mask == -8193.toInt()) {
            return FeaturedPlaylistStrainDTO(
                id,
                name,
                tag,
                topEffect,
                strainPlaylistPosition,
                description,
                nugImage,
                slug,
                category,
                reviewCount,
                averageRating,
                cannabinoids,
                subtitle,
                terps
            )
        } else {
            // Reflection-based construction for default values and DefaultConstructorMarker
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The parameter list mirrors the synthetic constructor: the fourteen properties as
                // boxed or reference types, then a primitive int for the mask and the
                // DefaultConstructorMarker type. A mismatch in count or type makes
                // getDeclaredConstructor throw NoSuchMethodException.
                localConstructorRef = FeaturedPlaylistStrainDTO::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Map::class.java,
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructorRef
            }

            // The constructor applies the declared default for each parameter whose bit is set in
            // the mask, which here can only be terps, and uses the passed value for all the rest.
            return localConstructorRef.newInstance(
                id,
                name,
                tag,
                topEffect,
                strainPlaylistPosition,
                description,
                nugImage,
                slug,
                category,
                reviewCount,
                averageRating,
                cannabinoids,
                subtitle,
                terps,
                mask, // Local mask for nullable defaults
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FeaturedPlaylistStrainDTO?) {
        // Throws instead of writing null; a caller that needs null support wraps this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Every key is written even when its value is null. Whether null entries actually appear
        // in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)

        writer.name("topEffect")
        nullableStringAdapter.toJson(writer, value.topEffect)

        writer.name("strainPlaylistPosition")
        nullableIntAdapter.toJson(writer, value.strainPlaylistPosition)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("nugImage")
        nullableStringAdapter.toJson(writer, value.nugImage)

        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)

        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)

        writer.name("reviewCount")
        nullableIntAdapter.toJson(writer, value.reviewCount)

        writer.name("averageRating")
        nullableDoubleAdapter.toJson(writer, value.averageRating)

        writer.name("cannabinoids")
        nullableMapOfStringCannabinoidDTOAdapter.toJson(writer, value.cannabinoids)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("terps")
        nullableMapOfStringStrainAttributeDTOAdapter.toJson(writer, value.terps)

        writer.endObject()
    }

    /**
     * This is a fixed label for debugging output and plays no part in reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(FeaturedPlaylistStrainDTO)"
    }
}
