/*
 * Wraps one product hit from global search; a missing product parses as null.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.ProductDTO

@JsonClass(generateAdapter = true)
data class GlobalSearchResultsProductDTO(
    val product: ProductDTO? = null
)
