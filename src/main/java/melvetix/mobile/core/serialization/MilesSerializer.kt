/*
 * Serializes Miles as its raw double in both directions, with no rounding or unit conversion, so a
 * value such as 3.7 round-trips unchanged.
 */
package melvetix.mobile.core.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import melvetix.mobile.core.units.Miles

internal class MilesSerializer : KSerializer<Miles> {
  /**
   * Declared as a DOUBLE primitive, matching what serialize writes.
   */
  override val descriptor = PrimitiveSerialDescriptor("Miles", PrimitiveKind.DOUBLE)
  override fun serialize(encoder: Encoder, value: Miles) = encoder.encodeDouble(value.value)
  override fun deserialize(decoder: Decoder) = Miles(decoder.decodeDouble())
}
