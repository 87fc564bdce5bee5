/*
 * Base that adds null support around a non-null serializer, where subclasses only pass in the
 * delegate.
 */
package melvetix.mobile.core.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Wraps [delegate] as a nullable serializer; values that fail to decode become null. */
public abstract class NullableSerializer<T : Any>(val delegate: KSerializer<T>) : KSerializer<T?> {
  private val nullableDelegate = delegate.nullable
  override val descriptor: SerialDescriptor = nullableDelegate.descriptor
  override fun serialize(encoder: Encoder, value: T?) = nullableDelegate.serialize(encoder, value)

  /**
   * Catching Throwable means any delegate failure, such as an unknown zone id or no matching date
   * parser, yields null instead of an exception.
   */
  override fun deserialize(decoder: Decoder): T? = try {
    nullableDelegate.deserialize(decoder)
  } catch (error: Throwable) {
    null
  }
}
