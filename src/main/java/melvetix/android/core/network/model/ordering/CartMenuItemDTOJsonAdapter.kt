/*
 * Reads and writes CartMenuItemDTO objects as JSON through Moshi. fromJson walks the object's
 * keys, matches each against options to get an index, reads the value with a shared nullable
 * adapter for its type, and clears that index's bit in mask0. If every known key appeared, it
 * calls the constructor directly. Otherwise it calls the DTO's default-arguments constructor by
 * reflection, passing the mask so absent properties take their declared defaults, and caches that
 * constructor in constructorRef. toJson writes all 26 keys back in the same order as options.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All child adapters are looked up once from the given Moshi at construction and reused for every
 * read and write.
 */
class CartMenuItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartMenuItemDTO>() {
    /**
     * The position of each name here is the index selectName returns, the branch taken in
     * fromJson, and the bit cleared in mask0. Reordering this list without changing those three
     * places together would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandId",
            "brandName",
            "category",
            "cbdContent",
            "cbdUnit",
            "created",
            "description",
            "dispensaryId",
            "hidden",
            "id",
            "imageUrl",
            "isDeleted",
            "isReservable",
            "isStaffPick",
            "lastModified",
            "name",
            "productId",
            "sortOrder",
            "staffPickOrder",
            "strainId",
            "strainKey",
            "strainName",
            "sysPeriod",
            "thcContent",
            "thcUnit",
            "variants")

    /**
     * The name argument only labels the adapter. brandId is the only Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "brandId")

    /**
     * This one instance serves every String? property, not just brandName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "brandName")

    /**
     * Shared by cbdContent, productId, sortOrder, staffPickOrder, strainId and thcContent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "cbdContent")

    /**
     * Shared by dispensaryId and id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "dispensaryId")

    /**
     * Shared by hidden, isDeleted, isReservable and isStaffPick.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hidden")

    /**
     * Built from a parameterized List type so Moshi resolves the element adapter for
     * CartMenuItemVariantDTO rather than reading untyped elements.
     */
    private val nullableListOfCartMenuItemVariantDTOAdapter:
            JsonAdapter<List<CartMenuItemVariantDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CartMenuItemVariantDTO::class.java), emptySet(), "variants")

    @Volatile
    private var constructorRef: Constructor<CartMenuItemDTO>? = null

    /**
     * The 37 is the exact length of "GeneratedJsonAdapter(CartMenuItemDTO)": 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CartMenuItemDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CartMenuItemDTO {
        // Every local starts as null, so an absent key and an explicit JSON null both leave null
        // here. Only mask0 records which of the two happened.
        var brandId: Int? = null
        var brandName: String? = null
        var category: String? = null
        var cbdContent: Double? = null
        var cbdUnit: String? = null
        var created: String? = null
        var description: String? = null
        var dispensaryId: Long? = null
        var hidden: Boolean? = null
        var id: Long? = null
        var imageUrl: String? = null
        var isDeleted: Boolean? = null
        var isReservable: Boolean? = null
        var isStaffPick: Boolean? = null
        var lastModified: String? = null
        var name: String? = null
        var productId: Double? = null
        var sortOrder: Double? = null
        var staffPickOrder: Double? = null
        var strainId: Double? = null
        var strainKey: String? = null
        var strainName: String? = null
        var sysPeriod: String? = null
        var thcContent: Double? = null
        var thcUnit: String? = null
        var variants: List<CartMenuItemVariantDTO>? = null
        // -1 has all 32 bits set. Bit n is cleared when the key at options index n is read, so a
        // set bit means that key never appeared. Bits 26 to 31 are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, or -1 for any name not in the
            // list.
            when (reader.selectName(options)) {
                0 -> {
                    brandId = nullableIntAdapter.fromJson(reader)
                    // 0xfffffffe has every bit set except bit 0, so the AND clears only brandId's
                    // bit. Each later branch uses the mask with its own index's bit cleared, for
                    // example 0xfffffffd for bit 1.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cbdContent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cbdUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    created = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    dispensaryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    isDeleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    isReservable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    isStaffPick = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    lastModified = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    productId = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    sortOrder = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    staffPickOrder = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    strainId = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    strainKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    strainName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    sysPeriod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    thcContent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    thcUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    variants = nullableListOfCartMenuItemVariantDTOAdapter.fromJson(reader)
                    // Bit 25, the highest one used, belongs to variants, the last of the 26 names.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                -1 -> {
                    // Both the name and its whole value must be skipped so the reader lands on the
                    // next key. Unknown keys are therefore ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfc000000 has only bits 26 to 31 set, which is true only when all of bits 0 to 25 were
        // cleared, meaning every known key appeared at least once. A repeated key overwrites the
        // earlier value and leaves its bit cleared.
        if (mask0 == 0xfc000000.toInt()) {
                    // With every key present, no default is needed, so the plain constructor is
                    // used and reflection is avoided.
                    return CartMenuItemDTO(brandId=brandId, brandName=brandName, category=category,
            cbdContent=cbdContent, cbdUnit=cbdUnit, created=created, description=description,
            dispensaryId=dispensaryId, hidden=hidden, id=id, imageUrl=imageUrl, isDeleted=isDeleted,
            isReservable=isReservable, isStaffPick=isStaffPick, lastModified=lastModified, name=name,
            productId=productId, sortOrder=sortOrder, staffPickOrder=staffPickOrder,
            strainId=strainId, strainKey=strainKey, strainName=strainName, sysPeriod=sysPeriod,
            thcContent=thcContent, thcUnit=thcUnit, variants=variants)
        } else {
            // The looked-up signature is the 26 property types in declaration order, then an Int
            // mask, then Kotlin's default-constructor marker. This is the synthetic constructor
            // Kotlin generates for parameters with defaults.
            val localConstructor: Constructor<CartMenuItemDTO> =
                this.constructorRef ?:
                    CartMenuItemDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Boolean::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Later reads with missing keys reuse this reference instead of repeating
                        // the reflective lookup.
                        this.constructorRef = it
                    }
            // A set bit in mask0 tells the constructor to use that parameter's default instead of
            // the passed null. For example, JSON holding only "id" and "name" clears bits 9 and
            // 15, so those two take the read values and the other 24 take defaults. An explicit
            // JSON null clears its bit, so null is passed through rather than replaced. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(brandId, brandName, category, cbdContent, cbdUnit,
                    created, description, dispensaryId, hidden, id, imageUrl, isDeleted, isReservable,
                    isStaffPick, lastModified, name, productId, sortOrder, staffPickOrder, strainId,
                    strainKey, strainName, sysPeriod, thcContent, thcUnit, variants, mask0,
                    null)
        }
    }

    /**
     * Unlike fromJson, this writes every property, whatever keys the source JSON had.
     */
    override fun toJson(writer: JsonWriter, `value`: CartMenuItemDTO?) {
        if (value == null) {
            // This adapter rejects a null root value. Callers that need null support must wrap it
            // with nullSafe, which handles null before reaching this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the same order as options.
        writer.beginObject()
        writer.name("brandId")
        // A null property reaches the child adapter as a JSON null. Moshi's writer omits a null
        // name/value pair unless it is set to serialize nulls.
        nullableIntAdapter.toJson(writer, value.brandId)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("cbdContent")
        nullableDoubleAdapter.toJson(writer, value.cbdContent)
        writer.name("cbdUnit")
        nullableStringAdapter.toJson(writer, value.cbdUnit)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value.created)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("dispensaryId")
        nullableLongAdapter.toJson(writer, value.dispensaryId)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("isDeleted")
        nullableBooleanAdapter.toJson(writer, value.isDeleted)
        writer.name("isReservable")
        nullableBooleanAdapter.toJson(writer, value.isReservable)
        writer.name("isStaffPick")
        nullableBooleanAdapter.toJson(writer, value.isStaffPick)
        writer.name("lastModified")
        nullableStringAdapter.toJson(writer, value.lastModified)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("productId")
        nullableDoubleAdapter.toJson(writer, value.productId)
        writer.name("sortOrder")
        nullableDoubleAdapter.toJson(writer, value.sortOrder)
        writer.name("staffPickOrder")
        nullableDoubleAdapter.toJson(writer, value.staffPickOrder)
        writer.name("strainId")
        nullableDoubleAdapter.toJson(writer, value.strainId)
        writer.name("strainKey")
        nullableStringAdapter.toJson(writer, value.strainKey)
        writer.name("strainName")
        nullableStringAdapter.toJson(writer, value.strainName)
        writer.name("sysPeriod")
        nullableStringAdapter.toJson(writer, value.sysPeriod)
        writer.name("thcContent")
        nullableDoubleAdapter.toJson(writer, value.thcContent)
        writer.name("thcUnit")
        nullableStringAdapter.toJson(writer, value.thcUnit)
        writer.name("variants")
        // Each variant is written by the element adapter resolved for the list. A null list is
        // handled the same way as the other null properties.
        nullableListOfCartMenuItemVariantDTOAdapter.toJson(writer, value.variants)
        writer.endObject()
    }
}
