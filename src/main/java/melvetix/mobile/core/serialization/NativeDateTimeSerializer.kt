/*
 * Serializes ZonedDateTime as an ISO 8601 string and, on read, tries each parser in turn until one
 * returns a non-null result.
 */
package melvetix.mobile.core.serialization

import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import melvetix.mobile.core.datetime.parsers.ISODateTimeParser
import melvetix.mobile.core.datetime.parsers.TimestampWithSpacesParser
import melvetix.mobile.core.datetime.toISO8601String

public class NativeDateTimeSerializer : KSerializer<ZonedDateTime> {
  /**
   * Order matters: ISODateTimeParser gets the first try, and TimestampWithSpacesParser is
   * consulted only when it returns null.
   */
  private val parsers = listOf(
    ISODateTimeParser(),
    TimestampWithSpacesParser(),
  )

  override val descriptor = PrimitiveSerialDescriptor("NativeDateTime", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: ZonedDateTime) = encoder.encodeString(value.toISO8601String())

  override fun deserialize(decoder: Decoder): ZonedDateTime {
    val dateTimeString = decoder.decodeString()
    // firstNotNullOf throws NoSuchElementException if every parser returns null.
    return parsers.firstNotNullOf { it.parse(dateTimeString) }
  }
}
