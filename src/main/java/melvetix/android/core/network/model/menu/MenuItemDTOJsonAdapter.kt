/*
 * Converts MenuItemDTO objects to and from JSON objects with 36 keys, handing each value to a
 * Moshi adapter for its declared type. Reading matches each key against a fixed option table and
 * stores the value in a local variable. It also clears one bit per recognized key across two int
 * masks. When every key was present, the primary constructor is called directly. Otherwise the
 * masks go to Kotlin's synthetic default constructor, found by reflection once and cached, so
 * absent keys take the class's default values. Writing emits all 36 keys in the same order as the
 * option table.
 */
package melvetix.android.core.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import melvetix.android.core.network.model.ProductDTO
import melvetix.android.core.network.model.deal.MenuDealDTO
import melvetix.android.core.network.model.dispensary.DispensaryDTO

/**
 * The Moshi instance is used only while the delegate adapters are looked up below; it is not kept
 * as a field.
 */
class MenuItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuItemDTO>() {
    /**
     * Positions in this table are the indices selectName returns in fromJson, and each index also
     * fixes which mask bit its branch clears. Indices 0 to 31 map to bits 0 to 31 of mask0, and 32
     * to 35 map to bits 0 to 3 of mask1. A new key must be appended here and given its own branch
     * and bit. It must also be matched in the completeness check and in both constructor argument
     * lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand",
        "brandName",
        "cartQuantity",
        "cartUnit",
        "cbdContent",
        "cbdUnit",
        "deal",
        "description",
        "dispensary",
        "displayQuantity",
        "distanceMi",
        "id",
        "imageUrl",
        "isStaffPick",
        "menuItemId",
        "name",
        "price",
        "priceIncludesTax",
        "pricePerUnit",
        "product",
        "productCategory",
        "productLinkedBrand",
        "productLinkedStrain",
        "quantity",
        "sortPrice",
        "staffPickOrder",
        "stockQuantity",
        "strain",
        "strainName",
        "taxRate",
        "thcContent",
        "thcUnit",
        "unit",
        "variants",
        "isBrandVerified",
        "onlineFulfillmentEnabled"
    )

    /**
     * Shared by brand and productLinkedBrand, which have the same type.
     */
    private val nullableMenuItemBrandDTOAdapter: JsonAdapter<MenuItemBrandDTO?> =
        moshi.adapter(MenuItemBrandDTO::class.java, emptySet(), "brand")

    /**
     * One adapter serves every String field. The last argument only names the field in lookup
     * error messages, so "brandName" labels this adapter even when it reads description or unit.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brandName")

    /**
     * Uses the object type Double rather than the primitive so a JSON null can be held; it is
     * shared by all ten Double fields, such as price, taxRate and distanceMi.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "cartQuantity")

    private val nullableMenuDealDTOAdapter: JsonAdapter<MenuDealDTO?> =
        moshi.adapter(MenuDealDTO::class.java, emptySet(), "deal")

    private val nullableDispensaryDTOAdapter: JsonAdapter<DispensaryDTO?> =
        moshi.adapter(DispensaryDTO::class.java, emptySet(), "dispensary")

    /**
     * Long carries only id; menuItemId and staffPickOrder use the Int adapter below.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isStaffPick")

    /**
     * Shared by menuItemId and staffPickOrder.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "menuItemId")

    private val nullableProductDTOAdapter: JsonAdapter<ProductDTO?> =
        moshi.adapter(ProductDTO::class.java, emptySet(), "product")

    /**
     * Shared by productLinkedStrain and strain, which have the same type.
     */
    private val nullableMenuItemStrainDTOAdapter: JsonAdapter<MenuItemStrainDTO?> =
        moshi.adapter(MenuItemStrainDTO::class.java, emptySet(), "productLinkedStrain")

