/*
 * Serializable store-list page with three store lists and paging counts; no field has a default,
 * so decoding needs all of them.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
class DispensariesV3Response(
    val stores: List<Dispensary>,
    val spotlight: List<Dispensary>,
    val sponsoredStores: List<Dispensary>,
    val storesCount: Int,
    val currentPage: Int,
    val pageCount: Int
)
