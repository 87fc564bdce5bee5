/*
 * Read-only contract for a menu product: descriptive text, ordering and staff-pick data, strain
 * details, THC and CBD figures, and pickup availability.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.menu.ProductType

@Suppress("unused")
interface IProduct {
  val name: String
  val description: String
  val imageUrl: String
  val brand: String
  /**
   * Nullable, so a product may have no type.
   */
  val type: ProductType?
  val sortOrder: Int
  val staffPickOrder: Int
  val isStaffPick: Boolean
  val strainInfo: StrainInfo
  val thcPips: Double
  val thcContent: Double
  val thcUnit: String?
  val cbdPips: Double
  val cbdContent: Double
  val cbdUnit: String?
  val isPickupEnabled: Boolean
}
