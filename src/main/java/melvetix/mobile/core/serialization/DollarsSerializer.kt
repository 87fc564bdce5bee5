/*
 * Writes Dollars as a plain double and reads them back through the cents-rounding factory, so
 * decoded amounts always carry two decimals.
 */
package melvetix.mobile.core.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import melvetix.mobile.core.money.Dollars
import melvetix.mobile.core.money.toSerializedDouble

internal class DollarsSerializer : KSerializer<Dollars> {
  override val descriptor = PrimitiveSerialDescriptor("Dollars", PrimitiveKind.DOUBLE)
  override fun serialize(encoder: Encoder, value: Dollars) = encoder.encodeDouble(value.toSerializedDouble())
  /**
   * An input of 2.5 becomes 250 cents, which reads back as 2.50.
   */
  override fun deserialize(decoder: Decoder) = Dollars.fromDollars(decoder.decodeDouble())
}
