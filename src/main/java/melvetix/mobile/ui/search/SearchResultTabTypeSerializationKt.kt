@file:JvmName("SearchResultTabTypeSerializationKt")

package melvetix.mobile.ui.search

/**
 * Strings must match exactly, case included, and any other value returns null instead of throwing.
 */
internal fun SearchResultTabType.Companion.deserializeFromString(string: String): SearchResultTabType? =
    when (string) {
        "all" -> SearchResultTabType.ALL
        "article" -> SearchResultTabType.ARTICLE
        "brand" -> SearchResultTabType.BRAND
        "product" -> SearchResultTabType.PRODUCT
        "store" -> SearchResultTabType.STORE
        "strain" -> SearchResultTabType.STRAIN
        else -> null
    }

// For unique serialization we use explicit strings instead of type names,
// to not restrict the types for changes that will affect serialization
internal fun SearchResultTabType.serializeToString(): String =
    when (this) {
        // Keep each string identical to the ones deserializeFromString accepts. A new enum entry
        // fails to compile here but not there.
        SearchResultTabType.ALL -> "all"
        SearchResultTabType.ARTICLE -> "article"
        SearchResultTabType.BRAND -> "brand"
        SearchResultTabType.STORE -> "store"
        SearchResultTabType.STRAIN -> "strain"
        SearchResultTabType.PRODUCT -> "product"
    }
