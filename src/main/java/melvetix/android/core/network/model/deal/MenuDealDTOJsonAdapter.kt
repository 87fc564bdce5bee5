/*
 * Converts MenuDealDTO to and from JSON with Moshi, mapping 23 named JSON fields one to one onto
 * the DTO's constructor parameters. Reading walks the object once, stores each recognised value in
 * a local and clears that field's bit in a mask. It then builds the DTO through its full
 * constructor when every field was seen, or otherwise through a cached reflective constructor that
 * uses the mask to give absent fields their declared defaults. Writing emits the same 23 names in
 * the same order through the same per-type adapters, and each field's Options index, mask bit and
 * constructor parameter position must stay aligned.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Every delegate adapter is resolved from the given Moshi in the property initializers, so a type
 * with no available adapter fails when this adapter is created rather than on the first read.
 */
class MenuDealDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuDealDTO>() {
    /**
     * The position of each name here is the index selectName returns, the branch number in
     * fromJson and the mask bit that branch clears; for example "kind" is index 17, so reading it
     * clears bit 17. Adding or reordering names means changing all three together with both
     * constructor argument lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active",
            "daysOfWeek", "discountAmount", "discountType", "discountedPrice", "discountLabel",
            "dispensary", "endsAt", "id", "imageUrl", "menuItemCategories", "sortOrder",
            "startsAt", "title", "totalSavings", "isMedical", "isRecreational", "kind",
            "buyQuantity", "getQuantity", "limitPerOrder", "finePrint", "shortDisplayTitle")

    /**
     * One adapter per value type is shared by every field of that type, so this one also reads and
     * writes isMedical and isRecreational; the label passed here names only the first such field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "active")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "daysOfWeek")

    /**
     * Reused for discountAmount, discountedPrice, id and totalSavings, so all four are read as
     * JSON numbers that must fit a Long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "discountAmount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "discountType")

    private val nullableMenuDealDispensaryDTOAdapter: JsonAdapter<MenuDealDispensaryDTO?> =
            moshi.adapter<MenuDealDispensaryDTO?>(MenuDealDispensaryDTO::class.java, emptySet(),
            "dispensary")

    /**
     * Used for both endsAt and startsAt; Moshi has no built-in java.time support, so the Moshi
     * passed in must already provide a ZonedDateTime adapter or this lookup throws.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "endsAt")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "sortOrder")

    /**
     * Lazily filled cache of the defaults-aware constructor; Volatile makes a stored reference
     * visible across threads, and if two threads race they both look it up and store an equivalent
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<MenuDealDTO>? = null

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(MenuDealDTO)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MenuDealDTO").append(')') }

    /**
     * Every field is nullable, so an explicit JSON null is stored as null and still counts as
     * seen; only keys that never appear fall back to constructor defaults. If a key repeats, the
     * later value overwrites the earlier one and its bit is cleared again.
     */
    override fun fromJson(reader: JsonReader): MenuDealDTO {
        var active: Boolean? = null
        var daysOfWeek: List<String>? = null
        var discountAmount: Long? = null
        var discountType: String? = null
        var discountedPrice: Long? = null
        var discountLabel: String? = null
        var dispensary: MenuDealDispensaryDTO? = null
        var endsAt: ZonedDateTime? = null
        var id: Long? = null
        var imageUrl: String? = null
        var menuItemCategories: List<String>? = null
        var sortOrder: Int? = null
        var startsAt: ZonedDateTime? = null
        var title: String? = null
        var totalSavings: Long? = null
        var isMedical: Boolean? = null
        var isRecreational: Boolean? = null
        var kind: String? = null
        var buyQuantity: Int? = null
        var getQuantity: Int? = null
        var limitPerOrder: Int? = null
        var finePrint: String? = null
        var shortDisplayTitle: String? = null
        // Starts with all 32 bits set; each field read clears its own bit, so after parsing, any
        // set bit among bits 0 to 22 marks a field absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or returns
            // -1 without consuming the name when it is not in the list.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, including nested objects or arrays, leaves the
                    // reader at the next name, so unknown keys are ignored rather than failing the
                    // parse.
                    reader.skipValue()
                }
                0 -> {
                    active = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    daysOfWeek = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    discountAmount = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    discountType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    discountedPrice = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    discountLabel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    dispensary = this.nullableMenuDealDispensaryDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    endsAt = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    menuItemCategories = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    sortOrder = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    startsAt = this.nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    totalSavings = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    isMedical = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    isRecreational = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    kind = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    buyQuantity = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    getQuantity = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    limitPerOrder = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    finePrint = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    shortDisplayTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
            }
        }
        reader.endObject()
        // 0xff800000 has exactly bits 0 to 22 cleared and bits 23 to 31 still set, meaning all 23
        // fields were present, so no defaults are needed and the plain constructor is called. If
        // only "kind" was missing, mask0 is 0xff800000 or 0x00020000, which is 0xff820000, and the
        // else branch runs.
        if (mask0 == 0xff800000.toInt()) {
            return MenuDealDTO(
                active = active,
                daysOfWeek = daysOfWeek,
                discountAmount = discountAmount,
                discountType = discountType,
                discountedPrice = discountedPrice,
                discountLabel = discountLabel,
                dispensary = dispensary,
                endsAt = endsAt,
                id = id,
                imageUrl = imageUrl,
                menuItemCategories = menuItemCategories,
                sortOrder = sortOrder,
                startsAt = startsAt,
                title = title,
                totalSavings = totalSavings,
                isMedical = isMedical,
                isRecreational = isRecreational,
                kind = kind,
                buyQuantity = buyQuantity,
                getQuantity = getQuantity,
                limitPerOrder = limitPerOrder,
                finePrint = finePrint,
                shortDisplayTitle = shortDisplayTitle
            )
        } else {
            // Looks up the constructor Kotlin generates for default arguments: the 23 field types,
            // then an Int bitmask, then a DefaultConstructorMarker. These types must match the
            // DTO's parameter types and order exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<MenuDealDTO> = this.constructorRef ?: MenuDealDTO::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, List::class.java,
                Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                String::class.java, MenuDealDispensaryDTO::class.java,
                ZonedDateTime::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, List::class.java, Int::class.javaObjectType,
                ZonedDateTime::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // mask0 is passed as the bitmask, so each parameter whose bit is set takes its default
            // value instead of the null held in its local; the trailing null fills the marker
            // slot. Any exception thrown by the DTO's constructor reaches the caller wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                active,
                daysOfWeek,
                discountAmount,
                discountType,
                discountedPrice,
                discountLabel,
                dispensary,
                endsAt,
                id,
                imageUrl,
                menuItemCategories,
                sortOrder,
                startsAt,
                title,
                totalSavings,
                isMedical,
                isRecreational,
                kind,
                buyQuantity,
                getQuantity,
                limitPerOrder,
                finePrint,
                shortDisplayTitle,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException; callers that may hold a null MenuDealDTO
     * need the nullSafe() wrapper, which writes JSON null itself before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: MenuDealDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 23 names are written on every call, even for null properties. Whether those nulls
        // appear in the output depends on the writer's serializeNulls setting, since JsonWriter
        // drops a name followed by a null value when that setting is off.
        writer.beginObject()
        writer.name("active")
        this.nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("daysOfWeek")
        this.nullableListOfStringAdapter.toJson(writer, value_.daysOfWeek)
        writer.name("discountAmount")
        this.nullableLongAdapter.toJson(writer, value_.discountAmount)
        writer.name("discountType")
        this.nullableStringAdapter.toJson(writer, value_.discountType)
        writer.name("discountedPrice")
        this.nullableLongAdapter.toJson(writer, value_.discountedPrice)
        writer.name("discountLabel")
        this.nullableStringAdapter.toJson(writer, value_.discountLabel)
        writer.name("dispensary")
        this.nullableMenuDealDispensaryDTOAdapter.toJson(writer, value_.dispensary)
        writer.name("endsAt")
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.endsAt)
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("menuItemCategories")
        this.nullableListOfStringAdapter.toJson(writer, value_.menuItemCategories)
        writer.name("sortOrder")
        this.nullableIntAdapter.toJson(writer, value_.sortOrder)
        writer.name("startsAt")
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.startsAt)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("totalSavings")
        this.nullableLongAdapter.toJson(writer, value_.totalSavings)
        writer.name("isMedical")
        this.nullableBooleanAdapter.toJson(writer, value_.isMedical)
        writer.name("isRecreational")
        this.nullableBooleanAdapter.toJson(writer, value_.isRecreational)
        writer.name("kind")
        this.nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("buyQuantity")
        this.nullableIntAdapter.toJson(writer, value_.buyQuantity)
        writer.name("getQuantity")
        this.nullableIntAdapter.toJson(writer, value_.getQuantity)
        writer.name("limitPerOrder")
        this.nullableIntAdapter.toJson(writer, value_.limitPerOrder)
        writer.name("finePrint")
        this.nullableStringAdapter.toJson(writer, value_.finePrint)
        writer.name("shortDisplayTitle")
        this.nullableStringAdapter.toJson(writer, value_.shortDisplayTitle)
        writer.endObject()
    }
}
