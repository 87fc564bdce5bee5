/*
 * Wraps a dollar amount in a BigDecimal, with value-based equality and serialization through
 * DollarsSerializer.
 */
package melvetix.mobile.models

import java.math.BigDecimal

import kotlinx.serialization.Serializable

@Serializable(with = DollarsSerializer::class)
class Dollars(val value: BigDecimal) {
  /**
   * BigDecimal(Double) keeps the exact binary value, so Dollars(0.1) is not equal to
   * Dollars(BigDecimal("0.1")).
   */
  constructor(d: Double) : this(BigDecimal(d))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Dollars) return false
    // BigDecimal equality also compares scale, so 1.0 and 1.00 are unequal here.
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "Dollars(value=$value)"
}
