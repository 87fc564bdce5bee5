/*
 * Immutable pairing of a display label with the navigation request it opens.
 */
package melvetix.android.search.intro

import melvetix.android.nav.NavigationRequest

data class GlobalSearchDefaultItem(
    val text: String,
    val navigationRequest: NavigationRequest,
)
