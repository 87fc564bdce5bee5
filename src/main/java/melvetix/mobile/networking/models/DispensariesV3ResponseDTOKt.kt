/*
 * Maps the response DTO to DispensariesV3Response, turning null lists into empty lists and null
 * counts or page numbers into zero.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.dispensary.DispensariesV3Response

internal fun DispensariesV3ResponseDTO.toDispensariesV3Response(): DispensariesV3Response {
    return DispensariesV3Response(
        stores = stores.toDispensaries(),
        spotlight = spotlight.toDispensaries(),
        sponsoredStores = sponsoredStores.toDispensaries(),
        storesCount = storesCount ?: 0,
        currentPage = currentPage ?: 0,
        pageCount = pageCount ?: 0
    )
}

/**
 * Used for all three lists; a null list yields emptyList(), otherwise each DTO is converted by
 * toDispensary in its original order.
 */
private fun List<DispensaryDTO>?.toDispensaries() =
    this?.map { it.toDispensary() } ?: emptyList()
