/*
 * Maps a kotlinx.datetime TimeZone to and from its string id, delegating both directions to the
 * extension functions in NativeTimeZoneSerializerKt.
 */
package melvetix.mobile.core.serialization

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class NativeTimeZoneSerializer : KSerializer<TimeZone> {
  override val descriptor = PrimitiveSerialDescriptor("NativeTimeZone", PrimitiveKind.STRING)
  override fun serialize(encoder: Encoder, value: TimeZone) = encoder.encodeString(value.serializeNativeTimeZone())
  /**
   * TimeZone.of throws IllegalTimeZoneException for an unrecognised id, and that exception
   * propagates to the caller.
   */
  override fun deserialize(decoder: Decoder) = decoder.decodeString().parseNativeTimeZone()
}
