/*
 * Receives one page of dispensary listings through kotlinx.serialization: three nullable store
 * lists plus nullable store count and paging numbers.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
internal class DispensariesV3ResponseDTO(
    val stores: List<DispensaryDTO>?,
    val spotlight: List<DispensaryDTO>?,
    val sponsoredStores: List<DispensaryDTO>?,
    val storesCount: Int?,
    val currentPage: Int?,
    val pageCount: Int?
)
