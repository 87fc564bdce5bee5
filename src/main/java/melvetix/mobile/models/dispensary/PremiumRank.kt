/*
 * Maps premium rank strings to constants by exact match, returning null otherwise; declaration
 * order runs from bronze up to diamond.
 */
package melvetix.mobile.models.dispensary

enum class PremiumRank(val value: String) {
    BRONZE("bronze"),
    SILVER("silver"),
    GOLD("gold"),
    PLATINUM("platinum"),
    DIAMOND("diamond");

    companion object {
        fun parse(value: String): PremiumRank? {
            for (rank in entries) {
                if (rank.value == value) {
                    return rank
                }
            }

            return null
        }
    }
}
