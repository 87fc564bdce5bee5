/*
 * Converts nullable ZonedDateTime values to and from strings for kotlinx.serialization. Encoding
 * writes the value's toString form, or null when the value is absent. Decoding reads a string and
 * tries each parser in list order, returning the first non-null result.
 */
package melvetix.mobile.networking.serializers

import java.time.ZonedDateTime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import melvetix.mobile.networking.datetime.ISODateTimeParser
import melvetix.mobile.networking.datetime.NativeDateTimeParser
import melvetix.mobile.networking.datetime.TimestampWithSpacesParser

public class NativeDateTimeSerializer : KSerializer<ZonedDateTime?> {
    /**
     * Order matters: the ISO parser is tried before the space-separated one, so a string both
     * accept is read by the ISO parser.
     */
    private val parsers = listOf<NativeDateTimeParser>(
        ISODateTimeParser(),
        TimestampWithSpacesParser()
    )

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "NativeDateTime",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: ZonedDateTime?) {
        when (value != null) {
            true -> encoder.encodeString(value.toString())
            false -> encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): ZonedDateTime? {
        val dateTimeString = decoder.decodeString()
        // If every parser returns null, the result is null rather than an error.
        return parsers.firstNotNullOfOrNull { it.parse(dateTimeString) }
    }
}
