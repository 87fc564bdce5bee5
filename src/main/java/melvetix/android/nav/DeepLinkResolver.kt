/*
 * Turns an incoming URI and its extras bundle into a NavigationRequest, or null when nothing
 * matches. resolve chains the private matchers with the elvis operator, so the first non-null
 * result wins and order decides overlaps. Most matchers test the host of a Melvetix deep link or
 * the path of any other URI, and many then require values from extras rather than from the URI.
 */
package melvetix.android.nav

import android.net.Uri
import android.os.Bundle
import javax.inject.Singleton
import melvetix.android.core.isAMelvetixDeepLink
import melvetix.android.core.isFinderDeepLink
import melvetix.android.core.url.QueryParamParser
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.nav.arguments.UnifiedShopArguments

@Singleton
class DeepLinkResolver {
    companion object {
        /**
         * Compared with a deep link's host or as a leading /segment/ of other paths; strains/list
         * holds a slash, so it can only match the path form.
         */
        private val STRAIN_SEGMENTS = setOf("strains", "sativa", "indica", "hybrid", "strains/list")
    }

    /**
     * Order matters: a strain URI ending /reviews with a slug becomes StrainReviewList before
     * resolveStrainDetail sees it, and a deals deep link with a path but no deal id fails
     * resolvePromotion and falls through to resolveDeals.
     */
    fun resolve(uri: Uri, extras: Bundle?): NavigationRequest? =
        resolveDispensary(uri, extras)
            ?: resolveStrainReviews(uri, extras)
            ?: resolveStrainDetail(uri, extras)
            ?: resolvePromotion(uri, extras)
            ?: resolveProductDetail(uri, extras)
            ?: resolveDelivery(uri)
            ?: resolveOrderDetails(uri, extras)
            ?: resolveReservationHistory(uri)
            ?: resolveShop(uri)
            ?: resolveStrainExplorer(uri)
            ?: resolveDeals(uri)
            ?: resolveFinder(uri, extras)
            ?: resolveStrainList(uri, extras)

    private fun resolveDispensary(uri: Uri, extras: Bundle?): NavigationRequest? {
        val isDispensary = when {
            // Deep links are judged only by host; other URIs need a path starting with
            // /dispensary-info/, trailing slash included.
            uri.isAMelvetixDeepLink() -> uri.host == "dispensary" || uri.host == "dispensary-info"
            else -> uri.path?.startsWith("/dispensary-info/") == true
        }
        if (!isDispensary) return null
        val slug = extras?.getString("slug") ?: return null
        val tab = extras.getString("tab")
        // tab=write-review opens the reviews tab with openWriteReview set; any other tab, or none,
        // passes through unchanged.
        val openWriteReview = tab == "write-review"
        val initialTab = if (openWriteReview) "reviews" else tab
        return NavigationRequest.Dispensary(
            slug = slug,
            tab = initialTab,
            openWriteReview = openWriteReview,
        )
    }

    private fun resolveStrainReviews(uri: Uri, extras: Bundle?): NavigationRequest? {
        if (!isStrainUri(uri)) return null
        // A missing slug here returns null, so resolveStrainDetail tries the same URI next.
        return if (uri.path?.endsWith("/reviews") == true && extras != null) {
            val slug = extras.getString("extra_strain_slug") ?: return null
            NavigationRequest.StrainReviewList(slug)
        } else null
    }

    private fun resolveStrainDetail(uri: Uri, extras: Bundle?): NavigationRequest? {
        if (!isStrainUri(uri)) return null
        val slug = extras?.getString("extra_strain_slug")
        return slug?.let { NavigationRequest.Strain(it) }
    }

    private fun resolvePromotion(uri: Uri, extras: Bundle?): NavigationRequest? {
        val isPromotion = when {
            // matches needs the whole path to fit, so /deals/abc passes but /deals/abc/def and
            // /deals fail.
            uri.isAMelvetixDeepLink() -> uri.host == "deals" && uri.pathSegments.isNotEmpty()
            else -> uri.path?.matches(Regex("/deals/[^/]+")) == true
        }
        if (!isPromotion) return null
        val dealId = extras?.getString("extra_deal_id") ?: return null
        return NavigationRequest.Promotion(id = dealId)
    }

    private fun resolveProductDetail(uri: Uri, extras: Bundle?): NavigationRequest? {
        // Any URI with /products/ anywhere in its path qualifies, whatever its host.
        if (uri.path?.contains("/products/") != true) return null
        val slug = extras?.getString("slug")
        return slug?.let { NavigationRequest.ProductDetailPage(it) }
    }

