/*
 * Serializes Dollars as a bare number under a primitive DOUBLE descriptor, so the encoded form is
 * a number such as 19.99 rather than an object.
 */
package melvetix.mobile.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class DollarsSerializer : KSerializer<Dollars> {

  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("Dollars", PrimitiveKind.DOUBLE)

  override fun serialize(encoder: Encoder, value: Dollars) {
    // Converting through Double can drop BigDecimal digits beyond double precision.
    encoder.encodeDouble(value.toDouble())
  }

  /**
   * Decoding goes through Dollars(Double), so 19.99 comes back as its exact binary expansion.
   */
  override fun deserialize(decoder: Decoder) = Dollars(decoder.decodeDouble())
}
