/*
 * Maps the network envelope to the app response, turning null lists into empty lists and null
 * counts into zero.
 */
@file:JvmName("DispensariesV3EnvelopeDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.dispensary.DispensariesV3Response

fun DispensariesV3EnvelopeDTO.toDispensariesV3Response() = DispensariesV3Response(
  stores = stores.toDispensaries(),
  spotlight = spotlight.toDispensaries(),
  sponsoredStores = sponsoredStores.toDispensaries(),
  storesCount = storesCount ?: 0,
  currentPage = currentPage ?: 0,
  pageCount = pageCount ?: 0
)

/**
 * A null receiver yields an empty list; otherwise each element is converted in its original order.
 */
fun List<DispensaryDTO>?.toDispensaries() = this?.map { it.toDispensary() } ?: emptyList()
