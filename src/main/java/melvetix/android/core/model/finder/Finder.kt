/*
 * Groups one finder result into four lists: featured entries, fallback entries, nearby
 * dispensaries and nearby deals, each empty by default. Equality compares the four lists in order
 * using List equality, and toString prints them in the same order.
 */
package melvetix.android.core.model.finder

import melvetix.android.core.model.dispensary.Deal
import melvetix.android.core.model.dispensary.Dispensary

class Finder(
    val featured: List<FinderFeatured> = emptyList(),
    val fallback: List<FinderFallback> = emptyList(),
    val nearbyDispensaries: List<Dispensary> = emptyList(),
    val nearbyDeals: List<Deal> = emptyList()
) {
    companion object {
        private val NONE = Finder()
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other is Finder -> (featured == other.featured
                && fallback == other.fallback
                && nearbyDispensaries == other.nearbyDispensaries
                && nearbyDeals == other.nearbyDeals)
        else -> false
    }

    /**
     * Folds the four list hashes with multiplier 31 in the order equals checks them, so finders
     * that compare equal also hash equal.
     */
    override fun hashCode(): Int {
        var result = featured.hashCode()
        result = 31 * result + fallback.hashCode()
        result = 31 * result + nearbyDispensaries.hashCode()
        result = 31 * result + nearbyDeals.hashCode()
        return result
    }

    override fun toString(): String {
        return "Finder(featured=" + featured +
                ", fallback=" + fallback +
                ", nearbyDispensaries=" + nearbyDispensaries +
                ", nearbyDeals=" + nearbyDeals +
                ")"
    }
}
