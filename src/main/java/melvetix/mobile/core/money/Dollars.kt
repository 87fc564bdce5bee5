/*
 * Money amount backed by BigDecimal, built through factories that always produce a scale of two.
 */
package melvetix.mobile.core.money

import java.math.BigDecimal
import kotlin.math.roundToLong
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.DollarsSerializer

@Serializable(with = DollarsSerializer::class)
public data class Dollars(val value: BigDecimal) {

  public companion object {
    public fun fromCents(cents: Long): Dollars = Dollars(BigDecimal.valueOf(cents, 2))

    /**
     * Rounds to whole cents first: 3.456 becomes 345.6, which rounds to 346 and gives 3.46.
     */
    public fun fromDollars(dollars: Double): Dollars = Dollars.fromCents((dollars * 100).roundToLong())
  }
}