    /**
     * Built from a parameterized List<MenuItemVariantDTO> type so the element type survives
     * erasure and each element is read and written through the MenuItemVariantDTO adapter.
     */
    private val nullableListOfMenuItemVariantDTOAdapter: JsonAdapter<List<MenuItemVariantDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MenuItemVariantDTO::class.java),
            emptySet(),
            "variants"
        )

    @Volatile private var constructorRef: Constructor<MenuItemDTO>? = null

    /**
     * The initial capacity of 33 equals the length of the result,
     * "GeneratedJsonAdapter(MenuItemDTO)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MenuItemDTO").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object; keys may come in any order and unknown
     * keys are ignored. A key repeated later in the object overwrites the earlier value, and its
     * bit is already cleared.
     */
    override fun fromJson(reader: JsonReader): MenuItemDTO {
        // All bits start set, meaning "not seen, use the default", and each recognized key clears
        // its bit. A key present with a JSON null still clears its bit, so the property gets null
        // rather than its default.
        var mask0 = -1
        var mask1 = -1
        var brand: MenuItemBrandDTO? = null
        var brandName: String? = null
        var cartQuantity: Double? = null
        var cartUnit: String? = null
        var cbdContent: Double? = null
        var cbdUnit: String? = null
        var deal: MenuDealDTO? = null
        var description: String? = null
        var dispensary: DispensaryDTO? = null
        var displayQuantity: String? = null
        var distanceMi: Double? = null
        var id: Long? = null
        var imageUrl: String? = null
        var isStaffPick: Boolean? = null
        var menuItemId: Int? = null
        var name: String? = null
        var price: Double? = null
        var priceIncludesTax: Boolean? = null
        var pricePerUnit: Double? = null
        var product: ProductDTO? = null
        var productCategory: String? = null
        var productLinkedBrand: MenuItemBrandDTO? = null
        var productLinkedStrain: MenuItemStrainDTO? = null
        var quantity: Double? = null
        var sortPrice: Double? = null
        var staffPickOrder: Int? = null
        var stockQuantity: Double? = null
        var strain: MenuItemStrainDTO? = null
        var strainName: String? = null
        var taxRate: Double? = null
        var thcContent: Double? = null
        var thcUnit: String? = null
        var unit: String? = null
        var variants: List<MenuItemVariantDTO>? = null
        var isBrandVerified: Boolean? = null
        var onlineFulfillmentEnabled: Boolean? = null
        // Throws if the next token is not the start of an object, so an array or primitive here
        // fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the current key in options, or -1 when the key is
            // not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognized key, both the name and its whole value, including any
                    // nested object or array, are consumed so the loop stays aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brand = nullableMenuItemBrandDTOAdapter.fromJson(reader)
                    // 0x1.inv() is all ones except bit 0, so the and clears only the bit for
                    // option index 0. Each following branch does the same with the next power of
                    // two.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    cartQuantity = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cartUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    cbdContent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cbdUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    deal = nullableMenuDealDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    dispensary = nullableDispensaryDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    displayQuantity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    distanceMi = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isStaffPick = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    menuItemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    priceIncludesTax = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    pricePerUnit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    product = nullableProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    productCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    productLinkedBrand = nullableMenuItemBrandDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    productLinkedStrain = nullableMenuItemStrainDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    quantity = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    sortPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    staffPickOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    stockQuantity = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    strain = nullableMenuItemStrainDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    strainName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    taxRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    thcContent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    thcUnit = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so its cleared mask is written directly as
                    // 0x7FFFFFFF, the same value 0x80000000.inv() would give.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    // Option indices past 31 continue in mask1, starting again at bit 0.
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    variants = nullableListOfMenuItemVariantDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    isBrandVerified = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    onlineFulfillmentEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
            }
        }
        // Must follow the loop so the reader is left just past this object, ready for whatever
        // encloses it.
        reader.endObject()
        // Tests for a complete object. With all 36 keys present, mask0 drops to 0 and bits 0 to 3
        // of mask1 are cleared, leaving 0xFFFFFFF0 (-16), so the plain constructor runs. If only
        // "unit" is missing, mask1 stays 0xFFFFFFF1 and the reflective path is taken. The upper
        // bits of mask1 are never cleared, which is why it is not compared with 0.
        if (mask0 == 0 && mask1 == 0xFFFFFFF0.toInt()) {
            // Every property came from the JSON, so no defaults are needed and no reflection is
            // involved.
            return MenuItemDTO(
                brand = brand,
                brandName = brandName,
                cartQuantity = cartQuantity,
                cartUnit = cartUnit,
                cbdContent = cbdContent,
                cbdUnit = cbdUnit,
                deal = deal,
                description = description,
                dispensary = dispensary,
                displayQuantity = displayQuantity,
                distanceMi = distanceMi,
                id = id,
                imageUrl = imageUrl,
                isStaffPick = isStaffPick,
                menuItemId = menuItemId,
                name = name,
                price = price,
                priceIncludesTax = priceIncludesTax,
                pricePerUnit = pricePerUnit,
                product = product,
                productCategory = productCategory,
                productLinkedBrand = productLinkedBrand,
                productLinkedStrain = productLinkedStrain,
                quantity = quantity,
                sortPrice = sortPrice,
                staffPickOrder = staffPickOrder,
                stockQuantity = stockQuantity,
                strain = strain,
                strainName = strainName,
                taxRate = taxRate,
                thcContent = thcContent,
                thcUnit = thcUnit,
                unit = unit,
                variants = variants,
                isBrandVerified = isBrandVerified,
                onlineFulfillmentEnabled = onlineFulfillmentEnabled,
            )
        } else {
            // The parameter list is MenuItemDTO's 36 property types in declaration order, then two
            // int masks, then Kotlin's DefaultConstructorMarker, which is the shape of the
            // synthetic constructor Kotlin emits for classes with default values. If MenuItemDTO's
            // properties change type or order without this list changing, getDeclaredConstructor
            // throws NoSuchMethodException the first time a key is absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MenuItemDTO> =
                this.constructorRef ?: MenuItemDTO::class.java.getDeclaredConstructor(
                    MenuItemBrandDTO::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    MenuDealDTO::class.java,
                    String::class.java,
                    DispensaryDTO::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    ProductDTO::class.java,
                    String::class.java,
                    MenuItemBrandDTO::class.java,
                    MenuItemStrainDTO::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    MenuItemStrainDTO::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The constructor is stored only after a successful lookup, so a failed lookup
                    // is tried again on the next partial object.
                    this.constructorRef = it
                }
            // Set bits in mask0 and mask1 tell the synthetic constructor which arguments to
            // replace with defaults; the values passed for those positions are the nulls still
            // held in the locals. The trailing null fills the marker parameter. An exception
            // thrown inside the constructor arrives wrapped by reflection as
            // InvocationTargetException.
            return localConstructor.newInstance(
                brand,
                brandName,
                cartQuantity,
                cartUnit,
                cbdContent,
                cbdUnit,
                deal,
                description,
                dispensary,
                displayQuantity,
                distanceMi,
                id,
                imageUrl,
                isStaffPick,
                menuItemId,
                name,
                price,
                priceIncludesTax,
                pricePerUnit,
                product,
                productCategory,
                productLinkedBrand,
                productLinkedStrain,
                quantity,
                sortPrice,
                staffPickOrder,
                stockQuantity,
                strain,
                strainName,
                taxRate,
                thcContent,
                thcUnit,
                unit,
                variants,
                isBrandVerified,
                onlineFulfillmentEnabled,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * A null value is rejected here rather than written as JSON null; callers that need null
     * output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MenuItemDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the option table, and every property is written
        // even when null. Whether a null pair actually appears in the output is decided by the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("brand")
        nullableMenuItemBrandDTOAdapter.toJson(writer, value.brand)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("cartQuantity")
        nullableDoubleAdapter.toJson(writer, value.cartQuantity)
        writer.name("cartUnit")
        nullableStringAdapter.toJson(writer, value.cartUnit)
        writer.name("cbdContent")
        nullableDoubleAdapter.toJson(writer, value.cbdContent)
        writer.name("cbdUnit")
        nullableStringAdapter.toJson(writer, value.cbdUnit)
        writer.name("deal")
        nullableMenuDealDTOAdapter.toJson(writer, value.deal)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("dispensary")
        nullableDispensaryDTOAdapter.toJson(writer, value.dispensary)
        writer.name("displayQuantity")
        nullableStringAdapter.toJson(writer, value.displayQuantity)
        writer.name("distanceMi")
        nullableDoubleAdapter.toJson(writer, value.distanceMi)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("isStaffPick")
        nullableBooleanAdapter.toJson(writer, value.isStaffPick)
        writer.name("menuItemId")
        nullableIntAdapter.toJson(writer, value.menuItemId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("priceIncludesTax")
        nullableBooleanAdapter.toJson(writer, value.priceIncludesTax)
        writer.name("pricePerUnit")
        nullableDoubleAdapter.toJson(writer, value.pricePerUnit)
        writer.name("product")
        nullableProductDTOAdapter.toJson(writer, value.product)
        writer.name("productCategory")
        nullableStringAdapter.toJson(writer, value.productCategory)
        writer.name("productLinkedBrand")
        nullableMenuItemBrandDTOAdapter.toJson(writer, value.productLinkedBrand)
        writer.name("productLinkedStrain")
        nullableMenuItemStrainDTOAdapter.toJson(writer, value.productLinkedStrain)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("sortPrice")
        nullableDoubleAdapter.toJson(writer, value.sortPrice)
        writer.name("staffPickOrder")
        nullableIntAdapter.toJson(writer, value.staffPickOrder)
        writer.name("stockQuantity")
        nullableDoubleAdapter.toJson(writer, value.stockQuantity)
        writer.name("strain")
        nullableMenuItemStrainDTOAdapter.toJson(writer, value.strain)
        writer.name("strainName")
        nullableStringAdapter.toJson(writer, value.strainName)
        writer.name("taxRate")
        nullableDoubleAdapter.toJson(writer, value.taxRate)
        writer.name("thcContent")
        nullableDoubleAdapter.toJson(writer, value.thcContent)
        writer.name("thcUnit")
        nullableStringAdapter.toJson(writer, value.thcUnit)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("variants")
        nullableListOfMenuItemVariantDTOAdapter.toJson(writer, value.variants)
        writer.name("isBrandVerified")
        nullableBooleanAdapter.toJson(writer, value.isBrandVerified)
        writer.name("onlineFulfillmentEnabled")
        nullableBooleanAdapter.toJson(writer, value.onlineFulfillmentEnabled)
        // Closes the object; each beginObject must be matched by this call for the enclosing
        // document to stay well formed.
        writer.endObject()
    }
}
