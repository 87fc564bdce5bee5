/*
 * Bundles a location and a product into a pair, location first, keeping nulls as given.
 */
package melvetix.android.product.detail

import melvetix.android.core.model.location.Location
import melvetix.mobile.models.product.Product

internal fun pairLocationAndProduct(
    location: Location?,
    product: Product?,
): Pair<Location?, Product?> {
    return location to product
}
