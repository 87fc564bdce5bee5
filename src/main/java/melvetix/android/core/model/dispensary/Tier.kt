/*
 * Defines a fixed set of singleton tiers, each keyed by an integer code, and maps a raw code back
 * to its tier.
 */
package melvetix.android.core.model.dispensary

sealed class Tier(val value: Int) {
  object PREMIUM: Tier(100)
  object PRO: Tier(200)
  object STANDARD: Tier(300)
  object BASIC: Tier(400)
  object INFO: Tier(900)
  object UNKNOWN: Tier(-1)

  companion object {
    /**
     * Any unmatched code, such as 250 or -1, falls through to UNKNOWN.
     */
    fun from(value: Int): Tier = when(value) {
      PREMIUM.value -> PREMIUM
      PRO.value -> PRO
      STANDARD.value -> STANDARD
      BASIC.value -> BASIC
      INFO.value -> INFO
      else -> UNKNOWN
    }
  }
}
