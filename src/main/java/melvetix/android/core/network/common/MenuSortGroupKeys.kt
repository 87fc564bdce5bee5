/*
 * Holds the string key of the price sort group.
 */
package melvetix.android.core.network.common

object MenuSortGroupKeys {

    const val price = "price"
}
