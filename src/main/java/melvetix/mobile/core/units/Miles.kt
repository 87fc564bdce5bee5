/*
 * Distance in miles, compared by its raw double and serialized through MilesSerializer.
 */
package melvetix.mobile.core.units

import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.MilesSerializer

@Serializable(with = MilesSerializer::class)
public data class Miles(public val value: Double) : Comparable<Miles> {
  /**
   * Uses 1609.34 meters per mile, so 2.0 miles gives 3218.68.
   */
  public fun toMeters(): Meters = Meters(value = value * 1609.34)

  override operator fun compareTo(other: Miles): Int = value.compareTo(other.value)
}