    private fun resolveDelivery(uri: Uri): NavigationRequest? {
        val isDelivery = when {
            uri.isAMelvetixDeepLink() -> uri.host == "delivery"
            else -> uri.path == "/delivery"
        }
        return if (isDelivery) NavigationRequest.DeliveryList() else null
    }

    private fun resolveOrderDetails(uri: Uri, extras: Bundle?): NavigationRequest? {
        val isOrderDetails = when {
            uri.isAMelvetixDeepLink() -> uri.host == "pickup" && uri.path?.startsWith("/status/") == true
            else -> uri.path?.startsWith("/pickup/status/") == true
        }
        if (!isOrderDetails) return null
        // An absent reservationId, or one that is not a valid Long such as "abc" or a number above
        // Long.MAX_VALUE, gives null instead of throwing.
        val reservationId = extras?.getString("reservationId")?.toLongOrNull() ?: return null
        return NavigationRequest.ReservationDetails(reservationId)
    }

    private fun resolveReservationHistory(uri: Uri): NavigationRequest? {
        val isHistory = when {
            // Exact path equality, so a trailing slash as in /pickup/history/ does not match.
            uri.isAMelvetixDeepLink() -> uri.host == "pickup" && uri.path == "/history"
            else -> uri.path == "/pickup/history"
        }
        return if (isHistory) NavigationRequest.ReservationHistory else null
    }

    private fun resolveShop(uri: Uri): NavigationRequest? {
        val isShop = when {
            uri.isAMelvetixDeepLink() -> uri.host == "shop"
            else -> uri.path == "/shop"
        }
        if (!isShop) return null
        // Shop arguments come from the query, not extras: no q means an empty search, filters are
        // deduplicated into a set and only the first sort is kept.
        val parser = QueryParamParser
        val arguments = UnifiedShopArguments(
            searchQuery = parser.getString(uri, "q") ?: "",
            fulfillmentMethods = parser.getProductFulfillmentMethods(uri),
            initialFilters = parser.getFilters(uri).toSet(),
            initialSort = parser.getArraySort(uri).firstOrNull(),
        )
        return NavigationRequest.Shop(arguments)
    }

    private fun resolveStrainExplorer(uri: Uri): NavigationRequest? {
        val isExplorer = when {
            uri.isAMelvetixDeepLink() -> uri.host == "explore"
            else -> uri.path == "/explore" || uri.path == "/start-exploring" || uri.path == "/strains/lists"
        }
        return if (isExplorer) NavigationRequest.StrainExplorer() else null
    }

    private fun resolveDeals(uri: Uri): NavigationRequest? {
        val isDeals = when {
            uri.isAMelvetixDeepLink() -> uri.host == "deals" || uri.host == "my-deals"
            else -> uri.path == "/deals"
        }
        if (!isDeals) return null
        // Only deep links get a title: deals gives Online deals, my-deals gives Saved deals, and a
        // web /deals path leaves the category null.
        val title = if (uri.isAMelvetixDeepLink()) {
            when (uri.host) {
                "deals" -> "Online deals"
                "my-deals" -> "Saved deals"
                else -> null
            }
        } else null
        return NavigationRequest.Deals(selectedCategory = title)
    }

    private fun resolveFinder(uri: Uri, extras: Bundle?): NavigationRequest? {
        if (!uri.isFinderDeepLink()) return null
        // A finder link resolves even with no extras, passing null arguments.
        val arguments = extras?.let { FinderArguments.create(it) }
        return NavigationRequest.Finder(arguments)
    }

    private fun resolveStrainList(uri: Uri, extras: Bundle?): NavigationRequest? {
        if (!isStrainUri(uri)) return null
        val slug = extras?.getString("extra_playlist_slug")
        val type = extras?.getString("extra_playlist_type")
        // Both playlist extras are required; as the last matcher, a null here makes resolve return
        // null.
        return if (slug != null && type != null) {
            NavigationRequest.StrainHub(slug, type)
        } else null
    }

    /** Host-based (deep links) or path-based strain URI matching, shared by the strain resolvers. */
    private fun isStrainUri(uri: Uri): Boolean = when {
        // Other URIs need the segment followed by a slash, so /strains alone does not count as a
        // strain URI.
        uri.isAMelvetixDeepLink() -> uri.host in STRAIN_SEGMENTS
        else -> STRAIN_SEGMENTS.any { uri.path?.startsWith("/$it/") == true }
    }
}
