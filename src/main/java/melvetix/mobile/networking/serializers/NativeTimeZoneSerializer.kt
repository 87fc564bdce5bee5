/*
 * Converts nullable kotlinx-datetime TimeZone values to and from their ID strings for
 * kotlinx.serialization. Serialization writes the zone's id, or null when the value is absent.
 * Deserialization delegates to parseNativeTimeZone, which turns a rejected ID into a logged error
 * and a null result instead of an exception.
 */
package melvetix.mobile.networking.serializers

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import melvetix.mobile.logging.Logger

public class NativeTimeZoneSerializer : KSerializer<TimeZone?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "NativeTimeZone",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: TimeZone?) {
        when(value != null) {
            true -> encoder.encodeString(serializeNativeTimeZone(value))
            false -> encoder.encodeNull()
        }

    }

    override fun deserialize(decoder: Decoder): TimeZone? {
        return parseNativeTimeZone(decoder.decodeString())
    }
}

/**
 * Catches any Throwable from TimeZone.of, so an unrecognised ID is logged under this function's
 * name and yields null.
 */
internal fun parseNativeTimeZone(value: String): TimeZone? = try {
     TimeZone.of(value)
} catch (t: Throwable) {
    Logger.error("parseNativeTimeZone", t)
    null
}

internal fun serializeNativeTimeZone(value: TimeZone): String {
    return value.id
}
