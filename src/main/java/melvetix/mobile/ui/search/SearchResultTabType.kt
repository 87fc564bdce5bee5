/*
 * Defines the search result tabs, each tied to a SearchResultType except ALL, which has none, and
 * builds their singular and plural titles, with inRecPlace switching the store tab between Store
 * and Dispensary wording.
 */
package melvetix.mobile.ui.search

import melvetix.mobile.models.SearchResultType

sealed class SearchResultTabType(val associatedType: SearchResultType?) {
    object ALL : SearchResultTabType(null)
    object STRAIN : SearchResultTabType(SearchResultType.STRAIN)
    object PRODUCT : SearchResultTabType(SearchResultType.PRODUCT)
    object STORE : SearchResultTabType(SearchResultType.STORE)
    object BRAND : SearchResultTabType(SearchResultType.BRAND)
    object ARTICLE : SearchResultTabType(SearchResultType.ARTICLE)

    fun getTitle(inRecPlace: Boolean): String = when (this) {
        is ALL -> "All"
        is STRAIN -> "Strain"
        is PRODUCT -> "Product"
        is STORE -> if (inRecPlace) "Store" else "Dispensary"
        is BRAND -> "Brand"
        is ARTICLE -> "Article"
    }

    /**
     * ALL stays unpluralized, STORE outside inRecPlace becomes Dispensaries, and the rest append
     * s, so BRAND gives Brands.
     */
    fun getPluralTitle(inRecPlace: Boolean): String {
        return if (this == ALL) {
            getTitle(inRecPlace)
        } else if (this == STORE && !inRecPlace) {
            "Dispensaries"
        } else {
            getTitle(inRecPlace) + "s"
        }
    }

    companion object {
        /**
         * Fixed tab order, built once on first access.
         */
        val entries: List<SearchResultTabType> by lazy {
            listOf(ALL, STRAIN, PRODUCT, STORE, BRAND, ARTICLE)
        }
    }
}
