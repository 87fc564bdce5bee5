/*
 * Converts between JSON objects and MarqueeCreativeDTO with Moshi, reading and writing fourteen
 * nullable properties by name. fromJson matches each key against options, decodes it with the
 * shared string or long adapter, and clears that property's bit in a mask. After the object ends,
 * the mask picks either the plain constructor or a cached reflective call to the default-arguments
 * constructor. toJson writes every property in a fixed order. The options order, the when indices
 * and the mask bits must stay aligned.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarqueeCreativeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarqueeCreativeDTO>() {

    @Volatile private var constructorRef: Constructor<MarqueeCreativeDTO>? = null

    /**
     * selectName returns the position of a matching name, so position n pairs with when branch n
     * and mask bit 1 shl n; reordering or inserting a name means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "backgroundColor",
            "backgroundImageDesktop",
            "backgroundImageMobile",
            "buttonColor",
            "buttonText",
            "buttonTextColor",
            "creativeType",
            "destinationUrl",
            "dispensaryId",
            "headline",
            "imageUrl",
            "merchandisingCampaignId",
            "textColor",
            "topLine",
        )

    /**
     * One adapter serves all twelve string properties; the name argument only labels Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")
    /**
     * javaObjectType requests java.lang.Long so a JSON null can come back as null; the same
     * adapter serves dispensaryId and merchandisingCampaignId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "dispensaryId")

    /**
     * The capacity of 40 equals the length of the finished text,
     * GeneratedJsonAdapter(MarqueeCreativeDTO).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MarqueeCreativeDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): MarqueeCreativeDTO {
        reader.beginObject()
        // Bits still set mark properties missing from the JSON; the synthetic constructor fills in their defaults.
        var mask = -1
        // Every local starts as null so that an absent property can still be passed by position;
        // its mask bit, not its value, tells the constructor whether to use the default.
        var backgroundColor: String? = null
        var backgroundImageDesktop: String? = null
        var backgroundImageMobile: String? = null
        var buttonColor: String? = null
        var buttonText: String? = null
        var buttonTextColor: String? = null
        var creativeType: String? = null
        var destinationUrl: String? = null
        var dispensaryId: Long? = null
        var headline: String? = null
        var imageUrl: String? = null
        var merchandisingCampaignId: Long? = null
        var textColor: String? = null
        var topLine: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1, and both the name and the value are skipped, so extra
                    // fields, including nested objects or arrays, are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default; a repeated key overwrites the earlier value.
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    backgroundImageDesktop = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    backgroundImageMobile = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    buttonColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    buttonTextColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    creativeType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    destinationUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    // A fractional or out-of-range number makes the long adapter throw, which
                    // aborts the whole object.
                    dispensaryId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    merchandisingCampaignId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0x800.inv())
                }
                12 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1000.inv())
                }
                13 -> {
                    topLine = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2000.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFC000 has bits 0 to 13 clear and every higher bit set, so equality means all
        // fourteen keys were read. Example: if only headline is absent, bit 9 (0x200) stays set,
        // the mask is 0xFFFFC200, and the reflective path is taken.
        return if (mask == 0xFFFFC000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            MarqueeCreativeDTO(
                backgroundColor,
                backgroundImageDesktop,
                backgroundImageMobile,
                buttonColor,
                buttonText,
                buttonTextColor,
                creativeType,
                destinationUrl,
                dispensaryId,
                headline,
                imageUrl,
                merchandisingCampaignId,
                textColor,
                topLine,
            )
        } else {
            // The parameter types must match the primary constructor in order, followed by the int
            // mask and the marker that Kotlin appends to its default-arguments constructor; Long
            // uses javaObjectType because the properties are boxed Long?.
            val constructor =
                constructorRef
                    ?: MarqueeCreativeDTO::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { constructorRef = it }

            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker slot.
            constructor.newInstance(
                backgroundColor,
                backgroundImageDesktop,
                backgroundImageMobile,
                buttonColor,
                buttonText,
                buttonTextColor,
                creativeType,
                destinationUrl,
                dispensaryId,
                headline,
                imageUrl,
                merchandisingCampaignId,
                textColor,
                topLine,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all fourteen names in the same order as options. A null property goes through
     * nullValue, which the writer drops together with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: MarqueeCreativeDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundImageDesktop")
        nullableStringAdapter.toJson(writer, value.backgroundImageDesktop)
        writer.name("backgroundImageMobile")
        nullableStringAdapter.toJson(writer, value.backgroundImageMobile)
        writer.name("buttonColor")
        nullableStringAdapter.toJson(writer, value.buttonColor)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("buttonTextColor")
        nullableStringAdapter.toJson(writer, value.buttonTextColor)
        writer.name("creativeType")
        nullableStringAdapter.toJson(writer, value.creativeType)
        writer.name("destinationUrl")
        nullableStringAdapter.toJson(writer, value.destinationUrl)
        writer.name("dispensaryId")
        nullableLongAdapter.toJson(writer, value.dispensaryId)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("merchandisingCampaignId")
        nullableLongAdapter.toJson(writer, value.merchandisingCampaignId)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("topLine")
        nullableStringAdapter.toJson(writer, value.topLine)
        writer.endObject()
    }
}
