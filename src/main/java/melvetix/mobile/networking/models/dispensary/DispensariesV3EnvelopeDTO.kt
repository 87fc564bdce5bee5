/*
 * Serializable page of store, spotlight and sponsored lists plus counts; every field may be null,
 * and the mapping function replaces those nulls.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
class DispensariesV3EnvelopeDTO(
  val stores: List<DispensaryDTO>?,
  val spotlight: List<DispensaryDTO>?,
  val sponsoredStores: List<DispensaryDTO>?,
  val storesCount: Int?,
  val currentPage: Int?,
  val pageCount: Int?
)
