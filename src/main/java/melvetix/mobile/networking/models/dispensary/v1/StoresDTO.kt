/*
 * Holds a stores response split into organic, sponsored and spotlight lists, each null when
 * absent.
 */
package melvetix.mobile.networking.models.dispensary.v1

import kotlinx.serialization.Serializable

@Serializable
data class StoresDTO(
    val organicStores: List<StoreDTO>? = null,
    val sponsoredStores: List<StoreDTO>? = null,
    val spotlightStores: List<StoreDTO>? = null,
)
