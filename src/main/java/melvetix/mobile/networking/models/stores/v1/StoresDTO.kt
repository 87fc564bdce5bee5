/*
 * Serializable stores response with optional organic, sponsored and spotlight store lists, each
 * null when absent.
 */
package melvetix.mobile.networking.models.stores.v1

import kotlinx.serialization.Serializable

@Serializable
data class StoresDTO(
    val organicStores: List<StoreDTO>? = null,
    val sponsoredStores: List<StoreDTO>? = null,
    val spotlightStores: List<StoreDTO>? = null,
)
