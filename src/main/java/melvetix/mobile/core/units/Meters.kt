package melvetix.mobile.core.units

public data class Meters(public val value: Double) : Comparable<Meters> {
  override operator fun compareTo(other: Meters): Int = value.compareTo(other.value)
}
