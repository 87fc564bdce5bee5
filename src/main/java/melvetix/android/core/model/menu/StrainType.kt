/*
 * Closed set of strain categories, each a singleton holding its display label.
 */
package melvetix.android.core.model.menu

sealed class StrainType(val name: String) {

  object HYBRID : StrainType(name = "Hybrid")
  object INDICA : StrainType(name = "Indica")
  object SATIVA : StrainType(name = "Sativa")
  object UNKNOWN : StrainType(name = "Unknown")

}
