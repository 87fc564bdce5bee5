/*
 * Converts StrainDTO objects to and from JSON with Moshi, one JSON key per constructor property.
 * fromJson reads keys in any order and matches each against a fixed name table. It hands each
 * value to a delegate adapter for its type, while a 32-bit mask records which keys appeared. After
 * the object ends, the mask decides between calling the constructor directly and calling a cached
 * reflective constructor that fills unseen properties with their defaults. toJson writes every
 * property back in a fixed order through the same delegates. Only the delegates and the cached
 * constructor are kept between calls.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.menu.CannabinoidDTO
import melvetix.android.core.network.model.strain.StrainAwardDTO
import melvetix.android.core.network.model.video.VideoDTO

/**
 * All delegate adapters are requested from moshi while this adapter is constructed, so a property
 * type that moshi cannot adapt makes construction throw rather than a later parse.
 */
public class StrainDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StrainDTO>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's branches 0 to
     * 31 and their mask bits follow this exact order. Adding or reordering a name means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("averageRating", "award",
        "cannabinoids", "category", "celebrationColors", "children", "conditions", "description",
        "descriptionPlain", "effects", "energizeScore", "flavors", "highlightedPhotos",
        "highlightedReviews", "id", "name", "negatives", "nugImage", "parents", "rating",
        "reviewCount", "similarStrains", "slug", "spotlightVideo", "stockNugImage", "strainId",
        "subtitle", "symptoms", "terps", "topEffect", "totalFollowers", "traitsSourceCountTotal")

    /**
     * One delegate serves every property of its type: this one reads and writes both averageRating
     * and rating. The trailing name argument does not tie it to that single property.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "averageRating")

    private val nullableStrainAwardDTOAdapter: JsonAdapter<StrainAwardDTO?> =
        moshi.adapter(StrainAwardDTO::class.java, emptySet(), "award")

    /**
     * Decodes a JSON object whose keys become the String map keys and whose values each go through
     * the CannabinoidDTO adapter.
     */
    private val nullableMapOfStringCannabinoidDTOAdapter: JsonAdapter<Map<String, CannabinoidDTO>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        CannabinoidDTO::class.java), emptySet(), "cannabinoids")

    /**
     * Shared by nine properties: category, description, descriptionPlain, name, nugImage, slug,
     * stockNugImage, subtitle and topEffect.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "category")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "celebrationColors")

    /**
     * children and parents are lists of StrainDTO, so nested strains decode through the adapter
     * moshi supplies for StrainDTO, recursing once per nesting level.
     */
    private val nullableListOfStrainDTOAdapter: JsonAdapter<List<StrainDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StrainDTO::class.java),
        emptySet(), "children")

    /**
     * Shared by the six attribute maps: conditions, effects, flavors, negatives, symptoms and
     * terps.
     */
    private val nullableMapOfStringStrainAttributeDTOAdapter:
            JsonAdapter<Map<String, StrainAttributeDTO>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        StrainAttributeDTO::class.java), emptySet(), "conditions")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "energizeScore")

    private val nullableListOfHighlightedPhotoDTOAdapter: JsonAdapter<List<HighlightedPhotoDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HighlightedPhotoDTO::class.java),
        emptySet(), "highlightedPhotos")

    private val nullableListOfHighlightedReviewDTOAdapter: JsonAdapter<List<HighlightedReviewDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HighlightedReviewDTO::class.java),
        emptySet(), "highlightedReviews")

    /**
     * Shared by id and strainId; the boxed type keeps null distinct from zero.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by reviewCount, totalFollowers and traitsSourceCountTotal.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "reviewCount")

    private val nullableListOfSimilarStrainDTOAdapter: JsonAdapter<List<SimilarStrainDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SimilarStrainDTO::class.java),
        emptySet(), "similarStrains")

    private val nullableVideoDTOAdapter: JsonAdapter<VideoDTO?> =
        moshi.adapter(VideoDTO::class.java, emptySet(), "spotlightVideo")

    /**
     * Holds the reflective defaults constructor after its first lookup, so getDeclaredConstructor
     * runs once rather than on every partial object. Volatile makes a stored reference visible to
     * other threads, though two first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StrainDTO>? = null

    /**
     * The capacity 31 matches the characters appended: 21 for the prefix, 9 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StrainDTO").append(')')
    }

    /**
     * Reads one JSON object into a StrainDTO. Keys may come in any order, unknown keys are
     * skipped, and any missing key falls back to the StrainDTO default for that property.
     */
    override fun fromJson(reader: JsonReader): StrainDTO {
        // Every local starts null, so a missing key also leaves null here; the mask, not this
        // null, decides whether the constructor default replaces it.
        var averageRating: Float? = null
        var award: StrainAwardDTO? = null
        var cannabinoids: Map<String, CannabinoidDTO>? = null
        var category: String? = null
        var celebrationColors: List<String>? = null
        var children: List<StrainDTO>? = null
        var conditions: Map<String, StrainAttributeDTO>? = null
        var description: String? = null
        var descriptionPlain: String? = null
        var effects: Map<String, StrainAttributeDTO>? = null
        var energizeScore: Double? = null
        var flavors: Map<String, StrainAttributeDTO>? = null
        var highlightedPhotos: List<HighlightedPhotoDTO>? = null
        var highlightedReviews: List<HighlightedReviewDTO>? = null
        var id: Long? = null
        var name: String? = null
        var negatives: Map<String, StrainAttributeDTO>? = null
        var nugImage: String? = null
        var parents: List<StrainDTO>? = null
        var rating: Float? = null
        var reviewCount: Int? = null
        var similarStrains: List<SimilarStrainDTO>? = null
        var slug: String? = null
        var spotlightVideo: VideoDTO? = null
        var stockNugImage: String? = null
        var strainId: Long? = null
        var subtitle: String? = null
        var symptoms: Map<String, StrainAttributeDTO>? = null
        var terps: Map<String, StrainAttributeDTO>? = null
        var topEffect: String? = null
        var totalFollowers: Int? = null
        var traitsSourceCountTotal: Int? = null
        // Starts with all 32 bits set (-1), one bit per property in name-table order. Reading a
        // key clears its bit, so any bit still set at the end marks a property that was absent.
        var mask0 = -1
        // Throws if the next token is not an object, so a JSON array or primitive at this position
        // fails before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the name in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipping only the name would leave its value to be
                    // read as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null instead of becoming the default. If the key
                    // repeats, the later value overwrites the earlier one.
                    averageRating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    award = nullableStrainAwardDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    cannabinoids = nullableMapOfStringCannabinoidDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    celebrationColors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    children = nullableListOfStrainDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    conditions = nullableMapOfStringStrainAttributeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    descriptionPlain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    effects = nullableMapOfStringStrainAttributeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    energizeScore = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    flavors = nullableMapOfStringStrainAttributeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    highlightedPhotos = nullableListOfHighlightedPhotoDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    highlightedReviews = nullableListOfHighlightedReviewDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    negatives = nullableMapOfStringStrainAttributeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    nugImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    parents = nullableListOfStrainDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    rating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    reviewCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    similarStrains = nullableListOfSimilarStrainDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    spotlightVideo = nullableVideoDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    stockNugImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    strainId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    symptoms = nullableMapOfStringStrainAttributeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    terps = nullableMapOfStringStrainAttributeDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    topEffect = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    totalFollowers = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    traitsSourceCountTotal = nullableIntAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so the literal is a Long and must be narrowed with
                    // toInt before inverting. With all 32 bits in use, this single mask has no
                    // room for another property.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
            }
        }
        // Throws if the object has not been consumed to its closing brace, which the loop above
        // guarantees unless a delegate left the reader misplaced.
        reader.endObject()
        // Zero means all 32 keys were present, so the plain constructor can take every value. For
        // example, JSON holding only "id" and "name" clears bits 14 and 15, leaving 0xFFFF3FFF,
        // which is non-zero and takes the reflective branch.
        return if (mask0 == 0) {
            StrainDTO(
                averageRating = averageRating,
                award = award,
                cannabinoids = cannabinoids,
                category = category,
                celebrationColors = celebrationColors,
                children = children,
                conditions = conditions,
                description = description,
                descriptionPlain = descriptionPlain,
                effects = effects,
                energizeScore = energizeScore,
                flavors = flavors,
                highlightedPhotos = highlightedPhotos,
                highlightedReviews = highlightedReviews,
                id = id,
                name = name,
                negatives = negatives,
                nugImage = nugImage,
                parents = parents,
                rating = rating,
                reviewCount = reviewCount,
                similarStrains = similarStrains,
                slug = slug,
                spotlightVideo = spotlightVideo,
                stockNugImage = stockNugImage,
                strainId = strainId,
                subtitle = subtitle,
                symptoms = symptoms,
                terps = terps,
                topEffect = topEffect,
                totalFollowers = totalFollowers,
                traitsSourceCountTotal = traitsSourceCountTotal
            )
        } else {
            // Looks up the constructor taking the 32 properties plus an Int mask and a marker
            // parameter. newInstance passes mask0 so that each parameter whose bit is still set
            // takes its declared default, while the passed placeholder value is ignored. The
            // parameter types must match the StrainDTO constructor in order, or the lookup throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            this.constructorRef ?: StrainDTO::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                StrainAwardDTO::class.java, Map::class.java, String::class.java, List::class.java,
                List::class.java, Map::class.java, String::class.java, String::class.java, Map::class.java,
                Double::class.javaObjectType, Map::class.java, List::class.java, List::class.java,
                Long::class.javaObjectType, String::class.java, Map::class.java, String::class.java,
                List::class.java, Float::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                String::class.java, VideoDTO::class.java, String::class.java, Long::class.javaObjectType,
                String::class.java, Map::class.java, Map::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }.newInstance(averageRating,
                award, cannabinoids, category, celebrationColors, children, conditions, description,
                descriptionPlain, effects, energizeScore, flavors, highlightedPhotos, highlightedReviews,
                id, name, negatives, nugImage, parents, rating, reviewCount, similarStrains, slug,
                spotlightVideo, stockNugImage, strainId, subtitle, symptoms, terps, topEffect,
                totalFollowers, traitsSourceCountTotal, mask0, null)
        }
    }

    /**
     * Writes all 32 properties as one JSON object. A null StrainDTO itself is rejected, while null
     * properties are handed to their nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value_: StrainDTO?) {
        // This adapter does not write null for a missing object; callers that may pass null need
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the name table, one name immediately followed by
        // its value; a value written without its name, or the reverse, makes the writer throw.
        writer.beginObject()
        // The name is written even when the property is null. Whether that name and a null value
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("averageRating")
        nullableFloatAdapter.toJson(writer, value_.averageRating)
        writer.name("award")
        nullableStrainAwardDTOAdapter.toJson(writer, value_.award)
        writer.name("cannabinoids")
        nullableMapOfStringCannabinoidDTOAdapter.toJson(writer, value_.cannabinoids)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("celebrationColors")
        nullableListOfStringAdapter.toJson(writer, value_.celebrationColors)
        writer.name("children")
        nullableListOfStrainDTOAdapter.toJson(writer, value_.children)
        writer.name("conditions")
        nullableMapOfStringStrainAttributeDTOAdapter.toJson(writer, value_.conditions)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("descriptionPlain")
        nullableStringAdapter.toJson(writer, value_.descriptionPlain)
        writer.name("effects")
        nullableMapOfStringStrainAttributeDTOAdapter.toJson(writer, value_.effects)
        writer.name("energizeScore")
        nullableDoubleAdapter.toJson(writer, value_.energizeScore)
        writer.name("flavors")
        nullableMapOfStringStrainAttributeDTOAdapter.toJson(writer, value_.flavors)
        writer.name("highlightedPhotos")
        nullableListOfHighlightedPhotoDTOAdapter.toJson(writer, value_.highlightedPhotos)
        writer.name("highlightedReviews")
        nullableListOfHighlightedReviewDTOAdapter.toJson(writer, value_.highlightedReviews)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("negatives")
        nullableMapOfStringStrainAttributeDTOAdapter.toJson(writer, value_.negatives)
        writer.name("nugImage")
        nullableStringAdapter.toJson(writer, value_.nugImage)
        writer.name("parents")
        nullableListOfStrainDTOAdapter.toJson(writer, value_.parents)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value_.rating)
        writer.name("reviewCount")
        nullableIntAdapter.toJson(writer, value_.reviewCount)
        writer.name("similarStrains")
        nullableListOfSimilarStrainDTOAdapter.toJson(writer, value_.similarStrains)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("spotlightVideo")
        nullableVideoDTOAdapter.toJson(writer, value_.spotlightVideo)
        writer.name("stockNugImage")
        nullableStringAdapter.toJson(writer, value_.stockNugImage)
        writer.name("strainId")
        nullableLongAdapter.toJson(writer, value_.strainId)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("symptoms")
        nullableMapOfStringStrainAttributeDTOAdapter.toJson(writer, value_.symptoms)
        writer.name("terps")
        nullableMapOfStringStrainAttributeDTOAdapter.toJson(writer, value_.terps)
        writer.name("topEffect")
        nullableStringAdapter.toJson(writer, value_.topEffect)
        writer.name("totalFollowers")
        nullableIntAdapter.toJson(writer, value_.totalFollowers)
        writer.name("traitsSourceCountTotal")
        // traitsSourceCountTotal is the last of the 32 properties, matching the final entry in
        // options.
        nullableIntAdapter.toJson(writer, value_.traitsSourceCountTotal)
        // Closes the object; fromJson can read the result back, since every key written here is
        // one it recognises.
        writer.endObject()
    }
}
