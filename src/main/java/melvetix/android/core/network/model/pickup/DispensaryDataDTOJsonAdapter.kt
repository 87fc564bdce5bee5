/*
 * Converts between a JSON object and DispensaryDataDTO in both directions. The adapter for each
 * property type is looked up from the Moshi instance once, when this adapter is built, and every
 * fromJson and toJson call reuses it. fromJson walks the object's keys, keeps each recognised
 * value and records in a bit mask which properties arrived. It then builds the result with the
 * plain constructor or with a cached reflective constructor that fills in defaults. toJson writes
 * all eighteen properties back in a fixed order.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.dispensary.MapMarkerLocationDTO

class DispensaryDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DispensaryDataDTO>() {
    /**
     * Key names in constructor order. selectName returns a position in this list, so the when
     * branches, the mask bits and this order must stay aligned when a property is added.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "name", "tagLine",
            "description", "state", "phone", "address1", "address2", "zip", "country", "city",
            "mapMarkerLocations", "coverPhotoUrl", "logoUrl", "schedule", "tags", "timeZone")

    /**
     * The boxed Long class is requested so the adapter yields Long? and an explicit JSON null can
     * be decoded for id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One String adapter serves all fourteen string properties; the trailing argument names a
     * property but does not limit where the adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "slug")

    private val nullableListOfMapMarkerLocationDTOAdapter:
            JsonAdapter<List<MapMarkerLocationDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MapMarkerLocationDTO::class.java),
                    emptySet(), "mapMarkerLocations")

    private val nullableScheduleDTOAdapter: JsonAdapter<ScheduleDTO?> =
            moshi.adapter(ScheduleDTO::class.java, emptySet(), "schedule")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "tags")

    override fun toString(): String = "GeneratedJsonAdapter(DispensaryDataDTO)"

    @Volatile
    private var constructorRef: Constructor<DispensaryDataDTO>? = null

    override fun fromJson(reader: JsonReader): DispensaryDataDTO {
        // Locals stay null unless their key appears. Since every declared default is also null, a
        // missing key and an explicit JSON null end with the same value.
        var id: Long? = null
        var slug: String? = null
        var name: String? = null
        var tagLine: String? = null
        var description: String? = null
        var state: String? = null
        var phone: String? = null
        var address1: String? = null
        var address2: String? = null
        var zip: String? = null
        var country: String? = null
        var city: String? = null
        var mapMarkerLocations: List<MapMarkerLocationDTO>? = null
        var coverPhotoUrl: String? = null
        var logoUrl: String? = null
        var schedule: ScheduleDTO? = null
        var tags: List<String>? = null
        var timeZone: String? = null
        // Bit i of mask0 stands for option i and starts set, and a branch clears its bit when that
        // key is read. For example, input holding only id and name clears bits 0 and 2, giving
        // 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice takes its branch again, so the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, instead of causing an error.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so it records that the
                    // key was present, not that the value was non-null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    tagLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    mapMarkerLocations = nullableListOfMapMarkerLocationDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    coverPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    schedule = nullableScheduleDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 has bits 0 through 17 clear and all higher bits set. Equality therefore means
        // all eighteen keys were seen and no defaults are needed; any missing key leaves its bit
        // set and sends control to the reflective path.
        if (mask0 == 0xfffc0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DispensaryDataDTO(
                id = id,
                slug = slug,
                name = name,
                tagLine = tagLine,
                description = description,
                state = state,
                phone = phone,
                address1 = address1,
                address2 = address2,
                zip = zip,
                country = country,
                city = city,
                mapMarkerLocations = mapMarkerLocations,
                coverPhotoUrl = coverPhotoUrl,
                logoUrl = logoUrl,
                schedule = schedule,
                tags = tags,
                timeZone = timeZone
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DispensaryDataDTO> = this.constructorRef ?:
                    DispensaryDataDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, String::class.java, ScheduleDTO::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the constructor found by its parameter list: the eighteen property types,
                // then the Int mask and the marker type that Kotlin's defaults constructor takes.
                this.constructorRef = it
            }
            // Passing mask0 tells the defaults constructor which parameters to replace with their
            // declared defaults, and the final null fills the marker slot.
            return localConstructor.newInstance(
                id,
                slug,
                name,
                tagLine,
                description,
                state,
                phone,
                address1,
                address2,
                zip,
                country,
                city,
                mapMarkerLocations,
                coverPhotoUrl,
                logoUrl,
                schedule,
                tags,
                timeZone,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DispensaryDataDTO?) {
        // A null DTO is rejected instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including those holding null. Whether null entries appear in the
        // output depends on the writer's serializeNulls setting, which drops them by default.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("tagLine")
        nullableStringAdapter.toJson(writer, value_.tagLine)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("mapMarkerLocations")
        nullableListOfMapMarkerLocationDTOAdapter.toJson(writer, value_.mapMarkerLocations)
        writer.name("coverPhotoUrl")
        nullableStringAdapter.toJson(writer, value_.coverPhotoUrl)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("schedule")
        nullableScheduleDTOAdapter.toJson(writer, value_.schedule)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("timeZone")
        nullableStringAdapter.toJson(writer, value_.timeZone)
        // When nulls are serialized, all eighteen keys are written, so reading the output back
        // with fromJson reaches the direct-constructor branch.
        writer.endObject()
    }
}
