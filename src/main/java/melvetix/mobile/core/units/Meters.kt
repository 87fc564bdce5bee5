/*
 * Meter distances, compared by raw value; toMiles divides by 1609.34.
 */
package melvetix.mobile.core.units

public data class Meters(public val value: Double) : Comparable<Meters> {
  public fun toMiles(): Miles = Miles(value = value / 1609.34)

  override operator fun compareTo(other: Meters): Int = value.compareTo(other.value)
}
