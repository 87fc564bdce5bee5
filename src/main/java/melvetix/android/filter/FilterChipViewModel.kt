/*
 * Contract for a filter chip: a stable id and its display label.
 */
package melvetix.android.filter

interface FilterChipViewModel {
  val id: String

  val label: String
}
