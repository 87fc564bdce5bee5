/*
 * Converts CartItemDTO to and from JSON with Moshi, one property at a time. toJson writes all
 * thirteen properties in a fixed order through typed delegate adapters. fromJson reads each
 * recognised name into a local, skips unknown names, and builds the DTO only after the closing
 * brace. The options table in the companion maps names to the indexes used by fromJson's when
 * branches. The delegates come from the Moshi instance at construction and are reused on every
 * call.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemDTO>() {

    /**
     * One Long adapter serves id, variantId, discountAmount and the three cent fields; the
     * trailing string only names a property in error messages.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "id")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "quantity")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "packageSize")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation>(), "packagePrice")
    /**
     * This adapter is nullable so that a JSON null for menuItemData reaches fromJson, where it is
     * rejected with a named error.
     */
    private val menuItemAdapter = moshi.adapter<CartMenuItemDTO?>(CartMenuItemDTO::class.java, emptySet<Annotation>(), "menuItemData")

    override fun toString(): String = "GeneratedJsonAdapter(CartItemDTO)"

    override fun toJson(writer: JsonWriter, item: CartItemDTO?) {
        // A null item is refused rather than written; to write null, callers wrap this adapter
        // with nullSafe().
        val value = item ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        // Null properties go to the nullable adapters, so whether a null value appears in the
        // output depends on the writer's settings.
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("variantId")
        nullableLongAdapter.toJson(writer, value.variantId)

        writer.name("menuItemData")
        menuItemAdapter.toJson(writer, value.menuItemData)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)

        writer.name("packageSize")
        nullableStringAdapter.toJson(writer, value.packageSize)

        writer.name("packageUnit")
        nullableStringAdapter.toJson(writer, value.packageUnit)

        writer.name("packagePrice")
        nullableDoubleAdapter.toJson(writer, value.packagePrice)

        writer.name("discountAmount")
        nullableLongAdapter.toJson(writer, value.discountAmount)

        writer.name("discountType")
        nullableStringAdapter.toJson(writer, value.discountType)

        writer.name("discountLabel")
        nullableStringAdapter.toJson(writer, value.discountLabel)

        writer.name("priceCents")
        nullableLongAdapter.toJson(writer, value.priceCents)

        writer.name("discountedPriceCents")
        nullableLongAdapter.toJson(writer, value.discountedPriceCents)

        writer.name("savingsCents")
        nullableLongAdapter.toJson(writer, value.savingsCents)

        writer.endObject()
    }

    /**
     * The locals start as null, so absent keys stay null; a repeated key overwrites the earlier
     * value, and the last one wins.
     */
    override fun fromJson(reader: JsonReader): CartItemDTO {
        var id: Long? = null
        var variantId: Long? = null
        var menuItemData: CartMenuItemDTO? = null
        var quantity: Int? = null
        var packageSize: String? = null
        var packageUnit: String? = null
        var packagePrice: Double? = null
        var discountAmount: Long? = null
        var discountType: String? = null
        var discountLabel: String? = null
        var priceCents: Long? = null
        var discountedPriceCents: Long? = null
        var savingsCents: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a name's index in options, or -1 for a name that is not listed,
            // which falls through to the else branch.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> variantId = nullableLongAdapter.fromJson(reader)
                // Unlike the other fields, an explicit null here throws a JsonDataException that
                // names the JSON path.
                2 -> menuItemData = menuItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "menuItemData",
                    "menuItemData",
                    reader,
                )
                3 -> quantity = nullableIntAdapter.fromJson(reader)
                4 -> packageSize = nullableStringAdapter.fromJson(reader)
                5 -> packageUnit = nullableStringAdapter.fromJson(reader)
                6 -> packagePrice = nullableDoubleAdapter.fromJson(reader)
                7 -> discountAmount = nullableLongAdapter.fromJson(reader)
                8 -> discountType = nullableStringAdapter.fromJson(reader)
                9 -> discountLabel = nullableStringAdapter.fromJson(reader)
                10 -> priceCents = nullableLongAdapter.fromJson(reader)
                11 -> discountedPriceCents = nullableLongAdapter.fromJson(reader)
                12 -> savingsCents = nullableLongAdapter.fromJson(reader)
                else -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped before the reader can move to the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves menuItemData null, which surfaces here as a
        // missing-property error only after the whole object has been read.
        return CartItemDTO(
            id = id,
            variantId = variantId,
            menuItemData = menuItemData ?: throw Util.missingProperty(
                "menuItemData",
                "menuItemData",
                reader,
            ),
            quantity = quantity,
            packageSize = packageSize,
            packageUnit = packageUnit,
            packagePrice = packagePrice,
            discountAmount = discountAmount,
            discountType = discountType,
            discountLabel = discountLabel,
            priceCents = priceCents,
            discountedPriceCents = discountedPriceCents,
            savingsCents = savingsCents,
        )
    }

    companion object {
        /**
         * The order must match the when branches in fromJson: "quantity" is index 3 and selects
         * branch 3. Reordering one without the other stores values in the wrong fields.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "variantId",
            "menuItemData",
            "quantity",
            "packageSize",
            "packageUnit",
            "packagePrice",
            "discountAmount",
            "discountType",
            "discountLabel",
            "priceCents",
            "discountedPriceCents",
            "savingsCents",
        )
    }
}
